package com.bravinex.log;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.bravinex.log.upload.LogUploader;
import com.bravinex.log.util.SharedPreferencesUtil;

import java.util.Map;

/**
 * Periodic upload of the log groups that LogManager caches per topic (timer mode). Runs on the
 * main looper, where LogUploader's result handler lives; each upload clears the cache when it
 * succeeds.
 */
public class LogUploadTask {
    public static final long INTERVAL_MS = 60 * 1000L;

    private final LOGClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            uploadCached();
            if (running) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public LogUploadTask(LOGClient client) {
        this.client = client;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Sends every cached group once. Nothing is sent without a client or with an empty cache.
     */
    public void uploadCached() {
        if (client == null) {
            return;
        }
        Map<String, LogGroup> groups = SharedPreferencesUtil.loadMap(LogGroup.class);
        for (LogGroup group : groups.values()) {
            LogUploader.upload(client, group, true);
        }
    }
}
