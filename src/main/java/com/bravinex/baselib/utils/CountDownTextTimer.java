/*
 * Drives a countdown shown in TextViews, extending the platform CountDownTimer so onTick rewrites
 * the text each interval and onFinish runs once at the end. The int type picks the layout: types
 * 1, 2, 5, 6 and 7 write into one view passed to the first constructor, and other types use hour,
 * minute and second views passed to the second. Views are held through WeakReference, and each
 * callback cancels the timer when the view it needs has been collected. Types 5, 6 and 7 post an
 * EventBean on the default EventBus when time runs out. Nothing runs until the caller invokes
 * start().
 */
package com.bravinex.baselib.utils;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.bravinex.baselib.bean.event.EventBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 参考： {@link SimpleCountDownTimer}
 */
public class CountDownTextTimer extends CountDownTimer {

    /**
     * Display mode fixed at construction; onTick and onFinish branch on it, and it has to match
     * the constructor used, because the other group of references stays null.
     */
    private int type;
    /**
     * Set only by the four-argument constructor; read for types 1, 2, 5, 6 and 7.
     */
    WeakReference<TextView> singleTextRef;
    /**
     * Set only by the six-argument constructor; read for every other type, with type 3 filling
     * them through updateSplitViews.
     */
    WeakReference<TextView> hourRef, minuteRef, secondRef;

    /**
     * DO NOT forget to start the timer by calling start(){@link CountDownTimer#start()}
     *
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTextTimer(TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        singleTextRef = new WeakReference<>(textView);
        this.type = type;
    }

    public CountDownTextTimer(TextView mTvTime, TextView mTvMinute, TextView mTvSecond, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        hourRef = new WeakReference<>(mTvTime);
        minuteRef = new WeakReference<>(mTvMinute);
        secondRef = new WeakReference<>(mTvSecond);
        this.type = type;
    }

    /**
     * 每隔间隔重新算一次。 Callback fired on regular interval.
     **/
    @Override
    public void onTick(long millisUntilFinished) {
        // Everything outside the single-view types goes through the split references, and the hour
        // view's reference is the one checked for collection.
        if (1 != type && 2 != type && 5 != type && 6 != type && 7 != type) {
            // A cleared reference means the view is gone, so cancel() stops future ticks and this
            // tick writes nothing.
            if (hourRef.get() == null) {
                this.cancel();
                return;
            }
            // Split views stay non-clickable for the whole countdown, while the single-view branch
            // below makes its view clickable.
            hourRef.get().setClickable(false);
            minuteRef.get().setClickable(false);
            secondRef.get().setClickable(false);
        } else {
            if (singleTextRef.get() == null) {
                this.cancel();
                return;
            }

            singleTextRef.get().setClickable(true);
        }

        LogUtil2.logError(millisUntilFinished + "倒计时");
        if (1 == type) {
            singleTextRef.get().setText(formatCountdown(millisUntilFinished, type));
        } else if (2 == type) {
            // Type 2 hands the full remaining millis to DateUtils.formatDuration rather than to
            // this class's formatDuration.
            singleTextRef.get().setText(DateUtils.formatDuration(millisUntilFinished));
        } else if (3 == type) {
            // Type 3 is the only split type that updates text; other split types reach here and
            // change only clickability.
            updateSplitViews(millisUntilFinished);
        } else if (5 == type) {
            // Type 5 wraps a minutes:seconds string, e.g. 125000 ms gives 去支付(02:05).
            singleTextRef.get().setText("去支付(" + formatCountdown(millisUntilFinished, type) + ")");
        } else if (6 == type || 7 == type) {
            // Types 6 and 7 let formatCountdown set the styled text itself; its returned string is
            // empty and ignored here.
            formatCountdown(millisUntilFinished, type);
        }
    }

    /**
     * 结束时间。 Callback fired when the time is up.
     **/
    @Override
    public void onFinish() {
        // Same grouping as onTick: a collected view cancels the timer and skips the event post.
        if (1 == type || 2 == type || 5 == type || 6 == type || 7 == type) {
            if (singleTextRef.get() == null) {
                this.cancel();
                return;
            }
        } else {
            if (hourRef.get() == null) {
                this.cancel();
                return;
            }
        }
        // Types 5, 6 and 7 post an EventBean; 6 and 7 share one code and pass type so a subscriber
        // can tell them apart. Types 1, 2 and the split types post nothing.
        if (type == 5) {
            EventBus.getDefault().post(new EventBean(524583));
        } else if (type == 6) {
            EventBus.getDefault().post(new EventBean(524610, type));
        } else if (type == 7) {
            EventBus.getDefault().post(new EventBean(524610, type));
        }
    }

    /**
     * Splits duration into days, hours, minutes and seconds by repeated subtraction, appending
     * only the nonzero units with Chinese labels. For 3661000 ms: d=0, h=1, m=1, s=1, giving
     * 1小时1分1秒; anything under one second gives an empty string.
     */
    public String formatDuration(Long duration) {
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

    /**
     * Same breakdown as formatDuration, written into the three split views with two-digit padding.
     * For 90061000 ms: one day, one hour, one minute, one second, shown as 25, 01, 01. The
     * returned string is always empty, since nothing is appended to sb.
     */
    public String updateSplitViews(Long duration) {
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

        }

        // 天数折算进小时显示
        if (d > 0 || h > 0) {
            // Days are folded into the hour view, so the hour field can exceed 23 and grow past
            // two digits.
            hourRef.get().setText("" + padZero(d * 24L + h));
        } else {
            hourRef.get().setText("" + padZero(0));
        }
        if (m > 0) {
            minuteRef.get().setText("" + padZero(m));
        } else {
            minuteRef.get().setText("" + padZero(0));
        }
        if (s > 0) {
            secondRef.get().setText("" + padZero(s));
        } else {
            secondRef.get().setText("" + padZero(0));
        }

        return sb.toString();
    }

    /**
     * Pads values below 10 with a leading zero: 5 gives 05, 12 stays 12.
     */
    public static String padZero(long time) {
        return time >= 10 ? String.valueOf(time) : "0" + String.valueOf(time);
    }
    //------------------------------ 以下为普通倒计时--------------------------------------------

    /**
     * 计算时分秒
     *
     * @param millis
     * @param type
     */
    public String formatCountdown(long millis, int type) {
        // Whole seconds, truncating the millisecond remainder: 3725999 ms becomes 3725.
        int second = (int) (millis / 1000);
        int minute = 0;
        int hour = 0;
        // Hours, then minutes, are peeled off the seconds: 3725 s gives hour=1, minute=2,
        // second=5.
        if (3600 <= second) {
            hour = second / 3600;            // 取小时
            second = second - hour * 3600;
        }
        if (60 <= second) {
            minute = second / 60;            // 取分钟
            second = second - minute * 60;    // 取秒
        }

        // A negative input skips both divisions and is clamped here, so the seconds field never
        // shows a minus sign.
        if (second < 0) {
            second = 0;
        }

        // Types 6 and 7 write HTML with the numbers in a #FF4C00 font straight into the single
        // view and return an empty string; type 6 shows minutes and seconds only, type 7 adds
        // hours when there are any.
        if (type == 6) {
            StringBuilder sb = new StringBuilder();
            if (minute > 0) {
                singleTextRef.get().setText(Html.fromHtml("距离截单时间<font color='#FF4C00'>" + minute + "</font>分钟<font color='#FF4C00'>" + second + "</font>秒,请尽快下单"));
            } else {
                singleTextRef.get().setText(Html.fromHtml("距离截单时间<font color='#FF4C00'>" + second + "</font>秒,请尽快下单"));
            }
            return sb.toString();
        } else if (type == 7) {
            StringBuilder sb = new StringBuilder();
            // Zero minutes are dropped from the sentence: 3605 s shows 1时5秒.
            if (hour > 0) {
                if (minute > 0) {
                    singleTextRef.get().setText(Html.fromHtml("距离开售时间<font color='#FF4C00'>" + hour + "</font>时<font color='#FF4C00'>" + minute + "</font>分钟<font color='#FF4C00'>" + second + "</font>秒,请稍后下单"));
                } else {
                    singleTextRef.get().setText(Html.fromHtml("距离开售时间<font color='#FF4C00'>" + hour + "</font>时<font color='#FF4C00'>" + second + "</font>秒,请稍后下单"));
                }
            } else {
                if (minute > 0) {
                    singleTextRef.get().setText(Html.fromHtml("距离开售时间<font color='#FF4C00'>" + minute + "</font>分钟<font color='#FF4C00'>" + second + "</font>秒,请稍后下单"));
                } else {
                    singleTextRef.get().setText(Html.fromHtml("距离开售时间<font color='#FF4C00'>" + second + "</font>秒,请稍后下单"));
                }
            }
            return sb.toString();
        }

        // Remaining types build a zero-padded clock string, e.g. 3725 s gives 01:02:05.
        StringBuilder sb = new StringBuilder();

        // Type 5 omits the hour field, giving mm:ss.
        if (5 != type) {
            if (hour < 10) {
                sb.append("0");
                sb.append(hour);
                sb.append(":");
            } else {
                sb.append(hour);
                sb.append(":");
            }
        }

        if (minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        } else {
            sb.append(minute);
            sb.append(":");
        }

        if (second < 10) {
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(second);
        }

        return sb.toString();
    }
}
