/*
 * Gives the host app one entry to the customer-service chat: login and logout of the chat user go
 * to SDKCoreManager, and startChat opens ChatActivity for a service group. Chat messages that
 * arrive by push are parsed into NMsg objects and queued in a shared list. ChatActivity drains its
 * group's part of that list when it opens. Pushes also raise a system notification once an icon
 * has been set and the chat has been initialised in this run; tapping it opens the same activity.
 */
package cn.lorrolor.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.entity.NMsg;

import com.lorrolor.nttools.log.Logger;
import com.lorrolor.xnchatui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The app's door to the customer-service chat: login and logout of the chat user, opening a
 * conversation, and the chat messages that come by push.
 */
public class Lorrolor {
    // login failure: no user given
    public static final int ERROR_NO_USER = 40001;
    /**
     * Serves as the notification channel id and, through its hashCode, as the notification id, so
     * each new push notification replaces the one before.
     */
    private static final String CHANNEL = "lorrolor_chat";

    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final Lorrolor instance = new Lorrolor();

    /**
     * Stays 0 until setNotifyIcon is called; while it is 0, pushes are still queued but no
     * notification is shown.
     */
    private int notifyIcon;
    /**
     * Guarded by synchronizing on the list itself: pushUmengMessageInfo appends, takePushMessages
     * removes per group, and logout empties it.
     */
    private final List<NMsg> pushMessages = new ArrayList<>();

    public static Lorrolor getInstance() {
        return instance;
    }

    /**
     * True only while a token exists and userId matches; a null userName skips the name check.
     */
    public boolean hasLogin(String userId, String userName) {
        return SDKCoreManager.getInstance().isLogin(userId, userName);
    }

    /**
     * Logs the user in on the chat's thread pool and reports there.
     */
    public void login(final String userId, final String userName, final LorrolorCoreCallback callback) {
        // The callback runs on this pool thread, so a UI caller must switch threads itself.
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty userId fails with 40001 and leaves any current session as it
                // was.
                if (TextUtils.isEmpty(userId)) {
                    callback.failed(ERROR_NO_USER);
                    return;
                }
                // SDKCoreManager.login only stores the user and makes a random token, so success
                // is reported right after it.
                SDKCoreManager.getInstance().login(userId, userName);
                callback.successed();
            }
        });
    }

    public void logout() {
        SDKCoreManager.getInstance().logout();
        // Dropping the queued pushes keeps the next user from seeing them.
        synchronized (pushMessages) {
            pushMessages.clear();
        }
    }

    public void setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    /**
     * Opens the conversation with the service group of the body; the user must be logged in.
     */
    public void startChat(Context context, ChatParamsBody body) {
        // init runs first so the app context, site id and servers are ready even when this is the
        // first chat call; a missing token (null after logout) means no one is logged in, so no
        // window opens.
        SDKCoreManager.getInstance().init(context);
        if (TextUtils.isEmpty(SDKCoreManager.getInstance().getToken())) {
            Logger.tag("chat").warn("startChat before login");
            return;
        }
        context.startActivity(chatIntent(context, body.templateId)
                .putExtra(ChatActivity.EXTRA_GOODS_ID, body.goodsId)
                .putExtra(ChatActivity.EXTRA_GOODS_URL, body.goodsDetailURL));
    }

    /**
     * Shared with notifyMessage, so a tapped notification opens the same window with only the
     * group id and no goods extras.
     */
    private Intent chatIntent(Context context, String templateId) {
        return new Intent(context, ChatActivity.class).putExtra(ChatActivity.EXTRA_TEMPLATE_ID, templateId);
    }

    /**
     * A chat message that came by push (the raw push JSON: extra.templateId, body.text). It waits
     * for its conversation, and is announced when the chat has been used in this run.
     */
    public void pushUmengMessageInfo(String raw) {
        NMsg msg = new NMsg();
        String templateId;
        try {
            // The template id comes from "extra" and the text from "body"; each falls back one
            // level. Example: {"extra":{"templateId":"t1"},"body":{"text":"hi"}} and the flat
            // {"templateId":"t1","text":"hi"} both give t1 and hi. Missing keys become "", and
            // text that is not JSON is logged and dropped.
            JSONObject push = new JSONObject(raw);
            JSONObject extra = push.optJSONObject("extra") != null ? push.optJSONObject("extra") : push;
            JSONObject body = push.optJSONObject("body") != null ? push.optJSONObject("body") : extra;
            templateId = extra.optString("templateId");
            msg.textmsg = body.optString("text");
            // uname carries the group id so takePushMessages can match the message to its
            // conversation.
            msg.uname = templateId;
        } catch (Exception e) {
            Logger.tag("chat").warn("bad push", raw);
            return;
        }
        // Each push gets a fresh id; the type values match the defaults ChatActivity.onMessage
        // uses for incoming broker messages.
        msg.msgID = UUID.randomUUID().toString();
        msg.msgType = 11;
        msg.superMsgType = 2;
        msg.msgTime = System.currentTimeMillis();
        synchronized (pushMessages) {
            pushMessages.add(msg);
        }
        // appContext is set by SDKCoreManager.init. Before any startChat or ChatActivity in this
        // run it is null, so the message waits without a notification.
        Context context = GlobalUtilFactory.appContext;
        if (context != null && notifyIcon != 0) {
            notifyMessage(context, templateId, msg.textmsg);
        }
    }

    /**
     * The pushed messages of the service group, taken out of the waiting list.
     */
    public List<NMsg> takePushMessages(String templateId) {
        List<NMsg> list = new ArrayList<>();
        synchronized (pushMessages) {
            // Iterator.remove deletes matches during the walk; arrival order is kept, null ids
            // match only null, and no match gives an empty list.
            for (Iterator<NMsg> it = pushMessages.iterator(); it.hasNext(); ) {
                NMsg msg = it.next();
                if (TextUtils.equals(templateId, msg.uname)) {
                    list.add(msg);
                    it.remove();
                }
            }
        }
        return list;
    }

    private void notifyMessage(Context context, String templateId, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on, and creating the same id again is allowed,
        // so this runs for every message.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.nt_chat_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        Intent intent = chatIntent(context, templateId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, the one PendingIntent is reused and its
        // extras are replaced by the latest group id. FLAG_IMMUTABLE is only available from API
        // 23.
        PendingIntent open = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        manager.notify(CHANNEL.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(notifyIcon)
                .setContentTitle(context.getString(R.string.nt_chat_new_msg))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
