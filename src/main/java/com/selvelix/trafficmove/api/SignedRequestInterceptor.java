package com.selvelix.trafficmove.api;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import f.F;
import f.H;
import f.I;
import f.P;
import f.U;
import f.V;
import f.X;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.UUID;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class SignedRequestInterceptor implements H {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Passes the "code" field of a successful HTTP response to the result code handler.
     */
    private void handleResponseCode(int httpCode, String result) {
        if (httpCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int errorCode = (Integer) jsonObject.get("code");
                ResponseCodeHandler.getInstance().checkResponseCode(CardApplication.getInstance(), errorCode, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void logRequest(P request, V response, String result) {
        boolean isPost = "POST".equals(request.e());
        String param = "";
        if (isPost) {
            try {
                U copy = request.a();
                Buffer buffer = new Buffer();
                copy.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                I contentType = copy.contentType();
                if (contentType != null) {
                    charset = contentType.a(charset);
                    if (charset != null) {
                        param = buffer.readString(charset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.warn((Object) ("MyInterceptor--request->>" + response.toString() + "///" + param + "///" + result));
    }

    @Override
    public V a(H.a_2 chain) throws IOException {
        String nonce = UUID.randomUUID().toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String mac = AppContextHolder.sign("SIGN_SALT_PLACEHOLDER" + nonce + timestamp);
        String accessToken = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "token", "");
        P request = chain.request().f()
                .a("AppKey", "APP_KEY_PLACEHOLDER")
                .a("Nonce", nonce)
                .a("Timestamp", timestamp)
                .a("Sign", mac)
                .a("Access-Token", accessToken)
                .a();
        V response = chain.a(request);
        X responseBody = response.a();
        long contentLength = responseBody.contentLength();
        if (!f.a.e.f_2.b(response)) {
            return response;
        }
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        I contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.a(UTF8);
            } catch (UnsupportedCharsetException e) {
                return response;
            }
        }
        if (!isPrintable(buffer)) {
            Logger.debug("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
            return response;
        }
        if (contentLength != 0) {
            String result = buffer.clone().readString(charset);
            logRequest(request, response, result);
            handleResponseCode(response.e(), result);
        }
        Logger.debug("<-- END HTTP (" + buffer.size() + "-byte body)");
        return response;
    }

    private boolean isEncoded(F headers) {
        String contentEncoding = headers.b("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    static boolean isPrintable(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
        } catch (EOFException e) {
            return false;
        }
        return true;
    }
}
