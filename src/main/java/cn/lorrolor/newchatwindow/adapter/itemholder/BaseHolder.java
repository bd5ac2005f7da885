package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.view.View;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.ChatItemView;
import cn.lorrolor.utils.entity.NMsg;

/**
 * Binds a message to its row: time stamp, text, title, price and picture, where the row has them.
 */
public class BaseHolder {
    protected final ChatItemView view;
    protected final MsgTools msgTools;

    public BaseHolder(ChatItemView view, MsgTools msgTools) {
        this.view = view;
        this.msgTools = msgTools;
    }

    public View get() {
        return view;
    }

    protected void bind(int position, NMsg msg, CharSequence text) {
        if (view.time != null) {
            String time = msgTools.showTime(position);
            view.time.setVisibility(time == null ? View.GONE : View.VISIBLE);
            view.time.setText(time);
        }
        if (view.content != null) {
            view.content.setText(text);
        }
        if (view.title != null) {
            view.title.setText(msg.title);
        }
        if (view.price != null) {
            view.price.setText(msg.textmsg);
        }
        if (view.image != null) {
            msgTools.loadImage(view.image, msg.pictureUrl);
        }
    }

    /**
     * A tap on the bubble opens the url (picture, video, file or goods page).
     */
    protected void openOnClick(final String url) {
        view.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgTools.openUrl(url);
            }
        });
    }

    /**
     * A tap on the bubble plays the voice message, or stops it when it is playing.
     */
    protected void playOnClick(final NMsg msg) {
        view.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgTools.playVoice(msg);
            }
        });
    }
}
