/*
 * Shows a paged list of system notices (info type 4) for the current staff member in a
 * RecyclerView inside a StateLayout. initData sets up the list and a refresh callback that resets
 * the page to 1 and calls initListener. initListener builds the signed request and passes the
 * response through ListPageTransformer together with the adapter, page number and state layout.
 * pageNo, pageSize and session are not declared here and are inherited.
 */
package com.lanravik.oa.view.activity.news;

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

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListPageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.SystemNoticeAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class SystemNoticeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRvSystemNotice;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private SystemNoticeAdapter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        //设置状态栏的高度
        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        laParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(laParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Makes the back icon visible; tapping it finishes the screen through onViewClicked.
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mTvTitleName.setText("系统通知");

        mRvSystemNotice.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new SystemNoticeAdapter();
        mRvSystemNotice.setAdapter(noticeAdapter);

        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page before reloading.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {
        // Request parameters are staffId, infoType 4, the organisation id, then page number and
        // page size; the secret is signed over all of them, so it is added last.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("staffId", AppUtils.getStaffOrUserId());
        params.put("infoType", String.valueOf(4));
        params.put("oragnId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        // Passes the adapter, page number and state layout to ListPageTransformer, and the state
        // layout to DefaultObserver. Nothing here touches the adapter's data directly, so filling
        // the list depends on those classes.
        session.listNews(params).compose(new ListPageTransformer<>(
                noticeAdapter, pageNo, mStateLayout)).subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * Takes no extras; what the request needs comes from AppUtils when initListener runs.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SystemNoticeActivity.class);
        activity.startActivity(intent);
    }
}
