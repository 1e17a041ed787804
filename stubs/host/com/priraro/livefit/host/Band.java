/*
 * Stand-in for the wrist band the app is the companion of: a Bluetooth LE peripheral on
 * Robolectric's Bluetooth shadows. While no link is up it advertises its name to every running LE
 * scan; it answers any connectGatt to its address (the app's link and the firmware update's) and
 * offers the GATT services of Constant.UUID: commands are written to WRITE_UUID (dial commands to
 * DIAL_NOTIFY_UUID), replies are notified on READ_UUID (DIAL_NOTIFY_UUID) once the app has enabled
 * that characteristic's CCCD. It keeps every frame written to it and answers the ones that ask for
 * something from what the run gave it (0x40 erases the dial, whose file then comes in packets on
 * DIAL_WRITE_UUID): its battery and device facts, 15-minute records (steps,
 * distance, calories, heart rate, blood pressure, blood oxygen), nights (one sleep state a minute:
 * 0 awake, 1 light, 2 deep) and sport sessions. It can also send frames of its own (find phone,
 * shutter, media keys) and drop its links. Every callback reaches the app through the main looper
 * after the call that caused it has returned, as Android's binder callbacks do.
 */
package com.priraro.livefit.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.priraro.livefit.Constant;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;

public final class Band implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {

    private static final long MINUTE = 60_000L;
    private static final long SLOT = 15 * MINUTE;
    private static final long ADVERTISING_INTERVAL_MS = 500;
    private static final int RSSI = -60;

    public final String name;
    public final String address;
    /** Battery level in percent and whether the band is charging (0x03 reply). */
    public int battery;
    public boolean charging;
    /** Device facts (0x04 reply): product number, letter and revision, feature bits, firmware (102 is 1.0.2), screen type. */
    public int productNumber;
    public char productLetter;
    public int productRevision;
    public int functions;
    public int firmware;
    public int screenType;
    /** Every frame written to the band, in order. */
    public final List<byte[]> received = new ArrayList<>();
    /** The dial file put together from the dial packets (each after its 4-byte head) since the last erase. */
    public final ByteArrayOutputStream dial = new ByteArrayOutputStream();
    /** While set, each dial packet's write ends in a failure, as when the radio loses it. */
    public boolean failDialPackets;

    /** Slot start -> step, distance, calories, heart rate, systolic, diastolic, oxygen. */
    private final TreeMap<Long, int[]> records = new TreeMap<>();
    /** Night start -> one state digit a minute. */
    private final TreeMap<Long, String> nights = new TreeMap<>();
    /** The nights read out by 0x10 already: the band reads each out once. */
    private final Set<Long> nightsSent = new HashSet<>();
    /** Start, type, minutes, step, distance, calories, gps. */
    private final List<long[]> sports = new ArrayList<>();
    private final List<Link> links = new ArrayList<>();
    private final Handler air = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;

    public Band(String name, String address) {
        this.name = name;
        this.address = address;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this);
        air.post(advertising);
    }

    /** The record of the 15-minute slot that starts at time (a quarter hour). */
    public void record(long time, int step, int distance, int cal, int heartRate, int systolic, int diastolic, int oxygen) {
        records.put(time, new int[]{step, distance, cal, heartRate, systolic, diastolic, oxygen});
    }

    /** A night from start, one sleep state a minute. */
    public void night(long start, String states) {
        nights.put(start, states);
    }

    public void sport(long start, int type, int minutes, int step, int distance, int cal, boolean gps) {
        sports.add(new long[]{start, type, minutes, step, distance, cal, gps ? 1 : 0});
    }

    /** Sends a frame of the band's own (e.g. AA 09 01 01 find phone) on every link. */
    public void send(int... bytes) {
        byte[] frame = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            frame[i] = (byte) bytes[i];
        }
        for (Link link : links) {
            notify(link, link.notify, frame);
        }
    }

    /** The links drop, as when the band goes out of range for a moment. */
    public void drop() {
        for (Link link : new ArrayList<>(links)) {
            shadowOf(link.gatt).notifyDisconnection(address);
        }
    }

    public boolean connected() {
        return !links.isEmpty();
    }

    /** The frames received with the given command byte. */
    public List<byte[]> frames(int command) {
        List<byte[]> found = new ArrayList<>();
        for (byte[] frame : received) {
            if (frame.length > 1 && (frame[1] & 0xff) == command) {
                found.add(frame);
            }
        }
        return found;
    }

    private final Runnable advertising = new Runnable() {
        @Override
        public void run() {
            if (links.isEmpty()) {
                // flags, complete local name, the main service's 16-bit UUID
                byte[] data = new byte[3 + 2 + name.length() + 4];
                System.arraycopy(new byte[]{2, 0x01, 0x06, (byte) (name.length() + 1), 0x09}, 0, data, 0, 5);
                System.arraycopy(name.getBytes(), 0, data, 5, name.length());
                System.arraycopy(new byte[]{3, 0x03, (byte) 0xFF, 0x56}, 0, data, 5 + name.length(), 4);
                for (BluetoothAdapter.LeScanCallback callback
                        : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
                    callback.onLeScan(device, RSSI, data);
                }
            }
            air.postDelayed(this, ADVERTISING_INTERVAL_MS);
        }
    };

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        new Link(gatt);
        air.post(() -> {
            if (!shadowOf(gatt).isClosed()) {
                shadowOf(gatt).notifyConnection(address);
            }
        });
    }

    private void answer(Link link, byte[] f) {
        if (f.length < 2 || (f[0] & 0xff) != 0xAA) {
            return;
        }
        long now = System.currentTimeMillis();
        switch (f[1]) {
            case 0x03:
                notify(link, link.notify, frame(0x03, 2, battery, charging ? 1 : 0));
                break;
            case 0x04: {
                byte[] r = frame(0x04, 11, productRevision, productLetter);
                put(r, 5, productNumber, 2);
                put(r, 7, functions, 4);
                put(r, 11, firmware, 2);
                r[13] = (byte) screenType;
                notify(link, link.notify, r);
                break;
            }
            case 0x05:
                notify(link, link.notify, current(now));
                break;
            case 0x10:
                for (Map.Entry<Long, String> night : nights.entrySet()) {
                    if (nightsSent.add(night.getKey())) {
                        notify(link, link.notify, sleep(night.getKey(), night.getValue()));
                    }
                }
                break;
            case 0x11:
                day(link, now, f[3] & 0xff);
                break;
            case 0x12:
                for (Map.Entry<Long, int[]> r : records.headMap(now, true).descendingMap().entrySet()) {
                    int[] v = r.getValue();
                    if ((v[3] | v[4] | v[5] | v[6]) != 0) {
                        byte[] m = frame(0x12);
                        put(m, 2, r.getKey() / 1000, 4);
                        m[6] = (byte) v[3];
                        m[7] = (byte) v[4];
                        m[8] = (byte) v[5];
                        m[9] = (byte) v[6];
                        notify(link, link.notify, m);
                        break;
                    }
                }
                break;
            case 0x13: {
                long since = (f[3] & 0xffL | (f[4] & 0xffL) << 8 | (f[5] & 0xffL) << 16 | (f[6] & 0xffL) << 24) * 1000;
                for (long[] s : sports) {
                    if (s[0] >= since) {
                        byte[] r = frame(0x13);
                        put(r, 2, s[0] / 1000, 4);
                        r[6] = (byte) s[1];
                        put(r, 7, s[2], 2);
                        put(r, 9, s[3], 3);
                        put(r, 12, s[4], 3);
                        put(r, 15, s[5], 2);
                        r[17] = (byte) s[6];
                        notify(link, link.notify, r);
                    }
                }
                notify(link, link.notify, frame(0x93));
                break;
            }
            case 0x40:
                dial.reset();
                notify(link, link.dialNotify, frame(0x41));
                break;
            default:
                break;
        }
    }

    /** 0x05: today's totals and last night's sleep. */
    private byte[] current(long now) {
        long today = dayStart(now, 0);
        int[] sum = new int[3];
        for (int[] r : records.subMap(today, true, now, true).values()) {
            for (int i = 0; i < 3; i++) {
                sum[i] += r[i];
            }
        }
        int sleep = 0;
        int deep = 0;
        for (Map.Entry<Long, String> night : nights.entrySet()) {
            long end = night.getKey() + night.getValue().length() * MINUTE;
            if (end >= today && end <= now) {
                for (char c : night.getValue().toCharArray()) {
                    sleep += c == '1' || c == '2' ? 1 : 0;
                    deep += c == '2' ? 1 : 0;
                }
            }
        }
        byte[] r = frame(0x05, 17);
        put(r, 3, now / 1000, 4);
        put(r, 7, sum[0], 3);
        put(r, 10, sum[1], 3);
        put(r, 13, sum[2], 2);
        put(r, 16, sleep, 2);
        put(r, 18, deep, 2);
        return r;
    }

    /** 0x11: the day `back` days before today, one frame a slot, then 0x91 unless its last slot (23:45) ended it. */
    private void day(Link link, long now, int back) {
        long from = dayStart(now, back);
        long to = dayStart(now, back - 1);
        TreeSet<Long> slots = new TreeSet<>(records.subMap(from, to).keySet());
        for (Map.Entry<Long, String> night : nights.entrySet()) {
            long end = night.getKey() + night.getValue().length() * MINUTE;
            for (long t = night.getKey() - night.getKey() % SLOT; t < end; t += SLOT) {
                if (t >= from && t < to) {
                    slots.add(t);
                }
            }
        }
        long last = 0;
        for (long t : slots.headSet(now, true)) {
            int[] v = records.containsKey(t) ? records.get(t) : new int[7];
            byte[] r = frame(0x11);
            put(r, 2, t / 1000, 4);
            put(r, 6, v[0], 2);
            put(r, 8, v[1], 2);
            put(r, 10, v[2], 2);
            for (int i = 0; i < 15; i++) {
                r[12 + i / 4] |= (byte) (state(t + i * MINUTE) << (i % 4) * 2);
            }
            for (int i = 0; i < 4; i++) {
                r[16 + i] = (byte) v[3 + i];
            }
            notify(link, link.notify, r);
            last = t;
        }
        if (last != to - SLOT) {
            notify(link, link.notify, frame(0x91));
        }
    }

    /** 0x10: a night as its state changes (state, hour, minute), the last point its end; dated by its end. */
    private byte[] sleep(long start, String states) {
        List<long[]> points = new ArrayList<>();
        for (int i = 0; i <= states.length(); i++) {
            if (i == 0 || i == states.length() || states.charAt(i) != states.charAt(i - 1)) {
                points.add(new long[]{i == states.length() ? 0 : states.charAt(i) - '0', start + i * MINUTE});
            }
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start + states.length() * MINUTE);
        byte[] r = new byte[8 + 3 * points.size()];
        r[0] = (byte) 0xAA;
        r[1] = 0x10;
        put(r, 3, 3 + 3 * points.size(), 2);
        r[5] = (byte) (end.get(Calendar.YEAR) - 2000);
        r[6] = (byte) (end.get(Calendar.MONTH) + 1);
        r[7] = (byte) end.get(Calendar.DAY_OF_MONTH);
        Calendar at = Calendar.getInstance();
        for (int i = 0; i < points.size(); i++) {
            at.setTimeInMillis(points.get(i)[1]);
            r[8 + 3 * i] = (byte) points.get(i)[0];
            r[9 + 3 * i] = (byte) at.get(Calendar.HOUR_OF_DAY);
            r[10 + 3 * i] = (byte) at.get(Calendar.MINUTE);
        }
        return r;
    }

    /** The sleep state of the minute at time, 0 outside every night. */
    private int state(long time) {
        Map.Entry<Long, String> night = nights.floorEntry(time);
        if (night == null) {
            return 0;
        }
        int minute = (int) ((time - night.getKey()) / MINUTE);
        return minute < night.getValue().length() ? night.getValue().charAt(minute) - '0' : 0;
    }

    private static long dayStart(long now, int back) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    /** A 20-byte frame: 0xAA, the command, then the given bytes. */
    private static byte[] frame(int command, int... bytes) {
        byte[] r = new byte[20];
        r[0] = (byte) 0xAA;
        r[1] = (byte) command;
        for (int i = 0; i < bytes.length; i++) {
            r[2 + i] = (byte) bytes[i];
        }
        return r;
    }

    /** Little-endian. */
    private static void put(byte[] r, int at, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            r[at + i] = (byte) (value >> 8 * i);
        }
    }

    private void notify(Link link, BluetoothGattCharacteristic characteristic, byte[] frame) {
        air.post(() -> {
            byte[] cccd = characteristic.getDescriptor(Constant.UUID.CCCD).getValue();
            if (links.contains(link) && Arrays.equals(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                characteristic.setValue(frame);
                link.app.onCharacteristicChanged(link.gatt, characteristic, frame);
            }
        });
    }

    /**
     * One GATT link as Android gives it: the band's services, each callback passed on to the app's
     * through the main looper, one write outstanding at a time.
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notify;
        final BluetoothGattCharacteristic dialNotify;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            app = shadowOf(gatt).getGattCallback();
            BluetoothGattService main = new BluetoothGattService(Constant.UUID.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            main.addCharacteristic(characteristic(Constant.UUID.WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
            notify = characteristic(Constant.UUID.READ_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            main.addCharacteristic(notify);
            BluetoothGattService dial = new BluetoothGattService(Constant.UUID.DIAL_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            dialNotify = characteristic(Constant.UUID.DIAL_NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
            dial.addCharacteristic(dialNotify);
            dial.addCharacteristic(characteristic(Constant.UUID.DIAL_WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
            shadowOf(gatt).addDiscoverableService(main);
            shadowOf(gatt).addDiscoverableService(dial);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            shadowOf(gatt).allowCharacteristicNotification(dialNotify);
            shadowOf(gatt).setGattCallback(this);
        }

        private BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(Constant.UUID.CCCD,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            return c;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            if (state == BluetoothProfile.STATE_CONNECTED) {
                links.add(this);
            } else {
                links.remove(this);
            }
            air.post(() -> app.onConnectionStateChange(g, status, state));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            air.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            air.post(() -> app.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            air.post(() -> app.onDescriptorWrite(g, descriptor, status));
        }

        /** Android keeps one write outstanding: a further write fails until this one's callback. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            received.add(frame);
            boolean dialPacket = Constant.UUID.DIAL_WRITE_UUID.equals(characteristic.getUuid());
            int result = dialPacket && failDialPackets ? BluetoothGatt.GATT_FAILURE : status;
            shadowOf(g).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);
            air.post(() -> {
                shadowOf(g).setWriteCharacteristicResult(BluetoothGatt.GATT_SUCCESS);
                app.onCharacteristicWrite(g, characteristic, result);
            });
            if (dialPacket) {
                dial.write(frame, 4, frame.length - 4);
            } else {
                answer(this, frame);
            }
        }
    }
}
