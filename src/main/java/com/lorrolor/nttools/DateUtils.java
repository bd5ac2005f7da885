/*
 * Converts between text dates, epoch-millisecond strings and display text with SimpleDateFormat in
 * the default time zone, creating a new formatter on each call. Parse failures are printed and
 * turned into empty strings or the current date rather than thrown. formatMinute and the diffTime
 * pair throw NumberFormatException on non-numeric input, and the diffTime pair feeds
 * toTimestampDateTime's result into that arithmetic.
 */
package com.lorrolor.nttools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final int SECONDS_PER_HOUR = 60 * 60;

    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text and returns epoch milliseconds as decimal text, or "" when
     * it does not parse.
     */
    public static String toTimestampDateTime(String datetime) {
        String tsTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date =
                    sdf.parse(datetime);
            tsTime = date.getTime() + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tsTime;
    }

    /**
     * Same for date-only text, which yields local midnight of that day.
     */
    public static String toTimestampDate(String date) {
        String tsTime = "";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date2 = sf.parse(date);
            tsTime = date2.getTime() + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tsTime;
    }

    /**
     * On a parse failure the current time is returned, so the result is never null.
     */
    public static Date parseDateTime(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String toTimestamp(Date datetime) {
        String tsTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The format/parse round trip drops milliseconds, e.g. 12:00:00.789 yields the value
            // for 12:00:00.000.
            tsTime = sdf.parse(sdf.format(datetime)).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tsTime;
    }

    public static String formatMinute(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // datetime must be decimal epoch milliseconds.
        return sdf.format(new Long(datetime));
    }

    /**
     * Example: 3725 seconds gives hour 1, then 125 left gives minute 2, leaving second 5, so
     * "01:02:05"; hours over 99 print in full, as "100:00:00" for 360000.
     */
    public static String formatDuration(int innerValue) {
        if (innerValue <= 0) {
            return "00:00:00";
        }
        StringBuffer sb = new StringBuffer();

        int hour = innerValue / SECONDS_PER_HOUR;
        if (hour > 0) {
            innerValue = innerValue - (SECONDS_PER_HOUR * hour);
        }

        int minute = innerValue / SECONDS_PER_MINUTE;
        if (minute > 0) {
            innerValue = innerValue - (SECONDS_PER_MINUTE * minute);
        }

        int second = innerValue;

        if (hour >= 10) {
            sb.append(hour + ":");
        } else {
            sb.append("0" + hour + ":");

        }

        sb.append(minute >= 10 ? (minute + "") : ("0" + minute));

        sb.append(":");
        sb.append(second >= 10 ? (second + "") : ("0" + second));

        return sb.toString();
    }

    public static String formatRelativeTime(long ts) {
        Date supportTime = new Date(ts);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        Calendar todayCal = Calendar.getInstance();
        // todayCal becomes the start of today and yeaCal the start of yesterday; they are the two
        // bounds used below.
        todayCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        todayCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        todayCal.set(Calendar.DATE, calendar.get(Calendar.DATE));
        todayCal.set(Calendar.HOUR_OF_DAY, 0);
        todayCal.set(Calendar.MINUTE, 0);
        todayCal.set(Calendar.SECOND, 0);
        Calendar yeaCal = Calendar.getInstance();
        yeaCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        yeaCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        // The Calendar is lenient, so on the first of a month day 0 rolls back to the previous
        // month's last day.
        yeaCal.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        yeaCal.set(Calendar.HOUR_OF_DAY, 0);
        yeaCal.set(Calendar.MINUTE, 0);
        yeaCal.set(Calendar.SECOND, 0);
        calendar.setTime(supportTime);
        String datetime = "";
        // After today's midnight, including future times, only "HH:mm" is shown; between
        // yesterday's and today's midnights the yesterday label precedes it; older times get the
        // full "yyyy-MM-dd HH:mm".
        if (calendar.after(todayCal)) {
            datetime = sdf.format(supportTime).split(" ")[1];
        } else if (calendar.before(todayCal) && calendar.after(yeaCal)) {
            datetime = "昨天 " + sdf.format(supportTime).split(" ")[1];
        } else {
            datetime = sdf.format(supportTime);
        }
        return datetime;
    }

    public static String diffTimeFormatted(String distanceTime, String begin, String end) {
        String toTimestampDateTime = toTimestampDateTime(distanceTime);
        // Gives distanceTime's millis minus (begin - end), e.g. begin 5000 and end 2000 move it
        // back 3000 ms; if distanceTime does not parse, the "" returned makes parseLong throw.
        String time = (Long.parseLong(toTimestampDateTime) - (Long.parseLong(begin) - Long.parseLong(end))) + "";
        return formatMinute(time);
    }

    public static String diffTime(String distanceTime, String begin, String end) {
        String toTimestampDateTime = toTimestampDateTime(distanceTime);
        // Same arithmetic as diffTimeFormatted, returned as raw milliseconds text.
        String time = (Long.parseLong(toTimestampDateTime) - (Long.parseLong(begin) - Long.parseLong(end))) + "";
        return time;
    }

    public static String now() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the default time zone and locale.
        String datetime = formatter.format(new Date(System.currentTimeMillis()));
        return datetime;
    }

    public static String today() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String datetime = formatter.format(new Date(System.currentTimeMillis()));
        return datetime;
    }

}
