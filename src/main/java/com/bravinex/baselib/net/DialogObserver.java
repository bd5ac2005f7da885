/*
 * Base RxJava observer for requests whose values are YCBaseBean envelopes: it shows a loading
 * dialog while the request runs, unwraps the envelope, and turns failures into YCException
 * messages. onSubscribe checks connectivity unless needsNetworkCheck returns false; offline it
 * disposes the request and calls onFailure then onFinish. onNext passes each value to handleBean,
 * which dismisses the dialog and routes by code to onSuccess or onBusinessError. onError dismisses
 * the dialog, maps the error and calls onFinish before disposing, and onComplete calls onFinish.
 * Subclasses supply the four abstract callbacks and may override onDisposable and
 * needsNetworkCheck.
 */
package com.bravinex.baselib.net;

import android.app.Activity;
import android.content.DialogInterface;

import com.bravinex.baselib.R;
import com.bravinex.baselib.bean.YCBaseBean;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.DialogManager;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 带dialog的 网络请求数据回调
 */

public abstract class DialogObserver<T> implements Observer {
    /**
     * Stored in onSubscribe; onError and onComplete dispose it after calling onFinish.
     */
    private Disposable disposable;
    //是否显示loading
    private boolean showLoading = true;
    //是否监听loading关闭
    private boolean cancelable = true;
    //当前页面
    public Activity activity = ActivityStack.getInstance().getCurrentActivity();
    //loadding信息
    private String loadingMessage = DisplayUtils.getAppResources().getString(R.string.view_loading_loading_description);

    /**
     * Each emitted value must be a YCBaseBean. The unchecked cast runs outside the try block in
     * handleBean, so a value of another type throws from here before the dialog is dismissed.
     */
    @Override
    public void onNext(Object value) {
        handleBean((YCBaseBean) value);
    }

    public DialogObserver(boolean needDialog, String message, boolean cancelable) {
        showLoading = needDialog;
        loadingMessage = message;
        this.cancelable = cancelable;
    }

    public DialogObserver() {
        this(true);
    }

    public DialogObserver(String message) {
        this(true, message);
    }

    public DialogObserver(boolean needDialog) {
        this(needDialog, DisplayUtils.getAppResources().getString(R.string.view_loading_loading_description));
    }

    public DialogObserver(boolean needDialog, String message) {
        this(needDialog, message, true);
    }

    public DialogObserver(boolean needDialog, boolean cancelable) {
        this(needDialog, DisplayUtils.getAppResources().getString(R.string.view_loading_loading_description), cancelable);
    }

    public DialogObserver(String message, boolean cancelable) {
        this(true, message, cancelable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        disposable = d;
        // Returning false from needsNetworkCheck skips only this check; onError still tests
        // connectivity.
        if (needsNetworkCheck() && !NetworkUtils.isNetworkAvailable(activity)) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_checknet)));
            onFinish();
        } else {
            onDisposable(d);
            //显示loading
            if (showLoading) {
                if (cancelable) {
                    DialogManager.showLoadingWithListener(activity, loadingMessage,
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (d != null && !d.isDisposed()) {
                                        onFinish();
                                    }
                                }
                            });
                } else {
                    DialogManager.showLoading(activity, loadingMessage);
                }
            }
        }
    }

    /**
     * Example: code 0 gives onSuccess(data). Code -2 gives onBusinessError with code -2 and the
     * login_failure text instead of the server's msg. Code 7 with msg "busy" gives YCException(7,
     * "busy").
     */
    public void handleBean(YCBaseBean<T> value) {
        DialogManager.dismissLoading();
        // A null value, or an exception from a callback, is printed and swallowed here after the
        // dialog has already been dismissed; onFinish is left to onComplete.
        try {
            if (value.getCode() == 0) {
                onSuccess(value.getData());
            } else if (value.getCode() == -1) {
                onBusinessError(new YCException(value.getCode(),
                        DisplayUtils.getAppResources().getString(R.string.login_login)));
            } else if (value.getCode() == -2) {
                onBusinessError(new YCException(value.getCode(),
                        DisplayUtils.getAppResources().getString(R.string.login_failure)));
            } else if (value.getCode() == -3) {
                onBusinessError(new YCException(value.getCode(),
                        DisplayUtils.getAppResources().getString(R.string.net_parmerror)));
            } else {
                onBusinessError(new YCException(value.getCode(), value.getMsg()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

        DialogManager.dismissLoading();
        // While offline, every error reports net_checknet, even a timeout or an HTTP status.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_checknet)));
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_overtime)));
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 503 maps to net_operation; any other HTTP status, for example 401, maps to
            // net_server.
            if (code == 503) {
                onFailure(new YCException(DisplayUtils.getAppResources()
                        .getString(R.string.net_operation)));
            } else {
                onFailure(new YCException(DisplayUtils.getAppResources()
                        .getString(R.string.net_server)));
            }
        } else if (e instanceof UnknownHostException) {
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_neterror)));
        } else {
            // Remaining errors, including parse failures, go to onBusinessError through
            // ExceptionHelper.
            onBusinessError(ExceptionHelper.toYCException(e));
        }
        onFinish();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onComplete() {
        onFinish();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    //失败
    protected abstract void onFailure(YCException exception);

    //消息管道
    protected void onDisposable(Disposable d) {

    }

    //成功回调
    protected abstract void onSuccess(T value);

    //是否需要进行网络检测
    protected boolean needsNetworkCheck() {
        // The default is true; a subclass that returns false lets onSubscribe proceed without the
        // offline check.
        return true;
    }

    //所有交互完成（成功、失败、Disposable）
    protected abstract void onFinish();

    //业务逻辑失败（请求成功后返回后的失败）
    protected abstract void onBusinessError(YCException exception);

}
