package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;
import com.zenvarix.sjsy.switcher.AutoVerticalScrollTextView;
import com.zenvarix.sjsy.view.NoScrollGridView;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds MainFragment's views and sends clicks on gdpp_bt and mspg_bt to its onClick.
 */
public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFragment target;

  /**
   * Held so unbind can detach the listeners; no field on the fragment refers to these buttons.
   */
  private View gdppBtView;
  private View mspgBtView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mHotPhoneGv = Utils.findRequiredViewAsType(source, R.id.devices_gv, "field 'mHotPhoneGv'", NoScrollGridView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mFeatureGv = Utils.findRequiredViewAsType(source, R.id.feature_gv, "field 'mFeatureGv'", NoScrollGridView.class);
    target.mTvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyright'", TextView.class);
    target.autoVerticalScrollTextView = Utils.findRequiredViewAsType(source, R.id.textview_auto_roll, "field 'autoVerticalScrollTextView'", AutoVerticalScrollTextView.class);
    // The button is needed only for its click, so it is found without a cast, and the message
    // names the method that depends on it.
    view = Utils.findRequiredView(source, R.id.gdpp_bt, "method 'onClick'");
    gdppBtView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mspg_bt, "method 'onClick'");
    mspgBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mHotPhoneGv = null;
    target.mProgressLayout = null;
    target.mFeatureGv = null;
    target.mTvCopyright = null;
    target.autoVerticalScrollTextView = null;

    // Listeners come off before the base unbind, so no later click reaches a fragment whose fields
    // are already null.
    gdppBtView.setOnClickListener(null);
    gdppBtView = null;
    mspgBtView.setOnClickListener(null);
    mspgBtView = null;

    // The base unbind runs last and clears the title field.
    super.unbind();
  }
}
