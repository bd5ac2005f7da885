/*
 * Connects an ApplyBusinessActivity's widget fields to views in a layout and routes their clicks
 * to its OnClickView method. The constructor needs a source view that already holds the layout. It
 * looks up each id, assigns the typed widget to the target field and attaches click listeners, and
 * unbind later reverses this. The private view fields keep the clickable views so their listeners
 * can still be cleared, including the three views that have no field on the target.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.DrawableCenterTextView;

public class ApplyBusinessActivity_ViewBinding<T extends ApplyBusinessActivity> implements Unbinder {
    protected T target;
    /**
     * Used only by unbind; setting the target fields to null does not touch these, so the
     * listeners can still be removed afterwards.
     */
    private View viewIvStorePhoto;
    private View viewTvAddress;
    private View viewEditStyle;
    private View viewBtnCommit;
    private View viewTvContactsService;
    private View viewIvInviteCodeScan;
    private View viewLlBack;

    @UiThread
    public ApplyBusinessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source, findRequiredView fails with an error quoting the
        // description string, and castView fails when the found view is not of the given class. A
        // layout change therefore shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_store_photo, "field 'iv_store_photo' and method 'OnClickView'");
        target.iv_store_photo = Utils.castView(view, R.id.iv_store_photo, "field 'iv_store_photo'", ImageView.class);
        viewIvStorePhoto = view;
        // Each clickable view gets its own DebouncingOnClickListener, which drops further clicks
        // until the main thread has run once after the previous click. Every listener calls the
        // same OnClickView with the clicked view, so that method must tell the seven sources apart
        // by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnClickView'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_style, "field 'edit_style' and method 'OnClickView'");
        target.edit_style = Utils.castView(view, R.id.edit_style, "field 'edit_style'", TextView.class);
        viewEditStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'OnClickView'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        // These views get no listener, so findRequiredViewAsType does the lookup and the type
        // check in one step.
        target.edit_invite_code = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'edit_invite_code'", EditText.class);
        target.iv_search_status = Utils.findRequiredViewAsType(source, R.id.iv_search_status, "field 'iv_search_status'", ImageView.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.edit_user_address = Utils.findRequiredViewAsType(source, R.id.edit_user_address, "field 'edit_user_address'", EditText.class);
        target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
        target.ll_invitecode = Utils.findRequiredViewAsType(source, R.id.ll_invitecode, "field 'll_invitecode'", LinearLayout.class);
        target.tv_store_photo_camera = Utils.findRequiredViewAsType(source, R.id.tv_store_photo_camera, "field 'tv_store_photo_camera'", TextView.class);
        target.tvTakePhotoAgain = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_again, "field 'tvTakePhotoAgain'", DrawableCenterTextView.class);
        // The last three views are click targets only: the description names just the method, and
        // no target field is set.
        view = Utils.findRequiredView(source, R.id.tv_contacts_service, "method 'OnClickView'");
        viewTvContactsService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite_code_scan, "method 'OnClickView'");
        viewIvInviteCodeScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target fields drops the activity's references to views of the discarded
        // layout.
        target.iv_store_photo = null;
        target.tv_address = null;
        target.edit_style = null;
        target.btn_commit = null;
        target.edit_invite_code = null;
        target.iv_search_status = null;
        target.edit_name = null;
        target.edit_user_address = null;
        target.edit_username = null;
        target.ll_invitecode = null;
        target.tv_store_photo_camera = null;
        target.tvTakePhotoAgain = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // target.
        viewIvStorePhoto.setOnClickListener(null);
        viewIvStorePhoto = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewEditStyle.setOnClickListener(null);
        viewEditStyle = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewTvContactsService.setOnClickListener(null);
        viewTvContactsService = null;
        viewIvInviteCodeScan.setOnClickListener(null);
        viewIvInviteCodeScan = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;

        this.target = null;
    }
}
