package com.priraro.livefit.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The byte conversions the band frames are read and written with. */
public class ConvertUtilsTest {

    @Test
    public void littleEndianNumbersAreReadUnsigned() {
        assertEquals(0xFFFE, ConvertUtils.low2BytesToInt((byte) 0xFE, (byte) 0xFF));
        assertEquals(0x0F4240, ConvertUtils.low3BytesToInt((byte) 0x40, (byte) 0x42, (byte) 0x0F));
        assertEquals(0x12345678, ConvertUtils.low4BytesToInt((byte) 0x78, (byte) 0x56, (byte) 0x34, (byte) 0x12));
        assertEquals(0xF0000000L * 1000, TimeUtils.getTimeInMillisByBytes((byte) 0, (byte) 0, (byte) 0, (byte) 0xF0));
    }

    @Test
    public void textBecomesHexOfUtf16UnitsAndBackIntoBytes() {
        assertEquals("0041" + "4E2D", ConvertUtils.string2Unicode("A中").toUpperCase());
        assertArrayEquals(new byte[]{0x00, 0x41, 0x4E, 0x2D}, ConvertUtils.hexString2Bytes("00414e2d"));
    }
}
