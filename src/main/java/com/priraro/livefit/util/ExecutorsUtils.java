/*
 * Creates thread pools by passing the requested thread count straight to
 * Executors.newFixedThreadPool.
 */
package com.priraro.livefit.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工具类
 */
public class ExecutorsUtils {

    public static ExecutorService newFixedThreadPool(int threadCount) {
        return Executors.newFixedThreadPool(threadCount);
    }
}
