/*
 * Converts a Date to whole Unix seconds by integer-dividing its epoch milliseconds by 1000,
 * returning 0 for null.
 */
package com.bravinex.baselib.utils;

import java.util.Date;

/**
 * 时间工具类
 */

public class TimeUtils {


    /**
     * Date 转为秒级时间戳，date 为 null 时返回 0
     */
    public static long toUnixSeconds(Date date) {

        if (date == null) {
            return 0;
        }
        return Long.valueOf(String.valueOf(date.getTime() / 1000));
    }




}
