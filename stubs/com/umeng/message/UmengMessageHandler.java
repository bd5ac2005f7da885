// Stands in for the Umeng push SDK's UmengMessageHandler (com.umeng.message, push service not rebuilt): turns a notification message into a shown notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(getClickPendingIntent(context, msg))
                .setDeleteIntent(getDismissPendingIntent(context, msg))
                .setAutoCancel(true)
                .build();
    }

    /** Shows the notification that getNotification builds for msg. */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(msg.getRaw().toString().hashCode(), notification);
        }
    }

    /** Opens the app when the notification is tapped. */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        return null;
    }
}
