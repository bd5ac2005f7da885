/*
 * Fills a RightVoiceView row: bind gets voiceLength followed by a double quote, so 12 shows as
 * 12", then playOnClick receives the whole message.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVoiceView;
import cn.lorrolor.utils.entity.NMsg;

public class RightVoiceHolder extends BaseHolder {
    public RightVoiceHolder(RightVoiceView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, msg.voiceLength + "\"");
        playOnClick(msg);
    }
}
