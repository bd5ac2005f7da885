/*
 * Looks up tv_label_one in the inflated row for a LabelAdapter.LabelHolder and stores it on the
 * holder, failing if the row lacks that id; unbind clears it again.
 */
package com.bravinex.cxrbusinessclient.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class LabelAdapter$LabelHolder_ViewBinding<T extends LabelAdapter.LabelHolder> implements Unbinder {
	protected T target;

	@UiThread
	public LabelAdapter$LabelHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tv_label_one = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'tv_label_one'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// unbind may run only once, because the first call leaves target null and a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_label_one = null;

		this.target = null;
	}
}
