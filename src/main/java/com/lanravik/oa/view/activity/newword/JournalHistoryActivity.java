/*
 * Shows the signed-in staff member's journal history as a paged list. initData builds the adapter
 * and wires two triggers that both end in initListener: load-more advances pageNo, and a
 * state-layout refresh resets it to 1. Each initListener call sends a signed page request, and
 * ListPageTransformer hands the reply to the adapter with the page number that was asked for.
 * pageNo and pageSize are held outside this class and shared by these callbacks.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.JournalHistoryBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

/**
 * 日志历史: the user's work journals, newest pages first, 15 a page. A row opens
 * NewJournalDetailsActivity.
 */
public class JournalHistoryActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRvJournal;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private BaseQuickAdapter<JournalHistoryBean, BaseViewHolder> adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JournalHistoryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // The cast requires the title-bar spacer to sit in a LinearLayout. Its height is set to
        // the status bar's height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("日志历史");
    }

    @Override
    public void initData() {
        mRvJournal.setLayoutManager(new LinearLayoutManager(activity));
        // Each row shows the journal's creation date and content, and the same data list is what
        // the item click reads.
        adapter = new BaseQuickAdapter<JournalHistoryBean, BaseViewHolder>(R.layout.recycler_journal_history_item) {
            @Override
            protected void convert(BaseViewHolder helper, JournalHistoryBean item) {
                helper.setText(R.id.tv_time, item.getCreateDate())
                        .setText(R.id.tv_journal_content, item.getContent());
            }
        };
        mRvJournal.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes adapter.getData(), the list the rows were drawn from.
                NewJournalDetailsActivity.start(activity, adapter.getData().get(position));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so the request for page 2 goes out with
                // pageNum=2 and the transformer also receives 2.
                pageNo++;
                initListener();
            }
        }, mRvJournal);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page: after paging to 3, a refresh asks for page 1 again.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void initListener() {
        // The signature is computed last, over every parameter put before it. A key added after
        // sign would not be covered.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        session.listStaffLogPage(map)
                .compose(new ListPageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
