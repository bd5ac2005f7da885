/*
 * Carries an error code alongside the message. The one-argument constructor uses code 0, and msg
 * holds the same text that is passed to Exception.
 */
package com.bravinex.baselib.net;

/**
 * 网络/业务异常：code 为错误码（本地错误为 0 或 111xx），msg 为给用户看的提示
 */
public class YCException extends Exception {
    private int code;
    private String msg;

    public YCException(String msg) {
        this(0, msg);
    }

    public YCException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
