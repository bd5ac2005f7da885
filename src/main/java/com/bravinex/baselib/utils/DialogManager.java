/*
 * Keeps at most one loading dialog on screen at a time, plus a factory for an app-update dialog.
 * The public showLoading, showLoadingWithListener and dismissLoading calls only post messages to a
 * Handler on the main Looper, so they can be called from any thread; the handler then runs the
 * private showDialog and hideDialog overloads, which share the static loadingDialog and
 * currentActivity. Messages run in posting order, and dismissLoading first removes pending show
 * messages. createUpdateDialog returns an unshown, non-cancelable Dialog whose buttons report to a
 * DialogCallback.
 */
package com.bravinex.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravinex.baselib.R;
import com.bravinex.baselib.dialog.LoadingDialog;

import java.lang.ref.SoftReference;

/**
 * @description: 加载和删除封装类，调用方法如下：
 * @Example{
 * DialogManager.showLoading(MainActivity.this, "正在登陆");
 * DialogManager.dismissLoading();
 * createUpdateDialog
 * showLoadingWithListener 可以添加弹窗关闭监听
 * }
 */
public class DialogManager {

    /**
     * The single dialog currently owned by this class; replaced on each show and nulled by
     * hideDialog.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Activity of the dialog shown through the listener overload, used to skip a repeat request
     * for the same activity.
     */
    private static Activity currentActivity;

    private static class DialogRequest {
        /**
         * SoftReference so a queued message does not hold the Activity strongly; if it is cleared
         * before handling, get() returns null and showDialog returns without showing.
         */
        private SoftReference<Activity> activityRef;
        private String message;
        private DialogInterface.OnDismissListener listener;
    }

    private static final int MSG_SHOW_LOADING = 123;
    private static final int MSG_SHOW_WITH_LISTENER = 321;
    private static final int MSG_DISMISS = 222;
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    // Messages whose obj is not a DialogRequest are ignored.
                    if (!(msg.obj instanceof DialogRequest)) {
                        return;
                    }
                    DialogRequest request = (DialogRequest) msg.obj;
                    DialogManager.showDialog(request.activityRef.get(), request.message);
                    break;
                case MSG_SHOW_WITH_LISTENER:
                    if (!(msg.obj instanceof DialogRequest)) {
                        return;
                    }
                    DialogRequest request2 = (DialogRequest) msg.obj;
                    DialogManager.showDialog(request2.activityRef.get(), request2.message, request2.listener);
                    break;
                case MSG_DISMISS:
                    DialogManager.hideDialog();
                    break;
            }
        }
    };


    /**
     * 展示加载
     *
     * @param mActivity
     * @param label     加载时的Title
     */
    public static void showLoading(Activity mActivity, String label) {
        DialogRequest request = new DialogRequest();
        request.activityRef = new SoftReference<>(mActivity);
        request.message = label;
        handler.sendMessage(handler.obtainMessage(MSG_SHOW_LOADING, request));
    }

    public static void showLoadingWithListener(final Activity mActivity, String label, final DialogInterface.OnDismissListener listener) {
        DialogRequest request = new DialogRequest();
        request.activityRef = new SoftReference<>(mActivity);
        request.message = label;
        request.listener = listener;
        handler.sendMessage(handler.obtainMessage(MSG_SHOW_WITH_LISTENER, request));
    }


    /**
     * 关闭加载
     */
    public static void dismissLoading() {
        // Dropping queued show requests first means a show and dismiss issued together end with no
        // dialog, rather than a dialog opened after the dismiss ran.
        handler.removeMessages(MSG_SHOW_LOADING);
        handler.removeMessages(MSG_SHOW_WITH_LISTENER);
        handler.sendEmptyMessage(MSG_DISMISS);
    }


    /**
     * 创建更新app的dialog
     *
     * @param mActivity    所在的 Activity
     * @param version      版本信息
     * @param updateMsg    更新信息
     * @param isForceUP    是否强制更新（不能取消）
     * @param dialogcallBk 接口回调
     */
    public static Dialog createUpdateDialog(final Activity mActivity, String version, String updateMsg, boolean isForceUP, final DialogCallback dialogcallBk) {
        View downView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update_app, null);
        TextView updateMsgTV = downView.findViewById(R.id.tv_msg);
        TextView cancelTV = downView.findViewById(R.id.btn_cancle);
        TextView comfirmTV = downView.findViewById(R.id.btn_down);
        TextView versionTV = downView.findViewById(R.id.tv_code);
        if (!TextUtils.isEmpty(version)) {
            // Prefixes the version with a localized label and a v, e.g. version 2.1 shows the
            // label followed by v2.1.
            versionTV.setText(DisplayUtils.getAppResources().getString(R.string.down_version_update) + "v" + version);
        }
        if (!TextUtils.isEmpty(updateMsg)) {
            updateMsgTV.setText(updateMsg);
        }

        // For a forced update the cancel button is hidden and the dialog is not cancelable, so
        // confirm is the only way to close it.
        if (isForceUP) {
            cancelTV.setVisibility(View.GONE);
        } else {
            cancelTV.setVisibility(View.VISIBLE);
        }
        // The dialog is returned without show(); the caller has to show it.
        final Dialog dialog = new Dialog(mActivity, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(downView);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check keeps a fast second click from calling the callback again
                // after dismissal; the callback runs before dismiss().
                if (dialog.isShowing()) {
                    if (dialogcallBk != null) {
                        dialogcallBk.onCancel();
                    }
                    dialog.dismiss();
                }
            }
        });
        comfirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    if (dialogcallBk != null) {
                        dialogcallBk.onConfirm();
                    }
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }


    /**
     * 通过this，fragmentActivity.this
     *
     * @param activity
     * @param label
     */
    @android.support.annotation.MainThread
    private static void showDialog(@android.support.annotation.Nullable Activity activity, String label, DialogInterface.OnDismissListener listener) {
        // Null covers both a null caller and a SoftReference cleared while the message waited in
        // the queue.
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // A showing dialog for the same activity is kept, so the new label and listener are not
        // applied.
        if (currentActivity != null && currentActivity == activity && loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        // Any other dialog is hidden before the new one replaces it.
        if (loadingDialog != null) {
            hideDialog();
        }
        currentActivity = activity;
        loadingDialog = null;
        loadingDialog = new LoadingDialog(currentActivity, label);
        loadingDialog.show();
        // The listener is attached after show(), so it fires when this dialog is later dismissed.
        if (listener != null) {
            loadingDialog.setOnDismissListener(listener);
        }
    }

    @android.support.annotation.MainThread
    private static void showDialog(@android.support.annotation.Nullable Activity activity, String label) {
        // Unlike the listener overload, this one neither checks nor records currentActivity;
        // hideDialog clears it when it closes a showing dialog.
        if (null == activity || activity.isFinishing()) {
            return;
        }


        // This overload replaces any existing dialog, even one already showing for the same
        // activity.
        if (loadingDialog != null) {
            hideDialog();
        }
        loadingDialog = new LoadingDialog(activity, label);
        loadingDialog.show();
    }

    @android.support.annotation.MainThread
    private static void hideDialog() {
        // A dialog that exists but is not showing is left referenced; state is cleared only after
        // hiding a showing dialog.
        if (loadingDialog == null)
            return;
        if (loadingDialog.isShowing()) {
            // Both the normal path and the catch drop the references, so a failing hideLoading
            // still lets the next show start fresh.
            try {
                loadingDialog.hideLoading();
                loadingDialog = null;
                currentActivity = null;
            } catch (Exception e) {
                loadingDialog = null;
                currentActivity = null;
            }

        }
    }

    /**
     * 根据传入框中的id：btn_cancle,btn_down来区分取消和确定
     */
    public static abstract class DialogCallback {
        //取消回调
        public abstract void onCancel();

        //确定回调
        public abstract void onConfirm();

    }
}
