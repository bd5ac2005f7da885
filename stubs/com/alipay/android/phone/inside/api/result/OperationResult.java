// Stands in for the host framework's result of an SDK action.
package com.alipay.android.phone.inside.api.result;

public class OperationResult<T> {
    private T code;
    private final String actionName;
    private String result;

    public OperationResult(T code, String actionName) {
        this.code = code;
        this.actionName = actionName;
    }

    public T getCode() {
        return code;
    }

    public void setCode(T code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
