/*
 * Event payload fixed at construction: each of the five constructors sets the event code plus one
 * group of extra fields, and only getters follow, so fields a constructor leaves out keep their
 * defaults of 0 or null.
 */
package com.bravinex.baselib.bean.event;

/**
 * EventBus 事件：event 为事件码，其余为随事件带的数据
 */
public class EventBean {
    private int event;
    private int num;
    private int code;
    private String msg;
    private Object obj;
    private int[] location;
    private int type;

    public EventBean(int event) {
        this.event = event;
    }

    public EventBean(int event, int num) {
        this.event = event;
        this.num = num;
    }

    public EventBean(int event, Object obj) {
        this.event = event;
        this.obj = obj;
    }

    public EventBean(int event, int code, String msg) {
        this.event = event;
        this.code = code;
        this.msg = msg;
    }

    public EventBean(int event, int[] location, int type) {
        this.event = event;
        // The array is stored as passed, so later changes by the caller show through getLocation.
        this.location = location;
        this.type = type;
    }

    public int getEvent() {
        return event;
    }

    public int getNum() {
        return num;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }

    public int[] getLocation() {
        return location;
    }

    public int getType() {
        return type;
    }
}
