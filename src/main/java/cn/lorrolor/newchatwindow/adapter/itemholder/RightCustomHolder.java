/*
 * Fills a RightCustomView row by forwarding the position, the message and its textmsg to the
 * inherited bind; no click handling is set here.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightCustomView;
import cn.lorrolor.utils.entity.NMsg;

public class RightCustomHolder extends BaseHolder {
    public RightCustomHolder(RightCustomView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, msg.textmsg);
    }
}
