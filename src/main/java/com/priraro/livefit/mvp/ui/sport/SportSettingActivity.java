/*
 * Shows the sport settings screen. onCreate sets the layout, binds its views with ButterKnife and
 * tints the status bar stepGreen, and onDestroy only calls the superclass.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.themvp.util.StatusBarUtils;

public class SportSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_setting);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        setStatusBarColor();
    }


    public void setStatusBarColor() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.stepGreen));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
