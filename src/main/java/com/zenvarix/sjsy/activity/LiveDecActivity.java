/*
 * Runs a liveness check and stores the name and ID number the server returns. loadData fetches a
 * license on a worker thread and passes the outcome to mHandler, which switches the progress
 * layout to content or to the empty state. Tapping start_iv asks for camera permission if needed
 * and then opens LivenessActivity for a result. onActivityResult takes the returned delta and
 * image, sends them through mNetManager.liveDec, and on success saves the split reply into the
 * stored user before closing. mUuid is read by the license thread, so initData must set it before
 * loadData runs.
 */
package com.zenvarix.sjsy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.LiveRequest;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

public class LiveDecActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.start_iv)
    ImageView mStartIv;
    /**
     * Device identifier from ConUtil, handed to takeLicenseFromNetwork on the license thread.
     */
    private String mUuid;
    /**
     * Request code that lets onActivityResult tell the return from LivenessActivity apart from
     * other results.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    /**
     * Sent with the camera permission request so the permission answer can be matched to it.
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * worker thread's messages touch the views on that thread. what 1 shows the content and what 2
     * shows the empty state.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mProgressLayout.showContent();
                    break;
                case 2:
                    mProgressLayout.showNone();
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_dec;
    }

    @Override
    protected void initData() {
        //初始化UUID，注意UUID为设备唯一标识！
        mUuid = ConUtil.getUUIDString(LiveDecActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setTitleTxt("活体检测");
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the worker thread posts message 1 or 2.
        mProgressLayout.showLoading();
        // Fetching the license is a network call, so it runs off the UI thread and reports back
        // only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(mContext);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(LiveDecActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(mUuid);
                // A cached-license value above 0 counts as licensed; 0 or a negative value leads
                // to message 2.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Only a tap on start_iv has a branch below, so it alone starts the check.
     */
    @OnClick({R.id.submit_bt, R.id.start_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_iv:
                requestCameraPerm();
                break;
        }
    }

    private void requestCameraPerm() {
        // Below Android M, permissions are granted at install time, so the check is skipped and
        // the scan opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // When the camera is not yet granted, only the system prompt is shown here and
                // enterNextPage is not called on this path.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, EXTERNAL_STORAGE_REQ_CAMERA_CODE);
            } else {
                enterNextPage();
            }
        } else {
            enterNextPage();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not RESULT_OK such as a cancel, ends in the
        // failure toast below.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            String delta = data.getStringExtra("delta");
            byte[] imgs = data.getByteArrayExtra("img");
            ToastUtils.showToast(result);
            // Success is decided by text equality between the returned result and the
            // verify_success string resource, so any other wording counts as a failure.
            if (TextUtils.equals(result, ResourceReader.getString(R.string.verify_success))) {
                ImageManager.showCardImage(imgs,mStartIv);
                LiveRequest request=new LiveRequest();
                request.deltaString=delta;
                // The image bytes travel as a Base64 string next to the delta string in one
                // request.
                request.card_zipai_src= EncodeUtils.base64Encode2String(imgs);
                mNetManager.liveDec(request,new CommCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                       if(result.success){
                           // obj is expected as "name,idNumber"; for "A,123", splits[0] is "A" and
                           // goes to name, and splits[1] is "123" and goes to idCard.
                           String[] splits=result.obj.split(",");
                           UserEntity userEntity= UserUtils.getUserInfo();
                           userEntity.name=splits[0];
                           userEntity.idCard=splits[1];
                           // The user is saved before finish(), so the screen that opened this one
                           // sees the new name and ID.
                           UserUtils.saveUser(userEntity);
                           finish();
                       }
                    }

                    @Override
                    public void onException() {

                    }
                });
            } else {
                ToastUtils.showToast("验证失败!");
            }
        } else {
            ToastUtils.showToast("验证失败!");
        }
    }

    /**
     * Started for a result with PAGE_INTO_LIVENESS so that onActivityResult picks up the scan
     * outcome.
     */
    private void enterNextPage() {
        startActivityForResult(new Intent(LiveDecActivity.this,
                LivenessActivity.class), PAGE_INTO_LIVENESS);
    }
}
