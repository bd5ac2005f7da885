/*
 * Wires a HomeTabHolder to its row: the constructor finds the tab text and its container by id in
 * the source view and writes them into the holder, and unbind nulls both fields and drops the
 * target.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class ClassifyBigTabAdapter$HomeTabHolder_ViewBinding<T extends ClassifyBigTabAdapter.HomeTabHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassifyBigTabAdapter$HomeTabHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_tab = null;
        target.ll_tab = null;

        this.target = null;
    }
}
