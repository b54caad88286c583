/*
 * Base for the app's screens. onCreate wires the shared network services and the stored user,
 * registers the screen with a container, then runs initData, setContentView with getContentViewId,
 * view binding, initView and loadData in that order. It also owns one reusable loading dialog,
 * plus title, back and app-exit handling. It provides the loan gate, which walks a list of
 * verification items and hands the first unfinished required one to handleIdtify. handleIdtify
 * maps that list position to a screen or a data-collection SDK, and can first log in again to
 * restore idCard and name. As the carrier login listener, it reports a successful carrier login
 * back to the server.
 */
package com.zenvarix.sjsy.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.bqs.crawler.cloud.sdk.BqsParams;
import com.bqs.crawler.cloud.sdk.OnLoginResultListener;
import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.IdentifyBankActivity;
import com.zenvarix.sjsy.activity.IdentifyContactActivity;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.IdentifyPhoneActivity;
import com.zenvarix.sjsy.activity.LiveDecActivity;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.manager.NetManager;
import com.zenvarix.sjsy.net.api.ApiService;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.RegisterRequest;
import com.zenvarix.sjsy.utils.DebugLog;
import com.zenvarix.sjsy.utils.StringUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements OnLoginResultListener {

    /**
     * Set to this in onCreate so the anonymous callbacks below can reach the activity as a
     * Context.
     */
    public BaseActivity mContext;
    protected LayoutInflater mInflater;
    private ProgressDialog mProgressDialog;
    /**
     * Created with the activity, so it posts to the thread that built it, normally the main
     * thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Nullable because not every layout has a title_tv; setTitleTxt checks it before use.
     */
    @Nullable @BindView(R.id.title_tv) TextView mTitleTv;
    protected NetManager mNetManager;
    protected ApiService mApiService;
    /**
     * Loaded from storage in onCreate; the carrier branches of handleIdtify reload it before
     * reading name, idCard and phone.
     */
    public UserEntity mUserInfo;

    private static final String TAG = "baseActivity";

    /**
     * Runs before setContentView, so bound views are not available yet when subclasses implement
     * this.
     */
    protected abstract void initData();

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Called last in onCreate, after the views are bound and initView has run.
     */
    protected abstract void loadData();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mInflater = LayoutInflater.from(mContext);
        mNetManager = NetManager.getInstance();
        mApiService = mNetManager.getApiService();
        mUserInfo = UserUtils.getUserInfo();
        // Registering every screen lets exitApp finish them all at once; onDestroy removes the
        // entry again.
        AtyContainer.getInstance().addActivity(this);
        initData();
        setContentView(getContentViewId());
        // Binding must follow setContentView, or the @BindView fields would find no views in the
        // layout.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        loadData();
    }


    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * hideLoading only dismisses when the activity is not finishing, and onDestroy usually follows
     * finish, so the dialog is dismissed here directly before it is dropped.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        AtyContainer.getInstance().removeActivity(this);
    }

    public void startActivity(Class<?> clz) {
        // Delegates with a null bundle, so the screen starts with no extras.
        startActivity(clz, null);
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // A null bundle starts the screen with no extras attached.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示进度条对话框
     */
    public ProgressDialog showLoading() {
        // One dialog is built lazily on the first call and reused for every later call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false); // 触摸ProgressDialog边框以外时不消失
            mProgressDialog.setCancelable(true); // 可以被返回键cancel掉
            mProgressDialog.setIndeterminate(true);

        }
        // 设置提示消息
        mProgressDialog.setMessage("加载中....");
        // Skips showing when the activity is finishing or the dialog is already up, so repeated
        // calls leave a single visible dialog.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Returns the shared instance so callers can adjust it further.
        return mProgressDialog;
    }

    /**
     * 隐藏进度条对话框
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called, the dialog is already hidden, or the
        // activity is finishing.
        if (!isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Optional @OnClick(R.id.back_img) public void onClick() {
        finish();
    }

    /**
     * 设置标题的文字
     */
    protected void setTitleTxt(String titleTxt) {
        // An empty or null title leaves the current text in place.
        if (!TextUtils.isEmpty(titleTxt) && mTitleTv != null) {
            mTitleTv.setText(titleTxt);
        }
    }

    /**
     * 退出应用程序
     */
    protected void exitApp() {
        // Finishes the registered screens and brings up the home screen in a new task. It then
        // kills the process, so the app stops running entirely.
        AtyContainer.getInstance().finishAllActivity();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    /**
     * 关联在线认证跳转逻辑 若进行了认证则不触发
     * 返回值 true 用户可进行借款操作
     */
    public boolean checkOnlineIdentify(List<IdentifyEntity> identifyList) {
        // Stays true only if no required item is unfinished, so an empty list returns true.
        boolean isJieKou = true;
        for (int i = 0; i < identifyList.size(); i++) {
            IdentifyEntity res = identifyList.get(i);
            String platformFlag = res.platformFlag;
            // Items whose idneed does not pass StringUtils.isSuccess are treated as optional and
            // skipped.
            if (!StringUtils.isSuccess(res.idneed)) {
                continue;
            }
            if (!StringUtils.isSuccess(res.success)) { // 未认证
                // A success value of W, in any letter case, means the check is in progress, so the
                // user is sent to the identify overview screen instead of the check itself.
                if (!res.success.equalsIgnoreCase("W")) { // 未完成认证
                    ToastUtils.showToast("请完成" + res.name);
                    // The list index i is passed as the case number, so the order of the list
                    // decides which screen opens. For example, if index 1 is required and
                    // unfinished, the user sees 请完成 plus its name and handleIdtify(1, flag) starts
                    // the carrier step.
                    handleIdtify(i, platformFlag);
                } else {
                    ToastUtils.showToast(res.name + "认证中");
                    startActivity(IdentifyMainActivity.class);
                }
                isJieKou = false;
                // Only the first unfinished required item is handled; later ones wait for the next
                // call.
                break;
            }
        }
        return isJieKou;
    }

    /**
     * 根据不同认证情况 执行跳转不同道路
     */
    public void handleIdtify(final int position, final String platForm) {
        // position is the list index from checkOnlineIdentify; unknown indexes do nothing.
        switch (position) {
            case 0: // 身份证
                startActivity(LiveDecActivity.class);
                break;
            case 1: // 手机信息
                // Case 1 chooses among carrier SDKs by platformFlag; an unrecognised flag falls
                // back to the in-app phone screen.
                if (StringUtils.isLiMuType(platForm)) { // 力木运营商
                    LmzxSdkImpl.getInstance().initOperatorPreNo(mContext, mUserInfo.phone, false);
                    LmzxSdkImpl.getInstance().start(mContext, 2, "0", "");
                } else if (StringUtils.isMoxieType(platForm)) {// 若为魔蝎认证方式
                    // Reread so that a user saved by the login retry below is picked up on
                    // re-entry.
                    mUserInfo = UserUtils.getUserInfo();
                    // The carrier form needs idCard and name. When either is missing, both are
                    // fetched by logging in again with the stored phone and password.
                    if (mUserInfo.idCard == null || mUserInfo.name == null) {
                        RegisterRequest request =
                                new RegisterRequest(SPUtils.getInstance().getString("phone"),
                                        SPUtils.getInstance().getString("pwd")); // 用于验证的
                        // The login runs off the main thread and answers on it; the carrier step
                        // starts again once it has brought both idCard and name.
                        mApiService.checkLogin(request.getFieldMap(request))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(new Predicate<BaseResponse<UserEntity>>() {
                                    @Override
                                    public boolean test(@NonNull BaseResponse<UserEntity> response)
                                            throws Exception {
                                        // The filter is used only for its side effects. It copies
                                        // idCard and name into the user, saves it, and calls
                                        // handleIdtify again with the same position and flag once
                                        // both are present. A failed response shows the server
                                        // message and logs the user out.
                                        if (response != null) {
                                            if (response.success) {
                                                UserEntity entity = response.obj;
                                                if (entity != null) {
                                                    mUserInfo.idCard = entity.idCard;
                                                    mUserInfo.name = entity.name;
                                                    UserUtils.saveUser(mUserInfo);
                                                    if (mUserInfo.idCard != null && mUserInfo.name != null) {
                                                        handleIdtify(position, platForm);
                                                    }
                                                    // The returned flag reaches only an empty consumer,
                                                    // so it changes nothing visible.
                                                    return true;
                                                }
                                            } else {
                                                ToastUtils.showToast(response.msg);
                                                UserUtils.logout();
                                                return false;
                                            }
                                        }
                                        // A null response, or a success with no obj, ends without
                                        // any message.
                                        return false;
                                    }
                                }).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Any error in the request chain ends in a generic network
                                        // error toast.
                                        ToastUtils.showNetErr();
                                    }
                                });
                        // Returns here so the carrier step waits for the login reply instead of
                        // running with missing fields.
                        return;
                    }

                    MxParam mxParam = getMoxieParams(); // 获得认证的参数
                    // A null param means the MOXIE_APIKEY constant is missing. The constants are
                    // refetched in the background, and the user has to try again.
                    if (mxParam == null) {
                        getConstantJsonFromServer(); // 重新获得 Constant
                        ToastUtils.showToast("网络异常，请稍后再试");
                        return;
                    }

                    // The carrier form is prefilled from the stored user and locked against edits.
                    HashMap<String, String> carrierMap = new HashMap<>();
                    carrierMap.put("carrier_idcard", mUserInfo.idCard);
                    carrierMap.put("carrier_phone", mUserInfo.phone);
                    carrierMap.put("carrier_name", mUserInfo.name);
                    carrierMap.put("carrier_editable", "NO");  // 是否可更改
                    mxParam.setExtendParams(carrierMap);
                    mxParam.setFunction("carrier");
                    executMoxie(mxParam); // 执行认证动作
                } else if (StringUtils.isBQSType(platForm)) {  // 白骑士
                    // The BQS path passes identity and colours to the SDK, then registers this
                    // activity as origin and as the login listener before starting.
                    BqsParams params = new BqsParams();
                    mUserInfo = UserUtils.getUserInfo();

                    params.setName(mUserInfo.name);   // 姓名
                    params.setCertNo(mUserInfo.idCard); // 身份证号
                    params.setMobile(mUserInfo.phone);   // 手机号
                    params.setPartnerId(Constant.getConstantByKey("baiqishi_partnerId")); // 商户id
                    params.setThemeColor(getResources().getColor(R.color.green)); // 主题颜色
                    params.setFontColor(Color.BLUE);  // 字体颜色
                    params.setProgressBarColor(Color.CYAN); // 自定义进度条颜色
                    BqsCrawlerCloudSDK.setParams(params);

                    BqsCrawlerCloudSDK.setFromActivity(this);
                    BqsCrawlerCloudSDK.setOnLoginResultListener(this);

                    // The result comes back through onLoginSuccess or onLoginFailure on this
                    // activity.
                    BqsCrawlerCloudSDK.loginMno();  // 运营商认证
                } else { // 进入运营商操作界面
                    startActivity(IdentifyPhoneActivity.class);
                }
                break;
            case 2:
                startActivity(IdentifyContactActivity.class);
                break;
            case 3: // 银行卡
                startActivity(IdentifyBankActivity.class);
                break;
            // Cases 4 to 8 each start the same SDK with a different type code, chosen only by list
            // position.
            case 4:
                LmzxSdkImpl.getInstance().start(mContext, 5, "0", "");
                break;
            case 5:
                LmzxSdkImpl.getInstance().start(mContext, 3, "0", "");
                break;
            case 6:
                LmzxSdkImpl.getInstance().start(mContext, 4, "0", "");
                break;
            case 7:
                LmzxSdkImpl.getInstance().start(mContext, 10, "0", "");
                break;
            case 8:
                LmzxSdkImpl.getInstance().start(mContext, 1, "0", "");
                break;
            // Positions below 0 or above 8 do nothing.
            default:
        }
    }

    @Override public void onLoginSuccess(int serviceId) { // 告诉服务器认证成功
        // Tells the server that the carrier login succeeded. Both reply handlers are empty, so the
        // screen stays as it is either way.
        NetManager.getInstance().notifyBQSAthenticateSuccess(new CommCallBack<BaseResponse>() {
            @Override public void onSuccess(BaseResponse response) {

            }

            @Override public void onException() {

            }
        });
    }

    @Override public void onLoginFailure(String resultCode, String resultDesc, int serviceId) {

    }

    /**
     * 魔蝎认证参数
     */
    private MxParam getMoxieParams() {
        // Builds Moxie parameters keyed by the user's phone. It returns null when the MOXIE_APIKEY
        // constant is absent, which handleIdtify treats as a cue to reload constants.
        MxParam param = new MxParam();
        param.setUserId(mUserInfo.phone);
        if (Constant.getConstantByKey("MOXIE_APIKEY") == null) {  // 解析结果为null
            param = null;
        } else {
            param.setApiKey(Constant.getConstantByKey("MOXIE_APIKEY"));
            param.setCacheDisable("YES");
            param.setQuitLoginDone("YES");
        }
        return param;
    }

    /**
     * 获取常量 用于处理
     */
    private void getConstantJsonFromServer() {
        // Runs asynchronously and handleIdtify does not wait for it, so the refreshed constants
        // only help a later attempt.
        Call<BaseResponse<JSONObject>> call =
                NetManager.getInstance().getApiService().APPConstant(); // 进行初始化常量配置
        call.enqueue(new Callback<BaseResponse<JSONObject>>() {
            @Override public void onResponse(Call<BaseResponse<JSONObject>> call,
                    Response<BaseResponse<JSONObject>> response) {
                BaseResponse<JSONObject> res = response.body();
                // Only a body with a non-null obj replaces the constants; anything else shows the
                // retry toast.
                if (res != null && res.obj != null) {
                    Constant.setConstantJson(res.obj);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络异常，请稍后再试!");
                }
            }

            @Override public void onFailure(Call<BaseResponse<JSONObject>> call, Throwable t) {
                com.blankj.utilcode.util.ToastUtils.showShort("网络异常，请稍后再试!");
            }
        });
    }

    /**
     * 执行魔蝎认证 回调
     */
    private void executMoxie(MxParam mxParam) {
        MoxieSDK.getInstance().start(this, mxParam, new MoxieCallBack() {
            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallbackData) {
                if (moxieCallbackData != null) {
                    DebugLog.d("BigdataFragment", "MoxieSDK Callback Data : "
                            + moxieCallbackData.toString());
                    // Only code 1 finishes the SDK screen and returns true. Every other code, and
                    // a null data object, falls through to return false.
                    switch (moxieCallbackData.getCode()) {
                        case 2:
                            /**
                             * 任务状态。表明此任务已经登录会员服务器，开始进行数据抓取/采集
                             */
                            if (moxieCallbackData.isLoginDone()) {
                                Log.d(TAG, "任务已经登录成功，正在采集中，SDK退出后不"
                                        + "会再回调任务状态，任务最终状态会从服务端回调，建议"
                                        + "轮询APP服务端接口查询任务/业务最新状态");
                            } else {
                                Log.d(TAG, "任务正在登录中，SDK退出后不会再回调任务状态，"
                                        + "任务最终状态会从服务端回调，建议轮询APP服务端接口"
                                        + "查询任务/业务最新状态");
                            }
                            break;
                        case 1:
                            /**
                             * 任务状态。表明任务成功
                             */
                            switch (moxieCallbackData.getTaskType()) {
                                case "bank":
                                    Toast.makeText(mContext, "网银导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "email":
                                    Toast.makeText(mContext, "邮箱导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(mContext, "导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            // Closes the SDK screen after the success toast.
                            moxieContext.finish();
                            return true;
                        case -1:
                            /**
                             * 任务状态。表明此任务未开始
                             */
                            Log.d(TAG, "任务未开始");
                            break;
                        case 0:
                            /**
                             * 任务状态。表明此任务失败，不进行任何结果反馈。
                             */
                            Toast.makeText(mContext, "导入失败", Toast.LENGTH_SHORT).show();
                            break;
                        case -3:
                            /**
                             * 任务状态。表明由于魔蝎平台服务出现问题，登录失败。
                             */
                            Toast.makeText(mContext, "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        case -2:
                            /**
                             * 任务状态。由于平台服务中出现问题，登录失败
                             */
                            Toast.makeText(mContext, "导入失败(平台方服务问题)", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        case -4:
                            // Code -4 shows the SDK's own message inside the failure text.
                            Toast.makeText(mContext, "导入失败(" + moxieCallbackData.getMessage() + ")",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                return false;
            }

            // Error type 1 is handled here with a network toast and returns true; other types go
            // to the default handling of MoxieCallBack.
            @Override public boolean onError(MoxieContext moxieContext, int errorType, Throwable e) {
                //SDK内部出现异常的时候触发此回调
                if (errorType == 1) {
                    /**
                     * 网络异常的时候会触发
                     */
                    ToastUtils.showNetErr();
                    return true;
                }
                return super.onError(moxieContext, errorType, e);
            }
        });
    }

    /**
     * base64转为bitmap
     */
    public Bitmap base64toBitmap(String base64) {
        // Stays null when decoding throws or when the bytes do not form an image.
        Bitmap endBitmap = null;
        try {
            // Any exception here, including bad Base64 or a null string, is caught and printed, so
            // callers must check for a null result.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            endBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endBitmap;
    }
}
