/*
 * Shows one category's request history as a paged list titled with its type name, and opens a
 * request's approval page when its row is tapped. start() puts the type name and category id into
 * the Intent, and initView() reads them back. initData() sets up the list, the row clicks,
 * load-more and pull-to-refresh. Each paging path sets the inherited pageNo and then calls
 * initListener(), which sends one signed page request and passes the result through
 * ListPageTransformer into the adapter and state layout.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ApplyHistoryBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.LeaveHistoryAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 发起类型历史记录
 */
public class ApplyHistoryActivity extends BaseActivity {
    /**
     * Keys shared by start() and initView(). If one side changes alone, initView() gets a null
     * name or the default category.
     */
    private static final String EXTRA_TYPE_NAME = "PARAM_TYPE_NAME";
    private static final String EXTRA_CATEGORY_ID = "PARAM_CATEGORY_ID";

    @BindView(R.id.rv)
    RecyclerView mRvLeaveHistory;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private String mTypeName;
    private int mCategoryId;
    private List<ApplyHistoryBean> mHistoryList;
    LeaveHistoryAdapter mHistoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // The cast needs the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException. The spacer is set to the status bar height so the title row sits
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTypeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
        // With no extra the category defaults to 1, so a launch that skips start() still sends a
        // category.
        mCategoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID,1);
        // The title string's placeholder takes the type name. A missing name is formatted as the
        // text "null".
        mTvTitleName.setText(String.format(getResources().getString(R.string.apply_history_title),mTypeName));
    }

    /**
     * Use this to launch the screen so both extras are set under the keys initView() expects.
     */
    public static void start(Activity activity, String typeName, int categoryId) {
        Intent intent = new Intent(activity, ApplyHistoryActivity.class);
        intent.putExtra(EXTRA_TYPE_NAME, typeName);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        mRvLeaveHistory.setLayoutManager(new LinearLayoutManager(activity));
        mHistoryAdapter = new LeaveHistoryAdapter();
        mRvLeaveHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data at the tapped position. It is sent
                // as text together with the type name and the "N" flag.
                int id = mHistoryAdapter.getData().get(position).getId();
                PublicApprovalActivity.start(activity, String.valueOf(id),mTypeName,"N");
            }
        });
        mHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so initListener() asks for the
                // following page. For example, it goes from page 1 to pageNum 2.
                pageNo++;
                initListener();
            }
        },mRvLeaveHistory);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page. The page number is passed to
                // ListPageTransformer when the request is built.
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
        // "secret" is signed over the map as it stands, so every parameter must be put before this
        // line. A key added after signing is not covered by the signature.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("staffId", AppUtils.getStaffOrUserId());
        map.put("categoryId", String.valueOf(mCategoryId));
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("secret", SignUtils.sign(map));
        // The transformer gets the adapter, the page number at call time and the state layout, so
        // it feeds this page into the list. DefaultObserver is given the same state layout.
        session.getApplyHistoryList(map)
                .compose(new ListPageTransformer<>(mHistoryAdapter,pageNo,mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 3 reloads, and it starts again from page
        // 1. Every other pair is ignored.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 3:
                        pageNo = 1;
                        initListener();
                        break;
                }
                break;
        }
    }
}
