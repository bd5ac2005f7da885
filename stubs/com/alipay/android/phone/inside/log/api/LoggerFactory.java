// Stands in for the host framework's logging (trace, behaviour, exception and performance logs), written to android.util.Log.
package com.alipay.android.phone.inside.log.api;

import android.util.Log;

import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.log.api.ex.ExceptionEnum;

public class LoggerFactory {
    private static final TraceLogger TRACE = new TraceLogger();
    private static final BehaviorLogger BEHAVIOR = new BehaviorLogger();
    private static final ExceptionLogger EXCEPTION = new ExceptionLogger();
    private static final PerfLogger PERF = new PerfLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE;
    }

    public static BehaviorLogger getBehaviorLogger() {
        return BEHAVIOR;
    }

    public static ExceptionLogger getExceptionLogger() {
        return EXCEPTION;
    }

    public static PerfLogger getPerfLogger() {
        return PERF;
    }

    public static class TraceLogger {
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void print(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        public void print(String tag, Throwable t) {
            Log.v(tag, "", t);
        }

        public void error(String tag, Throwable t) {
            Log.e(tag, "", t);
        }
    }

    public static class BehaviorLogger {
        public Behavior add(String biz, BehaviorType type, String name) {
            return new Behavior(biz, type, name);
        }

        public void addBehavior(String biz, BehaviorType type, String name) {
            add(biz, type, name).log();
        }

        public void addBehavior(String biz, BehaviorType type, String name, String msg) {
            add(biz, type, name).message(msg);
        }
    }

    /** One behaviour record; each added field logs the record again with it. */
    public static class Behavior {
        private final String text;

        Behavior(String biz, BehaviorType type, String name) {
            this.text = biz + "|" + type + "|" + name;
            log();
        }

        private Behavior(String text) {
            this.text = text;
        }

        void log() {
            Log.i("behavior", text);
        }

        public Behavior param1(String value) {
            Behavior b = new Behavior(text + "|param1=" + value);
            b.log();
            return b;
        }

        public Behavior message(String value) {
            Behavior b = new Behavior(text + "|msg=" + value);
            b.log();
            return b;
        }
    }

    public static class ExceptionLogger {
        public void addException(String biz, String name) {
            Log.w("exception", biz + "|" + name);
        }

        public void addException(String biz, String name, String msg) {
            Log.w("exception", biz + "|" + name + "|" + msg);
        }

        public void addException(String biz, String name, Throwable t) {
            Log.w("exception", biz + "|" + name, t);
        }

        public void addException(String biz, String name, Throwable t, String msg) {
            Log.w("exception", biz + "|" + name + "|" + msg, t);
        }

        public void addException(ExceptionEnum type, String biz, String name, Throwable t) {
            Log.w("exception", type + "|" + biz + "|" + name, t);
        }
    }

    public static class PerfLogger {
        public void addPerf(String biz, String name, Long value) {
            Log.i("perf", biz + "|" + name + "|" + value);
        }
    }
}
