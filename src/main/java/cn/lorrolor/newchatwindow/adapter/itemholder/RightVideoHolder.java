/*
 * Fills a RightVideoView row: setData binds the message with textmsg as its content, then passes
 * the message's url to the inherited openOnClick.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVideoView;
import cn.lorrolor.utils.entity.NMsg;

public class RightVideoHolder extends BaseHolder {
    public RightVideoHolder(RightVideoView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, msg.textmsg);
        openOnClick(msg.url);
    }
}
