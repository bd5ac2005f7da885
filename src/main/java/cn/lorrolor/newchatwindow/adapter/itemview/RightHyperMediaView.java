/*
 * A ChatItemView row built from text_right, shared with RightTextView and OriginalRightView
 * layouts.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class RightHyperMediaView extends ChatItemView {
    public RightHyperMediaView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_text_right);
    }
}
