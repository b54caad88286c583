/*
 * Fetches the payment order for the contract id passed in the intent, shows its amount, and on a
 * tap builds a signed order from it and hands that to MobileSecurePayer. loadData stores the
 * backend's PaymentEntity in mPaymentEntity, and confirm later reads it, so paying depends on a
 * successful load first. The payer reports back through mHandler with message code 1. The handler
 * reads ret_code from the returned JSON and either finishes with RESULT_OK or shows the returned
 * message in a dialog.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.PayOrder;
import com.zenvarix.sjsy.data.PaymentEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.pay.BaseHelper;
import com.zenvarix.sjsy.utils.pay.MobileSecurePayer;
import com.zenvarix.sjsy.utils.pay.Rsa;
import com.zenvarix.sjsy.view.ProgressLayout;

import org.json.JSONObject;

/**
 * 确认还款: the payment order of the contract "ContblId" from the backend, its amount, and a button
 * that pays it through the payment SDK.
 */
public class ConfirmPayActivity extends BaseActivity {

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    /**
     * Read from the extra "ContblId" in initData and sent as is to getPaymentByContblId.
     */
    private String mContblId;
    /**
     * Set only by a successful load; every backend field of the order built in
     * constructPreCardPayOrder comes from here.
     */
    private PaymentEntity mPaymentEntity;

    /**
     * The initializer on the mHandler declaration runs before this constructor body, so the
     * handler assigned here is the one that stays.
     */
    public ConfirmPayActivity() {
        mHandler = createHandler();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    protected void initData() {
        mContblId = getIntent().getStringExtra("ContblId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("确认还款");
    }

    @Override
    protected void loadData() {
        mProgressLayout.showLoading();
        // Three outcomes: a good response shows the content, a failed one shows the empty state
        // with the backend message, and a network error offers a retry.
        mNetManager.getPaymentByContblId(mContblId, new CommCallBack<BaseResponse<PaymentEntity>>() {
            @Override
            public void onSuccess(BaseResponse<PaymentEntity> response) {
                // Only this branch sets mPaymentEntity; the failed branch leaves it as it was.
                if (response.success) {
                    mProgressLayout.showContent();
                    mPaymentEntity = response.obj;
                    mMoneyTv.setText(mPaymentEntity.money_order);
                } else {
                    mProgressLayout.showNone();
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onException() {
                // The retry repeats the whole load, including the loading state.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Wired to pay_bt by ConfirmPayActivity_ViewBinding, whose listener drops rapid repeat taps.
     */
    @OnClick(R.id.pay_bt)
    public void confirm() {
        pay(mPaymentEntity);
    }

    /**
     * Builds and signs the order, serialises it to JSON and starts the payment; the result comes
     * back later on mHandler as message 1, the request code passed to payAuth.
     */
    private void pay(PaymentEntity entity) {
        PayOrder order = constructPreCardPayOrder(entity);
        String content4Pay = BaseHelper.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        msp.payAuth(content4Pay, mHandler, 1, ConfirmPayActivity.this, false);
    }

    /**
     * the initial of the order info
     */
    private PayOrder constructPreCardPayOrder(PaymentEntity entity) {
        // Apart from sign_type, valid_order and the sign, every value is copied from the backend's
        // PaymentEntity.
        PayOrder order = new PayOrder();
        order.setBusi_partner(entity.busi_partner);
        order.setNo_order(entity.no_order);
        order.setDt_order(entity.dt_order);
        order.setName_goods(entity.name_goods);
        order.setNotify_url(entity.notify_url);
        order.setSign_type("RSA");//签名方式
        order.setValid_order("100"); //订单有效时间
        order.setUser_id(entity.user_id);
        order.setId_no(entity.id_no);
        order.setAcct_name(entity.acct_name);
        order.setMoney_order(entity.money_order);
        order.setCard_no(entity.card_no);
        order.setRisk_item(entity.risk_item);
        order.setOid_partner(entity.oid_partner);         //商户号

        // The signature covers the parameters as sortParam lays them out, so it must be computed
        // after every other setter and before setSign.
        String content = BaseHelper.sortParam(order);
        // The key is looked up in the constants that MainActivity stores from APPConstant; its
        // value does not appear in this code.
        String sign = Rsa.sign(content, Constant.getConstantByKey("KEY_LIANLIAN"));
        order.setSign(sign);
        return order;
    }

    /**
     * Overwritten by the constructor with createHandler's result; kept as a field so that pay can
     * pass it to the payer.
     */
    private android.os.Handler mHandler = null;

    /**
     * 创建handle
     *
     * @return 创建一个handle等待事件触发后操作
     */
    private Handler createHandler() {
        // Built in the constructor, which the system runs on the main thread, so this handler runs
        // on the main looper and may update views and finish the activity.
        return new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                // Only what == 1, the code given to payAuth, is handled; other messages go
                // straight to the default handling.
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        // A missing ret_code matches neither code below, so it reaches the last
                        // branch and shows the dialog.
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // 判断交易状态
                        if ("0000".equals(retCode)) // 支付成功
                        {
                            // RESULT_OK tells the starting screen that the payment succeeded, and
                            // this screen then closes.
                            ToastUtils.showToast("支付成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if ("2008".equals(retCode)) {
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                BaseHelper.showDialog(mContext, "提示", retMsg, android.R.drawable.ic_dialog_alert);
                                break;
                            }
                        } else {
                            // Every other code shows ret_msg in an alert and keeps the screen
                            // open, so the user can tap pay again.
                            BaseHelper.showDialog(mContext, "提示", retMsg, android.R.drawable.ic_dialog_alert);
                        }
                    }
                    break;

                }
                // Runs for every message, handled or not.
                super.handleMessage(msg);
            }
        };
    }
}
