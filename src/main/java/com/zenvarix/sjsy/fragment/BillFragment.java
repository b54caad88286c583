/*
 * Shows the user's orders as a list under a summary header and opens a tapped order's details.
 * Every refresh runs getData, whether the user pulls it or autoRefresh starts it on resume or on
 * becoming visible. getData asks NetManager.getPay for the bill and then either fills the adapter
 * and header or switches the ProgressLayout to its empty or network-error state. It writes into
 * the header views and adapter that initView creates, so it relies on initView having run first.
 */
package com.zenvarix.sjsy.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.LoanDetailActivity;
import com.zenvarix.sjsy.adapter.BillAdapter;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

/**
 * 订单
 */
public class BillFragment extends BaseFragment {

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private BillAdapter mAdapter;
    /**
     * Views of the list header inflated in initView; getData fills them with the order count and
     * this week's and next week's amounts.
     */
    private TextView mAllLoanTv, mWeekCurTv, mWeekNextTv;

    public static BillFragment newInstance() {
        BillFragment fragment = new BillFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleTxt("订单");
        // Starts in the loading state; getData replaces it with content, empty or error.
        mProgressLayout.showLoading();
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mAdapter = new BillAdapter();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.header_bill, null);
        mAllLoanTv = inflate.findViewById(R.id.all_loan_tv);
        mWeekCurTv = inflate.findViewById(R.id.week_cru_tv);
        mWeekNextTv = inflate.findViewById(R.id.week_next_tv);
        // The header is added before setAdapter, so the ListView wraps the adapter and list
        // positions count the header as position 0.
        mListview.addHeaderView(inflate);
        mListview.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goes through parent's adapter, not mAdapter, so positions line up with the
                // header; tapping the header yields no item, and the null check skips it.
                LoanEntity entity = (LoanEntity) parent.getAdapter().getItem(position);
                if (entity != null) {
                    Intent intent = new Intent(mContext, LoanDetailActivity.class);
                    intent.putExtra("value",entity);
                    // Request code 1000; on return, onResume refreshes the list anyway.
                    startActivityForResult(intent,1000);
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before the views are bound, hence the null check; once bound, becoming
        // visible starts a refresh that ends in getData.
        if (isVisibleToUser && mRefreshLayout != null){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the pull header and fires onRefresh, so each resume reloads the orders
        // through getData.
        mRefreshLayout.autoRefresh();
    }

    private void getData() {
        mNetManager.getPay(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {
                // Stops the refresh animation first so it ends on every outcome.
                mRefreshLayout.finishRefresh();
                BillEntity obj = response.obj;
                // A response with no obj, or with an empty account list, shows the empty state.
                if (obj != null) {
                    List<LoanEntity> accounts = obj.accounts;
                    if (ListUtils.isEmpty(accounts)){
                        mProgressLayout.showNone();
                    }else{
                        mProgressLayout.showContent();
                        mAdapter.setList(accounts);
                        // The header count is the number of accounts returned, e.g. 3 records put
                        // 3 into the format_all_loan string.
                        mAllLoanTv.setText(getString(R.string.format_all_loan,accounts.size()));
                        mWeekCurTv.setText(obj.weekPay);
                        mWeekNextTv.setText(obj.nextWeekPay);
                    }
                } else {
                    mProgressLayout.showNone();
                }
            }

            @Override
            public void onException() {
                mRefreshLayout.finishRefresh();
                // The retry button shows loading again and reruns this same request.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProgressLayout.showLoading();
                        getData();
                    }
                });
            }
        });
    }
}
