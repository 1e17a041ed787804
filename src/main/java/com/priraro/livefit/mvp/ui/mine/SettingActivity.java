/*
 * Settings screen that handles clicks on four rows: unit settings, clearing the phone's stored
 * data, choosing a map engine, and the battery-optimization whitelist. init reads the saved
 * map-engine index from preferences and shows the matching label. On Android M and later it also
 * shows the whitelist row, with a switch icon for whether the app is exempt from battery
 * optimizations. onClick opens another screen, a confirmation dialog, an options picker or a
 * system settings screen. Both system screens come back through onActivityResult, which re-reads
 * the exemption and refreshes the icon.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.CommDialogUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.SettingUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    /**
     * One request code is shared by both battery launches, so onActivityResult refreshes the
     * switch after either of them.
     */
    private static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE = 0x01;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;


    @BindView(R.id.ir_map_engine)
    ItemRelativeLayout ir_map_engine;
    @BindView(R.id.ir_whitelist)
    ItemRelativeLayout ir_whitelist;

    /**
     * Labels indexed by the stored engine number: 0 selects the first entry and 1 the second.
     */
    private List<String> mapEngines;
    /**
     * Index into mapEngines, stored under the preference key MAP_ENGINE.
     */
    private int mapEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.setting));
        commonTopBar.setUpNavigateMode();
    }

    /**
     * 初始化
     */
    private void init() {
        mapEngines = new ArrayList<>();
        mapEngines.add("高德地图");
        mapEngines.add("Google地图");

        // The stored index must be 0 or 1 to fit mapEngines; with nothing stored it defaults to 0,
        // the first label.
        mapEngine = SPUtils.getInt(this, "MAP_ENGINE", 0);
        ir_map_engine.setRightText(mapEngines.get(mapEngine));

        // The exemption check exists only from Android M; on older versions the row keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ir_whitelist.setVisibility(View.VISIBLE);
            boolean isIgnoring = SettingUtils.isIgnoringBatteryOptimizations(this);
            ir_whitelist.setRightDrawable(isIgnoring ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        }
    }

    private void initOptionsPicker() {
        // The callback gets the chosen position as options1 and updates the field, the row label
        // and the stored preference together so all three agree. The other two levels are unused
        // because only one list is set.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            mapEngine = options1;
            ir_map_engine.setRightText(mapEngines.get(mapEngine));
            SPUtils.putInt(SettingActivity.this, "MAP_ENGINE", mapEngine);
        })
                .setTitleText("地图引擎")
                .setSelectOptions(mapEngine)
                .setItemVisibleCount(5)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        // A new picker is built on every click, so it always starts from the current mapEngine.
        pvCustomOptions.setPicker(mapEngines);
        pvCustomOptions.show();
    }

    private void showClearCacheDialog(Context context) {
        // Deletion runs only in the positive button's listener, after the user confirms.
        CommDialogUtils.showCommDialog(context, getString(R.string.clear_phone_data), getString(R.string.clear_phone_data_tip), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empties five tables of the app database: current data, steps, raw sleep, sport
                // and the DB entries.
                DaoSession daoSession = AppApplication.getInstance().getDaoSession();
                daoSession.getCurrentDataEntryDao().deleteAll();
                daoSession.getStepEntryDao().deleteAll();
                daoSession.getSleepOriginalEntryDao().deleteAll();
                daoSession.getSportEntryDao().deleteAll();
                daoSession.getDBEntryDao().deleteAll();

                // Only keys that contain latest_sync_data_time_ are reset, each to 0, and each is
                // committed at once. Other values in the HealthSport preferences are kept.
                SharedPreferences sp = context.getSharedPreferences("HealthSport", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEditor = sp.edit();
                Map<String, ?> map = sp.getAll();
                // An empty preference file skips the loop, but the event is still posted and the
                // dialog closed.
                if (map != null && !map.isEmpty()) {
                    Set<String> keys = map.keySet();
                    for (String key : keys) {
                        if (key.contains("latest_sync_data_time_")) {
                            //清除SharedPreferences存的上次同步数据时间
                            spEditor.putLong(key, 0).commit();
                        }
                    }
                }

                // Posted after the tables and sync times are reset, so any subscriber already sees
                // the cleared state.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLEAR_PHONE_DATA));
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ir_unit_setting, R.id.ir_clear_cache, R.id.ir_map_engine, R.id.ir_whitelist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_unit_setting:
                startAct(UnitSettingActivity.class);
                break;
            case R.id.ir_clear_cache:
                showClearCacheDialog(this);
                break;
            case R.id.ir_map_engine:
                initOptionsPicker();
                break;
            case R.id.ir_whitelist:
                // Repeats init's version check, because the exemption calls exist only from
                // Android M; on older versions a click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isIgnoring = SettingUtils.isIgnoringBatteryOptimizations(this);
                    // If the app is already exempt, this opens the system list of optimization
                    // settings; otherwise it asks for the exemption in a system dialog.
                    if (isIgnoring) {
                        startBatteryOptimizationsActivity();//跳转电池优化列表
                    } else {
                        requestIgnoreBatteryOptimizations();//弹窗申请加入白名单
                    }
                }
                break;
        }
    }

    /**
     * 申请加入白名单
     * 对话框，需要 android.Manifest.permission #REQUEST_IGNORE_BATTERY_OPTIMIZATIONS 权限
     */
    private void requestIgnoreBatteryOptimizations() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI names this app as the one asking for the exemption.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Launches only if some activity can handle the intent, and otherwise does nothing, with
        // no message. If the launch still throws, a toast says the device is not supported.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                startActivityForResult(intent, REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE);
            } catch (Exception e) {
                ToastUtils.showSingleToast(this, getString(R.string.device_no_support));
            }
        }
    }

    /**
     * 跳转到电池优化列表
     */
    public void startBatteryOptimizationsActivity() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        // Same guard as the request: an intent nothing resolves does nothing, and a failed launch
        // shows the not-supported toast.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                startActivityForResult(intent, REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE);
            } catch (Exception e) {
                ToastUtils.showSingleToast(this, getString(R.string.device_no_support));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the exemption is read again from the system, since either
        // screen may have changed it.
        if (requestCode == REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE) {
            boolean isIgnoring = SettingUtils.isIgnoringBatteryOptimizations(SettingActivity.this);
            ir_whitelist.setRightDrawable(isIgnoring ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        }
    }
}
