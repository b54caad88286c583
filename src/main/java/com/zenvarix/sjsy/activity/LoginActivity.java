/*
 * Checks the entered phone and password and sends them to checkLogin on an IO thread, handling the
 * answer on the main thread. On success the user and credentials are saved, and then the identify
 * list is fetched and stored as JSON under "identify". The screen finishes only after that second
 * request ends, whatever its outcome. Returning to MainActivity with a new stored user makes
 * MainActivity recreate its tabs.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.RegisterRequest;
import com.zenvarix.sjsy.utils.GsonUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 登录. The phone and password are kept too, so that the base screens can log in again with
 * them, and the user's identify list, which checkIdentify reads.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("登录");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.login_bt)
    public void login() {
        // Both values are trimmed, so input that is only spaces counts as empty.
        final String phone = mPhoneEt.getText().toString().trim();
        final String pwd = mPwdEt.getText().toString().trim();
        // The phone is checked first, so with both fields empty only the phone prompt appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Each path through the two consumers below hides the loading indicator again.
        showLoading();
        RegisterRequest request = new RegisterRequest(phone, pwd);
        // subscribeOn moves the request to an IO thread, and observeOn brings both consumers back
        // to the main thread where they may touch views.
        mApiService.checkLogin(request.getFieldMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<UserEntity>>() {
                    @Override
                    public void accept(BaseResponse<UserEntity> response) {
                        hideLoading();
                        if (response.success) {
                            // The user is saved before keepIdentifyList runs, so that request is
                            // made as the logged-in user.
                            UserUtils.saveUser(response.obj);
                            SPUtils.getInstance().put("phone", phone);
                            SPUtils.getInstance().put("pwd", pwd);
                            // Called only after a successful login; a rejected one shows the
                            // message and stays on this screen.
                            keepIdentifyList();
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network failure keeps the screen open without saving anything.
                        hideLoading();
                        ToastUtils.showNetErr();
                    }
                });
    }

    /**
     * Fetches the auth list and stores it before closing the screen, so readers of "identify" see
     * the new user's list.
     */
    private void keepIdentifyList() {
        mNetManager.getAuthList(new CommCallBack<BaseResponse<List<IdentifyEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IdentifyEntity>> result) {
                // A null list leaves any earlier "identify" value in place.
                if (result.obj != null) {
                    SPUtils.getInstance().put("identify", GsonUtils.toString(result.obj));
                }
                // Finishing here, and also on error, means login never waits on a failed identify
                // request.
                finish();
            }

            @Override
            public void onException() {
                finish();
            }
        });
    }
}
