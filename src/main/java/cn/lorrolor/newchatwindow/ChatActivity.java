/*
 * Shows one conversation, with a layout built in code, and talks to the broker through
 * NMqttManager. onCreate takes the queued pushes for its group into the adapter, loads the goods
 * card on a pool thread and connects in the background. Messages from the broker and the goods
 * card reach the list through show, which posts to the main thread. Typed text is shown at once
 * and then published.
 */
package cn.lorrolor.newchatwindow;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.goods.GoodsInfoManager;
import cn.lorrolor.http.NtThreadPools;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.connect.mqtt.NMqttManager;
import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.newchatwindow.adapter.ChatAdapter;
import cn.lorrolor.newchatwindow.view.NListView;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.entity.NMsg;

import com.lorrolor.nttools.log.Logger;
import com.lorrolor.xnchatui.R;

import java.util.UUID;

import org.json.JSONObject;

/**
 * A conversation with one service group: the goods card, the messages in ChatAdapter, and a text
 * box whose messages go over the chat broker. Topics: {site}/user/{userId} and
 * {site}/group/{templateId} are received, {site}/service/{templateId} is sent to.
 */
public class ChatActivity extends Activity implements NMqttManager.ChatListener {
    /**
     * Keys read in onCreate; Lorrolor.startChat and its notification fill them.
     */
    public static final String EXTRA_TEMPLATE_ID = "templateId";
    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_GOODS_URL = "goodsDetailURL";

    /**
     * Broker callbacks and pool threads post through this handler, so the adapter and list are
     * only touched on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ChatAdapter adapter;
    private NListView listView;
    private EditText input;
    private NMqttManager mqtt;
    private String sendTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.nt_chat_title);
        SDKCoreManager core = SDKCoreManager.getInstance();
        // Called again so the site id and servers are set when the window is opened from a
        // notification in a fresh process.
        core.init(this);
        String templateId = getIntent().getStringExtra(EXTRA_TEMPLATE_ID);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new NListView(this);
        // Width MATCH_PARENT (-1) and height 0 with weight 1, so the list fills whatever height
        // the input bar leaves.
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        // Width 0 with weight 1 and WRAP_CONTENT (-2) height: the text box takes the bar's width
        // left over by the button.
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText(R.string.nt_chat_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString());
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        adapter = new ChatAdapter(this);
        adapter.setNListView(listView);
        listView.setAdapter(adapter);
        // Pushes for this group are removed from the queue, so they are shown here once and before
        // any broker message.
        adapter.setData(Lorrolor.getInstance().takePushMessages(templateId));
        loadGoods(getIntent().getStringExtra(EXTRA_GOODS_ID), getIntent().getStringExtra(EXTRA_GOODS_URL));

        String site = GlobalUtilFactory.siteId;
        String userId = core.getUserId();
        // Example with site s1, user u9 and group t1: sends go to s1/service/t1, and s1/user/u9
        // and s1/group/t1 are received.
        sendTopic = site + "/service/" + templateId;
        mqtt = new NMqttManager(core.getServer(site).get("mqtt_server"), userId, site,
                new String[]{site + "/user/" + userId, site + "/group/" + templateId}, this);
        // Connecting may block, so it runs on a pool thread instead of the UI thread.
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                mqtt.connect();
            }
        });
    }

    /**
     * The goods the chat is about, from the chat's HTTP server, shown as a card.
     */
    private void loadGoods(final String goodsId, final String goodsUrl) {
        NtThreadPools.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                // An empty or missing answer simply leaves the chat without a goods card.
                String info = GoodsInfoManager.getInstance().getGoodsInfo(goodsId);
                if (TextUtils.isEmpty(info)) {
                    return;
                }
                try {
                    JSONObject goods = new JSONObject(info);
                    NMsg msg = new NMsg();
                    // A fixed id, not a random one, marks the goods card.
                    msg.msgID = "goodsinfo";
                    msg.msgType = 11;
                    msg.superMsgType = 0;
                    msg.title = goods.optString("name");
                    msg.textmsg = goods.optString("price");
                    msg.pictureUrl = goods.optString("imageurl");
                    // The page URL from the intent is used when the server sends none.
                    msg.url = goods.optString("url", goodsUrl);
                    show(msg);
                } catch (Exception e) {
                    Logger.tag("chat").warn("bad goods info", info);
                }
            }
        });
    }

    void sendText(String text) {
        // An empty box sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        NMsg msg = new NMsg();
        msg.msgID = UUID.randomUUID().toString();
        msg.msgType = 11;
        msg.superMsgType = 1;
        msg.textmsg = text;
        msg.uname = SDKCoreManager.getInstance().getUserId();
        msg.msgTime = System.currentTimeMillis();
        // The message is added to the list before publishing, so it shows even when the send later
        // fails.
        input.setText("");
        adapter.addData(msg);
        listView.scrollToBottom();
        try {
            // The JSON keys are those onMessage reads, so the same shape can be parsed back.
            JSONObject body = new JSONObject().put("msgID", msg.msgID).put("msgType", msg.msgType)
                    .put("textmsg", text).put("uname", msg.uname).put("msgTime", msg.msgTime);
            mqtt.send(sendTopic, new NIMMessage(msg.msgID, body.toString()));
        } catch (Exception e) {
            Logger.tag("chat").warn("send failed", e);
        }
    }

    @Override
    public void onMessage(String topic, String body) {
        // Fields that are absent get defaults: a random id, type 11, superMsgType 2, the current
        // time, and null for texts.
        try {
            JSONObject o = new JSONObject(body);
            NMsg msg = new NMsg();
            msg.msgID = o.optString("msgID", UUID.randomUUID().toString());
            msg.msgType = o.optInt("msgType", 11);
            msg.superMsgType = o.optInt("superMsgType", 2);
            msg.subMsgType = o.optInt("subMsgType");
            msg.textmsg = o.optString("textmsg", null);
            msg.title = o.optString("title", null);
            msg.pictureUrl = o.optString("pictureUrl", null);
            msg.url = o.optString("url", null);
            msg.voiceLength = o.optInt("voiceLength");
            msg.uname = o.optString("uname", null);
            msg.msgTime = o.optLong("msgTime", System.currentTimeMillis());
            show(msg);
        } catch (Exception e) {
            Logger.tag("chat").warn("bad message", body);
        }
    }

    @Override
    public void onSent(NIMMessage message, boolean success) {
        // Send results are only logged; the row already shown is not changed.
        Logger.tag("chat").info("sent", message.msgID, success);
    }

    private void show(final NMsg msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                adapter.addData(msg);
                listView.scrollToBottom();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any voice playback and closes the broker link before the activity goes away.
        adapter.stopVoice();
        mqtt.close();
        super.onDestroy();
    }
}
