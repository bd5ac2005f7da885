/*
 * Serializable holder that pairs a label's text with a hexColor string. Both are stored as given,
 * with no parsing or format check of the colour value.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

public class Labels implements Serializable {
    private String text;
    private String hexColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

}
