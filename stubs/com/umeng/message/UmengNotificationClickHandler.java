// Stands in for the Umeng push SDK's UmengNotificationClickHandler (com.umeng.message, push service not rebuilt): told when a notification with a custom action is tapped.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
