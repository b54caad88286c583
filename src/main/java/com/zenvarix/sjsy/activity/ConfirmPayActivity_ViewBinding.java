/*
 * Looks up ConfirmPayActivity's progress layout and amount view under a root view, routes pay_bt
 * taps to confirm, and undoes both in unbind.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds ConfirmPayActivity's views and sends pay_bt's click to confirm.
 */
public class ConfirmPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmPayActivity target;

  private View payBtView;

  @UiThread
  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // these ids and types.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'confirm'");
    payBtView = view;
    // The debouncing listener ignores taps that arrive before the previous one has finished, so a
    // quick double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mMoneyTv = null;

    // Removing the listener means the button no longer holds the activity once it is unbound.
    payBtView.setOnClickListener(null);
    payBtView = null;

    super.unbind();
  }
}
