/*
 * Checks how ChatAdapter turns NMsg items into rows: which row class each kind of message gets,
 * what text it binds, how a recycled row is rebound, when the time header shows and how adding a
 * message changes count and positions. A second test runs a logged-in chat against StandInSession
 * and reads the goods card the conversation opens with. The msg helper gives every message the
 * same time of 1000, so only the first row shows its time.
 */
package cn.lorrolor.newchatwindow.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.newchatwindow.adapter.itemview.ChatItemView;
import cn.lorrolor.newchatwindow.adapter.itemview.CustomGoodsMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.utils.entity.NMsg;

import com.bravinex.cxrbusinessclient.ui.StandInSession;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    /**
     * Builds a message with id, type, sender side and text; voice, file and goods fields are set
     * by the caller where needed.
     */
    private static NMsg msg(String id, int type, int side, String text) {
        NMsg m = new NMsg();
        m.msgID = id;
        m.msgType = type;
        m.superMsgType = side;
        m.textmsg = text;
        m.msgTime = 1000;
        return m;
    }

    @Test
    public void conversationShowsEachKindInItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In the expected rows below, side 2 gives left rows, side 1 right rows and side 0 system
        // rows, except the message with id goodsinfo, which becomes a goods card; type 11 rows are
        // text, 12 image, 13 voice and 17 file.
        NMsg voice = msg("v", 13, 2, null);
        voice.voiceLength = 7;
        NMsg file = msg("f", 17, 2, "12 KB");
        file.title = "bill.pdf";
        NMsg goods = msg("goodsinfo", 11, 0, "9.90");
        goods.title = "Milk";
        ChatAdapter adapter = new ChatAdapter(activity);
        adapter.setData(Arrays.asList(msg("a", 11, 2, "hello"), msg("b", 11, 1, "hi"),
                msg("c", 12, 1, null), voice, file, msg("s", 11, 0, "agent joined"), goods));
        FrameLayout parent = new FrameLayout(activity);

        Class<?>[] rows = {LeftTextView.class, RightTextView.class, RightImageView.class,
                LeftVoiceView.class, LeftFileView.class, NSystemMsgView.class, CustomGoodsMsgView.class};
        // null skips the content check; the voice row shows its length 7 followed by a double
        // quote.
        String[] texts = {"hello", "hi", null, "7\"", "12 KB", "agent joined", null};
        for (int i = 0; i < rows.length; i++) {
            ChatItemView row = (ChatItemView) adapter.getView(i, null, parent);
            assertSame(rows[i], row.getClass());
            if (texts[i] != null) {
                assertEquals(texts[i], row.content.getText().toString());
            }
        }
        ChatItemView fileRow = (ChatItemView) adapter.getView(4, null, parent);
        assertEquals("bill.pdf", fileRow.title.getText().toString());
        ChatItemView goodsRow = (ChatItemView) adapter.getView(6, null, parent);
        assertEquals("Milk", goodsRow.title.getText().toString());
        // The goods card takes its title from title and its price from textmsg.
        assertEquals("9.90", goodsRow.price.getText().toString());

        // a recycled row is bound again through its holder
        ChatItemView reused = (ChatItemView) adapter.getView(1, adapter.getView(1, null, parent), parent);
        // The convertView passed in was built for position 1 already, and it must show that
        // position's text again.
        assertEquals("hi", reused.content.getText().toString());
        // the time shows above the first message only, the rest follow closely
        assertEquals(View.VISIBLE, ((ChatItemView) adapter.getView(0, null, parent)).time.getVisibility());
        // Row 1 has the same time as row 0, so its time stays hidden.
        assertEquals(View.GONE, reused.time.getVisibility());

        // a new message is added at the end
        adapter.addData(msg("n", 11, 2, "new"));
        // Seven messages plus the new one; appending leaves the earlier positions as they were, so
        // b is still at 1.
        assertEquals(8, adapter.getCount());
        assertEquals(1, adapter.getItemPosition("b"));
    }

    @Test
    public void goodsCardComesFromTheStandInsGoods() throws Exception {
        // Starting the session before the try and stopping it in finally ends it even when an
        // assertion fails.
        StandInSession session = new StandInSession();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CountDownLatch loggedIn = new CountDownLatch(1);
            Lorrolor.getInstance().login("merchant_1_13900000001", "merchant_1_13900000001", new LorrolorCoreCallback() {
                @Override
                public void successed() {
                    loggedIn.countDown();
                }

                @Override
                public void failed(int code) {
                }
            });
            // Waits up to five seconds for the asynchronous login before opening the chat.
            assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
            // as the goods detail's customer service opens the chat
            ChatParamsBody body = new ChatParamsBody();
            body.goodsId = "lorrolor_test";
            body.templateId = "cs-101";
            Lorrolor.getInstance().startChat(host, body);
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            // The list is the first child of the layout's root view inside the content frame.
            ListAdapter rows = ((ListView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getAdapter();
            // Blocks until the first row has arrived from the session.
            StandInSession.await(() -> rows.getCount() > 0);

            ChatItemView card = (ChatItemView) rows.getView(0, null, new FrameLayout(chat));
            assertSame(CustomGoodsMsgView.class, card.getClass());
            assertEquals("东北长粒香大米 10kg/袋", card.title.getText().toString());
            // Title and price are expected to match the goods the session serves for
            // lorrolor_test.
            assertEquals("59.90", card.price.getText().toString());
        } finally {
            session.stop();
        }
    }
}
