/*
 * Connects OrderFragment to the views of its inflated layout for ButterKnife. The constructor
 * looks up each required view by id, casts it and writes it into the fragment's fields, then
 * attaches debouncing click listeners to three views that forward to OrderFragment.onClick. unbind
 * reverses this, clearing every field and listener so the views no longer refer to the fragment,
 * and it may run only once per binding.
 */
package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class OrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private OrderFragment target;

  /**
   * Kept so unbind can remove the listeners; pay_bt and xieyi_tv have no fragment field of their
   * own.
   */
  private View sendBtView;
  private View payBtView;
  private View xieyiTvView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    // The base binding runs first here, and super.unbind runs last in unbind, so base fields are
    // bound before these and released after them.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted description names the field in that error.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDeviceVersionTv = Utils.findRequiredViewAsType(source, R.id.device_version_tv, "field 'mDeviceVersionTv'", TextView.class);
    target.mRepurchaseTv = Utils.findRequiredViewAsType(source, R.id.RepurchaseTv, "field 'mRepurchaseTv'", TextView.class);
    target.mLeftCreditMoneyTv = Utils.findRequiredViewAsType(source, R.id.leftCreditMoneyTv, "field 'mLeftCreditMoneyTv'", TextView.class);
    target.mWeiKuanTv = Utils.findRequiredViewAsType(source, R.id.wei_kuan_tv, "field 'mWeiKuanTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_stv, "field 'mStatusTv'", SuperTextView.class);
    target.mLoanDate = Utils.findRequiredViewAsType(source, R.id.loanDate, "field 'mLoanDate'", SuperTextView.class);
    target.mReturndate = Utils.findRequiredViewAsType(source, R.id.returndate, "field 'mReturndate'", SuperTextView.class);
    target.mExpireday = Utils.findRequiredViewAsType(source, R.id.expireday, "field 'mExpireday'", SuperTextView.class);
    target.mPayStv = Utils.findRequiredViewAsType(source, R.id.pay_stv, "field 'mPayStv'", SuperTextView.class);
    target.mXieyiLayout = Utils.findRequiredView(source, R.id.xieyi_layout, "field 'mXieyiLayout'");
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mRefuseStv = Utils.findRequiredViewAsType(source, R.id.refuse_stv, "field 'mRefuseStv'", SuperTextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    View view;
    // send_bt is looked up once and used both as the mSendBt field, cast to Button, and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    sendBtView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pay_bt and xieyi_tv are bound for clicks only; all three listeners call the same onClick,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onClick'");
    payBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mDeviceTv = null;
    target.mDeviceVersionTv = null;
    target.mRepurchaseTv = null;
    target.mLeftCreditMoneyTv = null;
    target.mWeiKuanTv = null;
    target.mStatusTv = null;
    target.mLoanDate = null;
    target.mReturndate = null;
    target.mExpireday = null;
    target.mPayStv = null;
    target.mXieyiLayout = null;
    target.mBottomLayout = null;
    target.mTitleLayout = null;
    target.mHeaderLayout = null;
    target.mRefuseStv = null;
    target.mInfoLayout = null;
    target.mSendBt = null;

    // Removing the listeners means these views no longer hold the fragment through them.
    sendBtView.setOnClickListener(null);
    sendBtView = null;
    payBtView.setOnClickListener(null);
    payBtView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;

    super.unbind();
  }
}
