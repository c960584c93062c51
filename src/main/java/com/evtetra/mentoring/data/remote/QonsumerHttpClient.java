/*
 * Holds one OkHttpClient for the whole process, created once when the enum constant initializes,
 * with connect and read timeouts of 60 seconds each.
 */
package com.evtetra.mentoring.data.remote;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public enum QonsumerHttpClient {
    INSTANCE;

    /**
     * Every caller of getHttpClient gets this same client, so changing its settings affects all
     * requests made through it.
     */
    private final OkHttpClient httpClient;

    QonsumerHttpClient() {
        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        httpClient.setReadTimeout(60, TimeUnit.SECONDS);
    }

    public static QonsumerHttpClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
