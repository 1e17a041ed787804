/*
 * Hosts the app's four tabs and starts its background services. init fills the injected fragment
 * list and wires the radio group so that checking a button shows the fragment at the same index.
 * It then selects the home tab, binds BleService and starts NotificationService and GrayService.
 * On first launch it shows the privacy dialog; on later launches it asks for permissions straight
 * away. The privacy dialog and its disagree dialog alternate until the user agrees, which records
 * the choice and requests permissions, or disagrees twice, which finishes the activity. onDestroy
 * unbinds and stops the services again.
 */
package com.priraro.livefit.mvp.ui.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.amap.api.maps.MapsInitializer;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerMainComponent;
import com.priraro.livefit.mvp.contract.MainContract;
import com.priraro.livefit.mvp.presenter.MainPresenter;
import com.priraro.livefit.mvp.ui.mine.PrivacyPolicyActivity;
import com.priraro.livefit.service.BleService;
import com.priraro.livefit.service.GrayService;
import com.priraro.livefit.service.NotificationService;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.dialog.CommDialog;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Sent with the permission request and handed back in onRequestPermissionsResult, where
     * PermissionUtils gets it to match the result.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1;

    @Inject
    List<BaseMvpFragment> mFragmentList;

    @Inject
    FragmentManager mFragmentManager;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * The five runtime permissions requested together, either after the privacy dialog is accepted
     * or directly from init on later launches.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Publishes the bound BleService through the application object so other code can reach it,
     * and sets it back to null when the connection drops.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BleService bleService = ((BleService.LocalBinder) iBinder).getService();
            AppApplication.getInstance().setBleService(bleService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AppApplication.getInstance().setBleService(null);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Order matters: the list must be filled and the listener set before check(). Any
        // selection change that check() makes reaches onCheckedChanged, which indexes into
        // mFragmentList.
        initFragments();
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_home);
        startServices();
        // 首次进入，先弹出隐私政策，否则直接申请权限
        final boolean isFirst = SPUtils.getBoolean(this,
                    "is_first_reminder_privacy_policy", true);
        // The flag defaults to true when it has never been stored, so a fresh install sees the
        // dialog; only tapping agree writes false.
        if (isFirst) {
            showPrivacyPolicyDialog();
        } else {
            mPresenter.requestPermissions(permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    private void initFragments() {
        // The order here must match the order of the radio buttons: onCheckedChanged maps child
        // index 0 to HomeFragment, 1 to SportFragment, 2 to DeviceFragment and 3 to MineFragment.
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new SportFragment());
        mFragmentList.add(new DeviceFragment());
        mFragmentList.add(new MineFragment());
    }

    /**
     * 开启各种服务
     */
    private void startServices() {
        // 蓝牙后台支持
        bindBleService();
        // 消息通知推送
        startNotificationService();
        // 灰色保活服务
        startService(new Intent(this, GrayService.class));
    }

    private void bindBleService() {
        Log.e("MainActivity", "bindBleService");
        Intent intent = new Intent(this, BleService.class);
        // BIND_AUTO_CREATE creates BleService if it is not already running; mServiceConnection
        // then receives it asynchronously.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 消息通知推送服务，先禁用再启用该组件
     */
    private void startNotificationService() {
        ComponentName componentName = new ComponentName(this, NotificationService.class);
        PackageManager packageManager = getPackageManager();
        // Both calls pass DONT_KILL_APP, so changing the component's state does not stop the app's
        // own process.
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void stopServices() {
        // Reverses startServices: it unbinds the connection from bindBleService and stops the two
        // started services.
        unbindService(mServiceConnection);
        stopService(new Intent(this, NotificationService.class));
        stopService(new Intent(this, GrayService.class));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(this, message);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Example: tapping the third button gives index 2, so DeviceFragment's class is shown in
        // fl_fragment_container.
        View checkRadioButton = radioGroup.findViewById(checkedId);
        int indexOnGroup = radioGroup.indexOfChild(checkRadioButton);
        BaseMvpFragment fragment = mFragmentList.get(indexOnGroup);
        showAndHide(mFragmentManager, R.id.fl_fragment_container, fragment.getClass());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopServices();
    }

    /**
     * 捕获back键，让应用退到后台运行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so default handling never finishes the
            // activity; the task moves to the background and the services keep running.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyPolicyDialog() {
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_privacy_policy, null);
        final CommDialog dialog = new CommDialog.Builder(this)
                .setContentView(contentView)
                .setCancelable(false)
                .setDialogGravity(Gravity.CENTER)
                .create();
        // One listener serves all four text views and tells them apart by id. Disagree swaps this
        // dialog for the confirmation dialog rather than closing the activity.
        final View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_user_agreement:
                    Intent agreementIntent = new Intent(this, PrivacyPolicyActivity.class);
                    // The user-agreement link opens PrivacyPolicyActivity with a "type" extra of
                    // 1, while the privacy-policy link opens it with no extra.
                    agreementIntent.putExtra("type", 1);
                    startActivity(agreementIntent);
                    break;
                case R.id.tv_privacy_policy:
                    startAct(PrivacyPolicyActivity.class);
                    break;
                case R.id.tv_disagree:
                    dialog.dismiss();
                    showDisagreeDialog();
                    break;
                case R.id.tv_agree:
                    // Written before the dialog is dismissed, so every later launch skips the
                    // dialog and goes straight to the permission request in init.
                    SPUtils.putBoolean(this, "is_first_reminder_privacy_policy", false);
                    dialog.dismiss();
                    // 同意信息收集
                    MapsInitializer.updatePrivacyShow(this, true, true);
                    // The map SDK's privacy flags are set only on this agree path, before
                    // permissions are requested.
                    MapsInitializer.updatePrivacyAgree(this, true);
                    mPresenter.requestPermissions(permissions, REQUEST_PERMISSIONS_CODE);
                    break;
                default:
                    break;
            }
        };
        contentView.findViewById(R.id.tv_user_agreement).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_privacy_policy).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_disagree).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_agree).setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * 隐私政策-不同意弹窗
     */
    private void showDisagreeDialog() {
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_disagree_privacy_policy, null);
        final CommDialog dialog = new CommDialog.Builder(this)
                .setContentView(contentView)
                .setCancelable(false)
                .setDialogGravity(Gravity.CENTER)
                .create();
        final View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                // Viewing the policy again reopens the first dialog. A second disagree finishes
                // the activity, which then runs onDestroy and stops the services.
                case R.id.tv_view_privacy:
                    dialog.dismiss();
                    showPrivacyPolicyDialog();
                    break;
                case R.id.tv_disagree:
                    dialog.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        };
        contentView.findViewById(R.id.tv_disagree).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_view_privacy).setOnClickListener(clickListener);
        dialog.show();
    }

    @Override
    public MainActivity getActivity() {
        return this;
    }
}
