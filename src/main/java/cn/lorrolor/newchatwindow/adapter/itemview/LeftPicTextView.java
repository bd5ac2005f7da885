/*
 * A ChatItemView row built from the pic_text_left layout; no other view here uses it.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class LeftPicTextView extends ChatItemView {
    public LeftPicTextView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_pic_text_left);
    }
}
