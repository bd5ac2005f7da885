/*
 * A ChatItemView row built from text_left, the same layout as LeftTextView uses.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class OriginalLeftView extends ChatItemView {
    public OriginalLeftView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_text_left);
    }
}
