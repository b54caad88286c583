/*
 * Looks up OrderActivity's views under a root view and assigns them to its fields. Four of them,
 * send_bt, xuzu_bt, pay_bt and xieyi_tv, send their taps to one onClick(View) method, which
 * receives the tapped view. unbind clears every field and detaches the four listeners. Each view
 * kept in a private field exists only so that unbind can reach its listener.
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

/**
 * Binds OrderActivity's views and sends clicks on pay_bt, xuzu_bt, send_bt and xieyi_tv to its onClick.
 */
public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private OrderActivity target;

  /**
   * The four clickable views are held separately from the activity's fields so unbind can detach
   * their listeners after those fields are cleared.
   */
  private View sendBtView;
  private View xuzuBtView;
  private View payBtView;
  private View xieyiTvView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if send_bt is absent, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    // castView throws if the view is not a Button, so the layout must keep that type.
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    sendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view, so onClick must tell the buttons apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // Same pattern as send_bt: required lookup, cast to Button, kept for unbind, and a debouncing
    // listener that ignores taps arriving before the previous one has finished.
    view = Utils.findRequiredView(source, R.id.xuzu_bt, "field 'mXuzuBt' and method 'onClick'");
    target.mXuzuBt = Utils.castView(view, R.id.xuzu_bt, "field 'mXuzuBt'", Button.class);
    xuzuBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern again for pay_bt, whose taps also go to onClick.
    view = Utils.findRequiredView(source, R.id.pay_bt, "field 'mPayBt' and method 'onClick'");
    target.mPayBt = Utils.castView(view, R.id.pay_bt, "field 'mPayBt'", Button.class);
    payBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining plain fields follow; each lookup throws if its id is absent or the view has
    // another type.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDeviceVersionTv = Utils.findRequiredViewAsType(source, R.id.device_version_tv, "field 'mDeviceVersionTv'", TextView.class);
    // status_stv, pay_stv, loanDate, returndate, expireday and refuse_stv must all be
    // SuperTextView in the layout.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_stv, "field 'mStatusTv'", SuperTextView.class);
    target.mPayStv = Utils.findRequiredViewAsType(source, R.id.pay_stv, "field 'mPayStv'", SuperTextView.class);
    target.mLoanDate = Utils.findRequiredViewAsType(source, R.id.loanDate, "field 'mLoanDate'", SuperTextView.class);
    target.mReturndate = Utils.findRequiredViewAsType(source, R.id.returndate, "field 'mReturndate'", SuperTextView.class);
    target.mExpireday = Utils.findRequiredViewAsType(source, R.id.expireday, "field 'mExpireday'", SuperTextView.class);
    target.mRefuseStv = Utils.findRequiredViewAsType(source, R.id.refuse_stv, "field 'mRefuseStv'", SuperTextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mRepurchaseTv = Utils.findRequiredViewAsType(source, R.id.RepurchaseTv, "field 'mRepurchaseTv'", TextView.class);
    target.mLeftCreditMoneyTv = Utils.findRequiredViewAsType(source, R.id.leftCreditMoneyTv, "field 'mLeftCreditMoneyTv'", TextView.class);
    target.mWeiKuanTv = Utils.findRequiredViewAsType(source, R.id.wei_kuan_tv, "field 'mWeiKuanTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // xieyi_layout is taken as a plain View without a cast, so any view type may carry that id.
    target.mXieyiLayout = Utils.findRequiredView(source, R.id.xieyi_layout, "field 'mXieyiLayout'");
    // xieyi_tv is both a field and a click source, so it gets the same cast and listener as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'mXieyiTv' and method 'onClick'");
    target.mXieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'mXieyiTv'", TextView.class);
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
    OrderActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds its views
    // after unbinding.
    target.mSendBt = null;
    target.mXuzuBt = null;
    target.mPayBt = null;
    target.mBottomLayout = null;
    target.mDeviceTv = null;
    target.mDeviceVersionTv = null;
    target.mStatusTv = null;
    target.mPayStv = null;
    target.mLoanDate = null;
    target.mReturndate = null;
    target.mExpireday = null;
    target.mRefuseStv = null;
    target.mHeaderLayout = null;
    target.mRepurchaseTv = null;
    target.mLeftCreditMoneyTv = null;
    target.mWeiKuanTv = null;
    target.mTitleLayout = null;
    target.mInfoLayout = null;
    target.mProgressLayout = null;
    target.mXieyiLayout = null;
    target.mXieyiTv = null;

    // Each of the four clickable views loses its listener, which otherwise holds the activity
    // through target.
    sendBtView.setOnClickListener(null);
    sendBtView = null;
    xuzuBtView.setOnClickListener(null);
    xuzuBtView = null;
    payBtView.setOnClickListener(null);
    payBtView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;

    // The base binding unbinds its own views last.
    super.unbind();
  }
}
