/*
 * Generic response holder with a getter and setter for each of code, msg and data; until set, code
 * is 0 and msg and data are null.
 */
package com.bravinex.baselib.bean;

import java.io.Serializable;

/**
 * 接口统一返回体：code 为 0 表示成功，msg 为提示，data 为数据
 */
public class YCBaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
