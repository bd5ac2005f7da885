/*
 * A ChatItemView row built from the image_left layout, the mirror of RightImageView.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class LeftImageView extends ChatItemView {
    public LeftImageView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_image_left);
    }
}
