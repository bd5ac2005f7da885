/*
 * Fills a RightFileView row: setData binds the message with textmsg as its content, then passes
 * the message's url to the inherited openOnClick.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightFileView;
import cn.lorrolor.utils.entity.NMsg;

public class RightFileHolder extends BaseHolder {
    public RightFileHolder(RightFileView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, msg.textmsg);
        openOnClick(msg.url);
    }
}
