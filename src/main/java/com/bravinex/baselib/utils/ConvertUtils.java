/*
 * Converts arbitrary objects to int or double. Numbers are narrowed directly, anything else is
 * parsed from its trimmed toString(), and null or unparsable input yields the default.
 */
package com.bravinex.baselib.utils;

/**
 * 类型转换，转换失败时返回默认值
 */
public class ConvertUtils {

    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    public static int toInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            // intValue truncates, so 3.9 gives 3.
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            // Decimal text falls back to double parsing and truncates, so " 7.8 " gives 7; text
            // beyond the int range, such as "3000000000", clamps to Integer.MAX_VALUE.
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static double toDouble(Object value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
