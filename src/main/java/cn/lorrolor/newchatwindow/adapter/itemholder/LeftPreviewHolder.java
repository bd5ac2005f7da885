/*
 * Shows a fixed prediction text from resources, with no message data and no tap action.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPreviewView;

import com.lorrolor.xnchatui.R;

public class LeftPreviewHolder extends BaseHolder {
    public LeftPreviewHolder(LeftPreviewView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData() {
        // Only the content field is set; time, title and picture are not touched.
        view.content.setText(R.string.nt_chat_predict);
    }
}
