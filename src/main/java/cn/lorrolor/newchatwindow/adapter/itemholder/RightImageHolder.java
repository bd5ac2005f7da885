/*
 * Fills a RightImageView row: bind gets null as its content, and openOnClick receives the
 * message's pictureUrl rather than its url field.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;
import cn.lorrolor.utils.entity.NMsg;

public class RightImageHolder extends BaseHolder {
    public RightImageHolder(RightImageView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, null);
        openOnClick(msg.pictureUrl);
    }
}
