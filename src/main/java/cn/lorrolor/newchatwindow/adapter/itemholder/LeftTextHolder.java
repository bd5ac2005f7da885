/*
 * Fills a LeftTextView row: setData forwards the row position, the message and its textmsg string
 * to the bind method inherited from BaseHolder.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.view.NListView;
import cn.lorrolor.utils.entity.NMsg;

public class LeftTextHolder extends BaseHolder {
    public LeftTextHolder(LeftTextView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(NListView listView, int position, NMsg msg) {
        bind(position, msg, msg.textmsg);
    }
}
