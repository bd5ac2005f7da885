/*
 * A ChatItemView row built from the right_file layout, the mirror of LeftFileView.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class RightFileView extends ChatItemView {
    public RightFileView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_right_file);
    }
}
