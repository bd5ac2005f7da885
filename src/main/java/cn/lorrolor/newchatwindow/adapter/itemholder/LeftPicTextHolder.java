/*
 * Binds a picture-and-text message: title, text and picture are shown, and a tap opens the
 * message's link.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPicTextView;
import cn.lorrolor.newchatwindow.view.NListView;
import cn.lorrolor.utils.entity.NMsg;

public class LeftPicTextHolder extends BaseHolder {
    public LeftPicTextHolder(LeftPicTextView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(NListView listView, int position, NMsg msg) {
        // The list view argument is not passed to bind.
        bind(position, msg, msg.textmsg);
        openOnClick(msg.url);
    }
}
