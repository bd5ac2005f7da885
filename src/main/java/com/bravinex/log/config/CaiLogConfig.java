/*
 * Holds five on/off switches for the logging library: overall logging, a timer, Umeng logging,
 * Aliyun logging and file logging. Values are set through CaiLogConfigBuilder's chained setters
 * and fixed by build(), and the config offers only getters. Every switch is a primitive boolean
 * that starts false in the builder, so a flag left unset is off.
 */
package com.bravinex.log.config;

public class CaiLogConfig {
    private boolean openLog;        // 是否开启日志
    private boolean openTimer;      // 是否开启定时器
    private boolean openUmengLog;   // 是否开启友盟日志
    private boolean openAliLog;     // 是否开启阿里云日志
    private boolean openFileLog;    // 是否开启logFile

    /**
     * Copies the builder's flags at build time, so changing the builder afterwards doesn't alter
     * this config.
     */
    private CaiLogConfig(CaiLogConfigBuilder builder) {
        this.openLog = builder.openLog;
        this.openTimer = builder.openTimer;
        this.openUmengLog = builder.openUmengLog;
        this.openAliLog = builder.openAliLog;
        this.openFileLog = builder.openFileLog;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public boolean isOpenTimer() {
        return openTimer;
    }

    public boolean isOpenUmengLog() {
        return openUmengLog;
    }

    public boolean isOpenAliLog() {
        return openAliLog;
    }

    public boolean isOpenFileLog() {
        return openFileLog;
    }

    /*打印配置信息*/
    @Override
    public String toString() {
        // Produces a one-line summary for printing, for example CaiLogConfig{openTimer=true,
        // openUmengLog=false, openAliLog=true, openLog=true}.
        return "CaiLogConfig{" +
                "openTimer=" + openTimer +
                ", openUmengLog=" + openUmengLog +
                ", openAliLog=" + openAliLog +
                ", openLog=" + openLog +
                '}';
    }

    public static class CaiLogConfigBuilder {
        private boolean openLog;        // 是否开启日志
        private boolean openTimer;      // 是否开启定时器
        private boolean openUmengLog;   // 是否开启友盟日志
        private boolean openAliLog;     // 是否开启阿里云日志
        private boolean openFileLog;    // 是否开启logFile

        public CaiLogConfigBuilder setOpenLog(boolean openLog) {
            this.openLog = openLog;
            return this;
        }

        public CaiLogConfigBuilder setOpenTimer(boolean openTimer) {
            this.openTimer = openTimer;
            return this;
        }

        public CaiLogConfigBuilder setOpenUmengLog(boolean openUmengLog) {
            this.openUmengLog = openUmengLog;
            return this;
        }

        public CaiLogConfigBuilder setOpenAliLog(boolean openAliLog) {
            this.openAliLog = openAliLog;
            return this;
        }

        public CaiLogConfigBuilder setOpenFileLog(boolean openFileLog) {
            this.openFileLog = openFileLog;
            return this;
        }

        /**
         * Can be called more than once, and each call returns a separate snapshot of the current
         * flags.
         */
        public CaiLogConfig build() {
            return new CaiLogConfig(this);
        }
    }
}
