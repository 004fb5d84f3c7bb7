/*
 * Shows the current user's assets in a list and opens a screen for adding new ones. initView
 * prepares the title bar, and initData attaches an AssetsAdapter to the RecyclerView and hooks the
 * StateLayout refresh to initListener. initListener performs the signed request, whose results
 * pass through ListTransformer together with the adapter and state layout. The same initListener
 * call reloads the list after a refresh or a matching activity result.
 */
package com.lanravik.oa.view.activity.mine.newMine;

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
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.mine.AddAssetsActivity;
import com.lanravik.oa.view.adapter.assets.AssetsAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class AssetsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRvAssets;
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
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Typed as BaseQuickAdapter and handed to ListTransformer. It is assigned in initData, so it
     * is null before that runs.
     */
    private BaseQuickAdapter mAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AssetsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv_margin;
    }

    @Override
    public void initView() {
        showViews(ivBack, mIvGreenAdd);
        tvTitleName.setText("资产");
        // Sizes the spacer to the status bar height and reapplies the params so the new height
        // takes effect. The cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        mRvAssets.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new AssetsAdapter();
        mRvAssets.setAdapter(mAdapter);
        // A refresh reloads the list by reissuing the request through initListener.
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

    @Override
    protected void initListener() {
        // The request carries only the user id plus a secret computed from the map after that id
        // is added, so sign receives the id.
        HashMap<String, String> hashMap = SignUtils.createParams();
        hashMap.put("userId", AppUtils.getStaffOrUserId());
        hashMap.put("secret", SignUtils.sign(hashMap));

        // Both the transformer and the observer receive mStateLayout, but only the transformer is
        // given the adapter.
        session.listAssets(hashMap)
                .compose(new ListTransformer<>(mAdapter, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick({R.id.iv_back, R.id.iv_green_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_green_add:
                AddAssetsActivity.start(activity);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when requestCode and resultCode are both 1. For example, request 1 with
        // RESULT_OK (-1) does not trigger a reload.
        if (requestCode == 1 && resultCode == 1) {
            initListener();
        }
    }
}
