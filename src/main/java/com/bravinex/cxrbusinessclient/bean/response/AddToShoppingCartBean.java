/*
 * Models the reply to adding goods to a shopping cart: a boolean result plus an ExtraInfo with a
 * numeric code and a description. ExtraInfo exposes that one description through three getters.
 * Code that reads description, message or msg therefore gets the same text.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class AddToShoppingCartBean implements Serializable {
    private boolean result;
    private ExtraInfo extraInfo;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * A static nested class, so it can be created without an outer instance; its code is a
     * primitive int and reads 0 until set.
     */
    public static class ExtraInfo {
        private int code;
        private String description;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /** The description, which the screens show as the message. */
        public String getMessage() {
            return description;
        }

        /**
         * A second alias for description beside getMessage, so callers that use either name get
         * the same text.
         */
        public String getMsg() {
            return description;
        }
    }
}
