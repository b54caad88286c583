/*
 * Looks up LoanRecordActivity's progress layout and list view under a root view and clears them in
 * unbind; there are no click bindings.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds LoanRecordActivity's views.
 */
public class LoanRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanRecordActivity target;

  @UiThread
  public LoanRecordActivity_ViewBinding(LoanRecordActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanRecordActivity_ViewBinding(final LoanRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // both ids.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    LoanRecordActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views once unbound.
    target.mProgressLayout = null;
    target.mListview = null;

    // The base binding unbinds its own views last.
    super.unbind();
  }
}
