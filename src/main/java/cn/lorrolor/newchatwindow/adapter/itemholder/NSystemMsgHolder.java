/*
 * Fills an NSystemMsgView row by forwarding the position, the message and its textmsg to the
 * inherited bind; no click handling is set here.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;
import cn.lorrolor.utils.entity.NMsg;

public class NSystemMsgHolder extends BaseHolder {
    public NSystemMsgHolder(NSystemMsgView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, msg.textmsg);
    }
}
