/*
 * Collects message and connection statistics into two StatisticsBean buckets and posts them as
 * JSON on a timer. record maps an operation code to changes in both the running total, kept for
 * the class's lifetime, and the current period, which is replaced after each post. configure
 * enables or disables reporting and registers reportTask with PeriodicTaskScheduler. The task
 * posts through HttpRequester to the URL from setUrl, but only after reportIntervalMs has passed
 * since the last post. Codes 5–8 call record again with Long and Short variants, and
 * isLongConnection, set by codes 13 and 14, decides which variant counts.
 */
package com.lorrolor.stats;

import android.text.TextUtils;

import com.lorrolor.nttools.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsReporter implements StatisticsListener {
    /**
     * Created eagerly when the class loads.
     */
    private static StatisticsReporter instance = new StatisticsReporter();
    /**
     * Static and assigned only in the static block, so it accumulates across periods for as long
     * as the class is loaded.
     */
    private static StatisticsBean totalStats;
    /**
     * Replaced with a fresh bean after each post; siteId, userId and userType are copied over, and
     * the other counters start again.
     */
    private StatisticsBean periodStats = new StatisticsBean();
    /**
     * Set by codes 13 and 14; it decides whether codes 16–19 or 27–30 take effect. It starts
     * false, so before any connection code only the Short variants count.
     */
    private boolean isLongConnection;
    private boolean enabled = true;
    /**
     * Local time minus the time passed to configure, sent as difftime.
     */
    private long clockDiff;
    private long periodStartTime;
    private long startTime;
    /**
     * Time of the last post, or of the first registration; reportTask measures reportIntervalMs
     * from it.
     */
    private long lastCheckTime;
    /**
     * Default 30 s, replaced by a positive duration in configure.
     */
    private long reportIntervalMs = 30000L;
    /**
     * The scheduler checks only on its 3000 ms ticks, so 5000 ms means a check every 6000 ms, and
     * a report can come up to one check late.
     */
    private int checkIntervalMs = 5000;
    private String url;
    /**
     * True while reportTask is registered with PeriodicTaskScheduler.
     */
    private boolean scheduled;

    private Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // lastCheckTime moves only after a post, so a check that does not post is retried at
            // the next check.
            if (now - lastCheckTime > reportIntervalMs) {
                LogUtils.log("统计url = " + url, new Object[0]);
                // Without a URL the period keeps accumulating and the check repeats until setUrl
                // supplies one.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                JSONArray param = buildPayload(totalStats, periodStats);
                if (!TextUtils.isEmpty(url) && param != null) {
                    // The suffix is written back into url, so it is appended once and later checks
                    // find it present.
                    if (!url.contains("/message/summary")) {
                        url = url + "/message/summary";
                    }
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("action", "json");
                    map.put("param", param.toString());
                    LogUtils.log("统计param = " + param.toString(), new Object[0]);
                    // Runs on the pool thread that runs this task. The result is only logged, so
                    // the period is closed whether or not the post succeeded.
                    Map<String, String> result = HttpRequester.getInstance().postJson(url, map, null);
                    LogUtils.log("统计result = " + result.toString(), new Object[0]);
                    periodStats = null;
                    periodStats = new StatisticsBean();
                    periodStats.setUserId(totalStats.getUserId());
                    periodStats.setSiteId(totalStats.getSiteId());
                    periodStats.setUserType(totalStats.getUserType());
                    // lastCheckTime takes the check's start time and periodStartTime the time
                    // after the post, so the new period's timespan excludes the request time.
                    lastCheckTime = now;
                    periodStartTime = System.currentTimeMillis();
                }
            }
        }
    };

    private StatisticsReporter() {
    }

    static {
        totalStats = new StatisticsBean();
    }

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            instance = new StatisticsReporter();
        }
        return instance;
    }

    /**
     * Accepts either a base URL or one already ending in /message/summary; reportTask adds the
     * suffix when it is absent.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void configure(boolean enabled, long duration, long now) {
        LogUtils.log("统计初始化统计 = " + enabled + "  上报周期 = " + duration, new Object[0]);
        this.enabled = enabled;
        if (enabled) {
            // Start times are set on the first enabling call only, so re-enabling keeps the
            // original total and period timespans.
            if (this.startTime == 0L) {
                this.startTime = System.currentTimeMillis();
            }
            if (this.periodStartTime == 0L) {
                this.periodStartTime = System.currentTimeMillis();
            }

            // A duration of 0 or less keeps the previous interval, 30000 ms by default.
            if (duration > 0L) {
                reportIntervalMs = duration;
            }
            // Example: a local time of 1000500 and now of 1000000 give a clockDiff of 500.
            clockDiff = System.currentTimeMillis() - now;
        }
        // Also on disable, where registerTask unschedules the report task.
        registerTask();
    }

    @Override
    public void record(StatisticsBean bean, int type) {
        LogUtils.log("统计上报信息 = " + bean.toString() + "  上报类型 = " + type, new Object[0]);
        if (type == 0) {
            periodStats.setSiteId(bean.getSiteId());
            totalStats.setSiteId(bean.getSiteId());
        } else if (1 == type) {
            periodStats.setUserId(bean.getUserId());
            totalStats.setUserId(bean.getUserId());
        } else if (2 == type) {
            // type 2 is accepted but not recorded
        } else if (3 == type) {
            periodStats.setUserType(bean.getUserType());
            totalStats.setUserType(bean.getUserType());
        } else if (4 == type) {
            periodStats.incrementReceivedCount();
            totalStats.incrementReceivedCount();
        } else if (5 == type) {
            periodStats.incrementReceivedDisorderCount();
            totalStats.incrementReceivedDisorderCount();
            // Exactly one of 16 and 27 counts, depending on isLongConnection, so the disorder also
            // lands in either the Long group or the Short group.
            record(periodStats, 16);
            record(periodStats, 27);
        } else if (6 == type) {
            periodStats.incrementReceivedRepeatCount();
            totalStats.incrementReceivedRepeatCount();
            record(periodStats, 17);
            record(periodStats, 28);
        } else if (7 == type) {
            long periodReceivedLoseCount = periodStats.getReceivedLoseCount();
            long totalReceivedLoseCount = totalStats.getReceivedLoseCount();
            // The incoming value is the period's running count, which replaces the period's value,
            // so the total is the total at the period's start plus it. Example: starting at 0/0,
            // inputs of 3 then 5 give 5/5. After a period reset (0/5), an input of 2 gives period 2
            // and total 7.
            long actualReceivedLoseCount = totalReceivedLoseCount - periodReceivedLoseCount
                    + bean.getReceivedLoseCount();
            periodStats.setReceivedLoseCount(bean.getReceivedLoseCount());
            totalStats.setReceivedLoseCount(actualReceivedLoseCount);

            // loseStats carries the period figure in its Short slot and the total in its Long
            // slot; codes 18 and 29 unpack them that way.
            StatisticsBean loseStats = new StatisticsBean();
            loseStats.setReceivedLoseShort(periodStats.getReceivedLoseCount());
            loseStats.setReceivedLoseLong(totalStats.getReceivedLoseCount());
            record(loseStats, 18);
            record(loseStats, 29);
        } else if (8 == type) {
            // Delays are summed, not replaced: inputs of 40 then 60 give 100 in both buckets
            // within one period.
            periodStats.addReceivedDelayTime(bean.getReceivedDelayTime());
            totalStats.addReceivedDelayTime(bean.getReceivedDelayTime());

            StatisticsBean delayStats = new StatisticsBean();
            // Codes 19 and 30 copy these sums rather than adding the single delay, so the Long or
            // Short figure equals the overall sum as of the last code 8 seen in that mode.
            delayStats.setReceivedDelayLong(totalStats.getReceivedDelayTime());
            delayStats.setReceivedDelayShort(periodStats.getReceivedDelayTime());
            record(delayStats, 19);
            record(delayStats, 30);
        } else if (9 == type) {
            periodStats.incrementSendCount();
            totalStats.incrementSendCount();
        } else if (10 == type) {
            periodStats.incrementSendFailedCount();
            totalStats.incrementSendFailedCount();
        } else if (11 == type) {
            periodStats.incrementSendSuccessCount();
            totalStats.incrementSendSuccessCount();
        } else if (12 == type) {
            periodStats.incrementResendCount();
            totalStats.incrementResendCount();
        } else if (13 == type) {
            periodStats.incrementLongConnectionCount();
            totalStats.incrementLongConnectionCount();
            isLongConnection = true;
        } else if (14 == type) {
            periodStats.incrementShortConnectionCount();
            totalStats.incrementShortConnectionCount();
            isLongConnection = false;
        } else if (15 == type) {
            periodStats.incrementReceivedCountLong();
            totalStats.incrementReceivedCountLong();
        } else if (16 == type) {
            if (isLongConnection) {
                periodStats.incrementReceivedDisorderLong();
                totalStats.incrementReceivedDisorderLong();
            }
        } else if (17 == type) {
            if (isLongConnection) {
                periodStats.incrementReceivedRepeatLong();
                totalStats.incrementReceivedRepeatLong();
            }
        } else if (18 == type) {
            if (isLongConnection) {
                // The period takes the Short slot and the total takes the Long slot of the bean
                // built under code 7.
                periodStats.setReceivedLoseLong(bean.getReceivedLoseShort());
                totalStats.setReceivedLoseLong(bean.getReceivedLoseLong());
            }
        } else if (19 == type) {
            if (isLongConnection) {
                periodStats.setReceivedDelayLong(bean.getReceivedDelayShort());
                totalStats.setReceivedDelayLong(bean.getReceivedDelayLong());
            }
        } else if (20 == type) {
            periodStats.incrementSendCountLong();
            totalStats.incrementSendCountLong();
        } else if (21 == type) {
            periodStats.incrementSendFailedLong();
            totalStats.incrementSendFailedLong();
        } else if (22 == type) {
            periodStats.incrementSendSuccessLong();
            totalStats.incrementSendSuccessLong();
        } else if (23 == type) {
            periodStats.incrementResendCountLong();
            totalStats.incrementResendCountLong();
        } else if (24 == type) {
            periodStats.incrementLongConnectionSuccessCount();
            totalStats.incrementLongConnectionSuccessCount();
        } else if (25 == type) {
            periodStats.incrementLongConnectionDisconnectCount();
            totalStats.incrementLongConnectionDisconnectCount();
        } else if (26 == type) {
            periodStats.incrementReceivedCountShort();
            totalStats.incrementReceivedCountShort();
        } else if (27 == type) {
            if (!isLongConnection) {
                periodStats.incrementReceivedDisorderShort();
                totalStats.incrementReceivedDisorderShort();
            }

        } else if (28 == type) {
            if (!isLongConnection) {
                periodStats.incrementReceivedRepeatShort();
                totalStats.incrementReceivedRepeatShort();
            }

        } else if (29 == type) {
            if (!isLongConnection) {
                periodStats.setReceivedLoseShort(bean.getReceivedLoseShort());
                totalStats.setReceivedLoseShort(bean.getReceivedLoseLong());
            }

        } else if (30 == type) {
            if (!isLongConnection) {
                periodStats.setReceivedDelayShort(bean.getReceivedDelayShort());
                totalStats.setReceivedDelayShort(bean.getReceivedDelayLong());
            }

        } else if (31 == type) {
            periodStats.incrementSendCountShort();
            totalStats.incrementSendCountShort();
        } else if (32 == type) {
            periodStats.incrementSendFailedShort();
            totalStats.incrementSendFailedShort();
        } else if (33 == type) {
            periodStats.incrementSendSuccessShort();
            totalStats.incrementSendSuccessShort();
        } else if (34 == type) {
            periodStats.incrementResendCountShort();
            totalStats.incrementResendCountShort();
        }
    }

    private void registerTask() {
        // Set once, so the first report comes no sooner than reportIntervalMs after the first
        // configure call.
        if (lastCheckTime == 0L) {
            lastCheckTime = System.currentTimeMillis();
        }

        // Registers the task once; later enabled calls do nothing. A disabled call always
        // unschedules and clears scheduled, so a later enabled call registers it again.
        if (!scheduled || !enabled) {
            scheduled = enabled;
            if (enabled) {
                PeriodicTaskScheduler.schedule(reportTask, checkIntervalMs);
            } else {
                PeriodicTaskScheduler.unschedule(reportTask);
            }

        }
    }

    /**
     * The parameter names shadow the fields, and the array holds the total first, then the period.
     * Any exception returns null, and reportTask then skips the post.
     */
    private JSONArray buildPayload(StatisticsBean totalStats, StatisticsBean periodStats) {
        JSONArray jsArray = null;
        try {
            jsArray = new JSONArray();
            // datatype 2 marks the total and 1 marks the period; toJsonObject uses it to pick the
            // timespan.
            JSONObject totalJsonObject = this.toJsonObject(totalStats, 2);
            JSONObject periodJsonObject = this.toJsonObject(periodStats, 1);
            jsArray.put(totalJsonObject);
            jsArray.put(periodJsonObject);
            return jsArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private JSONObject toJsonObject(StatisticsBean bean, int datatype) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("datatype", datatype);
            object.put("siteid", bean.getSiteId());
            object.put("userid", bean.getUserId());
            // terminaltime and timespan each read the clock separately, so they can differ by a
            // few ms.
            object.put("terminaltime", System.currentTimeMillis());
            object.put("terminal", "ard");
            object.put("usertype", bean.getUserType());
            object.put("difftime", this.clockDiff);
            long timespan = System.currentTimeMillis();
            long timespanTotal = timespan - this.startTime;
            // Example: startTime 1000, periodStartTime 31000 and a current time of 61000 give
            // 60000 for the total and 30000 for the period.
            long timespanPeriod = timespan - this.periodStartTime;
            if (datatype == 2) {
                object.put("timespan", timespanTotal);
            } else {
                object.put("timespan", timespanPeriod);
            }

            // Each key below takes exactly one bean getter; renaming a key changes the payload.
            object.put("summary_received_messagetotal", bean.getReceivedCount());
            object.put("summary_received_orderedcount", bean.getReceivedDisorderCount());
            object.put("summary_received_repeatedcount", bean.getReceivedRepeatCount());
            object.put("summary_received_losecount", bean.getReceivedLoseCount());
            object.put("summary_received_totaldelaytime", bean.getReceivedDelayTime());
            object.put("summary_send_messagetotal", bean.getSendCount());
            object.put("summary_send_failed", bean.getSendFailedCount());
            object.put("summary_send_success", bean.getSendSuccessCount());
            object.put("summary_send_retry", bean.getResendCount());
            int longConnCount = bean.getLongConnectionCount();
            // longConnectionCount starts at -1, so a bean with no long connection reports 0
            // instead of -1, and after two code-13 calls it reports 1.
            object.put("summary_contect_mqtt", longConnCount < 0 ? 0 : longConnCount);
            object.put("summary_contect_http", bean.getShortConnectionCount());
            object.put("mqtt_contect_success", bean.getLongConnectionSuccessCount());
            object.put("mqtt_contect_disconnect", bean.getLongConnectionDisconnectCount());
            object.put("mqtt_received_messagetotal", bean.getReceivedCountLong());
            object.put("mqtt_received_orderedcount", bean.getReceivedDisorderLong());
            object.put("mqtt_received_repeatedcount", bean.getReceivedRepeatLong());
            object.put("mqtt_received_losecount", bean.getReceivedLoseLong());
            object.put("mqtt_received_totaldelaytime", bean.getReceivedDelayLong());
            object.put("mqtt_send_messagetotal", bean.getSendCountLong());
            object.put("mqtt_send_failed", bean.getSendFailedLong());
            object.put("mqtt_send_success", bean.getSendSuccessLong());
            object.put("mqtt_send_retry", bean.getResendCountLong());
            object.put("http_received_messagetotal", bean.getReceivedCountShort());
            object.put("http_received_orderedcount", bean.getReceivedDisorderShort());
            object.put("http_received_repeatedcount", bean.getReceivedRepeatShort());
            object.put("http_received_losecount", bean.getReceivedLoseShort());
            object.put("http_received_totaldelaytime", bean.getReceivedDelayShort());
            object.put("http_send_messagetotal", bean.getSendCountShort());
            object.put("http_send_failed", bean.getSendFailedShort());
            object.put("http_send_success", bean.getSendSuccessShort());
            object.put("http_send_retry", bean.getResendCountShort());
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
