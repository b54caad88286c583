/*
 * Abstract base for the app's fragments. It inflates the layout from getLayout, binds views with
 * ButterKnife, and in onActivityCreated loads the shared NetManager, its ApiService and the stored
 * user before calling initData, initView and loadData in that order. It also provides helpers for
 * starting activities, a shared loading dialog and the title text. Its main job is gating actions
 * on a list of verification items: the first unfinished item is routed by its list index and
 * platform flag to an in-app screen or to the LmzxSdkImpl, MoxieSDK or BqsCrawlerCloudSDK flows.
 * Moxie results return through an anonymous MoxieCallBack, and BqsCrawlerCloudSDK results return
 * through this class's OnLoginResultListener methods.
 */
package com.zenvarix.sjsy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.bqs.crawler.cloud.sdk.BqsParams;
import com.bqs.crawler.cloud.sdk.OnLoginResultListener;
import com.google.gson.reflect.TypeToken;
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
import com.zenvarix.sjsy.utils.GsonUtils;
import com.zenvarix.sjsy.utils.StringUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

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
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements OnLoginResultListener {
    /**
     * Log tag used by the Moxie callback's running and not-started messages.
     */
    private static final String TAG="basefragment";

    /**
     * Set in onActivityCreated before any subclass hook runs, so it is still null during onAttach
     * and onCreateView.
     */
    public ApiService mApiService;

    /**
     * The host cast to Activity in onAttach; the LmzxSdkImpl calls in handleIdtify take this
     * Activity rather than getActivity().
     */
    public Activity mContext;
    /**
     * Root view inflated in onCreateView; findViewById searches inside it.
     */
    private View mContentView;
    private Unbinder mUnbinder;
    public NetManager mNetManager;
    public LayoutInflater mInflater;
    /**
     * Created lazily by the first showLoading call and reused afterwards, so the fragment has at
     * most one loading dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Snapshot from UserUtils taken in onActivityCreated; the carrier branches of handleIdtify
     * read it again because the stored user may have changed since.
     */
    public UserEntity mUserInfo;

    /**
     * Nullable lets ButterKnife bind layouts that have no title_tv; setTitleTxt checks for null
     * before writing.
     */
    @BindView(R.id.title_tv)
    @Nullable
    TextView mTitleTv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    /**
     * Layout resource that onCreateView inflates and binds; it must include title_tv for
     * setTitleTxt to have any effect.
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化参数
     */
    protected abstract void initData();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The network objects and user are set before the three hooks so that initData, initView
        // and loadData can use them; initData runs first, so initView can rely on whatever it
        // prepared.
        mNetManager = NetManager.getInstance();
        mApiService = NetManager.getInstance().getApiService();
        mUserInfo = UserUtils.getUserInfo();
        initData();
        initView();
        loadData();
    }

    /**
     * Called after initData, once the view is bound; it is meant for setting up widgets.
     */
    protected abstract void initView();

    /**
     * Called last in onActivityCreated; it is meant for starting data requests.
     */
    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references. Hiding the dialog keeps it from staying on screen
        // after the view is gone.
        mUnbinder.unbind();
        hideLoading();
    }

    /**
     * Searches only the fragment's own root view and returns null if onCreateView has not run yet.
     */
    public View findViewById(int id) {
        return mContentView != null ? mContentView.findViewById(id) : null;
    }

    public void startActivity(Class<?> clz) {
        // Same as the two-argument form with no extras.
        startActivity(clz, null);
    }

    /**
     * The target is set against getActivity(), and extras are attached only when a bundle is
     * given.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A null or empty title is ignored, so the current text stays.
     */
    protected void setTitleTxt(String titleTxt) {
        if (!TextUtils.isEmpty(titleTxt) && mTitleTv != null) {
            mTitleTv.setText(titleTxt);
        }
    }

    /**
     * 加载中
     */
    public ProgressDialog showLoading() {
        // The dialog is configured once, on first use: spinner style, no title bar, cancelable
        // with back but not by touching outside.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setIndeterminate(true);
        }
        // The message is reset on every call, in case a caller changed it on the returned dialog.
        mProgressDialog.setMessage("加载中....");
        // The dialog is not shown when the fragment is detached or the dialog is already visible,
        // so repeated calls show it only once.
        if (getActivity() != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // Safe to call repeatedly or before any showLoading call; it only dismisses a dialog that
        // is currently showing.
        if (getActivity() != null && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 认证在线
     * true 可去申请
     * false 不可去申请
     */
    public boolean checkOnlineIdentify(List<IdentifyEntity> identifyEntities) {
        // Scans the list in order and stops at the first required item (idneed succeeds) whose
        // success is neither "W" nor a success value. For example, with [A: required, done] and
        // [B: required, "N"], the user gets a toast naming B, handleIdtify(1, B's flag) runs, and
        // the method returns false. Items marked "W" are passed over here, and an empty list
        // returns true.
        for (int i = 0; i < identifyEntities.size(); i++) {
            IdentifyEntity entity = identifyEntities.get(i);
            String platformFlag = entity.platformFlag;
            if (StringUtils.isSuccess(entity.idneed) &&
                    !entity.success.equalsIgnoreCase("W") && !StringUtils.isSuccess(entity.success)) {
                ToastUtils.showToast("请完成" + entity.name);
                // The list index doubles as the position for handleIdtify, so the list order must
                // match that method's cases 0 to 8.
                handleIdtify(i, platformFlag);
                return false;
            }
        }
        return true;
    }

    /**
     * 验证认证情况
     */

    public boolean checkIdentify() {

        // Reads the item list cached as JSON under the "identify" key. A missing value gives an
        // empty string, which takes the else branch.
        String identify = SPUtils.getInstance().getString("identify");
        if (!TextUtils.isEmpty(identify)) {
            List<IdentifyEntity> identifyEntities = GsonUtils.parseList(identify, new TypeToken<List<IdentifyEntity>>() {
            }.getType());
            for (int i = 0; i < identifyEntities.size(); i++) {
                IdentifyEntity entity = identifyEntities.get(i);
                String platformFlag = entity.platformFlag;
                // Unlike checkOnlineIdentify, an item marked "W" also blocks here, but it sends
                // the user to IdentifyMainActivity instead of starting that item's own flow.
                if (StringUtils.isSuccess(entity.idneed) && !StringUtils.isSuccess(entity.success)) {
                    if (!entity.success.equalsIgnoreCase("W")) {
                        ToastUtils.showToast("请完成" + entity.name);
                        handleIdtify(i, platformFlag);
                        return false;
                    } else {
                        ToastUtils.showToast(entity.name + "认证中");
                        startActivity(IdentifyMainActivity.class);
                        return false;
                    }

                }
            }
            // Reached only when every required item in the cached list reports success.
            return true;
        } else {
            ToastUtils.showToast("请完成认证!");
            return false;
        }

    }

    /**
     * 处理认证跳转情况
     *
     * @param position 认证项目在列表中的位置
     */
    public void handleIdtify(int position, String platForm) {
        // Routing depends on the position in the list. Cases 1 and 4 to 8 then choose an SDK by
        // the platform flag, and any position outside 0 to 8 does nothing.
        switch (position) {
            case 0:
                startActivity(LiveDecActivity.class);
                break;
            case 1:
                //运营商认证
                if (StringUtils.isLiMuType(platForm)) {
                    // 初始化运营商预登录号码(在预登陆UI界面显示)
                    LmzxSdkImpl.getInstance().initOperatorPreNo(mContext, mUserInfo.phone, false);
                    // initOperatorPreNo must run before start so that the pre-login screen shows
                    // the user's stored phone.
                    LmzxSdkImpl.getInstance().start(mContext, 2, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    // The user is read again so that an idCard or name saved after
                    // onActivityCreated is seen here.
                    mUserInfo = UserUtils.getUserInfo();
                    // The carrier flow is filled with the ID card number and name. When either one
                    // is missing, they are fetched first through the checkLogin request below.
                    if (mUserInfo.idCard != null && mUserInfo.name != null) {
                        MxParam param = getMoxieParams();
                        //魔蝎数据认证
                        HashMap<String, String> extendParam = new HashMap<>();
                        extendParam.put("carrier_idcard", mUserInfo.idCard); //选填
                        extendParam.put("carrier_phone", mUserInfo.phone); //选填
                        extendParam.put("carrier_name", mUserInfo.name);//选填
                        extendParam.put("carrier_editable", "NO");  //carrier_editable为YES：客户保存信息后，身份信息输入框可编辑 当为NO的时候，身份信息输入框不可编辑

                        param.setExtendParams(extendParam);
                        // "carrier" picks the carrier function in MxParam. The other cases use
                        // "chsi", "taobao", "jingdong", "security" and "fund".
                        param.setFunction("carrier");
                        executMoxie(param);
                    } else {
                        // Rebuilds a login request from the phone and password stored in SPUtils
                        // to fetch the server's copy of the user, which includes idCard.
                        RegisterRequest mRegisterRequest = new RegisterRequest(
                                SPUtils.getInstance().getString("phone"),SPUtils.getInstance().getString("pwd"));
                        // The request runs on the io scheduler and its results arrive on the main
                        // thread, because the predicate shows toasts and starts the Moxie screen.
                        mApiService.checkLogin(mRegisterRequest.getFieldMap(mRegisterRequest))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(new Predicate<BaseResponse<UserEntity>>() {
                                    // All handling happens inside this predicate as a side effect.
                                    // Its true or false result only decides whether the item
                                    // reaches the empty consumer.
                                    @Override
                                    public boolean test(@NonNull BaseResponse<UserEntity> baseResponse) throws Exception {
                                        if (baseResponse != null) {
                                            if (baseResponse.success) {
                                                UserEntity body = baseResponse.obj;
                                                if (body != null) {
                                                    // Only idCard is copied from the response. If name
                                                    // is what was missing, the cached null name is still
                                                    // what the flow receives.
                                                    mUserInfo.idCard = body.idCard;
                                                    UserUtils.saveUser(mUserInfo);
                                                    MxParam param = getMoxieParams();
                                                    //魔蝎数据认证
                                                    HashMap<String, String> extendParam = new HashMap<>();
                                                    extendParam.put("carrier_idcard", mUserInfo.idCard); //选填
                                                    extendParam.put("carrier_phone", mUserInfo.phone); //选填
                                                    extendParam.put("carrier_name", mUserInfo.name);//选填
                                                    extendParam.put("carrier_editable", "NO");

                                                    param.setExtendParams(extendParam);
                                                    param.setFunction("carrier");
                                                    executMoxie(param);
                                                    return true;
                                                }
                                            } else {
                                                // When the server rejects the stored credentials,
                                                // its message is shown and the user is logged out.
                                                ToastUtils.showToast(baseResponse.msg);
                                                UserUtils.logout();
                                            }
                                        }
                                        return false;
                                    }
                                }).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Network errors, and any exception thrown inside the
                                        // predicate, end up here as a generic network-error toast.
                                        ToastUtils.showNetErr();
                                    }
                                });
                    }
                }else if(StringUtils.isBQSType(platForm)){
                    // The parameters are built from a freshly read user and the partner id from
                    // Constant. The source activity and listener are registered before loginMno,
                    // and the outcome arrives at onLoginSuccess or onLoginFailure.
                    BqsParams params = new BqsParams();
                    mUserInfo = UserUtils.getUserInfo();
                    params.setName(mUserInfo.name);
                    params.setCertNo(mUserInfo.idCard);
                    params.setMobile(mUserInfo.phone);
                    params.setPartnerId(Constant.getConstantByKey("baiqishi_partnerId"));
                    params.setThemeColor(getResources().getColor(R.color.green));
                    params.setFontColor(Color.BLUE);
                    params.setProgressBarColor(Color.CYAN);
                    BqsCrawlerCloudSDK.setParams(params);
                    BqsCrawlerCloudSDK.setFromActivity(getActivity());
                    BqsCrawlerCloudSDK.setOnLoginResultListener(this);
                    BqsCrawlerCloudSDK.loginMno();
                } else {
                    // A carrier item whose platform flag matches none of the three SDK types falls
                    // back to the in-app IdentifyPhoneActivity.
                    startActivity(IdentifyPhoneActivity.class);
                }
                break;
            case 2:
                startActivity(IdentifyContactActivity.class);
                break;
            case 3:
                startActivity(IdentifyBankActivity.class);
                break;
            case 4://学信网
                // From case 4 on, a platform flag outside the three SDK types does nothing; only
                // case 1 has an in-app fallback.
                if (StringUtils.isLiMuType(platForm)) {
                    LmzxSdkImpl.getInstance().start(mContext, 5, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    MxParam param = getMoxieParams();
                    param.setFunction("chsi");
                    executMoxie(param);
                }else if(StringUtils.isBQSType(platForm)){
                    // Only the login method is called in this case; this method does not call
                    // setParams or setOnLoginResultListener here.
                    BqsCrawlerCloudSDK.loginChsi();
                }
                break;
            case 5://淘宝
                if (StringUtils.isLiMuType(platForm)) {
                    LmzxSdkImpl.getInstance().start(mContext, 3, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    MxParam param = getMoxieParams();
                    param.setFunction("taobao");
                    executMoxie(param);
                }else if(StringUtils.isBQSType(platForm)){
                    BqsCrawlerCloudSDK.loginTaobao();
                }
                break;
            case 6://京东
                if (StringUtils.isLiMuType(platForm)) {
                    LmzxSdkImpl.getInstance().start(mContext, 4, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    MxParam param = getMoxieParams();
                    param.setFunction("jingdong");
                    executMoxie(param);
                }else if(StringUtils.isBQSType(platForm)){
                    BqsCrawlerCloudSDK.loginJD();
                }
                break;
            case 7:
                if (StringUtils.isLiMuType(platForm)) {
                    LmzxSdkImpl.getInstance().start(mContext, 10, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    MxParam param = getMoxieParams();
                    param.setFunction("security");
                    executMoxie(param);
                }else if(StringUtils.isBQSType(platForm)){
                    // With the BQS type, case 7 only shows a message; no flow is started.
                    ToastUtils.showToast("暂不支持该认证方式");
                }
                break;
            case 8://公积金
                if (StringUtils.isLiMuType(platForm)) {
                    LmzxSdkImpl.getInstance().start(mContext, 1, "0", "");
                } else if(StringUtils.isMoxieType(platForm)){
                    MxParam param = getMoxieParams();
                    param.setFunction("fund");
                    executMoxie(param);
                }else if(StringUtils.isBQSType(platForm)){
                    BqsCrawlerCloudSDK.loginHFund();
                }
                break;
        }
    }

    /**
     * Builds the common Moxie parameters, using the phone as user id. It returns null when the
     * MOXIE_APIKEY constant is missing.
     */
    private MxParam getMoxieParams() {
        MxParam param = new MxParam();
        param.setUserId(mUserInfo.phone);
        if (Constant.getConstantByKey("MOXIE_APIKEY") == null) {
            param = null;
        } else {
            param.setApiKey(Constant.getConstantByKey("MOXIE_APIKEY"));
            // Both "YES" flags are set on every Moxie flow this class starts.
            param.setCacheDisable("YES");
            param.setQuitLoginDone("YES");
        }
        return param;
    }

    /**
     * 获取常量Json，并解析存入本地
     */
    private void getConstantJsonFromServer() {
        // Fetches the app constants that Constant.getConstantByKey later reads, for example
        // MOXIE_APIKEY and baiqishi_partnerId.
        Call<BaseResponse<JSONObject>> call = NetManager.getInstance().getApiService()
                .APPConstant();

        // enqueue runs asynchronously, so the constants are not available until onResponse has
        // stored them.
        call.enqueue(new Callback<BaseResponse<JSONObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<JSONObject>> call, Response<BaseResponse<JSONObject>> response) {
                BaseResponse<JSONObject> body = response.body();
                // An empty body or a missing obj leaves the earlier constants in place and shows
                // the same network message as a failure.
                if (body != null && body.obj != null) {
                    Constant.setConstantJson(body.obj);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络异常，请稍后再试!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JSONObject>> call, Throwable t) {
                com.blankj.utilcode.util.ToastUtils.showShort("网络异常，请稍后再试!");
            }
        });
    }

    /**
     * 执行魔蝎认证
     *
     * @param param
     */
    private void executMoxie(MxParam param) {
        MoxieSDK moxieSDK = MoxieSDK.getInstance();
        // The callback below receives every status the SDK reports for this task.
        moxieSDK.start(getActivity(), param, new MoxieCallBack() {
            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData callbackData) {
                if (callbackData != null) {
                    DebugLog.d("BigdataFragment", "MoxieSDK Callback Data : " + callbackData.toString());
                    // The code chooses the reaction: 1 shows a success toast by task type, 2 and
                    // -1 are only logged, and 0, -2, -3 and -4 show failure toasts, with -4
                    // including the SDK's own message.
                    int code = callbackData.getCode();
                    switch (code) {
                        case 1:
                            switch (callbackData.getTaskType()) {
                                case "email":
                                    Toast.makeText(getContext(), "邮箱导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "bank":
                                    Toast.makeText(getContext(), "网银导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(getContext(), "导入成功", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            // Only code 1 closes the SDK screen and returns true.
                            moxieContext.finish();
                            return true;
                        case 2:
                            // For a running task, isLoginDone only changes which message is
                            // logged; this class does nothing further with the task.
                            if (callbackData.isLoginDone()) {
                                Log.d(TAG,
                                        "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                            } else {
                                Log.d(TAG,
                                        "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                            }
                            //任务正在运行中
                            break;
                        case -1:
                            //任务未开始运行
                            Log.d(TAG, "任务未开始");
                            break;
                        case -3:
                            Toast.makeText(getContext(), "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT).show();
                            break;
                        case 0:
                            Toast.makeText(getContext(), "导入失败", Toast.LENGTH_SHORT).show();
                            break;
                        case -4:
                            Toast.makeText(getContext(), "导入失败(" + callbackData.getMessage() + ")", Toast.LENGTH_SHORT).show();
                            break;
                        case -2:
                            Toast.makeText(getContext(), "导入失败(平台方服务问题)", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }

                // Every code other than 1, and a null callbackData, returns false.
                return false;
            }

            @Override
            public boolean onError(MoxieContext context, int errorCode, Throwable throwable) {
                // Error code 1 is handled with the app's network-error toast and returns true;
                // every other code goes to the superclass.
                if (errorCode == 1) {
                    ToastUtils.showNetErr();
                    return true;
                }
                return super.onError(context, errorCode, throwable);
            }
        });
    }

    // 销毁时清理魔蝎SDK
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the MoxieSDK singleton when this fragment is destroyed.
        MoxieSDK.getInstance().clear();
    }
    /**
     * BqsCrawlerCloudSDK calls this after a successful login through handleIdtify. It tells the
     * server through NetManager; both result callbacks are empty, so the reply does not affect the
     * UI.
     */
    @Override
    public void onLoginSuccess(int serviceId) {
        //通知服务器认证成功
        NetManager.getInstance().notifyBQSAthenticateSuccess(new CommCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }
            @Override
            public void onException() {

            }
        });
    }

    /**
     * BqsCrawlerCloudSDK calls this when a login fails; resultCode, resultDesc and serviceId are
     * not used.
     */
    @Override
    public void onLoginFailure(String resultCode, String resultDesc, int serviceId) {
    }
}
