package com.bravinex.baselib.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * 针对 JSON 字符串的帮助类
 */

public class JsonUtils {

    /**
     * 将 JSON 字符串数据转换为某个 Bean 对象
     *
     * @param json json 字符串
     * @param type 对象类型
     * @param <T>  对象类型范型
     * @return Bean 对象
     */
    public static <T> T parseObject(String json, TypeReference<T> type) {
        // The TypeReference keeps generic type arguments, so nested generic types are parsed into
        // their declared element types.
        return JSON.parseObject(json, type);
    }

    /**
     * Same call as parseObject; only the signature is narrowed to lists.
     */
    public static <T> List<T> parseList(String json, TypeReference<List<T>> type) {
        return JSON.parseObject(json, type);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

}
