/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): bytes sent and time taken so far, given
 * with each process state.
 */
package com.realsil.sdk.dfu.model;

import java.util.Locale;

public class Throughput {

    private final long bytes;
    private final long millis;

    public Throughput(long bytes, long millis) {
        this.bytes = bytes;
        this.millis = millis;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Throughput{%d bytes in %d ms}", bytes, millis);
    }
}
