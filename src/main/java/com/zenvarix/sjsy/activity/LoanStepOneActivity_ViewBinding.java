/*
 * Looks up LoanStepOneActivity's four text views under a root view, routes submit_bt taps to
 * submit, and undoes both in unbind.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

/**
 * Binds LoanStepOneActivity's views and sends submit_bt's click to submit.
 */
public class LoanStepOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanStepOneActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View submitBtView;

  @UiThread
  public LoanStepOneActivity_ViewBinding(LoanStepOneActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanStepOneActivity_ViewBinding(final LoanStepOneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // keep these ids and types.
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTermTv = Utils.findRequiredViewAsType(source, R.id.term_tv, "field 'mTermTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    // The lookup throws when submit_bt is absent.
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'submit'");
    submitBtView = view;
    // The debouncing listener ignores taps that arrive before the previous one has finished, so a
    // double tap sends saveLoan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LoanStepOneActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceTv = null;
    target.mMoneyTv = null;
    target.mTermTv = null;
    target.mTotalTv = null;

    // Detaching the listener means the button no longer holds the activity.
    submitBtView.setOnClickListener(null);
    submitBtView = null;

    super.unbind();
  }
}
