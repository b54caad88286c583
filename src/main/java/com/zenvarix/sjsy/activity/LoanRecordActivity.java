/*
 * Lists the user's loans from getLoanDetail in a ListView through RecordAdapter and opens
 * LoanDetailActivity for a tapped row. The progress layout switches between loading, content,
 * empty and network-error states. The adapter is created in initView, and loadData later fills it
 * with the accounts from the response.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.adapter.RecordAdapter;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * 回租记录: every loan of the user; a row opens its details.
 */
public class LoanRecordActivity extends BaseActivity {

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.listview)
    ListView mListview;

    /**
     * Holds the list that the row taps read, so getItem(position) matches the row shown.
     */
    private RecordAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("回租记录");
        // The adapter starts empty, and loadData fills it on success.
        mAdapter = new RecordAdapter();
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped account is passed whole under "value" as a Serializable, so
                // LoanDetailActivity needs no further lookup.
                bundle.putSerializable("value", mAdapter.getItem(position));
                startActivity(LoanDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading state is shown first; each callback below replaces it with another state.
        mProgressLayout.showLoading();
        mNetManager.getLoanDetail(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {
                // Both a missing obj and an empty accounts list show the empty state, and the
                // adapter keeps whatever it held before.
                if (response.obj == null || ListUtils.isEmpty(response.obj.accounts)) {
                    mProgressLayout.showNone();
                } else {
                    mProgressLayout.showContent();
                    // The whole list is handed over, replacing the adapter's list.
                    mAdapter.setList(response.obj.accounts);
                }
            }

            @Override
            public void onException() {
                // The retry listener reruns loadData, which shows the loading state again.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }
}
