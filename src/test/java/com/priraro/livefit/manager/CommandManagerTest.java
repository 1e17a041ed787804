/*
 * Checks the byte frames CommandManager emits by catching them as local broadcasts instead of
 * sending them over Bluetooth. setUp marks the app connected and registers a receiver for the send
 * action before taking the singleton. Each test then reads the collected frames through sent(),
 * which first drains the main looper. The cases cover the 20-byte time frame and its checksum, a
 * message split into numbered packets, and the two gates that drop commands.
 */
package com.priraro.livefit.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priraro.livefit.AppApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frames CommandManager hands to BleService: layout, little-endian numbers, checksum, gates. */
@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {

    /**
     * Frames in arrival order, taken by the receiver from the send_data extra.
     */
    private final List<byte[]> sent = new ArrayList<>();
    private CommandManager commandManager;

    @Before
    public void setUp() {
        AppApplication app = AppApplication.getInstance();
        app.isConnected = true;
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getByteArrayExtra("send_data"));
            }
        }, new IntentFilter("ACTION_SEND_DATA_TO_BLE"));
        commandManager = CommandManager.getInstance(app);
    }

    @After
    public void tearDown() {
        // isDrawableSending is static, so it is reset after each test; a flag left set would
        // silence every later send.
        CommandManager.isDrawableSending = false;
    }

    /** LocalBroadcastManager hands the frames on through the main looper. */
    private List<byte[]> sent() {
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    /**
     * Adds bytes 3 to 18 as unsigned values and keeps the low 8 bits; for example 0x80 + 0x90 =
     * 0x110 gives 0x10. The tests compare this with byte 19.
     */
    private static int checksum(byte[] frame) {
        int sum = 0;
        for (int i = 3; i < 19; i++) {
            sum += frame[i] & 0xff;
        }
        return sum & 0xff;
    }

    @Test
    public void timeFrameCarriesUnixSecondsLittleEndianAndTheChecksum() {
        long before = System.currentTimeMillis() / 1000;
        commandManager.sendSyncTimeCommand();
        byte[] frame = sent().get(0);
        assertEquals(20, frame.length);
        assertEquals((byte) 0xAA, frame[0]);
        assertEquals(0x01, frame[1]);
        assertEquals(7, frame[2]);
        // Bytes 3 to 6 hold the seconds, least significant first. The 2-second window allows for
        // the clock ticking during the call.
        long seconds = (frame[3] & 0xffL) | (frame[4] & 0xffL) << 8 | (frame[5] & 0xffL) << 16 | (frame[6] & 0xffL) << 24;
        assertTrue(seconds >= before && seconds <= before + 2);
        assertEquals(checksum(frame), frame[19] & 0xff);
    }

    @Test
    public void messageTextGoesAsUtf16InThirteenBytePacketsAfterAStartPacket() {
        commandManager.sendMsgReminderCommand(3, "Hi 中", "0123456789");
        // title 8 bytes -> 1 packet, description 20 bytes -> 2 packets, plus the start packet
        assertEquals(4, sent().size());
        // In the start packet, the 4 matches the number of packets sent and the final 3 matches
        // the first argument.
        assertArrayEquals(new byte[]{0, 4, 0, 3}, Arrays.copyOfRange(sent().get(0), 2, 6));
        // Each character takes two bytes, high byte first, so 'H' is 0,'H' and 中 (U+4E2D) is
        // 0x4E,0x2D.
        assertArrayEquals(new byte[]{1, 4, 1, 3, 0, 'H', 0, 'i', 0, ' ', 0x4E, 0x2D}, Arrays.copyOfRange(sent().get(1), 2, 14));
        // These are bytes 13 to 19 of the 20-byte description. '6' is 0,'6', so the 13-byte split
        // falls inside that character and this packet begins with '6'.
        assertArrayEquals(new byte[]{2, 4, 3, 3, '6', 0, '7', 0, '8', 0, '9'}, Arrays.copyOfRange(sent().get(3), 2, 13));
    }

    @Test
    public void nothingGoesOutWhileDisconnectedOrWhileADialIsSending() {
        AppApplication.getInstance().isConnected = false;
        commandManager.sendFindDeviceCommand();
        AppApplication.getInstance().isConnected = true;
        CommandManager.isDrawableSending = true;
        commandManager.sendFindDeviceCommand();
        // Neither of the first two sends may produce a frame. The third, with both gates open,
        // produces the one checked below.
        assertTrue(sent().isEmpty());
        CommandManager.isDrawableSending = false;
        commandManager.sendFindDeviceCommand();
        assertEquals(0x06, sent().get(0)[1]);
    }
}
