/*
 * A ChatItemView row built from the gif_left layout, the mirror of RightGifView.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class LeftGifView extends ChatItemView {
    public LeftGifView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_gif_left);
    }
}
