/*
 * Shows a Bluetooth LE scan and connects to the device the user picks. The injected
 * ScanDevicePresenter drives it through the view contract: scanLeDevice(true/false) starts or ends
 * the spinner, addDevice feeds results into ScanDeviceListAdapter, and connectStateChange either
 * opens MainActivity or reports failure. A tap on a listed device stops any running scan and asks
 * the application's BLE service to connect to its address. When a scan ends with nothing found and
 * location services are off, a link to the location settings appears. It is hidden again once
 * location is on.
 */
package com.priraro.livefit.mvp.ui.device;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerScanDeviceComponent;
import com.priraro.livefit.mvp.contract.ScanDeviceContract;
import com.priraro.livefit.mvp.presenter.ScanDevicePresenter;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.mvp.ui.adapter.ScanDeviceListAdapter;
import com.priraro.livefit.mvp.ui.home.MainActivity;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SettingUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

import timber.log.Timber;

public class ScanDeviceActivity extends BaseMvpActivity<ScanDevicePresenter>
        implements ScanDeviceContract.View {
    /**
     * Request code for the location settings page, kept apart from code 1, which onActivityResult
     * also handles.
     */
    private static final int REQUEST_LOCATION_CODE = 2;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.tv_open_location_service)
    TextView tv_open_location_service;

    private Animation rotateAnimation;
    private ScanDeviceListAdapter deviceListAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScanDeviceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        // Loaded once and reused every time a scan starts.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        deviceListAdapter = new ScanDeviceListAdapter();
        recyclerView.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(position -> {
            // A -1 position has no device behind it, so the tap is ignored.
            if (position == -1) return; // 无效位置
            if (mPresenter.mScanning) {
                mPresenter.scanLeDevice(false);
            }
            BluetoothDevice device = deviceListAdapter.getItemAtPosition(position);
            // Connects by address through the BLE service held by the application object. The row
            // is highlighted at once, and connectStateChange clears the highlight with -1 on
            // failure.
            AppApplication.getInstance().getBleService().connect(device.getAddress(), false);
            deviceListAdapter.setSelectedPosition(position);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus covers the case where location was turned on by some route other than
        // the link, and the link is hidden then too.
        if (hasFocus) {
            if (tv_open_location_service.getVisibility() == View.VISIBLE
                    && SettingUtils.isLocationServiceEnable(this)) {
                tv_open_location_service.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_state, R.id.tv_open_location_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_state:
                // Tapping the state icon hands control to the presenter's Bluetooth check.
                mPresenter.checkBleEnable();
                break;
            case R.id.tv_open_location_service:
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_LOCATION_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 with RESULT_OK moves on to the presenter's permission request; any other result
        // code does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.requestPermissions();
            }
        } else if (requestCode == REQUEST_LOCATION_CODE) {
            // The result code is ignored; the link is hidden only if location is now actually on.
            if (SettingUtils.isLocationServiceEnable(this)) {
                tv_open_location_service.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void scanLeDevice(boolean scanning) {
        // Scan finished: stop the spinner and report whether any matching device was found.
        if (!scanning) {
            iv_circle.clearAnimation();
            if (deviceListAdapter.isEmpty()) {
                tv_state.setText(R.string.without_search_tip);
            } else {
                tv_state.setText(R.string.search_complete_tip);
            }
            // 位置信息服务没有开启
            if (deviceListAdapter.isEmpty() && !SettingUtils.isLocationServiceEnable(this)) {
                // Shown only for an empty result, so a scan that found devices never prompts for
                // location.
                tv_open_location_service.setVisibility(View.VISIBLE);
            }
        } else {
            iv_circle.startAnimation(rotateAnimation);
            // Each new scan starts from an empty list, so devices from an earlier scan do not
            // linger.
            deviceListAdapter.clearDevices();

        }
    }

    @Override
    public void addDevice(BluetoothDevice device, int rssi) {
        // Adapter changes are posted to the UI thread, so this may be called from any thread.
        runOnUiThread(() -> {
            String deviceName = device.getName();
            Timber.d("deviceName：" + deviceName + ", address:" + device.getAddress());
            // Only devices whose name begins with "GJ" are listed. TextUtils.isEmpty also covers
            // the null name that unnamed devices report.
            if (!TextUtils.isEmpty(deviceName) && deviceName.startsWith("GJ")) {
                deviceListAdapter.addDevice(device, rssi);
            }
        });
    }

    @Override
    public void connectStateChange(boolean connected) {
        if (connected) {
            // This screen is finished after MainActivity starts, so Back from there does not
            // return to the scan.
            startAct(MainActivity.class);
            finish();
        } else {
            tv_state.setText(R.string.connect_fail_tip);
            // -1 clears the highlighted row so another device can be picked.
            deviceListAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(this, message);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_device_list;
    }

    @Override
    public AppCompatActivity getActivity() {
        // Exposes this activity through the view contract.
        return this;
    }
}
