/*
 * Handles the click and dismiss broadcasts sent by notification pending intents. A click reopens
 * MainActivity with the pushed message attached; dismissals and unknown actions do nothing.
 */
package com.bravinex.cxrbusinessclient.umpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

public class NotificationBroadcast extends BroadcastReceiver {

    private static final String tag = NotificationBroadcast.class.getName();

    public static final String actionExtraKey = "ACTION";
    public static final String messageExtraKey = "MSG";

    public static final int actionNone = -1;
    public static final int actionClick = 10;
    public static final int actionDismiss = 11;


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing ACTION extra falls back to actionNone and so lands in default.
        switch (intent.getIntExtra(actionExtraKey, actionNone)) {
            case actionClick:
                try {
                    // A failed cast or a failed activity start is caught and printed, not thrown
                    // out of onReceive.
                    UMmeassge raw = (UMmeassge) intent.getSerializableExtra(PushPageNames.umMessageKey);
                    Intent i = new Intent();
                    i.setClass(context, MainActivity.class);
                    i.putExtra(PushPageNames.umMessageKey, raw);
                    // NEW_TASK is required because a receiver's context is not an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
