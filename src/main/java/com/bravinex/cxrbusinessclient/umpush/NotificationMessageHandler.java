/*
 * Turns Umeng push messages into system notifications. getNotification clears the app's shown
 * notifications and builds one from the message's title, text and ticker. It attaches a click and
 * a dismiss PendingIntent, both aimed at NotificationBroadcast with different ACTION values. The
 * click intent carries the raw message parsed into a UMmeassge, which the receiver then forwards
 * to MainActivity. Separately, notification messages whose raw JSON contains templateId are handed
 * to Lorrolor.
 */
package com.bravinex.cxrbusinessclient.umpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import cn.lorrolor.api.Lorrolor;

import com.alibaba.fastjson.TypeReference;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.cxrbusinessclient.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class NotificationMessageHandler extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        LogUtil2.logDebug("XXXXXX", msg.title);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app is showing, so each new push replaces the
        // ones shown before it.
        notificationManager.cancelAll();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setAutoCancel(true);
        // Android O and later need a channel before a notification can be shown. Creating a
        // channel whose id already exists does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("zhuhai",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            builder.setChannelId("zhuhai");
            notificationManager.createNotificationChannel(notificationChannel);
        }
        PendingIntent p = getClickPendingIntent(context, msg);
        PendingIntent pd = getDismissPendingIntent(context, msg);
        // The pending intents are not set on the builder; they are written straight into the built
        // notification's fields below.
        Notification notification = builder.build();

        notification.deleteIntent = pd;
        notification.contentIntent = p;

        return notification;
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        // The superclass handling runs first. The forward below is wrapped so that any failure in
        // it is printed rather than thrown.
        super.dealWithNotificationMessage(context, uMessage);
        try {
            String sss = uMessage.getRaw().toString();
            // Forwards the whole raw JSON as a string, but only when its text contains templateId
            // anywhere.
            if (sss.contains("templateId")) {
                Lorrolor.getInstance().pushUmengMessageInfo(sss);
                LogUtil2.logDebug("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent i = new Intent();
        i.setClass(context, NotificationBroadcast.class);
        i.putExtra(NotificationBroadcast.actionExtraKey, NotificationBroadcast.actionClick);
        // The raw JSON is parsed into UMmeassge so it can travel as a serializable extra.
        // NotificationBroadcast reads it back under the same key.
        UMmeassge umMMB = JsonUtils.parseObject(msg.getRaw().toString(), new TypeReference<UMmeassge>() {
        });
        i.putExtra(PushPageNames.umMessageKey, umMMB);
        // Using the current time as the request code gives each notification its own
        // PendingIntent. With a shared code, FLAG_CANCEL_CURRENT would cancel the earlier
        // notification's click intent, since extras do not make intents differ.
        PendingIntent pi = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), i, PendingIntent.FLAG_CANCEL_CURRENT);
        // For index-page messages the EventBean is posted while the notification is being built,
        // not when it is tapped.
        if (umMMB.getExtra() != null && umMMB.getExtra().getPage() != null) {
            if (umMMB.getExtra().getPage().equals(PushPageNames.indexPage)) {
                EventBus.getDefault().post(new EventBean(524641));
            }
        }
        return pi;
    }

    @Override
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent i = new Intent();
        i.setClass(context, NotificationBroadcast.class);
        i.putExtra(NotificationBroadcast.actionExtraKey, NotificationBroadcast.actionDismiss);
        // The dismiss time is taken no earlier than the click's, so adding 1 keeps this request
        // code above the click intent's. Equal codes would let one intent cancel the other.
        PendingIntent pi = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), i, PendingIntent.FLAG_CANCEL_CURRENT);
        return pi;
    }


    /**
     * Creates beanClass through its no-argument constructor. It sets each non-static, non-final
     * declared field to the map value under the field's name, or to null when that key is absent.
     * Each such field must accept a String. Inherited fields are left untouched, and a null map
     * returns null.
     */
    public Object mapToObject(Map<String, String> map, Class<?> beanClass) throws Exception {
        if (map == null)
            return null;

        Object obj = beanClass.newInstance();
        for (Field field : obj.getClass().getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                field.setAccessible(true);
                field.set(obj, map.get(field.getName()));
            }
        }
        return obj;
    }

}
