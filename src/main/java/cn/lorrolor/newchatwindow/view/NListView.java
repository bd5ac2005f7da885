/*
 * A ListView with one addition: scrollToBottom selects the adapter's last row and does nothing
 * while no adapter is set or it is empty.
 */
package cn.lorrolor.newchatwindow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat window's message list.
 */
public class NListView extends ListView {
    public NListView(Context context) {
        super(context);
    }

    public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the newest message.
     */
    public void scrollToBottom() {
        // With 5 items the selection goes to index 4; the count check keeps the index from being
        // -1.
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setSelection(getAdapter().getCount() - 1);
        }
    }
}
