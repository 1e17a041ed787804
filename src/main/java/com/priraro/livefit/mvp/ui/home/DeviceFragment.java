/*
 * This is the device settings tab. It shows the watch's name, MAC, connection and battery state,
 * and lets the user change settings that are saved locally through SPUtils and sent to the device
 * through the CommandManager singleton. Process-wide state on AppApplication (isConnected,
 * isRefreshing, macAddress, batteryPercent, isCharging, deviceFuncs, firmwareVersion) decides what
 * is shown and what each click may do. init must run first: it fetches mManager and loads the
 * saved time format, vibrate count and auto-sync flag into fields that the pickers and the toggle
 * later update. The DeviceContract.View methods onConnectChange, updateBatteryPrecent and
 * updateDeviceInfo refresh the header.
 */
package com.priraro.livefit.mvp.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerDeviceComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.contract.DeviceContract;
import com.priraro.livefit.mvp.presenter.DevicePresenter;
import com.priraro.livefit.mvp.ui.device.AddContactActivity;
import com.priraro.livefit.mvp.ui.device.AutoMeasureHrSettingActivity;
import com.priraro.livefit.mvp.ui.device.ClockReminderActivity;
import com.priraro.livefit.mvp.ui.device.DialCenterActivity;
import com.priraro.livefit.mvp.ui.device.DisturbModeActivity;
import com.priraro.livefit.mvp.ui.device.FirmwareUpdateActivity;
import com.priraro.livefit.mvp.ui.device.MsgReminderActivity;
import com.priraro.livefit.mvp.ui.device.ScanDeviceActivity;
import com.priraro.livefit.mvp.ui.device.ScreenSettingActivity;
import com.priraro.livefit.mvp.ui.device.SedentaryReminderActivity;
import com.priraro.livefit.mvp.ui.device.TakePhotoActivity;
import com.priraro.livefit.util.CommDialogUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.dialog.CommDialog;
import com.priraro.livefit.widget.layout.ItemLeftDrawableLayout;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceFragment extends BaseMvpFragment<DevicePresenter> implements DeviceContract.View {
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_connect_state)
    TextView tv_connect_state;
    @BindView(R.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R.id.tv_battery_level)
    TextView tv_battery_level;
    @BindView(R.id.tv_bind_device)
    TextView tv_bind_device;
    @BindView(R.id.ir_time_system)
    ItemLeftDrawableLayout ir_time_system;
    @BindView(R.id.iv_auto_sync_switch)
    ImageView iv_auto_sync_switch;
    @BindView(R.id.ir_vibrate_setting)
    ItemLeftDrawableLayout ir_vibrate_setting;
    @BindView(R.id.ir_firmware_update)
    ItemLeftDrawableLayout ir_firmware_update;
    @BindView(R.id.ir_hr_auto_measure)
    ItemLeftDrawableLayout ir_hr_auto_measure;
    @BindView(R.id.tv_add_contact)
    TextView tv_add_contact;

    /**
     * Mirrors the saved "TIME_SYSTEM" value. 0 means 24-hour and any other value means 12-hour,
     * matching the row order in showTimeSystemDialog.
     */
    private int timeSystem;
    /**
     * Lies in 1..10 when chosen from the picker, and defaults to 3 when nothing has been saved.
     */
    private int vibrateCount;
    /**
     * Mirrors the saved "is_auto_sync_daya" flag, which defaults to false. It is flipped in place
     * by the auto-sync click.
     */
    private boolean isAutoSyncData;
    /**
     * Assigned in init. onHiddenChanged and the click handlers use it, so they depend on init
     * having run.
     */
    private CommandManager mManager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the fragment's Dagger component with this fragment as the view, and injects it
        // into the fragment, which supplies the DevicePresenter.
        DaggerDeviceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again while a device is connected, it asks for a fresh
        // battery reading instead of keeping a stale one.
        if (!hidden && AppApplication.getInstance().isConnected) {
            mManager.getBatteryCommand();
        }
    }

    @Override
    public void init() {
        // Fetched first because the battery request at the end of this method uses it.
        mManager = CommandManager.getInstance(mContext);

        // Fills the name, MAC, connection icon and feature-dependent rows from saved data before
        // the settings rows below.
        onConnectChange(AppApplication.getInstance().isConnected);

        timeSystem = SPUtils.getInt(mContext, "TIME_SYSTEM", 0);
        // Example: with no saved value, getInt returns 0 and the row shows the 24-hour label.
        ir_time_system.setRightText(getString(timeSystem == 0 ? R.string.time_system_24 : R.string.time_system_12));

        vibrateCount = SPUtils.getInt(mContext, "vibrate_count", 3);
        // Locale.ROOT keeps the number formatting fixed whatever the user's locale. With no saved
        // value, the row shows 3.
        ir_vibrate_setting.setRightText(String.format(Locale.ROOT, getString(R.string.times_d), vibrateCount));

        isAutoSyncData = SPUtils.getBoolean(mContext, "is_auto_sync_daya", false);
        iv_auto_sync_switch.setImageResource(isAutoSyncData ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);

        // An empty in-memory MAC means no device is bound, so the button offers binding. Otherwise
        // it offers unbinding.
        if (TextUtils.isEmpty(AppApplication.getInstance().macAddress)) {
            tv_bind_device.setText(R.string.bind_device);
        } else {
            tv_bind_device.setText(R.string.unbind_device);
        }

        if (AppApplication.getInstance().isConnected) {
            mManager.getBatteryCommand();
        }
    }

    @OnClick({R.id.ir_time_system,
            R.id.ir_find_device,
            R.id.ir_hr_auto_measure,
            R.id.ir_restore_factory,
            R.id.tv_device_name,
            R.id.tv_bind_device,
            R.id.ir_vibrate_setting,
            R.id.ir_clock_reminder,
            R.id.ir_disturb,
            R.id.ir_auto_sync,
            R.id.ir_band_take_photo,
            R.id.ir_msg_reminder,
            R.id.ir_sedentary_reminder,
            R.id.tv_add_contact,
            R.id.tv_dial_setting,
            R.id.tv_screen_setting,
            R.id.ir_firmware_update})
    public void onClick(View v) {
        // While data is syncing, every entry is blocked with a toast, so no setting change or
        // device command runs during the sync.
        if (AppApplication.getInstance().isRefreshing) {
            ToastUtils.showSingleToast(mContext, getString(R.string.wait_syncing_data));
            return;
        }
        switch (v.getId()) {
            case R.id.ir_time_system:
                showTimeSystemDialog();
                break;
            case R.id.ir_find_device:
                mManager.sendFindDeviceCommand();
                break;
            case R.id.ir_hr_auto_measure:
                startAct(AutoMeasureHrSettingActivity.class);
                break;
            case R.id.ir_restore_factory:
                // Reset is only offered while connected. Otherwise a toast says the device is not
                // connected.
                if (AppApplication.getInstance().isConnected) {
                    showResetDialog(mContext);
                } else {
                    showMessage(getString(R.string.unconnect_device));
                }
                break;
            // Tapping the name and tapping the bind button share one path: with a bound MAC the
            // user is asked to disconnect, and without one the scan screen opens.
            case R.id.tv_device_name:
            case R.id.tv_bind_device:
                if (!TextUtils.isEmpty(AppApplication.getInstance().macAddress)) {
                    showDisconnectDialog(mContext);
                } else {
                    startAct(ScanDeviceActivity.class);
                }
                break;
            case R.id.tv_dial_setting:
                startAct(DialCenterActivity.class);
                break;
            case R.id.ir_vibrate_setting:
                showVibrateSettingDialog();
                break;
            case R.id.ir_clock_reminder:
                startAct(ClockReminderActivity.class);
                break;
            case R.id.ir_sedentary_reminder:
                startAct(SedentaryReminderActivity.class);
                break;
            case R.id.ir_disturb:
                startAct(DisturbModeActivity.class);
                break;
            case R.id.ir_msg_reminder:
                startAct(MsgReminderActivity.class);
                break;
            case R.id.tv_add_contact:
                startAct(AddContactActivity.class);
                break;
            case R.id.ir_auto_sync:
                // The field is flipped first, so the command, the icon and the saved flag all
                // carry the new value. For example, off becomes true and icon_switch_on is shown.
                isAutoSyncData = !isAutoSyncData;
                mManager.sendAutoSyncDataCommand(isAutoSyncData);
                iv_auto_sync_switch.setImageResource(isAutoSyncData ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
                SPUtils.putBoolean(mContext, "is_auto_sync_daya", isAutoSyncData);
                break;
            case R.id.ir_band_take_photo:
                startAct(TakePhotoActivity.class);
                break;
            case R.id.tv_screen_setting:
                startAct(ScreenSettingActivity.class);
                break;
            case R.id.ir_firmware_update:
                startAct(FirmwareUpdateActivity.class);
                break;
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout. The name it shows falls back to the saved
     * MAC when no device name has been saved.
     */
    private void showDisconnectDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_disconnect_reminder, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDisconnect = view.findViewById(R.id.tv_disconnect);

        String name = SPUtils.getString(context, "DEVICE_NAME_");
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText(SPUtils.getString(context, "MAC_ADDRESS"));
        }

        CommDialog dialog = new CommDialog.Builder(context).setContentView(view).create();

        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_disconnect:
                    // The disconnect call is skipped when there is no BLE service, but the button
                    // still switches to the bind text and the dialog still closes.
                    if (AppApplication.getInstance().getBleService() != null) {
                        AppApplication.getInstance().getBleService().disconnect(true);
                    }
                    tv_bind_device.setText(R.string.bind_device);
                    dialog.dismiss();
                    break;
            }
        };

        tvCancel.setOnClickListener(listener);
        tvDisconnect.setOnClickListener(listener);

        dialog.show();
    }

    private void showTimeSystemDialog() {
        // The list order sets the mapping: index 0 is 24-hour and index 1 is 12-hour, and the
        // chosen index is stored directly as timeSystem.
        List<String> timeMethods = new ArrayList<>();
        timeMethods.add(getString(R.string.time_system_24));
        timeMethods.add(getString(R.string.time_system_12));

        // On confirm, the index is saved, shown and sent to the device in one step. For example,
        // choosing the second row stores 1 and shows the 12-hour label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            timeSystem = options1;
            SPUtils.putInt(mContext, "TIME_SYSTEM", timeSystem);
            ir_time_system.setRightText(getString(timeSystem == 0 ? R.string.time_system_24 : R.string.time_system_12));
            mManager.sendTimeSystemCommand(timeSystem);
        }).setTitleText(getString(R.string.time_system))
                .setSelectOptions(timeSystem)
                .setItemVisibleCount(5)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        pvOptions.setPicker(timeMethods);
        pvOptions.show();

    }

    private void showVibrateSettingDialog() {
        List<Integer> vibrates = new ArrayList<>();
        // Offers counts 1 through 10, so each picker index is one less than its count.
        for (int i = 1; i <= 10; i++) {
            vibrates.add(i);
        }

        OptionsPickerView pvOptionVibrate = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            // Converts the picked index back into a count, which is then saved, shown and sent.
            // For example, index 4 gives 5.
            vibrateCount = vibrates.get(options1);
            SPUtils.putInt(mContext, "vibrate_count", vibrateCount);
            ir_vibrate_setting.setRightText(String.format(Locale.ROOT, getString(R.string.times_d), vibrateCount));
            mManager.sendVibrateCountCommand(vibrateCount);
        }).setTitleText(getString(R.string.vibrate_times))
                .setLabels(getString(R.string.times), "", "")
                .setSelectOptions(vibrates.indexOf(vibrateCount))
                .isFixNum(false)
                .setItemVisibleCount(5)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        pvOptionVibrate.setPicker(vibrates);
        pvOptionVibrate.show();
    }

    /**
     * Only the confirm callback is supplied here. It sends the reboot command with argument 2 and
     * then closes the dialog.
     */
    private void showResetDialog(Context context) {
        CommDialogUtils.showCommDialog(context,
                getString(R.string.reset_setting),
                getString(R.string.reset_setting_tip),
                getString(R.string.sure),
                getString(R.string.cancel), (dialog, which) -> {
                    mManager.sendRebootCommand(2);
                    dialog.dismiss();
                });
    }

    @Override
    public void onConnectChange(boolean isConnect) {
        // Reads the saved name and MAC on every call, so the header follows whatever was last
        // stored and not only the isConnect argument.
        String deviceName = SPUtils.getString(mContext, "DEVICE_NAME_");
        String macAddress = SPUtils.getString(mContext, "MAC_ADDRESS");

        if (TextUtils.isEmpty(deviceName)) {
            tv_device_name.setText(R.string.device_name);
        } else {
            // Shows the saved name without its first two characters, so "XYBand" appears as
            // "Band".
            tv_device_name.setText(deviceName.substring(2));
        }

        tv_device_mac.setText(macAddress);

        Drawable drawable = null;
        // Both branches assign a drawable, so the setBounds call below always has one. A
        // disconnect also resets the battery text to its placeholder, because the last reading no
        // longer applies.
        if (isConnect) {
            drawable = getResources().getDrawable(R.drawable.icon_device_connected);
            tv_connect_state.setText(R.string.ble_connected);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_device_unconnect);
            tv_connect_state.setText(R.string.ble_unconnect);
            tv_battery_level.setText(R.string.battery_);
        }
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_device_name.setCompoundDrawables(drawable, null, null, null);

        // Uses the same bind/unbind rule as init, keyed on the in-memory MAC rather than the saved
        // one.
        if (TextUtils.isEmpty(AppApplication.getInstance().macAddress)) {
            tv_bind_device.setText(R.string.bind_device);
        } else {
            tv_bind_device.setText(R.string.unbind_device);
        }

        // Ends by refreshing the feature-dependent rows so they match the device that was just
        // connected or lost.
        updateDeviceInfo();
    }

    @Override
    public void updateBatteryPrecent() {
        // Fills the battery string with the percentage and a charging label. For example, 80 while
        // charging gives 80 with the charging text.
        tv_battery_level.setText(String.format(Locale.ROOT, getString(R.string.battery_d_s),
                AppApplication.getInstance().batteryPercent,
                getString(AppApplication.getInstance().isCharging ? R.string.charging : R.string.uncharge)));
    }

    @Override
    public void updateDeviceInfo() {
        // Bit 0x400 of deviceFuncs controls the add-contact entry: it is hidden when the bit is
        // clear and shown when the bit is set.
        if ((AppApplication.getInstance().deviceFuncs & 0x400) == 0) {
            tv_add_contact.setVisibility(View.GONE);
        } else {
            tv_add_contact.setVisibility(View.VISIBLE);
        }

        //显示版本号
        if (TextUtils.isEmpty(AppApplication.getInstance().firmwareVersion)) {
            // An empty firmware version clears the row text. Otherwise a version of "1.2" shows as
            // "V1.2".
            ir_firmware_update.setRightText("");
        } else {
            ir_firmware_update.setRightText(String.format(Locale.ROOT, "V%s", AppApplication.getInstance().firmwareVersion));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(mContext, message);
    }
}
