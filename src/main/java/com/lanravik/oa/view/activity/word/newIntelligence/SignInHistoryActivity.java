/*
 * Lists the current user's out-of-office sign-in history. initListener sends one signed request
 * carrying the user id. The response is passed through a ListTransformer that is given the list
 * adapter and the state layout. Refreshing from the state layout repeats the same request.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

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

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.SignInHistoryAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

/**
 * 签到历史页面
 */
public class SignInHistoryActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_sign_ins)
    RecyclerView rvSignIns;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Receives the history items through the ListTransformer, so it must exist before any request
     * is made.
     */
    private SignInHistoryAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_history;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("签到历史");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        rvSignIns.setLayoutManager(new LinearLayoutManager(activity));
        historyAdapter = new SignInHistoryAdapter();
        rvSignIns.setAdapter(historyAdapter);

        // Refreshing re-runs initListener, so the refresh is the same request as the first load,
        // with no paging or filter.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("userId", AppUtils.getStaffOrUserId());
        // The signature is computed from the map, so it is added after every other entry.
        map.put("secret", SignUtils.sign(map));

        // Both the transformer and the observer are given mStateLayout.
        session.countCheckWorkOut(map).compose(new ListTransformer<>(historyAdapter, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignInHistoryActivity.class));
    }
}
