/*
 * Mutable holder for message and connection statistics: an overall set of receive, send and
 * connection counters, plus the same figures split into a Long group and a Short group. Fields are
 * plain and unlocked, and they change in one of three ways. int counters other than userType
 * change only through their increment methods. The delay total changes through
 * addReceivedDelayTime. The remaining long values change through setters that replace the old
 * value. There is no reset method; a fresh instance starts at zero in every field except
 * longConnectionCount, which starts at -1.
 */
package com.lorrolor.stats;

public class StatisticsBean {
    /**
     * siteId, userId, terminal and userType identify the source; they are set, not counted.
     */
    private String siteId;
    private String userId;
    private String terminal;
    private int userType;
    /**
     * Held and exposed by its getter and setter only; nothing in this class derives it.
     */
    private long timeCount;
    private int receivedCount;
    private int receivedDisorderCount;
    private int receivedRepeatCount;
    /**
     * Replaced by setReceivedLoseCount rather than accumulated, so callers pass a running figure.
     */
    private long receivedLoseCount;
    /**
     * Accumulated: addReceivedDelayTime(120) then addReceivedDelayTime(80) leaves 200.
     */
    private long receivedDelayTime;
    private int sendCount;
    private int sendFailedCount;
    private int sendSuccessCount;
    private int resendCount;
    /**
     * Starts at -1, so the first incrementLongConnectionCount yields 0 and the second yields 1.
     */
    private int longConnectionCount = -1;
    private int shortConnectionCount;
    /**
     * From here through longConnectionDisconnectCount the fields form the Long group; its lose and
     * delay values are set, not added.
     */
    private int receivedCountLong;
    private int receivedDisorderLong;
    private int receivedRepeatLong;
    private long receivedLoseLong;
    private long receivedDelayLong;
    private int sendCountLong;
    private int sendFailedLong;
    private int sendSuccessLong;
    private int resendCountLong;
    private int longConnectionSuccessCount;
    private int longConnectionDisconnectCount;
    /**
     * The Short group mirrors the Long group's receive and send fields, again with lose and delay
     * set rather than added.
     */
    private int receivedCountShort;
    private int receivedDisorderShort;
    private int receivedRepeatShort;
    private long receivedLoseShort;
    private long receivedDelayShort;
    private int sendCountShort;
    private int sendFailedShort;
    private int sendSuccessShort;
    private int resendCountShort;

    public String getSiteId() {
        return this.siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTerminal() {
        return this.terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getTimeCount() {
        return this.timeCount;
    }

    /**
     * Plain setter; the value is not checked, so negatives are kept.
     */
    public void setTimeCount(long timeCount) {
        this.timeCount = timeCount;
    }

    public int getReceivedCount() {
        return this.receivedCount;
    }

    /**
     * Plain ++ on an int field, so calls from several threads must be serialized by the caller.
     */
    public void incrementReceivedCount() {
        ++this.receivedCount;
    }

    public int getReceivedDisorderCount() {
        return this.receivedDisorderCount;
    }

    /**
     * Each increment adds 1 with no bound; an int counter wraps past Integer.MAX_VALUE.
     */
    public void incrementReceivedDisorderCount() {
        ++this.receivedDisorderCount;
    }

    public int getReceivedRepeatCount() {
        return this.receivedRepeatCount;
    }

    public void incrementReceivedRepeatCount() {
        ++this.receivedRepeatCount;
    }

    public long getReceivedLoseCount() {
        return this.receivedLoseCount;
    }

    /**
     * Overwrites rather than adds; compare addReceivedDelayTime below.
     */
    public void setReceivedLoseCount(long receivedLoseCount) {
        this.receivedLoseCount = receivedLoseCount;
    }

    public long getReceivedDelayTime() {
        return this.receivedDelayTime;
    }

    /**
     * The only accumulating mutator here; every other long value is replaced by its setter.
     */
    public void addReceivedDelayTime(long receivedDelayTime) {
        this.receivedDelayTime += receivedDelayTime;
    }

    public int getSendCount() {
        return this.sendCount;
    }

    /**
     * Independent of the failed and success counters; nothing here keeps sendCount equal to their
     * sum.
     */
    public void incrementSendCount() {
        ++this.sendCount;
    }

    public int getSendFailedCount() {
        return this.sendFailedCount;
    }

    public void incrementSendFailedCount() {
        ++this.sendFailedCount;
    }

    public int getSendSuccessCount() {
        return this.sendSuccessCount;
    }

    public void incrementSendSuccessCount() {
        ++this.sendSuccessCount;
    }

    public int getResendCount() {
        return this.resendCount;
    }

    public void incrementResendCount() {
        ++this.resendCount;
    }

    public int getLongConnectionCount() {
        return this.longConnectionCount;
    }

    /**
     * From the initial -1, n calls leave n - 1.
     */
    public void incrementLongConnectionCount() {
        ++this.longConnectionCount;
    }

    public int getShortConnectionCount() {
        return this.shortConnectionCount;
    }

    /**
     * Starts at 0, unlike longConnectionCount.
     */
    public void incrementShortConnectionCount() {
        ++this.shortConnectionCount;
    }

    public int getReceivedCountLong() {
        return this.receivedCountLong;
    }

    public void incrementReceivedCountLong() {
        ++this.receivedCountLong;
    }

    public int getReceivedDisorderLong() {
        return this.receivedDisorderLong;
    }

    public void incrementReceivedDisorderLong() {
        ++this.receivedDisorderLong;
    }

    public int getReceivedRepeatLong() {
        return this.receivedRepeatLong;
    }

    public void incrementReceivedRepeatLong() {
        ++this.receivedRepeatLong;
    }

    public long getReceivedLoseLong() {
        return this.receivedLoseLong;
    }

    public void setReceivedLoseLong(long receivedLoseLong) {
        this.receivedLoseLong = receivedLoseLong;
    }

    public long getReceivedDelayLong() {
        return this.receivedDelayLong;
    }

    /**
     * Replaces the value, unlike addReceivedDelayTime: setting 50 after 30 leaves 50, not 80.
     */
    public void setReceivedDelayLong(long receivedDelayLong) {
        this.receivedDelayLong = receivedDelayLong;
    }

    public int getSendCountLong() {
        return this.sendCountLong;
    }

    public void incrementSendCountLong() {
        ++this.sendCountLong;
    }

    public int getSendFailedLong() {
        return this.sendFailedLong;
    }

    public void incrementSendFailedLong() {
        ++this.sendFailedLong;
    }

    public int getSendSuccessLong() {
        return this.sendSuccessLong;
    }

    public void incrementSendSuccessLong() {
        ++this.sendSuccessLong;
    }

    public int getResendCountLong() {
        return this.resendCountLong;
    }

    public void incrementResendCountLong() {
        ++this.resendCountLong;
    }

    public int getLongConnectionSuccessCount() {
        return this.longConnectionSuccessCount;
    }

    /**
     * Separate from longConnectionCount; the two change through different methods and are not tied
     * together here.
     */
    public void incrementLongConnectionSuccessCount() {
        ++this.longConnectionSuccessCount;
    }

    public int getLongConnectionDisconnectCount() {
        return this.longConnectionDisconnectCount;
    }

    public void incrementLongConnectionDisconnectCount() {
        ++this.longConnectionDisconnectCount;
    }

    public int getReceivedCountShort() {
        return this.receivedCountShort;
    }

    public void incrementReceivedCountShort() {
        ++this.receivedCountShort;
    }

    public int getReceivedDisorderShort() {
        return this.receivedDisorderShort;
    }

    public void incrementReceivedDisorderShort() {
        ++this.receivedDisorderShort;
    }

    public int getReceivedRepeatShort() {
        return this.receivedRepeatShort;
    }

    public void incrementReceivedRepeatShort() {
        ++this.receivedRepeatShort;
    }

    public long getReceivedLoseShort() {
        return this.receivedLoseShort;
    }

    public void setReceivedLoseShort(long receivedLoseShort) {
        this.receivedLoseShort = receivedLoseShort;
    }

    public long getReceivedDelayShort() {
        return this.receivedDelayShort;
    }

    /**
     * Replaces the value, following the same rule as the Long group's lose and delay setters.
     */
    public void setReceivedDelayShort(long receivedDelayShort) {
        this.receivedDelayShort = receivedDelayShort;
    }

    public int getSendCountShort() {
        return this.sendCountShort;
    }

    public void incrementSendCountShort() {
        ++this.sendCountShort;
    }

    public int getSendFailedShort() {
        return this.sendFailedShort;
    }

    public void incrementSendFailedShort() {
        ++this.sendFailedShort;
    }

    public int getSendSuccessShort() {
        return this.sendSuccessShort;
    }

    public void incrementSendSuccessShort() {
        ++this.sendSuccessShort;
    }

    public int getResendCountShort() {
        return this.resendCountShort;
    }

    public void incrementResendCountShort() {
        ++this.resendCountShort;
    }

    @Override
    public String toString() {
        // Lists all 36 fields under its own labels; longConnectionCount is printed raw, so -1
        // appears before any long connection is counted.
        return "NStatisticsBean{siteid='" + this.siteId + '\'' + ", userid='" + this.userId + '\'' + ", tml='" + this.terminal + '\'' + ", userType=" + this.userType + ", time_count=" + this.timeCount + ", receiceMsgCount=" + this.receivedCount + ", receiceMsg_disorder=" + this.receivedDisorderCount + ", receiceMsg_repeat=" + this.receivedRepeatCount + ", receiceMsg_lose=" + this.receivedLoseCount + ", receiceMsg_delay=" + this.receivedDelayTime + ", sendMsgCount=" + this.sendCount + ", sengMsgFailedCount=" + this.sendFailedCount + ", sendMsgSuccessedCount=" + this.sendSuccessCount + ", resendMsgCount=" + this.resendCount + ", longConnectionCount=" + this.longConnectionCount + ", shortConnectionCount=" + this.shortConnectionCount + ", receiceMsgCount_long=" + this.receivedCountLong + ", receiceMsg_disorder_long=" + this.receivedDisorderLong + ", receiceMsg_repeat_long=" + this.receivedRepeatLong + ", receiceMsg_lose_long=" + this.receivedLoseLong + ", receiceMsg_delay_long=" + this.receivedDelayLong + ", sendMsgCount_long=" + this.sendCountLong + ", sengMsgFailedCount_long=" + this.sendFailedLong + ", sendMsgSuccessedCount_long=" + this.sendSuccessLong + ", resendMsgCount_long=" + this.resendCountLong + ", longConnectionSuccessedCount=" + this.longConnectionSuccessCount + ", longConnectionDisconnectCount=" + this.longConnectionDisconnectCount + ", receiceMsgCount_short=" + this.receivedCountShort + ", receiceMsg_disorder_short=" + this.receivedDisorderShort + ", receiceMsg_repeat_short=" + this.receivedRepeatShort + ", receiceMsg_lose_short=" + this.receivedLoseShort + ", receiceMsg_delay_short=" + this.receivedDelayShort + ", sendMsgCount_short=" + this.sendCountShort + ", sengMsgFailedCount_short=" + this.sendFailedShort + ", sendMsgSuccessedCount_short=" + this.sendSuccessShort + ", resendMsgCount_short=" + this.resendCountShort + '}';
    }
}
