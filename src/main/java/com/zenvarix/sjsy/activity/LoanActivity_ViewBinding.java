/*
 * Connects fourteen annotated fields of LoanActivity to views found by id under a root view. It
 * routes taps on loan_bt, agree_tv and zu_tv to the activity's single onClick, which switches on
 * the view id. The three clickable views are kept here so unbind can remove their listeners.
 * unbind then nulls every field before handing over to the base binding.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class LoanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View mLoanBtView;

  private View mAgreeTvView;

  private View mZuTvView;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or has another view type, so the activity
    // never sees a null field after binding.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mLeftCreditMoneyTv = Utils.findRequiredViewAsType(source, R.id.leftCreditMoneyTv, "field 'mLeftCreditMoneyTv'", TextView.class);
    target.mAgreenCb = Utils.findRequiredViewAsType(source, R.id.agreen_cb, "field 'mAgreenCb'", CheckBox.class);
    View view;
    // Views that are both a field and a click target are looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.loan_bt, "field 'mLoanBt' and method 'onClick'");
    target.mLoanBt = Utils.castView(view, R.id.loan_bt, "field 'mLoanBt'", Button.class);
    mLoanBtView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDeviceVersionTv = Utils.findRequiredViewAsType(source, R.id.device_version_tv, "field 'mDeviceVersionTv'", TextView.class);
    target.mRepurchaseTv = Utils.findRequiredViewAsType(source, R.id.RepurchaseTv, "field 'mRepurchaseTv'", TextView.class);
    target.mLoanSp = Utils.findRequiredViewAsType(source, R.id.loan_sp, "field 'mLoanSp'", Spinner.class);
    target.mDeadDayTv = Utils.findRequiredViewAsType(source, R.id.dead_day_tv, "field 'mDeadDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'mAgreeTv' and method 'onClick'");
    target.mAgreeTv = Utils.castView(view, R.id.agree_tv, "field 'mAgreeTv'", TextView.class);
    mAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWeiKuanTv = Utils.findRequiredViewAsType(source, R.id.wei_kuan_tv, "field 'mWeiKuanTv'", TextView.class);
    target.mRealMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'mRealMoneyTv'", TextView.class);
    // zu_tv has a click handler but no field on the activity, so it is looked up only to attach
    // and later remove the listener.
    view = Utils.findRequiredView(source, R.id.zu_tv, "method 'onClick'");
    mZuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the activity object is still
    // referenced.
    target.mBackIv = null;
    target.mProgressLayout = null;
    target.mLeftCreditMoneyTv = null;
    target.mAgreenCb = null;
    target.mLoanBt = null;
    target.mTitleLayout = null;
    target.mDeviceTv = null;
    target.mDeviceVersionTv = null;
    target.mRepurchaseTv = null;
    target.mLoanSp = null;
    target.mDeadDayTv = null;
    target.mAgreeTv = null;
    target.mWeiKuanTv = null;
    target.mRealMoneyTv = null;

    // Listeners are cleared before the views are dropped, so no view keeps a reference to the old
    // activity.
    mLoanBtView.setOnClickListener(null);
    mLoanBtView = null;
    mAgreeTvView.setOnClickListener(null);
    mAgreeTvView = null;
    mZuTvView.setOnClickListener(null);
    mZuTvView = null;

    // The base binding unbinds last, clearing whatever it bound in its constructor.
    super.unbind();
  }
}
