/*
 * Binds a ViewHolder to its tab row: the constructor finds the title text, the underline and the
 * clickable container by id and stores them, and unbind nulls all three and the target.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class GoodsDetailTabAdapter$ViewHolder_ViewBinding<T extends GoodsDetailTabAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailTabAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
        // The underline is fetched as a plain View, which matches its View field, so no type check
        // is needed.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_tab = null;
        target.view_line = null;
        target.rl_tab = null;

        this.target = null;
    }
}
