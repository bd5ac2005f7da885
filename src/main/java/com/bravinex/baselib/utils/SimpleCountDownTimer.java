/*
 * Runs a countdown that writes the remaining hours, minutes and seconds into up to three TextViews
 * on every tick, holding the views by strong reference. The single-view constructor stores
 * textView and type, but onTick only calls updateViews, which writes to the split views and skips
 * any that are null. onFinish just cancels, and start() must be called for ticks to begin.
 */
package com.bravinex.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时，将剩余时间拆分显示到时、分、秒三个 TextView 上
 * {@link CountDownTextTimer}
 **/
public class SimpleCountDownTimer extends CountDownTimer {

    TextView textView; // for single text view
    TextView hourView, minuteView, secondView; // for split text view
    private int type;

    public SimpleCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.type = type;
    }

    public SimpleCountDownTimer(TextView hourView, TextView minuteView, TextView secondView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.type = type;
    }

    /**
     * 每隔间隔重新算一次。 Callback fired on regular interval.
     **/
    @Override
    public void onTick(long millisUntilFinished) {
        // Every tick recomputes all fields from the full remaining millis, so a late or skipped
        // tick does not carry error forward.
        updateViews(millisUntilFinished);
    }

    /**
     * 结束时间。 Callback fired when the time is up.
     **/
    @Override
    public void onFinish() {
        cancel();
    }

    // 毫秒转为“x天x小时x分x秒”
    public static String formatDuration(Long duration) {
        // Same breakdown as updateViews, appending only nonzero units: 90061000 ms gives
        // 1天1小时1分1秒, and anything under one second gives an empty string.
        Integer MS_PER_SECOND = new Integer(1000);
        Integer MS_PER_MINUTE = new Integer(MS_PER_SECOND * 60);
        Integer MS_PER_HOUR = new Integer(MS_PER_MINUTE * 60);
        Integer MS_PER_DAY = new Integer(MS_PER_HOUR * 24);
      
        Long d = duration / MS_PER_DAY.intValue();
        Long h = (duration - d * MS_PER_DAY.intValue()) / MS_PER_HOUR.intValue();
        Long m = (duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue()) / MS_PER_MINUTE.intValue();
        Long s = (duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue() - m * MS_PER_MINUTE.intValue()) / MS_PER_SECOND.intValue();
        Long ms = duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue() - m * MS_PER_MINUTE.intValue() - s * MS_PER_SECOND.intValue();
        StringBuffer sb = new StringBuffer();
        if (d > 0) {
            sb.append(d + "天");
        }
        if (h > 0) {
            sb.append(h + "小时");
        }
        if (m > 0) {
            sb.append(m + "分");
        }
        if (s > 0) {
            sb.append(s + "秒");
        }
        return sb.toString();
    }

    // countdown: by millisecond to millis-to-hms
    public String updateViews(Long duration) {
        Integer MS_PER_SECOND = new Integer(1000);
        Integer MS_PER_MINUTE = new Integer(MS_PER_SECOND * 60);
        Integer MS_PER_HOUR = new Integer(MS_PER_MINUTE * 60);
        Integer MS_PER_DAY = new Integer(MS_PER_HOUR * 24);

        // Each unit subtracts the larger units already taken and divides: 93784000 ms gives d=1,
        // h=2, m=3, s=4.
        Long d = duration / MS_PER_DAY.intValue();
        Long h = (duration - d * MS_PER_DAY.intValue()) / MS_PER_HOUR.intValue();
        Long m = (duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue()) / MS_PER_MINUTE.intValue();
        Long s = (duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue() - m * MS_PER_MINUTE.intValue()) / MS_PER_SECOND.intValue();
        Long ms = duration - d * MS_PER_DAY.intValue() - h * MS_PER_HOUR.intValue() - m * MS_PER_MINUTE.intValue() - s * MS_PER_SECOND.intValue();
        StringBuffer sb = new StringBuffer();
        if (d > 0) {

        }
        // 天数折算进小时显示
        if (hourView != null) {
            // Days fold into the hour view, so the example above shows 26, and the field can
            // exceed 23.
            if (d * 24L + h > 0) {
                hourView.setText("" + padZero(d * 24L + h));
            } else {
                hourView.setText("" + padZero(0));
            }
        }

        // Null checks let the single-view constructor run without failing: its split views are all
        // null, so nothing is written.
        if (minuteView != null) {
            if (m > 0) {
                minuteView.setText("" + padZero(m));
            } else {
                minuteView.setText("" + padZero(0));
            }
        }

        if (secondView != null) {
            if (s > 0) {
                secondView.setText("" + padZero(s));
            } else {
                secondView.setText("" + padZero(0));
            }
        }
        // The returned string is always empty because nothing is appended to sb.
        return sb.toString();
    }

    /**
     * Two-digit padding for values below 10: 4 gives 04, 26 stays 26.
     */
    public static String padZero(long time) {
        return time >= 10 ? String.valueOf(time) : "0" + String.valueOf(time);
    }
}
