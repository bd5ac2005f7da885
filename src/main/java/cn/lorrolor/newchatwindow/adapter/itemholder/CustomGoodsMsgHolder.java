/*
 * Binds a goods card without a time stamp position rule of its own.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.CustomGoodsMsgView;
import cn.lorrolor.utils.entity.NMsg;

public class CustomGoodsMsgHolder extends BaseHolder {
    public CustomGoodsMsgHolder(CustomGoodsMsgView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        // The null content text leaves only the title, price and picture fields filled.
        bind(position, msg, null);
        // A tap opens the goods page.
        openOnClick(msg.url);
    }
}
