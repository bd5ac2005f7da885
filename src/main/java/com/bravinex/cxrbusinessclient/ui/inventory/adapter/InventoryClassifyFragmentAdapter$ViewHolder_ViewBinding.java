/*
 * Binds and releases the three views of an InventoryClassifyFragmentAdapter.ViewHolder. The
 * constructor looks each id up in the row view and stores it in the holder's fields, and unbind
 * nulls those fields again.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class InventoryClassifyFragmentAdapter$ViewHolder_ViewBinding<T extends InventoryClassifyFragmentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InventoryClassifyFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredView throws, naming the quoted field, when the row layout lacks the
        // id, so all three ids must exist in the inflated layout.
        target.view_classify_select = Utils.findRequiredView(source, R.id.view_classify_select, "field 'view_classify_select'");
        target.tv_classify_text = Utils.findRequiredViewAsType(source, R.id.tv_classify_text, "field 'tv_classify_text'", TextView.class);
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be released only once: a second unbind finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_classify_select = null;
        target.tv_classify_text = null;
        target.rl_tab = null;

        this.target = null;
    }
}
