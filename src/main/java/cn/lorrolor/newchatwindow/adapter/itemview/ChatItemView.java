/*
 * Builds a vertical LinearLayout row by inflating the given layout into itself, then caches six
 * child views, found by fixed ids, in final fields for the holders to fill.
 */
package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xnchatui.R;

/**
 * One chat row: inflates its nt_chatting_item_msg_* layout and keeps the views the holders bind.
 * A view the layout lacks stays null.
 */
public class ChatItemView extends LinearLayout {
    public final TextView time;
    public final TextView content;
    public final TextView title;
    public final TextView price;
    public final ImageView image;
    public final LinearLayout bubble;

    public ChatItemView(Context context, int layoutId) {
        super(context);
        setOrientation(VERTICAL);
        // Attaching to this view makes the inflated layout its child, so the findViewById lookups
        // below, which must run after this line, can find the ids.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        time = (TextView) findViewById(R.id.nt_chat_time);
        content = (TextView) findViewById(R.id.nt_chat_content);
        title = (TextView) findViewById(R.id.nt_chat_title);
        price = (TextView) findViewById(R.id.nt_chat_price);
        image = (ImageView) findViewById(R.id.nt_chat_image);
        bubble = (LinearLayout) findViewById(R.id.nt_chat_bubble);
    }
}
