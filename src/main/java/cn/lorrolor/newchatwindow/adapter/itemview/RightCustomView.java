/*
 * A ChatItemView row built from the custom_right layout; no other view here uses it.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class RightCustomView extends ChatItemView {
    public RightCustomView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_custom_right);
    }
}
