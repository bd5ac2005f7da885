/*
 * Converts between Android color ints, per-channel RGB arrays and hex strings, and parses color
 * strings with fallbacks. Parsing goes through Color.parseColor and channel splitting through
 * Color.red/green/blue; the paths that split or build channels drop or force the alpha byte, so
 * only RGB survives a round trip.
 */
package com.bravinex.baselib.utils;

import android.graphics.Color;

import com.bravinex.baselib.R;

/**
 * 类描述：颜色工具类，字符串，int 的互相转化
 */
public class ColorUtils {

    /**
     * color int to string
     * 
     * @return
     */
    public static String toHexString(int resId) {
        // Masks off the alpha byte and zero-pads to six hex digits, so 0x80FF0000 becomes
        // "#FF0000".
        return String.format("#%06X", 0xFFFFFF & resId);
    }

    /**
     * 颜色值转为RGB格式
     * 
     * @param color 颜色值
     * @return RGB格式，例如红色为：0xFF0000
     */
    public static String colorToHexRgb(int color) {
        // The result carries a "0x" prefix, not "#"; red gives "0xFF0000".
        int[] rgb = splitChannels(color);
        return channelsToHexString(rgb);
    }

    /**
     * 分割rgb取值
     * 
     * @param color
     * @return
     */
    public static int[] splitChannels(int color) {
        int[] rgb = new int[] {0, 0, 0};
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        rgb[0] = r;
        rgb[1] = g;
        rgb[2] = b;
        return rgb;
    }

    /**
     * 颜色值转为RGB格式
     * 
     * @param rgb RGB格式，例如红色为{255, 0, 0}
     * @return RGB格式，例如红色为：0xFF0000
     */
    public static String channelsToHexString(int[] rgb) {
        String result = "0x";
        int mm = 0;
        for (int i = 0; i < rgb.length; i++) {

            // RGB用十六进制表示，数值为0-255.rgb[i]%16表示处理十六进制后面的位置，rgb[i]/16表示处理十六进制前面的位置。
            if (rgb[i] < 0) {
                mm = 0;
            } else if (rgb[i] > 255) {
                mm = 255;
            } else {
                mm = rgb[i];
            }

            String[] x = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
            result += x[mm / 16] + x[mm % 16];
        }
        return result;
    }

    /**
     * 字符串转为int
     * 
     * @param colorString 颜色字符串，例如“#FF000000”，“#F00”，默认颜色字符串一定要加上#号
     * @return 颜色值int
     */
    public static int parseColor(String colorString) {
        int color = 0;
        try {
            color = Color.parseColor(colorString);
        } catch (Exception e) {
            // Any parse failure, including an unrecognized format, falls back to the color
            // DisplayUtils.getColor2 returns for R.color.main_color instead of throwing.
            color = DisplayUtils.getColor2(R.color.main_color);
            e.printStackTrace();
        }

        return color;
    }

    /**
     * 传递过来的颜色，有可能就是带有#号，有可能没有带，所以需要判断处理
     * 
     * @param colorString
     * @param defaultColor
     * @return
     */
    public static int parseColorWithDefault(String colorString, @android.support.annotation.ColorInt int defaultColor) {
        int result = defaultColor;
        // Null and the literal text "null" both return the default. Otherwise a '#' is prepended
        // when none appears anywhere in the string, so "FF0000" is parsed as "#FF0000". A failed
        // parse also leaves the default.
        if (colorString != null && !colorString.equals("null")) {
            if (!colorString.contains("#")) {
                colorString = "#" + colorString;
            }
        } else {
            return result;
        }

        try {
            result = Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 解析颜色，#FF0000转为{255, 0, 0}
     * 
     * @param colorString 颜色字符串，例如“#FF000000”，“#F00”
     * @return RGB数组{255, 0, 0}
     */
    public static int[] parseRgbArray(String colorString) {
        // Alpha is discarded: "#80FF0000" gives {255, 0, 0}. Unparseable input yields the channels
        // of parseColor's fallback color.
        int color = parseColor(colorString);
        return splitChannels(color);
    }

    /**
     * RGB格式转为颜色值
     * 
     * @param rgba RGB格式，例如{255, 0, 0}
     * @return 颜色值，例如红色为：0xFFFF0000
     */
    public static int channelsToColor(int[] rgba) {
        // Color.rgb sets alpha to 0xFF. Only the first three elements are read, so the array needs
        // at least three.
        int color = Color.rgb(rgba[0], rgba[1], rgba[2]);
        return color;
    }
}
