/*
 * Fills a RightHyperMediaView row with position -1: textmsg is parsed as HTML into styled text,
 * and a null textmsg becomes an empty string instead.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.text.Html;
import android.text.method.LinkMovementMethod;

import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.RightHyperMediaView;
import cn.lorrolor.utils.entity.NMsg;

public class RightHyperMediaHolder extends BaseHolder {
    public RightHyperMediaHolder(RightHyperMediaView view, MsgTools msgTools) {
        super(view, msgTools);
    }

    public void setData(NMsg msg) {
        bind(-1, msg, msg.textmsg == null ? "" : Html.fromHtml(msg.textmsg));
        // LinkMovementMethod lets taps on links in the parsed HTML reach their spans, as in
        // OriginalHypeHolder.
        view.content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
