// Stands in for the Umeng push SDK's UmengNotifyClickActivity (com.umeng.message, push service not rebuilt): the screen a phone maker's push channel opens; it hands the opening intent, whose "body" extra holds the message, to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
