/*
 * Presenter that confirms Bluetooth LE support, gets Bluetooth switched on and location permission
 * granted, and then scans for nearby devices, streaming each result to the view. The flow starts
 * at ON_CREATE: initBle finishes the activity if LE support or an adapter is missing,
 * checkBleEnable either asks the system to enable Bluetooth or moves on to requestPermissions, and
 * a grant starts scanLeDevice(true). A scan ends after SCAN_PERIOD, at ON_PAUSE, or when asked.
 * The presenter also relays device connection changes from the event bus.
 */
package com.priraro.livefit.mvp.presenter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.contract.ScanDeviceContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.themvp.mvp.BasePresenter;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ScanDevicePresenter extends BasePresenter<ScanDeviceContract.Model,ScanDeviceContract.View> {

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set true just before a scan starts and false just after it stops; onPause reads it to decide
     * whether a stop is needed.
     */
    public boolean mScanning;

    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final UUID SERVICE_UUID = UUID.fromString("000056ff-0000-1000-8000-00805f9b34fb");
    private UUID[] uuids = {SERVICE_UUID}; //蓝牙服务的UUID
    /**
     * The same value 1 is used for the enable-Bluetooth activity and for the permission request,
     * so a result handler cannot tell them apart by code alone.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates the
     * presenter.
     */
    private Handler mHandler = new Handler();
    private static final long SCAN_PERIOD = 10000;//扫描超时时间

    @Inject
    public ScanDevicePresenter(ScanDeviceContract.View view) {
        super(view);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        initBle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        if (mScanning)scanLeDevice(false);
    }

    /**
     * Both failure checks call finish() and return, so mBluetoothAdapter can stay null and
     * checkBleEnable is not reached.
     */
    private void initBle() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!mRootView.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            mRootView.showMessage("此设备不支持蓝牙");
            mRootView.getActivity().finish();
            return;
        }
        // Initializes a Bluetooth adapter through BluetoothManager.
        final BluetoothManager bluetoothManager = (BluetoothManager) mRootView.getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            mRootView.showMessage("此设备不支持蓝牙");
            mRootView.getActivity().finish();
            return;
        }
        checkBleEnable();
    }

    /**
     * Needs mBluetoothAdapter to have been set by initBle. When Bluetooth is off, this only
     * launches the system enable request, and only if some activity resolves for it; no permission
     * request or scan starts in that branch.
     */
    public void checkBleEnable(){
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (mRootView.getActivity().getPackageManager().resolveActivity(enableBtIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try{
                    mRootView.getActivity().startActivityForResult(enableBtIntent, REQUEST_CODE);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }
            }
        }else requestPermissions();
    }

    /**
     * A denial only shows a message. The scan starts only from the granted callback.
     */
    public void requestPermissions(){
        PermissionUtils.requestPermissions(mRootView.getActivity(), REQUEST_CODE, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                scanLeDevice(true);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                mRootView.showMessage(mRootView.getActivity().getString(R.string.scan_ble_location_permission));
            }
        });
    }

    /**
     * Held in one field so that removeCallbacks can find and drop the exact runnable queued by an
     * earlier start.
     */
    private Runnable stopScaneRunnable = () -> scanLeDevice(false);

    /**
     * Always notifies the view first, then starts or stops the scan. Each start posts its own
     * timeout in place of one still queued from an earlier start.
     */
    public void scanLeDevice(final boolean enable) {
        mRootView.scanLeDevice(enable);
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            mHandler.removeCallbacks(stopScaneRunnable);
            mHandler.postDelayed(stopScaneRunnable, SCAN_PERIOD);
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            mScanning = false;
        }
    }

    /**
     * Each result goes straight to the view with its signal strength; nothing is filtered or
     * de-duplicated here.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            (device, rssi, scanRecord) -> {
                mRootView.addDevice(device, rssi);
            };

    /**
     * Clearing every queued message keeps a pending timeout from calling scanLeDevice after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        stopScaneRunnable = null;
        mLeScanCallback = null;
    }

    //处理接收到的事件
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case DEVICE_CONNECT_STATE_CHANGE://设备连接状态变化
                if(event.getObject() instanceof Boolean){
                    mRootView.connectStateChange((boolean)event.getObject());
                }
                break;
            default:
                break;
        }
    }
}
