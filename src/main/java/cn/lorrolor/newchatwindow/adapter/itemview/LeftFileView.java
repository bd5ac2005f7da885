/*
 * A ChatItemView row built from the left_file layout, the mirror of RightFileView.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class LeftFileView extends ChatItemView {
    public LeftFileView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_left_file);
    }
}
