/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): the band's firmware-update channel over
 * Bluetooth LE. startOtaProcess runs one update on a background thread:
 *   1. the image: the config's file must exist and be non-empty;
 *   2. the link: it opens its own GATT connection to the config's address through Android's
 *      BluetoothAdapter/connectGatt (the app has let its own link go) and waits for the band to
 *      answer with STATE_CONNECTED, at most CONNECT_TIMEOUT_MS (timed on the main looper);
 *   3. the transfer: it reads the image in CHUNK-byte blocks, reporting each new percent;
 *   4. the end: it closes the link and reports PROCESS_COMPLETED.
 * The stand-in writes no image data to the band (the band has no update service here); it checks,
 * reads and reports. Reports, in order: PROCESS_STARTED, STATE_PREPARED, PROCESS_TRANSFERRING,
 * progress 1..100, PROCESS_COMPLETED; on failure [STATE_CONNECT_FAILED or STATE_DISCONNECTED],
 * PROCESS_ABORTED, onError(type, code). They reach the callback on the main thread (DfuAdapter).
 */
package com.realsil.sdk.dfu.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

public class GattDfuAdapter extends DfuAdapter {

    private static final long CONNECT_TIMEOUT_MS = 10_000L;
    private static final int CHUNK = 512;

    private static GattDfuAdapter instance;

    private Update update;

    private GattDfuAdapter(Context context) {
        super(context);
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter(context);
        }
        return instance;
    }

    /**
     * Takes the callback for the reports; false when the device has no Bluetooth.
     */
    public boolean initialize(DfuHelperCallback callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null || manager.getAdapter() == null) {
            return false;
        }
        setCallback(callback);
        return true;
    }

    /**
     * Starts an update; false (and no report) when not initialized, when one is running, or when
     * the config has no file path or no valid Bluetooth address.
     */
    public synchronized boolean startOtaProcess(DfuConfig config) {
        if (!hasCallback() || update != null || config == null || TextUtils.isEmpty(config.getFilePath())
                || !BluetoothAdapter.checkBluetoothAddress(config.getAddress())) {
            return false;
        }
        setOtaDeviceInfo(null);
        update = new Update(config);
        new Thread(update, "DfuProcess").start();
        return true;
    }

    /**
     * Stops the running update and closes its link; no report of it follows.
     */
    public synchronized void abort() {
        if (update != null) {
            update.cancel();
            update = null;
        }
    }

    /**
     * Aborts, drops the callback and releases this instance (getInstance then makes a new one).
     */
    public void close() {
        abort();
        setCallback(null);
        synchronized (GattDfuAdapter.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    protected boolean isCurrent(Object running) {
        return !((Update) running).cancelled;
    }

    private synchronized void finished(Update done) {
        if (update == done) {
            update = null;
        }
    }

    private final class Update implements Runnable {

        private final DfuConfig config;
        private final CountDownLatch linkDecided = new CountDownLatch(1);
        private final Runnable connectTimeout = () -> linkFailed(ERROR_CONNECT_TIMEOUT);
        private volatile boolean cancelled;
        private volatile boolean connected;
        private volatile boolean linkLost;
        private volatile int linkError;
        /** Touched on the main thread only. */
        private BluetoothGatt gatt;
        private long startedAt;

        private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    linkUp();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (!linkFailed(ERROR_CONNECT_FAILED)) {
                        linkLost = true;
                    }
                }
            }
        };

        Update(DfuConfig config) {
            this.config = config;
        }

        @Override
        public void run() {
            startedAt = SystemClock.elapsedRealtime();
            postProcessState(this, PROCESS_STARTED, throughput(0));

            File image = new File(config.getFilePath());
            if (!image.isFile()) {
                fail(-1, ERROR_TYPE_FILE, ERROR_FILE_NOT_FOUND);
                return;
            }
            long total = image.length();
            if (total == 0) {
                fail(-1, ERROR_TYPE_FILE, ERROR_FILE_EMPTY);
                return;
            }

            mainHandler.post(this::openLink);
            try {
                linkDecided.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (cancelled) {
                return;
            }
            if (!connected) {
                fail(STATE_CONNECT_FAILED, ERROR_TYPE_CONNECTION, linkError);
                return;
            }
            setOtaDeviceInfo(new OtaDeviceInfo(config.getAddress(), config.getProtocolType()));
            postState(this, STATE_PREPARED);
            postProcessState(this, PROCESS_TRANSFERRING, throughput(0));

            long sent = 0;
            int lastProgress = 0;
            byte[] block = new byte[CHUNK];
            try (InputStream in = new FileInputStream(image)) {
                int n;
                while ((n = in.read(block)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    if (linkLost) {
                        fail(STATE_DISCONNECTED, ERROR_TYPE_CONNECTION, ERROR_LINK_LOST);
                        return;
                    }
                    sent += n;
                    int progress = (int) (sent * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(this, new DfuProgressInfo(sent, total));
                    }
                }
            } catch (IOException e) {
                fail(-1, ERROR_TYPE_FILE, ERROR_FILE_READ);
                return;
            }
            mainHandler.post(this::closeLink);
            postProcessState(this, PROCESS_COMPLETED, throughput(sent));
            finished(this);
        }

        /** Main thread. */
        private void openLink() {
            if (cancelled) {
                return;
            }
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                linkFailed(ERROR_BLUETOOTH_OFF);
                return;
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(config.getAddress());
                gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                linkFailed(ERROR_CONNECT_FAILED);
                return;
            }
            mainHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
        }

        /** Main thread. */
        private void closeLink() {
            mainHandler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                BluetoothGatt g = gatt;
                gatt = null;
                try {
                    g.disconnect();
                    g.close();
                } catch (SecurityException e) {
                    // The link goes with the process anyway.
                }
            }
        }

        private synchronized void linkUp() {
            if (linkDecided.getCount() > 0) {
                connected = true;
                mainHandler.removeCallbacks(connectTimeout);
                linkDecided.countDown();
            }
        }

        /**
         * Ends the wait for the link with an error; false when the link was already decided.
         */
        private synchronized boolean linkFailed(int code) {
            if (linkDecided.getCount() == 0) {
                return false;
            }
            linkError = code;
            mainHandler.removeCallbacks(connectTimeout);
            linkDecided.countDown();
            return true;
        }

        private void fail(int state, int type, int code) {
            mainHandler.post(this::closeLink);
            if (state >= 0) {
                postState(this, state);
            }
            postProcessState(this, PROCESS_ABORTED, throughput(0));
            postError(this, type, code);
            finished(this);
        }

        void cancel() {
            cancelled = true;
            synchronized (this) {
                linkDecided.countDown();
            }
            mainHandler.post(this::closeLink);
        }

        private Throughput throughput(long bytes) {
            return new Throughput(bytes, SystemClock.elapsedRealtime() - startedAt);
        }
    }
}
