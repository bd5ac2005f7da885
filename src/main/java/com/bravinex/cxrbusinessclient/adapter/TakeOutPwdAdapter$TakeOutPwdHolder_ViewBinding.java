/*
 * Binds the digit TextView of one take-out password cell by its id and clears it on unbind.
 * Construction fails if the cell layout lacks that id or the view is not a TextView. Calling
 * unbind twice throws, since target is nulled by the first call.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class TakeOutPwdAdapter$TakeOutPwdHolder_ViewBinding<T extends TakeOutPwdAdapter.TakeOutPwdHolder>
		implements Unbinder {

	protected T target;

	@UiThread
	public TakeOutPwdAdapter$TakeOutPwdHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTvNum = null;

		this.target = null;
	}
}
