package com.priraro.livefit.network;

import okhttp3.OkHttpClient;

/**
 * 全局共用一个 OkHttpClient (one connection pool and dispatcher for the whole app)
 */
public class OkHttpManager {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
