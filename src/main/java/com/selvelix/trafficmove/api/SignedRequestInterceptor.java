/*
 * Adds signing and token headers to each outgoing request, then, for a response with a text body,
 * logs the request and body and passes the body's "code" field to ResponseCodeHandler. The body is
 * read from a clone of OkHttp's buffer, so the converter downstream still receives it unread.
 * Binary bodies, unsupported charsets and bodies of zero length pass through with no logging or
 * code check.
 */
package com.selvelix.trafficmove.api;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.UUID;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class SignedRequestInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Passes the "code" field of a successful HTTP response to the result code handler.
     */
    private void handleResponseCode(int httpCode, String result) {
        if (httpCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing "code", or one that is not a JSON integer, throws here and is only
                // printed, so that response gets no result-code handling.
                int errorCode = (Integer) jsonObject.get("code");
                // Called with the flag off, so only the toast path starts here; any logout or
                // password screen comes from the delayed re-check.
                ResponseCodeHandler.getInstance().checkResponseCode(CardApplication.getInstance(), errorCode, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void logRequest(Request request, Response response, String result) {
        boolean isPost = "POST".equals(request.method());
        String param = "";
        if (isPost) {
            try {
                RequestBody copy = request.body();
                Buffer buffer = new Buffer();
                copy.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = copy.contentType();
                // A body without a content type, such as the empty one Retrofit sends for a POST
                // with no body parameter, leaves param empty.
                if (contentType != null) {
                    charset = contentType.charset(charset);
                    if (charset != null) {
                        param = buffer.readString(charset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.warn("MyInterceptor--request->>" + response.toString() + "///" + param + "///" + result);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A fresh nonce and millisecond timestamp make each Sign value differ; the signed string
        // is the fixed prefix followed by nonce, then timestamp.
        String nonce = UUID.randomUUID().toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String mac = AppContextHolder.sign("SIGN_SALT_PLACEHOLDER" + nonce + timestamp);
        // With no stored token the header is still sent, with an empty value; header() replaces
        // any header of the same name the caller set.
        String accessToken = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "token", "");
        Request request = chain.request().newBuilder()
                .header("AppKey", "APP_KEY_PLACEHOLDER")
                .header("Nonce", nonce)
                .header("Timestamp", timestamp)
                .header("Sign", mac)
                .header("Access-Token", accessToken)
                .build();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        // Read before buffering; -1 means unknown length, which still passes the later non-zero
        // check.
        long contentLength = responseBody.contentLength();
        if (!okhttp3.internal.http.HttpHeaders.hasBody(response)) {
            return response;
        }
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes buffers the whole body without consuming it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                return response;
            }
        }
        if (!isPrintable(buffer)) {
            Logger.debug("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
            return response;
        }
        if (contentLength != 0) {
            // Reading a clone leaves the source's buffer intact; reading it directly would hand
            // the converter an empty body.
            String result = buffer.clone().readString(charset);
            logRequest(request, response, result);
            handleResponseCode(response.code(), result);
        }
        Logger.debug("<-- END HTTP (" + buffer.size() + "-byte body)");
        return response;
    }

    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Samples at most the first 64 bytes and up to 16 code points. Example: "{"code":0}" followed
     * by a newline passes, since newline is a control character that is also whitespace, while a
     * body starting with a 0x00 byte is treated as binary.
     */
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
