/*
 * Plain data holder for one Aliyun log record: topic, event, info, phone number, type, user id and
 * a map of extra arguments, each with a getter and setter. No field is validated, so any of them
 * may be null. toString renders every field as text and serializes the extra map to JSON.
 */
package com.bravinex.log.model;

import com.google.gson.Gson;

import java.util.Map;

public class AliYunLogEntry {
    /**
     * 主题
     */
    private String topic;
    /**
     * 事件
     */
    private String event;
    /**
     * 信息
     */
    private String info;
    /**
     * 手机号
     */
    private String phoneNum;
    /**
     * 类型
     */
    private String type;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 附加参数
     */
    private Map<String, Object> mapArgs;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, Object> getMapArgs() {
        return mapArgs;
    }

    public void setMapArgs(Map<String, Object> mapArgs) {
        this.mapArgs = mapArgs;
    }

    @Override
    public String toString() {
        // Serializes mapArgs with a fresh Gson on each call. A null map prints as null, and a map
        // holding page=home prints as {"page":"home"}.
        return "AliYunLog{" +
                "topic='" + topic +
                "'event='" + event +
                "', info='" + info +
                "', phoneNum='" + phoneNum +
                "', type='" + type +
                "', userId='" + userId +
                "', mapArgs=" + new Gson().toJson(mapArgs) +
                '}';
    }
}
