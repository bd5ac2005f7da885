/*
 * Sends debug and error logs through android.util.Log behind the isDebug switch, and renders
 * OkHttp request and response bodies as text. The body helpers return an empty string instead of
 * throwing and take the charset from the body's content type, with UTF-8 as the fallback.
 */
package com.bravinex.baselib.utils;

import android.util.Log;

import com.bravinex.baselib.BuildConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 日志输出；DEBUG 包才打印
 */
public class LogUtil2 {
    private static final String TAG = "YCLog";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Public and mutable: it starts from BuildConfig.DEBUG, and changing it at runtime turns every
     * print method here on or off.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void log(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String tag, Object msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        logError(TAG, msg);
    }

    public static void logError(String tag, Object msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** 打印一段 JSON，header 写在前面说明它是什么 */
    public static void logJson(String tag, String json, String header) {
        if (isDebug) {
            Log.d(tag, header + ": " + json);
        }
    }

    /** 记录一个异常，hint 为附加说明 */
    public static void toastCustomError(Exception e, String hint) {
        // Goes through logError, so it prints only while isDebug is true.
        logError(TAG, hint + " " + Log.getStackTraceString(e));
    }

    /** 文本类的 body（text/*、json、xml、form）才打印 */
    public static boolean isPrintableMediaType(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded")
                || subtype.contains("plain");
    }

    public static String requestBodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            if (copy.body() == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readString(charsetOf(copy.body().contentType()));
        } catch (IOException e) {
            return "";
        }
    }

    /** 读出 body 而不消费它，后续仍可正常读取响应 */
    public static String responseBodyToString(Response response) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                return "";
            }
            BufferedSource source = body.source();
            // Buffers the whole body in memory. Reading a clone of that buffer leaves the original
            // bytes unread for whoever consumes the response next.
            source.request(Long.MAX_VALUE);
            return source.buffer().clone().readString(charsetOf(body.contentType()));
        } catch (IOException e) {
            return "";
        }
    }

    private static Charset charsetOf(MediaType type) {
        // charset(UTF8) returns the declared charset or UTF-8, so "text/html; charset=GBK" gives
        // GBK and "application/json" gives UTF-8; a null type also ends in UTF-8.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
