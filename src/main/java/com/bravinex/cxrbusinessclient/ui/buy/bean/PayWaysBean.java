/*
 * Serializable holder for one payment option: an int type, display strings for name, subText, logo
 * and tag, and a check flag. check defaults to false and type to 0 until set. Nothing here keeps
 * only one option checked across a list; whoever holds the list must enforce that.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import java.io.Serializable;

public class PayWaysBean implements Serializable {
    private int type;
    private String name;
    private String subText;
    private String logo;
    private String tag;
    private boolean check;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
