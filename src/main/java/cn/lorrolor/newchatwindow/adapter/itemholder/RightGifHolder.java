/*
 * Fills a RightGifView row: bind gets null as its content, and openOnClick receives the message's
 * pictureUrl rather than its url.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightGifView;
import cn.lorrolor.utils.entity.NMsg;

public class RightGifHolder extends BaseHolder {
    public RightGifHolder(RightGifView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, null);
        openOnClick(msg.pictureUrl);
    }
}
