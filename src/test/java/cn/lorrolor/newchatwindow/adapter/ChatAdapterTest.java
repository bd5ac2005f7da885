package cn.lorrolor.newchatwindow.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import cn.lorrolor.newchatwindow.adapter.itemview.ChatItemView;
import cn.lorrolor.newchatwindow.adapter.itemview.CustomGoodsMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.utils.entity.NMsg;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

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
        assertEquals("9.90", goodsRow.price.getText().toString());

        // a recycled row is bound again through its holder
        ChatItemView reused = (ChatItemView) adapter.getView(1, adapter.getView(1, null, parent), parent);
        assertEquals("hi", reused.content.getText().toString());
        // the time shows above the first message only, the rest follow closely
        assertEquals(View.VISIBLE, ((ChatItemView) adapter.getView(0, null, parent)).time.getVisibility());
        assertEquals(View.GONE, reused.time.getVisibility());

        // a new message is added at the end
        adapter.addData(msg("n", 11, 2, "new"));
        assertEquals(8, adapter.getCount());
        assertEquals(1, adapter.getItemPosition("b"));
    }
}
