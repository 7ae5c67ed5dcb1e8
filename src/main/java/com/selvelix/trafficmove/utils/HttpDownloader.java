/*
 * Keeps one OkHttpClient with 60-second connect, read and write timeouts behind a lazily created
 * singleton. It issues asynchronous GETs whose results arrive through the caller's Callback on
 * OkHttp's threads. downloadRange adds a byte-range header for partial downloads. fetch uses the
 * shared client, while fetchAsync builds a fresh default client for each call.
 */
package com.selvelix.trafficmove.utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpDownloader {
    private OkHttpClient client;
    public HttpDownloader() {
        client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    }

    /**
     * volatile pairs with the double-checked lock in getInstance, so another thread cannot see a
     * partly built instance.
     */
    private static volatile HttpDownloader instance;
    public static HttpDownloader getInstance() {
        if (instance == null) {
            synchronized (HttpDownloader.class) {
                if (instance == null) {
                    instance = new HttpDownloader();
                }
            }
        }
        return instance;
    }

    private Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    private void enqueue(Request request, Callback callback) throws IOException {
        client.newCall(request).enqueue(callback);
    }

    public void downloadRange(String url, long begin, long end, Callback callback) throws IOException {
        // The range is inclusive at both ends, so begin 0 and end 1023 asks for the first 1024
        // bytes.
        Request request = new Request.Builder()
                .addHeader("RANGE"  ,"bytes="+begin+"-"+end)
                .url(url)
                .build();
        enqueue(request,callback);
    }

    public void fetchAsync(String url, Callback callback) {
        // This client is new on each call, so it has OkHttp's default timeouts instead of the
        // 60-second ones.
        OkHttpClient client = new OkHttpClient();
        new okhttp3.FormBody.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(callback);
    }

    public void fetch(String url, Callback callback) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        enqueue(request,callback);
    }
}
