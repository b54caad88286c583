/*
 * Builds the home screen: a rolling line of system notices, an image banner, a feature grid and a
 * hot-phone grid, plus buttons that lead to verification. loadData sends the notice request on its
 * own and the three photo requests one after another, each only after the previous one succeeded.
 * The progress layout shows content only when the last one succeeds, and any failure in that chain
 * offers a retry of the whole of loadData. Notices roll through a background thread that posts
 * message 199 every five seconds to handler on the main thread, while isRunning, shared by both,
 * is cleared in onDestroy to stop them.
 */
package com.zenvarix.sjsy.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.WebViewActivity;
import com.zenvarix.sjsy.adapter.FeatureAdapter;
import com.zenvarix.sjsy.adapter.HotPhoneAdapter;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.PhoneEntity;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.data.SystemNoticeEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.TypeRequest;
import com.zenvarix.sjsy.switcher.AutoVerticalScrollTextView;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.NoScrollGridView;
import com.zenvarix.sjsy.view.ProgressLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    /**
     * Shared by the notice thread's loop and handler; onDestroy sets it false to end both.
     */
    private boolean isRunning = true;
    /**
     * Set by the first notice load that returns notices; later loads reuse it.
     */
    private Thread noticeThread;
    /**
     * Count of roll steps; handler takes it modulo the notice count to pick the next notice.
     */
    private int number = 0;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.devices_gv)
    NoScrollGridView mHotPhoneGv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.feature_gv)
    NoScrollGridView mFeatureGv;
    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;
    @BindView(R.id.textview_auto_roll)
    AutoVerticalScrollTextView autoVerticalScrollTextView;

    /**
     * Replaced by each notice response; handler reads it on every roll.
     */
    List<SystemNoticeEntity> systemNoticeList = new ArrayList<>();

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        mTvCopyright.setText(Constant.getConstantByKey("androidCopyRight"));
    }

    @Override
    protected void initView() {
        mFeatureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each item is a PhotoEntity from the platPromise request; it opens a web page
                // only when photoHref is non-empty.
                PhotoEntity entity = (PhotoEntity) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(entity.photoHref)) {
                    WebViewActivity.startActivity(mContext, entity.photoName, entity.photoHref);
                }
            }
        });

        mHotPhoneGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any hot-phone item, like both buttons in onClick, leads to the same
                // login-or-verify check.
                check();
            }
        });
    }

    @Override
    protected void loadData() {
        // Loading stays until the third photo request succeeds or a failure shows the error view.
        mProgressLayout.showLoading();
        mApiService.getSystemNotice().enqueue(new CommCallBack<BaseResponse<List<SystemNoticeEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SystemNoticeEntity>> result) {
                systemNoticeList = result.obj;
                if(systemNoticeList != null && systemNoticeList.size() > 0){
                    // The first notice shows at once; the thread shows later ones.
                    autoVerticalScrollTextView.setText(systemNoticeList.get(0).noticeContent);
                    if (noticeThread != null) return; // a retry's load keeps the thread that already rolls
                    // 每5秒滚动到下一条公告
                    noticeThread = new Thread(){
                        @Override
                        public void run() {
                            while(isRunning){
                                // Waits 5000 ms, then posts 199, so the notice changes every five
                                // seconds until isRunning turns false.
                                SystemClock.sleep(5000);
                                handler.sendEmptyMessage(199);
                            }
                        }
                    };
                    noticeThread.start();
                }
            }

            @Override
            public void onException() {
                // A failed notice load only calls hideLoading; the photo chain decides the error
                // view.
                hideLoading();
            }
        });
        // First request, type Slideshow, fills the banner.
        TypeRequest request = new TypeRequest("Slideshow");
        mApiService.getPhotoByType(request.getFieldMap(request))
                .enqueue(new CommCallBack<BaseResponse<List<PhotoEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                        // Kept final so the banner click can index into the same list its images
                        // came from.
                        final List<PhotoEntity> list = response.obj;
                        mBanner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each element given to setImages arrives here as path, so it is
                                // cast back to PhotoEntity.
                                PhotoEntity entity = (PhotoEntity) path;
                                ImageManager.showImage(entity.photoUrl, imageView);
                            }
                        }).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                PhotoEntity entity = list.get(position);
                                if (!TextUtils.isEmpty(entity.photoHref)) {
                                    WebViewActivity.startActivity(mContext, entity.photoName, entity.photoHref);
                                }
                            }
                        }).setImages(list).start();

                        // Second request, type platPromise, starts only after the banner succeeded
                        // and fills the feature grid.
                        TypeRequest loantese = new TypeRequest("platPromise");
                        mApiService.getPhotoByType(loantese.getFieldMap(loantese))
                                .enqueue(new CommCallBack<BaseResponse<List<PhotoEntity>>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                                        List<PhotoEntity> list = response.obj;
                                        FeatureAdapter adapter = new FeatureAdapter(list);
                                        mFeatureGv.setAdapter(adapter);

                                        // Third request, type hotPhone, fills the hot-phone grid;
                                        // an empty list leaves the grid as it was.
                                        TypeRequest hotphone = new TypeRequest("hotPhone");
                                        mApiService.getPhotoByTypePhone(hotphone.getFieldMap(hotphone)).enqueue(new CommCallBack<BaseResponse<List<PhoneEntity>>>() {
                                            @Override
                                            public void onSuccess(BaseResponse<List<PhoneEntity>> result) {
                                                // Only this success ends the loading state, even
                                                // when result is null.
                                                mProgressLayout.showContent();
                                                if (result != null) {
                                                    List<PhoneEntity> phoneList = result.obj;
                                                    if (!ListUtils.isEmpty(phoneList)) {
                                                        HotPhoneAdapter adapter = new HotPhoneAdapter(phoneList);
                                                        mHotPhoneGv.setAdapter(adapter);
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onException() {
                                                handleErr();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onException() {
                                        handleErr();
                                    }
                                });

                    }

                    @Override
                    public void onException() {
                        handleErr();
                    }
                });
    }

    private void handleErr() {
        // Retry reruns all of loadData, notices included; the guard on noticeThread keeps a second
        // rolling thread from starting.
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // the thread's last message may come after onDestroy
            if(msg.what == 199 && isRunning){
                autoVerticalScrollTextView.next();
                // number grows by one each roll and wraps by the list size: with 3 notices the
                // steps show items 1, 2, 0, 1 and so on.
                number ++;
                autoVerticalScrollTextView.setText(systemNoticeList.get(number%systemNoticeList.size()).noticeContent);
            }
        }
    };

    @Override
    public void onDestroy() {
        // 停止公告滚动线程
        isRunning = false;
        // Drops any 199 already queued; the thread stops after its current sleep.
        handler.removeMessages(199);
        super.onDestroy();
    }

    @OnClick({R.id.gdpp_bt, R.id.mspg_bt})
    public void onClick(View v) {
        // Both buttons run the same check.
        switch (v.getId()) {
            case R.id.gdpp_bt:
                check();
                break;
            case R.id.mspg_bt:
                check();
                break;
            default:
                break;
        }
    }

    /**
     * 未登录时跳转登录，否则检查是否有进行中的流程，通过后进入认证页
     */
    private void check() {
        // Without login only LoginActivity opens; with login, showLoading runs while the
        // checkHaveProGressing request is out.
        if (!UserUtils.isLogin()) {
            startActivity(LoginActivity.class);
        } else {
            showLoading();
            mNetManager.checkHaveProGressing(new CommCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    hideLoading();
                    // A null response just hides loading; a success opens IdentifyMainActivity and
                    // a refusal shows the server's msg.
                    if (response != null) {
                        if (response.success) {
                            startActivity(IdentifyMainActivity.class);
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                }

                @Override
                public void onException() {
                    // A network failure hides loading and shows the standard network-error toast.
                    hideLoading();
                    ToastUtils.showNetErr();
                }
            });
        }
    }

}
