/*
 * Lists approval processes either waiting for my approval ("W") or approved by me ("M"), chosen by
 * the "approvalType" extra, with paging, a filter screen and search. The search keyword, approve
 * state and category are kept in fields. initListener() adds each of them to the signed request
 * only when it is non-empty, so they stay in effect across load-more and refresh. The filter
 * screen is started for a result with request code 1, and its result codes update these fields
 * before reloading from page 1.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ProcessApprovalBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.LeaveHistoryAdapter2;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 待我审批和我审批的界面
 */
public class ApprovalActivity extends BaseActivity {
    @BindView(R.id.rv_wait_examination)
    RecyclerView mRvApproval;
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
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.ll_screen)
    LinearLayout mLlScreen;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    /**
     * Query state that persists between requests. mApprovalType is sent as "type", and
     * mApprovalTypeName is the label passed on to the detail page.
     */
    private List<ProcessApprovalBean> mApprovalList;
    private LeaveHistoryAdapter2 mAdapter;
    private String mApprovalType;
    /**
     * Holds a wrapped list of process beans typed for the approve-list response.
     */
    private BaseBean<List<ProcessApprovalBean>> mResultBean;
    private String mSearchKeyword;
    private String mApprovalTypeName;
    private String mApproveState;
    private String mCategoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_examination;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mApprovalType = getIntent().getStringExtra("approvalType");
        // Any type other than "W" or "M" leaves the title unchanged and mApprovalTypeName null.
        // That null is then passed to PublicApprovalActivity on a row tap.
        if (TextUtils.equals(mApprovalType, "W")) {
            mTvTitleName.setText("待我审批的");
            mApprovalTypeName = "待审批";
        }else if (TextUtils.equals(mApprovalType, "M")) {
            mTvTitleName.setText("我审批的");
            mApprovalTypeName = "我审批";
        }
    }

    /**
     * Puts the "W" or "M" code into the extra that initView() reads.
     */
    public static void start(Activity activity, String approvalType) {
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtra("approvalType", approvalType);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        mRvApproval.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new LeaveHistoryAdapter2();
        mRvApproval.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raising pageNo first makes initListener() fetch the next page with the current
                // filters.
                pageNo++;
                initListener();
            }
        },mRvApproval);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page gets the row id as text, the type label and the "N" flag.
                int id = mAdapter.getData().get(position).getId();
                PublicApprovalActivity.start(activity, String.valueOf(id),mApprovalTypeName,"N");
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the keyword and filters and only goes back to page 1.
                pageNo =1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @Override
    protected void initListener() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("userId", AppUtils.getStaffOrUserId());
        map.put("type", mApprovalType);
        // Optional parameters are sent only when non-null and non-empty. Setting one back to ""
        // removes it from the request.
        if (!TextUtils.isEmpty(mSearchKeyword)) {
            map.put("search",mSearchKeyword);
        }
        if (!TextUtils.isEmpty(mApproveState)) {
            map.put("approveState",mApproveState);
        }
        if (!TextUtils.isEmpty(mCategoryId)) {
            map.put("categoryId",mCategoryId);
        }
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        // The signature is computed last, over every parameter put above, including the optional
        // ones.
        map.put("secret", SignUtils.sign(map));
        session.getProcessApproveList(map)
                .compose(new ListPageTransformer<>(mAdapter,pageNo,mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }


    @OnClick({R.id.iv_back, R.id.ll_screen, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_screen:
                // The filter screen receives the current "W"/"M" type. Request code 1 matches the
                // check in onActivityResult().
                Intent intent = new Intent(activity, ApprovalScreenActivity.class);
                intent.putExtra("screenType",mApprovalType);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_search:
                // Search is opened through its own start method and passed only the type.
                ApprovalSearchActivity.start(activity,mApprovalType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 2 read from data, so those codes need a non-null Intent.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    // The filter screen sends the approve state under "ApprovalType", which is a
                    // different key from this screen's "approvalType" extra.
                    mApproveState = data.getStringExtra("ApprovalType");
                    mCategoryId = data.getStringExtra("categoryId");
                    pageNo = 1;
                    initListener();
                    break;
                case 2:
                    mSearchKeyword = data.getStringExtra("search");
                    pageNo = 1;
                    initListener();
                    break;
                // Code 3 reloads page 1 and keeps the current keyword and filters.
                case 3:
                    pageNo = 1;
                    initListener();
                    break;
            }
        }
    }
}
