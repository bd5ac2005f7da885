/*
 * A ChatItemView row built from the video_right layout, the mirror of LeftVideoView.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;

import com.lorrolor.xnchatui.R;

public class RightVideoView extends ChatItemView {
    public RightVideoView(Context context) {
        super(context, R.layout.nt_chatting_item_msg_video_right);
    }
}
