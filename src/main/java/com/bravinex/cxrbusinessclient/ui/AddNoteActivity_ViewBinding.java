/*
 * Connects AddNoteActivity's annotated fields and click handler to the views of its layout through
 * ButterKnife. The constructor looks up each required view, assigns the three fields, and routes
 * clicks on the commit text and the back container to OnClickView through debouncing listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.bravinex.cxrbusinessclient.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class AddNoteActivity_ViewBinding<T extends AddNoteActivity> implements Unbinder {
  protected T target;

  private View tvCommitView;

  private View llBackView;

  @UiThread
  public AddNoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'OnClickView'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClickView'");
    llBackView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_commit = null;
    target.tv_back = null;
    target.edit_note = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
