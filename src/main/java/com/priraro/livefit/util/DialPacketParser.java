package com.priraro.livefit.util;

/**
 * 表盘数据分包
 * <p>
 * set(data, packetSize, headSize) cuts data into packets of at most packetSize bytes. Each packet
 * starts with a headSize-byte head followed by up to (packetSize - headSize) data bytes; only the
 * last packet may be shorter, and it is not padded. The head follows the app's other multi-packet
 * transfer (contacts, 0x26): bytes 0..1 the packet total and bytes 2..3 the zero-based packet
 * index, both little-endian. With BleService's set(bin, 132, 4) each packet carries 128 bytes of
 * the dial file, so a 1000-byte file gives 8 packets: seven of 132 bytes and one of 4 + 104.
 */
public class DialPacketParser {

    private byte[] data;
    private int packetSize;
    private int headSize;
    private int packetCount;
    /**
     * Index of the next packet getNextPacket() returns; equals the number of packets handed out.
     */
    private int packetIndex;

    public void set(byte[] data, int packetSize, int headSize) {
        this.data = data;
        this.packetSize = packetSize;
        this.headSize = headSize;
        int dataSize = packetSize - headSize;
        this.packetCount = (data.length + dataSize - 1) / dataSize;
        this.packetIndex = 0;
    }

    public boolean hasNextPacket() {
        return packetIndex < packetCount;
    }

    public byte[] getNextPacket() {
        int dataSize = packetSize - headSize;
        int offset = packetIndex * dataSize;
        int length = Math.min(dataSize, data.length - offset);
        byte[] packet = new byte[headSize + length];
        packet[0] = (byte) (packetCount & 0xff);
        packet[1] = (byte) ((packetCount >> 8) & 0xff);
        packet[2] = (byte) (packetIndex & 0xff);
        packet[3] = (byte) ((packetIndex >> 8) & 0xff);
        System.arraycopy(data, offset, packet, headSize, length);
        packetIndex++;
        return packet;
    }

    /**
     * 发送进度 0-100：已取出的包数占总包数的百分比 (100 once the last packet has been taken)
     */
    public int getProgress() {
        return packetIndex * 100 / packetCount;
    }
}
