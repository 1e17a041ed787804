/*
 * Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): how fast the update goes, given with each
 * process state. The app reads nothing of it, so it holds nothing.
 */
package com.realsil.sdk.dfu.model;

public class Throughput {
}
