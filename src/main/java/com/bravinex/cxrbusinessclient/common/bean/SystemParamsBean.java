/*
 * Serializable holder of system parameter strings: two tip texts, a page slogan and several switch
 * values named ...OnOff or ...Switch. Every value, the switches included, is kept as a String, so
 * readers must compare or parse the text themselves. Nothing here converts a value to a boolean or
 * a number, and each field is null until its setter runs.
 */
package com.bravinex.cxrbusinessclient.common.bean;

import java.io.Serializable;

public class SystemParamsBean implements Serializable {
    private String priceHideTipsText;
    private String shortWeightTipsContent;
    /**
     * Held as text, not as a boolean. Which strings count as on or off is not defined in this
     * class, so a null or unexpected value reaches the reader unchanged.
     */
    private String shoppingCartVibrationOnOff;
    private String homeStorehouseCodeRefreshSwitch;
    private String myPageSlogan;
    /**
     * The four log fields are independent strings. This class sets no link between logSwitch and
     * the timer or the other log switches, so each one must be read and checked separately.
     */
    private String logSwitch;
    /**
     * Stored as a String even though the name suggests a timer. Any number inside it must be
     * parsed by the reader, which must also handle null or non-numeric text.
     */
    private String logSwitchTimer;
    private String logSwitchAliyun;
    private String logSwitchYM;

    public String getPriceHideTipsText() {
        return priceHideTipsText;
    }

    public void setPriceHideTipsText(String priceHideTipsText) {
        this.priceHideTipsText = priceHideTipsText;
    }

    public String getShortWeightTipsContent() {
        return shortWeightTipsContent;
    }

    public void setShortWeightTipsContent(String shortWeightTipsContent) {
        this.shortWeightTipsContent = shortWeightTipsContent;
    }

    public String getShoppingCartVibrationOnOff() {
        return shoppingCartVibrationOnOff;
    }

    public void setShoppingCartVibrationOnOff(String shoppingCartVibrationOnOff) {
        this.shoppingCartVibrationOnOff = shoppingCartVibrationOnOff;
    }

    public String getHomeStorehouseCodeRefreshSwitch() {
        return homeStorehouseCodeRefreshSwitch;
    }

    public void setHomeStorehouseCodeRefreshSwitch(String homeStorehouseCodeRefreshSwitch) {
        this.homeStorehouseCodeRefreshSwitch = homeStorehouseCodeRefreshSwitch;
    }

    public String getMyPageSlogan() {
        return myPageSlogan;
    }

    public void setMyPageSlogan(String myPageSlogan) {
        this.myPageSlogan = myPageSlogan;
    }

    public String getLogSwitch() {
        return logSwitch;
    }

    public void setLogSwitch(String logSwitch) {
        this.logSwitch = logSwitch;
    }

    public String getLogSwitchTimer() {
        return logSwitchTimer;
    }

    public void setLogSwitchTimer(String logSwitchTimer) {
        this.logSwitchTimer = logSwitchTimer;
    }

    public String getLogSwitchAliyun() {
        return logSwitchAliyun;
    }

    public void setLogSwitchAliyun(String logSwitchAliyun) {
        this.logSwitchAliyun = logSwitchAliyun;
    }

    public String getLogSwitchYM() {
        return logSwitchYM;
    }

    public void setLogSwitchYM(String logSwitchYM) {
        this.logSwitchYM = logSwitchYM;
    }

}
