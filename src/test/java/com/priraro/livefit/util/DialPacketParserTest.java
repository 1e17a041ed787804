package com.priraro.livefit.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** The packets a dial file goes to the band in (BleService's set(bin, 132, 4)). */
public class DialPacketParserTest {

    @Test
    public void eachPacketIsTheTotalAndItsIndexLittleEndianThenUpTo128BytesOfTheFile() {
        byte[] file = new byte[128 * 300 + 5];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) (i * 7);
        }
        DialPacketParser parser = new DialPacketParser();
        parser.set(file, 132, 4);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int index = 0; index < 301; index++) {
            byte[] packet = parser.getNextPacket();
            assertArrayEquals(new byte[]{45, 1, (byte) index, (byte) (index >> 8)}, new byte[]{packet[0], packet[1], packet[2], packet[3]});
            assertEquals(index == 300 ? 4 + 5 : 132, packet.length);
            joined.write(packet, 4, packet.length - 4);
            assertEquals((index + 1) * 100 / 301, parser.getProgress());
        }
        assertFalse(parser.hasNextPacket());
        assertArrayEquals(file, joined.toByteArray());
    }
}
