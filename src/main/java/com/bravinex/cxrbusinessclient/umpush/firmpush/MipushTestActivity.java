/*
 * Receives a pushed message through Umeng's click activity and reads its JSON from the body extra.
 * It parses the JSON into a UMmeassge and opens MainActivity with that message attached, the same
 * hand-off NotificationBroadcast makes for clicks.
 */
package com.bravinex.cxrbusinessclient.umpush.firmpush;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.umpush.PushPageNames;
import com.bravinex.cxrbusinessclient.umpush.UMmeassge;
import com.facebook.stetho.common.LogUtil;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass handling runs before the body is read and parsed.
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        LogUtil.i(TAG, body);
        UMmeassge uMMB = JsonUtils.parseObject(body, new TypeReference<UMmeassge>() {
        });
        Intent i = new Intent();
        i.setClass(this, MainActivity.class);
        i.putExtra(PushPageNames.umMessageKey, uMMB);
        // NEW_TASK and CLEAR_TOP clear activities above an existing MainActivity rather than
        // stacking the screen above them.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
