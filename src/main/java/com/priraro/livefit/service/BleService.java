/*
 * Keeps an Android Bluetooth LE GATT connection to one saved device and relays bytes both ways. It
 * reconnects after unrequested drops, when the service starts and when the adapter turns back on.
 * Outgoing bytes arrive as in-process ACTION_SEND_DATA_TO_BLE broadcasts, are queued in data_queue
 * and written one at a time. Each write's outcome comes back to mHandler as a SEND_NEXT_PACKED
 * message, from onCharacteristicWrite or from a 10 second fallback, and the handler then drops,
 * retries or advances the queue. A command whose second byte is 0x44 starts a chunked dial
 * transfer driven by DialPacketParser, reporting on EventBus. Notifications from the read and
 * dial-notify characteristics, and connection changes, go back out as local broadcasts; only
 * connect and disconnect hold lock.
 */
package com.priraro.livefit.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.Constant;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.DialPacketParser;
import com.priraro.livefit.util.SPUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BleService extends Service {

    /**
     * 连接状态
     */
    public int mConnState = CONN_STATE_DISCONNECTED;
    //连接断开
    public static final int CONN_STATE_DISCONNECTED = 0;
    //正在连接
    public static final int CONN_STATE_CONNECTING = 1;
    //连接成功
    public static final int CONN_STATE_CONNECTED = 2;

    /**
     * Message codes for mHandler. CONNECT_DEVICE, STOP_SCAN and ENABLE_DIAL_NOTIFY carry no data;
     * SEND_NEXT_PACKED carries a Boolean write result in obj.
     */
    private static final int CONNECT_DEVICE = 1;
    private static final int STOP_SCAN = 2;
    private static final int SEND_NEXT_PACKED = 3;
    private static final int ENABLE_DIAL_NOTIFY = 4;
    /**
     * Values of ble_status: SENDING from the start of a write until the handler takes that write's
     * SEND_NEXT_PACKED result, FREE otherwise.
     */
    private static final int FREE = 0;
    private static final int SENDING = 1;
    private int ble_status = FREE;
    private final Object lock = new Object();
    /**
     * Pending outgoing commands, the head being the one in flight. Removal uses
     * List.remove(Object), which for arrays compares references, so only the exact array held in
     * send_data is taken out.
     */
    public List<byte[]> data_queue = new ArrayList<>();
    /**
     * The bytes of the current write; the handler resends it on retry and reads its second byte to
     * choose the next step.
     */
    private byte[] send_data = null;
    /**
     * Counts failures of ordinary commands; reaching 3 drops the current command.
     */
    private int retry_count = 0;
    private String mDeviceName;
    private String mDeviceAddress;
    private String mScanAddress;
    private boolean mScanning;
    private BluetoothManager mBluetoothManager;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothAdapter mBluetoothAdapter;
    public static final String ACTION_GATT_CONNECTED = "ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "ACTION_DATA_AVAILABLE";
    public static final String EXTRA_RECV_DATA = "receive_data";
    public static final String ACTION_SEND_DATA_TO_BLE = "ACTION_SEND_DATA_TO_BLE";
    public static final String EXTRA_VALUE = "send_data";
    public static final String EXTRA_TYPE = "dataType";
    public static final int COMM_DATA = 1;
    public static final int DIAL_DATA = 2;
    public DialPacketParser dialPacketParser;
    /**
     * When false, a drop is not followed by an automatic reconnect. disconnect() clears it;
     * connect() stores the caller's choice and a successful connection sets it.
     */
    private boolean isRetryConnect = true;
    /**
     * When true, the next STATE_DISCONNECTED unbonds the address held in AppApplication and then
     * clears the flag.
     */
    private boolean removePairDevice;

    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the service and
     * handles its messages one after another.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_DEVICE:
                    // The address is read from preferences on every attempt, so after
                    // disconnect(true) empties it connect() returns without connecting. Passing
                    // true keeps auto-reconnect on for later drops.
                    String mac_address = SPUtils.getString(BleService.this, "MAC_ADDRESS");
                    connect(mac_address, true);
                    break;
                case STOP_SCAN:
                    if (mBluetoothAdapter != null && mScanning) {
                        mBluetoothAdapter.stopLeScan(mScanCallback);
                        mScanning = false;
                    }
                    break;

                case SEND_NEXT_PACKED:
                    // Marked free here; a next write started below (ble_data_send) marks it
                    // sending again, so a command arriving meanwhile is queued, not sent twice.
                    ble_status = FREE;
                    // obj is either the real result from onCharacteristicWrite or, 10 s after the
                    // write, whether writeRXCharacteristic's write was accepted; the former
                    // cancels the latter.
                    boolean status = (boolean) msg.obj;
                    if (status) {
                        //移除已发送的指令
                        data_queue.remove(send_data);
                        // During a dial transfer each acknowledged chunk posts progress and writes
                        // the next one as a no-response write (type 1) to the dial write
                        // characteristic. When none remain, the parser is dropped and success is
                        // posted.
                        if (CommandManager.isDrawableSending && dialPacketParser != null) {
                            BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_DIAL_PROGRESS);
                            baseEvent.setObject(dialPacketParser.getProgress());
                            EventBus.getDefault().post(baseEvent);
                            if (dialPacketParser.hasNextPacket()) {
                                writeRXCharacteristic(Constant.UUID.DIAL_SERVICE_UUID, Constant.UUID.DIAL_WRITE_UUID, 1, dialPacketParser.getNextPacket());
                            } else {
                                dialPacketParser = null;
                                CommandManager.isDrawableSending = false;
                                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DIAL_SUCCESSED));
                            }
                        } else {
                            // Masking reads the second byte unsigned; every command is assumed to
                            // be at least two bytes. After a 0x43 acknowledgement nothing more is
                            // sent here. The queue head goes out on the next ble_send_data_set
                            // call, which finds ble_status FREE.
                            if ((send_data[1] & 0xFF) == 0x43) {
                                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.MTU_UPDATE_SUCCESS));
                            } else if ((send_data[1] & 0xFF) == 0x44) {
                                // The 0x44 command has just been removed, so the next queued array
                                // is taken as the whole dial payload and split by
                                // DialPacketParser. The null check keeps a second 0x44
                                // acknowledgement from restarting a running split.
                                if (!data_queue.isEmpty()) {
                                    //取队列第一条数据，开始分包发送表盘数据
                                    send_data = data_queue.get(0);
                                    if (dialPacketParser == null) {
                                        dialPacketParser = new DialPacketParser();
                                        dialPacketParser.set(send_data, 132, 4);
                                        writeRXCharacteristic(Constant.UUID.DIAL_SERVICE_UUID, Constant.UUID.DIAL_WRITE_UUID, 1, dialPacketParser.getNextPacket());
                                    }
                                }
                            } else {
                                if (!data_queue.isEmpty()) {
                                    send_data = data_queue.get(0);
                                    ble_data_send();
                                }
                            }
                        }
                    } else {
                        // A failed chunk is not retried, and no further chunk is written. The
                        // failure event is posted, then the transfer ends as a finished one does,
                        // its data dropped, so commands and a later transfer go out again.
                        if (CommandManager.isDrawableSending) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_DIAL_FAILED));
                            data_queue.remove(send_data);
                            dialPacketParser = null;
                            CommandManager.isDrawableSending = false;
                        } else {
                            // Trace: a first and a second failure resend the same send_data. A
                            // third resets the counter, drops the command and moves on, so each
                            // command gets three attempts. The counter is cleared only here; a
                            // success leaves it unchanged.
                            retry_count++;
                            if (retry_count < 3) {
                                ble_data_send();
                            } else {
                                retry_count = 0;
                                data_queue.remove(send_data);
                                if (!data_queue.isEmpty()) {
                                    send_data = data_queue.get(0);
                                    ble_data_send();
                                }
                            }
                        }
                    }
                    break;
                // Posted 5 s after service discovery, so this descriptor write does not start
                // while the TX notification write may still be pending; BluetoothGatt runs one
                // operation at a time.
                case ENABLE_DIAL_NOTIFY:
                    enableDialNotification();
                    break;
                default:
                    break;
            }
        }
    };

    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null) return;
            // Only the exact address stored by searchDevice counts. The connect that follows 1 s
            // later uses the address saved in preferences, not the scanned device.
            if (device.getAddress().equals(mScanAddress)) {
                mHandler.sendEmptyMessage(STOP_SCAN);
                mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 1 * 1000);
            }
        }
    };

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Timber.d("STATE_CONNECTED");
                mConnState = CONN_STATE_CONNECTED;
                isRetryConnect = true;
                // Clearing ble_status drops any SENDING state left from the previous link. The
                // name and address are saved so CONNECT_DEVICE later reconnects to this device.
                ble_status = FREE;
                SPUtils.putString(BleService.this, "DEVICE_NAME_", mDeviceName);//缓存设备名字和地址
                SPUtils.putString(BleService.this, "MAC_ADDRESS", mDeviceAddress);
                broadcastUpdate(ACTION_GATT_CONNECTED);
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Timber.d("STATE_DISCONNECTED " + isRetryConnect);
                mConnState = CONN_STATE_DISCONNECTED;
                // Unbonding runs before close() so refreshDeviceCache still has a GATT handle.
                // Pending write results are discarded so none is retried on the closed handle, and
                // the dial transfer is abandoned; data_queue is kept across the drop.
                if (removePairDevice) {
                    String macAddress = AppApplication.getInstance().macAddress;
                    removePairDevice(macAddress);
                    removePairDevice = false;
                }
                CommandManager.isDrawableSending = false;
                dialPacketParser = null;
                mHandler.removeMessages(SEND_NEXT_PACKED);
                close();
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
                // False after any disconnect() call, including the one made when service discovery
                // fails, so only unrequested drops reconnect, 500 ms later.
                if(isRetryConnect) {
                    mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 500);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Timber.d("onServicesDiscovered:" + status);
            // On success TX notifications are enabled at once, dial notifications 5 s later, and a
            // 256-byte MTU is requested. On failure disconnect(false) closes the link without a
            // reconnect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
                enableTxNotification();
                mHandler.sendEmptyMessageDelayed(ENABLE_DIAL_NOTIFY, 5000);
                // requestMtu exists from API 21; the strict comparison limits the call to API 22
                // and later.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    mBluetoothGatt.requestMtu(256);
                }
            } else {
                disconnect(false);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Timber.d("onMtuChanged mtu:" + mtu + ", status:" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only a successful negotiation updates the app-wide MTU; otherwise the previous
                // value stays.
                AppApplication.getInstance().mtu = mtu;
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Timber.d("onCharacteristicWrite status:" + status);
            // Cancels the 10 s fallback posted by writeRXCharacteristic and reports the real
            // result after 10 ms instead.
            mHandler.removeMessages(SEND_NEXT_PACKED);
            Message message = Message.obtain();
            message.what = SEND_NEXT_PACKED;
            message.obj = status == BluetoothGatt.GATT_SUCCESS;
            mHandler.sendMessageDelayed(message, 10);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Timber.d("onCharacteristicChanged:" + characteristic.getUuid());
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            Timber.d("onDescriptorWrite,uuid:" + descriptor.getCharacteristic().getUuid() + ",status:" + status);
        }
    };

    private BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra is read as STATE_OFF.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        Timber.i("STATE_OFF");
                        if (mScanning) {
                            mBluetoothAdapter.stopLeScan(mScanCallback);
                            mScanning = false;
                        }
                        // The handle is closed rather than disconnected here, so this branch
                        // updates the state and broadcasts itself, and only if the link was up.
                        if (mConnState == CONN_STATE_CONNECTED) {
                            mConnState = CONN_STATE_DISCONNECTED;
                            broadcastUpdate(ACTION_GATT_DISCONNECTED);
                        }
                        close();
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        Timber.i("STATE_ON");
                        // Reconnects 1 s after the adapter comes back, to the address saved in
                        // preferences, if any.
                        mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 1000);
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) return;
                    Timber.i("ACTION_BOND_STATE_CHANGED:" + device.getBondState());
                    break;
                default:
                    break;
            }
        }
    };

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter is looked up before receivers are registered, and the first reconnect runs 1
        // s later. The cached name is restored so a device that reports no name keeps it.
        initialize();
        registerReceiver();
        mDeviceName = SPUtils.getString(this, "DEVICE_NAME_");
        mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE, 1000);
    }

    /**
     * 蓝牙初始化
     */
    private void initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            // If the manager is unavailable mBluetoothAdapter stays null, and connect(), which
            // checks it, does nothing.
            if (mBluetoothManager == null) {
                return;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }

    /**
     * 注册蓝牙和数据发送接收广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // System Bluetooth broadcasts are registered on the context, but send requests go through
        // LocalBroadcastManager, so only senders in this process reach ble_send_data_set.
        registerReceiver(mBtReceiver, intentFilter);
        sendDataToBleReceiver = new SendDataToBleReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(sendDataToBleReceiver, makeSendDataIntentFilter());
    }

    /**
     * 取消广播注册
     */
    private void unregisterReceiver() {
        if (sendDataToBleReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sendDataToBleReceiver);
        }
        unregisterReceiver(mBtReceiver);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        // disconnect(false) turns auto-reconnect off before all handler messages are removed, so
        // no queued or later CONNECT_DEVICE brings the link back.
        disconnect(false);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 使能TX通道通知
     */
    public void enableTxNotification() {
        BluetoothGattService RxService = mBluetoothGatt.getService(Constant.UUID.SERVICE_UUID);
        if (RxService == null) {
            return;
        }
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(Constant.UUID.READ_UUID);
        if (TxChar == null) {
            return;
        }
        // setCharacteristicNotification only enables delivery locally; writing
        // ENABLE_NOTIFICATION_VALUE to the CCCD descriptor asks the device to notify.
        mBluetoothGatt.setCharacteristicNotification(TxChar, true);
        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(Constant.UUID.CCCD);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        boolean isOk = mBluetoothGatt.writeDescriptor(descriptor);
        Log.e("enableTxNotification", "enableTxNotification isOk:" + isOk);
    }

    public void enableDialNotification() {
        // Checked because this runs from the handler 5 s after discovery, when the link may
        // already be closed.
        if (mBluetoothGatt == null) {
            return;
        }
        BluetoothGattService dialService = mBluetoothGatt.getService(Constant.UUID.DIAL_SERVICE_UUID);
        if (dialService == null) {
            return;
        }
        BluetoothGattCharacteristic char_dial_notify = dialService.getCharacteristic(Constant.UUID.DIAL_NOTIFY_UUID);
        if (char_dial_notify == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(char_dial_notify, true);
        BluetoothGattDescriptor descriptor = char_dial_notify.getDescriptor(Constant.UUID.CCCD);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * 加入发送队列
     *
     * @param data
     * @param isCanRetry
     */
    private void ble_send_data_set(byte[] data, boolean isCanRetry) {
        // While not connected, data is neither sent nor queued. Trace: with an empty queue and
        // FREE, A is sent without queuing. While busy, B is appended. With queue [B] and FREE, new
        // D is appended and B is resent first. With isCanRetry true, data is never queued and is
        // only sent when the queue is empty and the link free.
        if (mConnState == CONN_STATE_CONNECTED) {
            if (ble_status == FREE) {
                ble_status = SENDING;
                if (!data_queue.isEmpty()) {
                    send_data = data_queue.get(0);
                    if (!isCanRetry) {
                        data_queue.add(data);
                    }
                } else {
                    send_data = data;
                }
                ble_data_send();
            } else {
                if (!isCanRetry) {
                    data_queue.add(data);
                }
            }
        }
    }

    /**
     * 发送
     */
    private void ble_data_send() {
        if (send_data != null) {
            ble_status = SENDING;
            // The first byte is masked because 0xAA as a signed byte is -86; 0x40, 0x43 and 0x44
            // are below 0x80, so they compare unmasked. These go to the dial notify characteristic
            // as no-response writes (type 1). All others go to the main write characteristic with
            // response (type 2).
            if ((send_data[0] & 0xFF) == 0xAA && send_data[1] == 0x44) {
                writeRXCharacteristic(Constant.UUID.DIAL_SERVICE_UUID, Constant.UUID.DIAL_NOTIFY_UUID, 1, send_data);
            } else if ((send_data[0] & 0xFF) == 0xAA && (send_data[1] == 0x40 || send_data[1] == 0x43)) {
                writeRXCharacteristic(Constant.UUID.DIAL_SERVICE_UUID, Constant.UUID.DIAL_NOTIFY_UUID, 1, send_data);
            } else {
                // While a dial transfer runs, an ordinary command is not written and no result
                // message is posted, so ble_status stays SENDING until a chunk's result frees it.
                if (!CommandManager.isDrawableSending) {
                    writeRXCharacteristic(Constant.UUID.SERVICE_UUID, Constant.UUID.WRITE_UUID, 2, send_data);
                }
            }
        }
    }

    /**
     * 数据发送
     */
    public boolean writeRXCharacteristic(UUID serviceUuid, UUID charUuid, int type, byte[] value) {
        boolean status = false;
        // status stays false when the handle, service or characteristic is missing or
        // writeCharacteristic rejects the write.
        if (mBluetoothGatt != null) {
            BluetoothGattService RxService = mBluetoothGatt.getService(serviceUuid);
            if (RxService != null) {
                BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(charUuid);
                if (RxChar != null) {
                    RxChar.setValue(value);
                    RxChar.setWriteType(type);
                    status = mBluetoothGatt.writeCharacteristic(RxChar);
                }
            }
        }
        // A rejected write frees the link at once, so new data can start a send before the failure
        // result is handled.
        if (!status) ble_status = FREE;
        Timber.e("发送指令 status：" + status + "-->" + ConvertUtils.bytes2HexString(value));
        // Each call posts its own result 10 s later as a fallback, which onCharacteristicWrite
        // replaces. Without that callback, an accepted write counts as delivered. A rejected one
        // counts as failed and is retried 10 s after the attempt.
        Message message = Message.obtain();
        message.what = SEND_NEXT_PACKED;
        message.obj = status;
        mHandler.sendMessageDelayed(message, 10000);
        return status;
    }

    /**
     * 搜索设备并连接
     *
     * @param mac_address
     */
    private void searchDevice(String mac_address) {
        mScanAddress = mac_address;
        // The scan is stopped only when the target address is seen or the adapter turns off.
        if (!mScanning) {
            mScanning = true;
            mBluetoothAdapter.startLeScan(mScanCallback);
        }
    }

    /**
     * 连接设备
     *
     * @param mac_address
     */
    public void connect(String mac_address, boolean isRetryConnect) {
        Timber.i("address:" + mac_address + ",isRetryConnect:" + isRetryConnect);
        synchronized (lock) {
            // Stored before the early returns, so even a call that connects nothing decides
            // whether later drops reconnect.
            this.isRetryConnect = isRetryConnect;
            if (mConnState == CONN_STATE_CONNECTED) return;
            // getRemoteDevice throws IllegalArgumentException on a malformed address, so a
            // non-empty mac_address must be a valid address string.
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled() || TextUtils.isEmpty(mac_address))
                return;
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac_address);
            if (device == null) {
                //搜索该设备
                searchDevice(mac_address);
            } else {
                //连接该设备
                close();
                // Any earlier GATT handle, even one still connecting, has just been closed. A
                // device that reports no name keeps the cached name.
                if (!TextUtils.isEmpty(device.getName())) {
                    mDeviceName = device.getName();
                }
                mDeviceAddress = device.getAddress();
                mConnState = CONN_STATE_CONNECTING;
                // autoConnect false makes a direct attempt; from API 23 the LE transport is
                // requested explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                } else {
                    mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
                }
                // A null handle means the attempt never started, so no callback will come and the
                // state is reset here.
                if (mBluetoothGatt == null) {
                    mConnState = CONN_STATE_DISCONNECTED;
                }
            }
        }
    }

    /**
     * 配对设备
     *
     * @param macAddress
     */
    public void pairDevice(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = this.mBluetoothAdapter;
        if (bluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            // Only an unbonded device is paired; createBond is invoked by reflection, and any
            // exception is printed and ignored.
            if (bluetoothDevice != null && bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                try {
                    bluetoothDevice.getClass().getMethod("createBond").invoke(bluetoothDevice);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 取消配对设备
     *
     * @param macAddress
     */
    public void removePairDevice(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = this.mBluetoothAdapter;
        if (bluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            if (bluetoothDevice == null) {
                return;
            }
            try {
                // removeBond is not public API, so it is looked up by name. The GATT cache is
                // refreshed afterwards, and any failure is printed and ignored.
                Method m = bluetoothDevice.getClass().getMethod("removeBond");
                if (m != null) {
                    m.setAccessible(true);
                    m.invoke(bluetoothDevice);
                }
                refreshDeviceCache();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Invokes the hidden BluetoothGatt.refresh on the current handle and returns its result, or
     * false with no handle or on any exception.
     */
    public boolean refreshDeviceCache() {
        if (mBluetoothGatt != null) {
            try {
                final BluetoothGatt gatt = mBluetoothGatt;
                Method refresh = gatt.getClass().getMethod("refresh", new Class[0]);
                if (refresh != null) {
                    return ((Boolean) refresh.invoke(gatt, new Object[0])).booleanValue();
                }
            } catch (Exception e) {
                Timber.i("An exception occured while refreshing device");
            }
        }
        return false;
    }

    /**
     * 断开连接
     *
     * @param reset_address
     */
    public void disconnect(boolean reset_address) {
        Timber.i("disconnect:" + reset_address);
        synchronized (lock) {
            // Cleared first, so the STATE_DISCONNECTED callback that follows does not reconnect.
            isRetryConnect = false;
            // Wiping the saved name and address makes later CONNECT_DEVICE and Bluetooth-on
            // reconnects find an empty address and stop.
            if (reset_address) {
                AppApplication.getInstance().macAddress = "";
                mDeviceName = "";
                mDeviceAddress = "";
                mScanAddress = "";
                SPUtils.putString(this, "DEVICE_NAME_", "");//缓存设备名字和地址
                SPUtils.putString(this, "MAC_ADDRESS", "");
            }
            if (mBluetoothGatt != null) {
                // When connected only a disconnect is requested, and close and broadcast follow in
                // onConnectionStateChange. Otherwise the handle is closed and the broadcast sent
                // here.
                if (mConnState == CONN_STATE_CONNECTED) {
                    mBluetoothGatt.disconnect();
                } else {
                    close();
                    broadcastUpdate(ACTION_GATT_DISCONNECTED);
                }
            } else {
                mConnState = CONN_STATE_DISCONNECTED;
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }
    }

    /**
     * 释放设备连接
     */
    private void close() {
        if (mBluetoothGatt != null) {
            // Nulling the handle is what the null checks elsewhere rely on to see that there is no
            // link.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    private void broadcastUpdate(String action) {
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, BluetoothGattCharacteristic characteristic) {
        // Only non-null values from the read and dial-notify characteristics are forwarded; reads
        // and notifications from any other characteristic are dropped.
        if (Constant.UUID.READ_UUID.equals(characteristic.getUuid())
                || Constant.UUID.DIAL_NOTIFY_UUID.equals(characteristic.getUuid())) {
            byte[] data = characteristic.getValue();
            Timber.i("接收数据：" + ConvertUtils.bytes2HexString(data));
            if (data != null) {
                final Intent intent = new Intent(action);
                intent.putExtra(EXTRA_RECV_DATA, data);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }

    private static IntentFilter makeSendDataIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleService.ACTION_SEND_DATA_TO_BLE);
        return intentFilter;
    }

    class SendDataToBleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only the send_data extra is read. Each request passes isCanRetry false, so it is
            // queued when the link is busy and dropped while disconnected.
            byte[] data = intent.getByteArrayExtra(EXTRA_VALUE);
            if (data == null) return;
            if (BleService.ACTION_SEND_DATA_TO_BLE.equals(action)) ble_send_data_set(data, false);
        }
    }

    private SendDataToBleReceiver sendDataToBleReceiver;

    public class LocalBinder extends Binder {
        /**
         * Bound clients in this process get the service itself and call connect, disconnect and
         * the write methods directly.
         */
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then schedules the reconnect; the intent is ignored.
        return START_STICKY;
    }
}
