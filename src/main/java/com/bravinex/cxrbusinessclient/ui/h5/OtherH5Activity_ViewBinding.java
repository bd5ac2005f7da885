/*
 * Binds OtherH5Activity's rl_h5top field to the RelativeLayout with that id, and nulls it again on
 * unbind.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class OtherH5Activity_ViewBinding<T extends OtherH5Activity> implements Unbinder {

    protected T target;

    @UiThread
    public OtherH5Activity_ViewBinding(T target, View source) {
        this.target = target;
        // If the view is missing or is not a RelativeLayout, findRequiredViewAsType throws with a
        // message that names field 'rl_h5top'.
        target.rl_h5top = Utils.findRequiredViewAsType(source, R.id.rl_h5top, "field 'rl_h5top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl_h5top = null;

        this.target = null;
    }
}
