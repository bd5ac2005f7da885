/*
 * Formats and parses date and time strings with SimpleDateFormat, Calendar and
 * android.text.format.Time, does day arithmetic and differences, and formats money-like numbers to
 * two decimals. The static methods each build their own formatter, so no formatter is shared
 * between calls. Parse failures are printed and answered with an empty string, null or 0,
 * depending on the method, rather than thrown. Unless a zone is set explicitly (GMT+8 in
 * parseDateTimeGmt8, UTC in daysBetween), parsing and formatting use the device's default time
 * zone.
 */
package com.bravinex.baselib.utils;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private SimpleDateFormat sdf = null;

    public static String formatTwoDecimals(double source) {
        // Always shows at least one integer digit and exactly two decimals, so 2 gives "2.00" and
        // 0.5 gives "0.50". DecimalFormat rounds half-even by default.
        return new DecimalFormat("#0.00").format(source);
    }

    public static String padToTwoDecimals(String source) {
        String strMoney = String.valueOf(source);
        // Pads the fraction only when it has a single digit, and appends ".00" when no dot appears
        // after the first character. So "12.5" becomes "12.50", "12" becomes "12.00", and "12.345"
        // is left unchanged.
        int length = strMoney.indexOf(".");
        if (length > 0) {
            String num = strMoney.substring(length + 1);
            if ("0".equals(num)) {
                strMoney += "0";
            } else if (num.length() == 1) {
                strMoney += "0";
            }
        } else {
            strMoney += ".00";
        }
        return strMoney;

    }

    public static String normalizeYearMonth(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String convertString = "";
        try {
            Date d = sdf.parse(dataStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // Parsing and then rebuilding pads a one-digit month, so month 3 comes back as "03".
            // On a parse failure the empty string is returned.
            convertString = calendar.get(Calendar.YEAR) + "-" + padTwoDigits(calendar.get(Calendar.MONTH) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertString;
    }

    public static String formatShortDateTime(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String convertString = "";
        try {
            Date d = sdf.parse(dataStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Drops the year and the seconds: month 3, day 7 at 9:05:30 comes out as "03-07
            // 09:05".
            convertString = padTwoDigits(month) + "-" + padTwoDigits(day) + " " + padTwoDigits(hour) + ":" + padTwoDigits(minute);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertString;

    }

    public static String formatYearMonth(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String convertString = "";
        try {
            Date d = sdf.parse(dataStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // Same normalization as normalizeYearMonth: the year, a dash and the month padded to
            // two digits, or an empty string when parsing fails.
            convertString = calendar.get(Calendar.YEAR) + "-" + padTwoDigits(calendar.get(Calendar.MONTH) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertString;
    }

    /**
     * 基于今天的时间增减天数
     *
     * @param add 增减的天数
     * @return
     */
    public static String addDaysToToday(int add) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd ");
        Date myDate = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(myDate);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar carries an out-of-range day into neighbouring months and years, so
        // adding 5 to day 30 lands in the next month.
        c.set(Calendar.DATE, day + add);

        Date myDate2 = null;
        try {
            // The returned text ends with a space because the pattern does; the parse and reformat
            // keep only the day part.
            myDate2 = myFmt2.parse(myFmt2.format(c.getTime()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return myFmt2.format(myDate2);
    }

    public static Date subtractDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DATE);
        // Setting DATE below 1 rolls back into the previous month, so subtracting 3 from day 2
        // gives the second-to-last day of the prior month.
        cal.set(Calendar.DATE, day - days);
        return cal.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DATE);
        // Negative days subtract, and overflow rolls into later months as in addDaysToToday.
        cal.set(Calendar.DATE, day + days);
        return cal.getTime();
    }

    public static Date parseDateTimeGmt8(String dataStr, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        // The text is read as GMT+8 wall-clock time, while formatDate renders in the device zone,
        // so a round trip shifts the hours unless the device is also at GMT+8. Failures go to
        // LogUtil2.toastCustomError and return null.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date d = null;
        try {
            d = sdf.parse(dataStr);
        } catch (Exception e) {
            LogUtil2.toastCustomError(e, "");
        }
        return d;
    }

    public static String formatDate(Date date, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static Date parseDay(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // Returns null when the text does not begin with a parseable yyyy-MM-dd.
            d = sdf.parse(dataStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String currentDateTime() {
        Time t = new Time();
        t.setToNow();
        // Time.month is zero-based, hence the +1; every field is padded to two digits.
        return padTwoDigits(t.year) + "-" + padTwoDigits(t.month + 1) + "-" + padTwoDigits(t.monthDay) + " " + padTwoDigits(t.hour) + ":"
                + padTwoDigits(t.minute) + ":" + padTwoDigits(t.second);
    }

    public static String buildDateTime(String timeText, int daysAhead) {
        Time t = new Time();
        t.setToNow();
        t.monthDay += daysAhead;
        // normalize(true) carries an overflowing monthDay into the month and year. timeText is
        // appended as is with ":00", so it is expected as "HH:mm"; "09:30" ends the result with
        // "09:30:00".
        t.normalize(true);
        return padTwoDigits(t.year) + "-" + padTwoDigits(t.month + 1) + "-" + padTwoDigits(t.monthDay) + " " + timeText + ":00";
    }

    public static String padTwoDigits(int n) {
        // 7 gives "07" and 12 gives "12".
        return n < 10 ? "0" + n : "" + n;
    }

    /**
     * 两个时间差天$小时$分钟$秒
     *
     * @param time1 小
     * @param time2 大
     * @return
     */
    public static long timeDifferenceMillis(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between = 0;
        try {
            // time2 is the later time, and the result is time2 minus time1 in milliseconds. So
            // 10:00:00 to 11:30:00 gives 5400000, the result is negative when time1 is later, and
            // it is 0 when either string fails to parse.
            Date d1 = sdf.parse(time2);
            Date d2 = sdf.parse(time1);
            // 毫秒ms
            between = d1.getTime() - d2.getTime();
            long aftertDays = between - between / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
            long afterH = aftertDays - aftertDays / (1000 * 60 * 60) * (1000 * 60 * 60);
            long aftertM = afterH / (1000 * 60);

            // This day/hour/minute/second breakdown only feeds the console message below; 5400000
            // ms prints as 0天1小时30分0秒.
            long day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            System.out.println("计算时间差" + day + "天" + hour + "小时" + min + "分" + s + "秒");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return between;
    }

    /**
     * 计算两个时间相差的天数
     *
     * @param dateStr_from 时间1
     * @param dateStr_to 时间2
     * @param pattern 时间格式
     * @return
     */
    public static long daysBetweenWithPattern(String dateStr_from, String dateStr_to, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long day = 0;

        try {
            Date date = sdf.parse(dateStr_to);// 大时间
            Date mydate = sdf.parse(dateStr_from);// 小时间

            // Whole days are counted, truncating toward zero, and the count is then mapped. One or
            // more days returns the count, and any gap shorter than a day in either direction
            // returns 1. A backward gap of a full day or more returns 0, as does a parse failure.
            // So 36 hours gives 1, 10 hours gives 1, and minus 30 hours gives 0.
            long diff = date.getTime() - mydate.getTime();

            day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long s = (diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) % (60 * 1000) / 1000;
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + s + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * 计算两个日期相差的天数
     *
     * @param smdate
     * @param bdate
     * @return
     */
    public static long daysBetween(String smdate, String bdate) {
        long between_days = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing in UTC keeps every day exactly 86400000 ms long, so daylight-saving changes
        // cannot shorten a day and the division is exact. The result is negative when bdate is
        // earlier, and 0 on a parse failure.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date sm = sdf.parse(smdate);
            Date bd = sdf.parse(bdate);
            long time1 = sm.getTime();
            long time2 = bd.getTime();
            between_days = (time2 - time1) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }

    /**
     * 比较两个时间大小
     *
     * @param before 小的时间
     * @param after 大的时间
     * @return 1:第一个参数大于第二个参数 2:相等 3:第一个参数小于第二个参数
     */
    public static int compareDays(String before, String after) {
        int result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(before);
            Date d2 = sdf.parse(after);
            // Returns 1 when before is later than after, 2 when they are equal, 3 when before is
            // earlier, and 0 if either string fails to parse.
            if (d2.getTime() < d1.getTime()) {
                result = 1;
            } else if (d2.getTime() == d1.getTime()) {
                result = 2;
            } else if (d2.getTime() > d1.getTime()) {
                result = 3;
            }
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化时长，输出 X天X小时X分X秒（为0的部分省略）
     *
     * @param duration 输入为毫秒
     * @return
     */
    public static String formatDuration(Long duration) {
        Integer miao = 1000;
        Integer fen = miao * 60;
        Integer shi = fen * 60;
        Integer tian = shi * 24;

        // Splits the duration with integer division from days downward, skips zero parts, and
        // leaves the sub-second remainder out of the text. So 90061000 gives "1天1小时1分1秒", and
        // anything under a second gives an empty string.
        Long day = duration / tian;
        Long hour = (duration - day * tian) / shi;
        Long minute = (duration - day * tian - hour * shi) / fen;
        Long second = (duration - day * tian - hour * shi - minute * fen) / miao;
        Long millisecond = duration - day * tian - hour * shi - minute * fen - second * miao;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }

        return sb.toString();
    }

    /**
     * 当前日期 yyyy-MM
     * 
     * @return
     */
    public static String currentYearMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d1 = new Date(System.currentTimeMillis());
        return sdf.format(d1);
    }
}
