/*
 * Shows the "mine" tab: the user's nickname and round avatar at the top, and entries that open the
 * profile, medal, target, weekly, data, setting, help, feedback and about screens. init registers
 * with EventBus, loads the stored user and fills the header. A later UPDATE_USERNAME event
 * carrying a UserEntry refreshes the header, and onDestroy drops the registration. The
 * check-update entry opens no screen and only posts a CHECK_APP_UPDATE event.
 */
package com.priraro.livefit.mvp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.mvp.ui.mine.AboutActivity;
import com.priraro.livefit.mvp.ui.mine.MyDataActivity;
import com.priraro.livefit.mvp.ui.mine.MyMedalActivity;
import com.priraro.livefit.mvp.ui.mine.MyTargetActivity;
import com.priraro.livefit.mvp.ui.mine.MyWeeklyActivity;
import com.priraro.livefit.mvp.ui.mine.SettingActivity;
import com.priraro.livefit.mvp.ui.mine.SuggestFeedbackActivity;
import com.priraro.livefit.mvp.ui.mine.UseHelpActivity;
import com.priraro.livefit.mvp.ui.mine.UserInfoActivity;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment {

    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Holds the user from the last load or event. When it is null, nickName and imgUrl keep their
     * previous values.
     */
    private UserEntry userEntry;
    private String nickName;
    private String imgUrl;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        UserEntryDao dao = AppApplication.getInstance().getDaoSession().getUserEntryDao();
        // Row id 1 is read only when the table has rows, so an empty table leaves userEntry null
        // and the header shows the defaults.
        if (dao.count() != 0) {
            userEntry = dao.loadByRowId(1);
        }
        setUserInfo();
    }

    private void setUserInfo() {
        if (userEntry != null) {
            nickName = userEntry.getNickName();
            imgUrl = userEntry.getImgUrl();
        }
        // A null or empty nickname falls back to the R.string.nickname text.
        tv_username.setText(TextUtils.isEmpty(nickName) ?
                getString(R.string.nickname) : nickName);
        if (!TextUtils.isEmpty(imgUrl)) {
            // The avatar is cropped to a circle. A failed load shows icon_head, the same image
            // used when no URL is stored.
            Glide.with(this).load(imgUrl)
                    .error(R.drawable.icon_head)
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(iv_head_portrait);
        } else {
            iv_head_portrait.setImageResource(R.drawable.icon_head);
        }
    }

    /**
     * Left empty, so nothing is injected here; init gets the DAO from the application's DAO
     * session instead.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @OnClick({R.id.tv_medal, R.id.tv_target, R.id.tv_user_info, R.id.tv_weekly,
            R.id.ir_my_data, R.id.ir_setting, R.id.ir_use_help, R.id.ir_suggest_feedback,
            R.id.ir_check_update, R.id.ir_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_info:
                startAct(UserInfoActivity.class);
                break;
            case R.id.tv_medal:
                startAct(MyMedalActivity.class);
                break;
            case R.id.tv_target:
                startAct(MyTargetActivity.class);
                break;
            case R.id.tv_weekly:
                startAct(MyWeeklyActivity.class);
                break;
            case R.id.ir_my_data:
                startAct(MyDataActivity.class);
                break;
            case R.id.ir_setting:
                startAct(SettingActivity.class);
                break;
            case R.id.ir_use_help:
                startAct(UseHelpActivity.class);
                break;
            case R.id.ir_suggest_feedback:
                startAct(SuggestFeedbackActivity.class);
                break;
            case R.id.ir_check_update:
                // This fragment's own subscriber also receives the event and ignores it in its
                // default branch, so another subscriber must do the update check.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CHECK_APP_UPDATE));
                break;
            case R.id.ir_about:
                startAct(AboutActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // Only UPDATE_USERNAME is acted on, and only when its payload is a UserEntry; every other
        // type or payload is ignored.
        switch (event.getEventType()) {
            case UPDATE_USERNAME:
                if (event.getObject() instanceof UserEntry) {
                    userEntry = (UserEntry) event.getObject();
                    setUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
