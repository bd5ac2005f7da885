/*
 * Sends a LogGroup to Aliyun Log Service asynchronously and reports the outcome through one shared
 * Handler. upload stamps every log in the group with the current time, builds a PostLogRequest
 * from the project and log store held by LogManager, and hands it to the client. The SDK callback
 * then posts a success or failure message to uploadHandler. On success with clearCache set, the
 * handler empties the log map that SharedPreferencesUtil keeps.
 */
package com.bravinex.log.upload;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.bravinex.log.LogManager;
import com.bravinex.log.codes.LogMessageCodes;
import com.bravinex.log.util.SharedPreferencesUtil;
import com.bravinex.log.util.UploadErrorLogger;

import java.util.HashMap;

public class LogUploader {

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * initializes this class. That thread must have a Looper or class initialization fails. SDK
     * callbacks are forwarded here as messages.
     */
    public static Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LogMessageCodes.MSG_UPLOAD_FAILED:
                    // 上传失败
                    Log.e("http",(String)msg.obj);
                    break;

                case LogMessageCodes.MSG_UPLOAD_SUCCEEDED:
                    // 上传成功
                    Log.d("AliYunLog","上传成功");
                    // msg.obj carries the clearCache Boolean from upload. When it is true, the
                    // stored map is overwritten with an empty one, saved as {}.
                    if ((boolean)msg.obj){
                        //清空本地缓存
                        SharedPreferencesUtil.saveMap(new HashMap());
                    }
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * 异步上传LogGroup
     *
     * @param clearCache 是否清除本地缓存
     */
    public static void upload(LOGClient client, LogGroup logGroup,boolean clearCache) {
        Log.e("logGroup","上传logGroup");
        // Times are in whole seconds, so 1700000000999 ms becomes 1700000000.
        for (int i = 0; i < logGroup.getLogContent().size(); i++) {
            logGroup.getLogContent().get(i).PutTime((new Long(System.currentTimeMillis() / 1000)).intValue());
        }
        try {
            PostLogRequest request = new PostLogRequest(
                    LogManager.getInstance().getProjectName(),
                    LogManager.getInstance().getLogStore(),
                    logGroup);
            client.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {

                @Override
                public void onSuccess(final PostLogRequest request, PostLogResult result) {
                    Message msg = Message.obtain(uploadHandler);
                    msg.what = LogMessageCodes.MSG_UPLOAD_SUCCEEDED;
                    msg.obj = clearCache;
                    msg.sendToTarget();
                }

                @Override
                public void onFailure(final PostLogRequest request, final LogException exception) {
                    Message msg = Message.obtain(uploadHandler);
                    msg.what = LogMessageCodes.MSG_UPLOAD_FAILED;
                    msg.obj = exception.getMessage();
                    msg.sendToTarget();
                }

            });

        } catch (LogException e) {
            // A LogException thrown while building or posting the request is recorded and printed.
            // No handler message is sent in that case, so the cache is left as it is.
            UploadErrorLogger.logError("asyncUploadLog", e.getErrorMessage());
            e.printStackTrace();
        }
    }
}
