package com.priraro.livefit;

/**
 * 常量
 */
public class Constant {

    /**
     * GATT services, characteristics and descriptor of the band.
     */
    public static class UUID {
        /**
         * Main service: commands are written to WRITE_UUID, replies are notified on READ_UUID.
         */
        public static final java.util.UUID SERVICE_UUID = java.util.UUID.fromString("000056ff-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID WRITE_UUID = java.util.UUID.fromString("000033f1-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID READ_UUID = java.util.UUID.fromString("000033f2-0000-1000-8000-00805f9b34fb");
        /**
         * Dial service: dial packets are written to DIAL_WRITE_UUID; dial commands are written to
         * and answered on DIAL_NOTIFY_UUID.
         */
        public static final java.util.UUID DIAL_SERVICE_UUID = java.util.UUID.fromString("000057ff-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID DIAL_WRITE_UUID = java.util.UUID.fromString("000034f1-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID DIAL_NOTIFY_UUID = java.util.UUID.fromString("000034f2-0000-1000-8000-00805f9b34fb");
        /**
         * Client Characteristic Configuration descriptor, written to enable notifications.
         */
        public static final java.util.UUID CCCD = java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }
}
