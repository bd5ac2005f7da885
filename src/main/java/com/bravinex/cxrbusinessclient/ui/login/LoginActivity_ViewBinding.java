/*
 * Binds LoginActivity's views. The constructor looks up tv_back into the activity field and puts a
 * click listener on five views, each forwarding to onViewClicked, while keeping a reference to
 * each view. unbind() must run at most once; it clears the field, removes every listener and drops
 * the view references, so the activity is no longer held through them.
 */
package com.bravinex.cxrbusinessclient.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View llPhoneView;
    private View llWechatView;
    private View llBackView;
    private View tvCshServiceView;
    private View tvConcealView;
    @UiThread
    public LoginActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // Each required lookup throws when its id is absent from the layout, so the layout must
        // contain all six ids.
        target.tv_back = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'tv_back'", TextView.class);

        llPhoneView =Utils.findRequiredView(view, R.id.ll_phone, "method 'onViewClicked'");
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // released, so a quick double tap triggers onViewClicked once.
        llPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llWechatView = Utils.findRequiredView(view, R.id.ll_wechat, "method 'onViewClicked'");
        llWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        llBackView =Utils.findRequiredView(view, R.id.ll_back, "method 'onViewClicked'");
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvCshServiceView = Utils.findRequiredView(view, R.id.tv_csh_service, "method 'onViewClicked'");
        tvCshServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvConcealView = Utils.findRequiredView(view, R.id.tv_conceal, "method 'onViewClicked'");
        tvConcealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_back = null;
        // Removing each listener before dropping the view keeps the views from still calling into
        // the activity.
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;

        tvCshServiceView.setOnClickListener(null);
        tvCshServiceView = null;
        tvConcealView.setOnClickListener(null);
        tvConcealView = null;

        this.target = null;
    }
}
