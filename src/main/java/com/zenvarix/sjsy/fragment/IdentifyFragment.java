/*
 * Lists the user's verification steps and starts the step the user taps. getData fetches the list
 * through NetManager.getAuthList, keeps it in mIdentifyList, saves it as JSON under the "identify"
 * preference key and gives it to the adapter. It runs on every pull-to-refresh and on each resume
 * through autoRefresh. A tap on a finished or pending step only shows a toast; any other step is
 * first redirected to the earliest earlier step that is required and not yet done, then handed to
 * handleIdtify.
 */
package com.zenvarix.sjsy.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.adapter.IdentifyAdapter;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.GsonUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.StringUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;

/**
 * 认证
 */
public class IdentifyFragment extends BaseFragment {

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private IdentifyAdapter mAdapter;
    /**
     * Last list received; the click handler reads it to look at steps before the tapped one, so it
     * must match the adapter's items, which getData sets from the same list.
     */
    private List<IdentifyEntity> mIdentifyList;

    public static IdentifyFragment newInstance() {
        IdentifyFragment fragment = new IdentifyFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_identify_main;
    }

    @Override
    protected void initData() {
        // Reads the stored user info into the inherited mUserInfo; onResume reads it again.
        mUserInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initView() {
        setTitleTxt("认证");
        mProgressLayout.showLoading();
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        mAdapter = new IdentifyAdapter();
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                IdentifyEntity identifyEntity = (IdentifyEntity) adapterView.getAdapter().getItem(position);
                if (identifyEntity != null) {
                    // The success field decides the branch: isSuccess means done, isWating means
                    // under review, anything else starts verification.
                    boolean isSuccess = StringUtils.isSuccess(identifyEntity.success);
                    String platformFlag = identifyEntity.platformFlag;
                    if (isSuccess) {
                        ToastUtils.showToast(R.string.success_identify);
                    } else {
                        boolean isWating = StringUtils.isWating(identifyEntity.success);
                        if (isWating) {
                            ToastUtils.showToast("正在认证中..");
                        } else {
                            // 前面有必需但未完成的认证时，先跳到该项
                            for (int i = 0; i < mIdentifyList.size(); i++) {
                                // Only indexes below the tapped position count, and the first
                                // match wins; e.g. tapping position 3 while item 1 is required
                                // (idneed) and not done shows "请完成" plus item 1's name, moves
                                // position to 1 and takes item 1's platformFlag.
                                if (i < position) {
                                    IdentifyEntity entity = mIdentifyList.get(i);
                                    if (StringUtils.isSuccess(entity.idneed) && StringUtils.isNotIdentify(entity.success)) {
                                        ToastUtils.showToast("请完成" + entity.name);
                                        position = i;
                                        identifyEntity = (IdentifyEntity) adapterView.getAdapter().getItem(position);
                                        platformFlag = identifyEntity.platformFlag;
                                        break;
                                    }
                                }
                            }
                            // Runs with either the tapped step or the redirected earlier one.
                            handleIdtify(position, platformFlag);
                        }
                    }
                }
            }
        });
        // Sets the LmzxSdkImpl banner colour to the app's green resource.
        LmzxSdkImpl.getInstance().setBannerColor(mContext, ResourceReader.getColor(R.color.green));
    }

    @Override
    public void onResume() {
        super.onResume();
        mUserInfo = UserUtils.getUserInfo();
        // Each resume reloads the list, so step states shown here follow the server's latest
        // answer.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {

    }

    private void getData() {
        mNetManager.getAuthList(new CommCallBack<BaseResponse<List<IdentifyEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IdentifyEntity>> result) {
                // Content is shown first; a null list then switches to the empty state instead.
                mProgressLayout.showContent();
                mRefreshLayout.finishRefresh();
                mIdentifyList = result.obj;
                if (mIdentifyList != null) {
                    String json = GsonUtils.toString(mIdentifyList);
                    // Caches the list as JSON in SharedPreferences under "identify" through
                    // SPUtils, replacing the previous copy on each successful load.
                    SPUtils.getInstance().put("identify", json);
                    mAdapter.setList(mIdentifyList);
                } else {
                    mProgressLayout.showNone();
                }
            }

            @Override
            public void onException() {
                mRefreshLayout.finishRefresh();
                // Retry shows loading and reruns the request.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProgressLayout.showLoading();
                        getData();
                    }
                });
            }
        });
    }
}
