/*
 * Base RxJava observer for network calls that shows a loading dialog while a request runs and
 * turns failures into YCException messages. onSubscribe checks connectivity first: offline it
 * disposes the request and reports onFailure then onFinish; online it passes the Disposable to
 * onDisposable and shows the dialog if requested. onNext dismisses the dialog and hands each value
 * to onSuccess. onError dismisses it, picks onFailure or onBusinessError and then calls onFinish,
 * and onComplete calls onFinish; both of these terminal paths dispose the request afterwards.
 */
package com.bravinex.baselib.net;

import android.app.Activity;
import android.content.DialogInterface;

import com.bravinex.baselib.R;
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

public abstract class ActivityObserver<T> implements Observer<T> {
    /**
     * Kept from onSubscribe so that onError and onComplete can dispose it after onFinish.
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

    public ActivityObserver(boolean needDialog, String message, boolean cancelable) {
        showLoading = needDialog;
        loadingMessage = message;
        this.cancelable = cancelable;
    }

    public ActivityObserver() {
        this(true);
    }

    public ActivityObserver(String message) {
        this(true, message);
    }

    public ActivityObserver(boolean needDialog) {
        this(needDialog, DisplayUtils.getAppResources().getString(R.string.view_loading_loading_description));
    }

    public ActivityObserver(boolean needDialog, String message) {
        this(needDialog, message, true);
    }

    public ActivityObserver(boolean needDialog, boolean cancelable) {
        this(needDialog, DisplayUtils.getAppResources().getString(R.string.view_loading_loading_description), cancelable);
    }

    public ActivityObserver(String message, boolean cancelable) {
        this(true, message, cancelable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        disposable = d;
        // Offline, no dialog is shown and onDisposable is skipped; the caller gets onFailure and
        // then onFinish directly from onSubscribe.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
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
                // A dismissed cancelable dialog disposes the request and calls onFinish only while
                // the request is still live.
                if (cancelable) {
                    DialogManager.showLoadingWithListener(activity, loadingMessage,
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (d != null && !d.isDisposed()) {
                                        d.dispose();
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

    @Override
    public void onNext(T bean) {
        DialogManager.dismissLoading();
        // An exception thrown by onSuccess is printed and swallowed, so it never reaches onError.
        // onFinish is not called here; it comes from onComplete.
        try {
            onSuccess(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

        DialogManager.dismissLoading();
        // Connectivity is tested first, so while offline every error, even a timeout, reports the
        // net_checknet message.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_checknet)));
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onFailure(new YCException(DisplayUtils.getAppResources()
                    .getString(R.string.net_overtime)));
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // For example, a 503 gives net_operation, while a 404 or a 500 gives net_server.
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
            // Any other error, such as a fastjson JSONException from parsing, goes to
            // onBusinessError; ExceptionHelper maps that JSONException to code 11101.
            onBusinessError(ExceptionHelper.toYCException(e));
        }
        // onFinish runs after the failure callback and before the Disposable is released.
        onFinish();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onComplete() {
        // A successful request reaches onFinish here, after its onNext calls.
        onFinish();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    //所有交互完成（成功、失败、Disposable）
    protected abstract void onFinish();

    //失败
    protected abstract void onFailure(YCException exception);

    //消息管道
    protected void onDisposable(Disposable d) {

    }

    //成功回调
    protected abstract void onSuccess(T value);

    //业务逻辑失败（请求成功后返回后的失败）
    protected abstract void onBusinessError(YCException exception);

}
