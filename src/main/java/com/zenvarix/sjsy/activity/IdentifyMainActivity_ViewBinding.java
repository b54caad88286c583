/*
 * Routes taps on loan_bt to IdentifyMainActivity.toLoan and removes that wiring in unbind; no view
 * fields are set.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

/**
 * Sends loan_bt's click to IdentifyMainActivity's toLoan.
 */
public class IdentifyMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentifyMainActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View loanBtView;

  @UiThread
  public IdentifyMainActivity_ViewBinding(IdentifyMainActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyMainActivity_ViewBinding(final IdentifyMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no loan_bt, so the layout must keep that id.
    view = Utils.findRequiredView(source, R.id.loan_bt, "method 'toLoan'");
    loanBtView = view;
    // The debouncing listener ignores taps that arrive before the previous one has finished, so a
    // double tap opens LoanActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoan();
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyMainActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener means the button no longer holds the activity.
    loanBtView.setOnClickListener(null);
    loanBtView = null;

    super.unbind();
  }
}
