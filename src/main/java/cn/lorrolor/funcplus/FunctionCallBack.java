/*
 * Holds one process-wide registration of a function list and a listener, and forwards click
 * messages to that listener. Until setXNFunctions is called, or after it is given a null listener,
 * lorrolorCallBack(context, msg) does nothing.
 */
package cn.lorrolor.funcplus;

import android.content.Context;

import java.util.List;

public class FunctionCallBack {

    private static FunctionCallBack NewntalkerCallBack;
    private lorrolorCallBack lorrolorCallBack = null;
    private List<FunctionSettingsBody> functionList;

    /**
     * Creates the shared instance lazily on the first call; there is no locking, so the first call
     * is expected on one thread.
     */
    public static FunctionCallBack getInstance() {
        if (NewntalkerCallBack == null) {
            NewntalkerCallBack = new FunctionCallBack();
        }
        return NewntalkerCallBack;
    }

    public void setXNFunctions(List<FunctionSettingsBody> functionList, lorrolorCallBack lorrolorCallBack) {
        this.functionList = functionList;
        this.lorrolorCallBack = lorrolorCallBack;
    }

    public void lorrolorCallBack(Context context, String msg) {
        if (lorrolorCallBack != null) {
            lorrolorCallBack.onClickToSelect(context, msg);
        }
    }

    public interface lorrolorCallBack {
        void onClickToSelect(Context context, String msg);
    }
}
