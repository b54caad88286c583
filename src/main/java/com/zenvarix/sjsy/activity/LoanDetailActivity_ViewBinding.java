/*
 * Connects LoanDetailActivity's @BindView fields to views looked up under a root view, and routes
 * clicks on pay_bt, send_bt, xuzu_bt and xieyi_tv to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that root. unbind reverses the work: it nulls the activity's view fields and removes the four
 * click listeners, then calls the base unbind. A second unbind throws.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class LoanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; setting it to null is what marks the bindings as cleared.
   */
  private LoanDetailActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener. xieyi_tv
   * has no field in the activity, so its field here is the only reference kept.
   */
  private View view2131296897;

  private View view2131297006;

  private View view2131297264;

  private View view2131297263;

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    // Binding against the decor view means every id is searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailActivity_ViewBinding(final LoanDetailActivity target, View source) {
    // The base binding runs first and binds the fields declared in BaseActivity.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookup fails with the quoted description when the id is absent or the
    // view has another type, so a layout change that drops an id fails here.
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
    // Clickable views are found once, then cast for the field, stored for unbind and given the
    // listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.pay_bt, "field 'mPayBt' and method 'onClick'");
    target.mPayBt = Utils.castView(view, R.id.pay_bt, "field 'mPayBt'", Button.class);
    view2131296897 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mRefuseStv = Utils.findRequiredViewAsType(source, R.id.refuse_stv, "field 'mRefuseStv'", SuperTextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuzu_bt, "field 'mXuzuBt' and method 'onClick'");
    target.mXuzuBt = Utils.castView(view, R.id.xuzu_bt, "field 'mXuzuBt'", Button.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xieyi_tv is bound for its click only; no field in the activity receives it.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanDetailActivity target = this.target;
    // Guards against unbinding twice, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to the layout after unbind.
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
    target.mPayBt = null;
    target.mBottomLayout = null;
    target.mTitleLayout = null;
    target.mHeaderLayout = null;
    target.mRefuseStv = null;
    target.mInfoLayout = null;
    target.mSendBt = null;
    target.mXuzuBt = null;

    // Removing each listener drops the reference that its listener holds to the target activity.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
