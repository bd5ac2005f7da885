/*
 * A ChatItemView row built from the preview layout; no other view here uses it.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class LeftPreviewView extends ChatItemView {
    public LeftPreviewView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_preview);
    }
}
