/*
 * Fills an UnknownView row: instead of any message field, the content passed to bind is the
 * nt_chat_unknown string resource looked up through the view's context.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.UnknownView;
import cn.lorrolor.utils.entity.NMsg;

import com.lorrolor.xnchatui.R;

public class UnknownHolder extends BaseHolder {
    public UnknownHolder(UnknownView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(int position, NMsg msg) {
        bind(position, msg, view.getContext().getString(R.string.nt_chat_unknown));
    }
}
