/*
 * Connects MyWalletActivity's view fields to the views in its layout and routes taps on its two
 * rows to its onClick. The constructor looks up each view by id. The description string goes into
 * the error raised when a view is missing or has the wrong type. It also keeps the two clickable
 * views so unbind can detach their listeners. unbind clears every field the constructor set and
 * may run only once per binding.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWalletActivity target;

  private View mingxiStvView;
  private View tiXianStvView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no explicit root view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingxi_stv, "field 'mMingxiStv' and method 'onClick'");
    target.mMingxiStv = Utils.castView(view, R.id.mingxi_stv, "field 'mMingxiStv'", SuperTextView.class);
    mingxiStvView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ti_xian_stv, "field 'mTiXianStv' and method 'onClick'");
    target.mTiXianStv = Utils.castView(view, R.id.ti_xian_stv, "field 'mTiXianStv'", SuperTextView.class);
    tiXianStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleLayout = null;
    target.mMoneyTv = null;
    target.mMingxiStv = null;
    target.mTiXianStv = null;
    target.mProgressLayout = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // back into it after unbinding.
    mingxiStvView.setOnClickListener(null);
    mingxiStvView = null;
    tiXianStvView.setOnClickListener(null);
    tiXianStvView = null;

    // The parent's bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
