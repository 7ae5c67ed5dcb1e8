package com.selvelix.trafficmove.utils;

import f.L;
import f.P;
import f.V;
import f.k;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpDownloader {
    private L client;
    public HttpDownloader() {
        client = new L.a_2().b(60, TimeUnit.SECONDS).e(60, TimeUnit.SECONDS).d(60, TimeUnit.SECONDS).a();
    }

    /**
     * Double-checked lazy singleton: the second null test inside the lock stops two threads both
     * creating an instance.
     */
    private static HttpDownloader instance;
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

    private V execute(P request) throws IOException {
        return client.a(request).execute();
    }

    private void enqueue(P request, k callback) throws IOException {
        client.a(request).a(callback);
    }

    public void downloadRange(String url, long begin, long end, k callback) throws IOException {
        // The header value is "bytes=begin-end". Under HTTP range syntax both ends are inclusive,
        // so begin 0 and end 99 asks for 100 bytes.
        P request = new P.a_2()
                .b("RANGE"  ,"bytes="+begin+"-"+end)
                .b(url)
                .a();
        enqueue(request,callback);
    }

    public void fetchAsync(String url, k callback) {
        L client = new L();
        new f.D.a_2().a();
        P request = new P.a_2()
                .b(url)
                .a();
        client.a(request).a(callback);
    }

    public void fetch(String url, k callback) throws IOException {
        P request = new P.a_2()
                .b(url)
                .a();
        enqueue(request,callback);
    }
}
