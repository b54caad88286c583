/*
 * Binds the profile screen: five views become fields, and eight views, two of which are also
 * fields, get click listeners that all call the fragment's onClick with the clicked view. The
 * logout button and the record row are each found once and serve as both field and click source.
 * The remaining clickable rows are held only so their listeners can be detached. unbind nulls the
 * five fields, removes every listener, then runs the base unbind.
 */
package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;

/**
 * Binds MineFragment's views and sends every menu row's click to its onClick.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  /**
   * One reference per clickable view, used only by unbind to remove its listener.
   */
  private View logoutBtView;
  private View recordStvView;
  private View walletStvView;
  private View questionLayoutView;
  private View safeStvView;
  private View kfLayoutView;
  private View liuyanStvView;
  private View yaoqingStvView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.logout_bt, "field 'mLogoutBt' and method 'onClick'");
    // castView throws if logout_bt is not a Button; it returns the same view that the listener is
    // then attached to.
    target.mLogoutBt = Utils.castView(view, R.id.logout_bt, "field 'mLogoutBt'", Button.class);
    logoutBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_stv, "field 'mRecordStv' and method 'onClick'");
    // Same pattern for the record row, cast to SuperTextView, which serves as both field and click
    // source.
    target.mRecordStv = Utils.castView(view, R.id.record_stv, "field 'mRecordStv'", SuperTextView.class);
    recordStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are for display only: bound as fields, with no click handling.
    target.serverPhone = Utils.findRequiredViewAsType(source, R.id.ServerPhone, "field 'serverPhone'", TextView.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // From here on each row is clickable only; the fragment keeps no field for it, so onClick must
    // tell the rows apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.wallet_stv, "method 'onClick'");
    walletStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_layout, "method 'onClick'");
    questionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_stv, "method 'onClick'");
    safeStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_layout, "method 'onClick'");
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuyan_stv, "method 'onClick'");
    liuyanStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_stv, "method 'onClick'");
    yaoqingStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five bound fields are nulled; the three display-only views are among them.
    target.mLogoutBt = null;
    target.mRecordStv = null;
    target.serverPhone = null;
    target.mHeaderIv = null;
    target.mPhoneTv = null;

    // Every stored click view came from a required lookup, so none of them is null once
    // construction succeeded.
    logoutBtView.setOnClickListener(null);
    logoutBtView = null;
    recordStvView.setOnClickListener(null);
    recordStvView = null;
    walletStvView.setOnClickListener(null);
    walletStvView = null;
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    safeStvView.setOnClickListener(null);
    safeStvView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    liuyanStvView.setOnClickListener(null);
    liuyanStvView = null;
    yaoqingStvView.setOnClickListener(null);
    yaoqingStvView = null;

    // The base unbind runs last and clears the title field.
    super.unbind();
  }
}
