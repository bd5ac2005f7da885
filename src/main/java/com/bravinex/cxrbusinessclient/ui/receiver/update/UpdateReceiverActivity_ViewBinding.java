/*
 * Connects UpdateReceiverActivity's view fields and its OnClickView handler to views in the
 * inflated layout, and undoes both in unbind. Five views are stored in activity fields. Four
 * clickable views (iv_default, tv_delete, ll_back and tv_sure) each get a debouncing listener that
 * forwards to OnClickView. Their references are kept so unbind can detach those listeners. unbind
 * may run only once: it clears the fields, the listeners and target, and a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class UpdateReceiverActivity_ViewBinding<T extends UpdateReceiverActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners; ll_back and tv_sure have no activity
     * field, so these are their only references here.
     */
    private View ivDefaultView;
    private View tvDeleteView;
    private View llBackView;
    private View tvSureView;

    @UiThread
    public UpdateReceiverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.edit_user_name = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'edit_user_name'", EditText.class);
        target.edit_user_phone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'edit_user_phone'", EditText.class);
        View view;
        // One lookup serves both the field and the click listener. The description names both
        // uses, so an error for a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.iv_default, "field 'iv_default' and method 'OnClickView'");
        target.iv_default = Utils.castView(view, R.id.iv_default, "field 'iv_default'", ImageView.class);
        ivDefaultView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not run OnClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClickView'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        // ll_back is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClickView'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_back = null;
        target.edit_user_name = null;
        target.edit_user_phone = null;
        target.iv_default = null;
        target.tv_delete = null;

        // Listeners are removed before the references are dropped; each listener holds target, so
        // this cuts the path from the views back to the activity.
        ivDefaultView.setOnClickListener(null);
        ivDefaultView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;

        this.target = null;
    }
}
