/*
 * Shows the staff member's integral detail records in a vertical list inside a StateLayout.
 * initView sizes the status bar spacer and sets the title. initData attaches an
 * IntegralDetailedAdapter and makes a refresh in the StateLayout call initListener. initListener
 * builds signed request parameters and passes the getStaffScoreDetail result through a
 * ListTransformer that works with the same adapter and state layout, then subscribes a
 * DefaultObserver.
 */
package com.lanravik.oa.view.activity.achievements;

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
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.integral.IntegralDetailedAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

public class IntegralDetailedActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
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
    @BindView(R.id.rv_integral_detailed)
    RecyclerView mRvIntegralDetailed;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private IntegralDetailedAdapter adapter;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, IntegralDetailedActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievements_integral_detailed;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        this.mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("积分明细");
    }

    @Override
    public void initData() {
        mRvIntegralDetailed.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IntegralDetailedAdapter();
        mRvIntegralDetailed.setAdapter(adapter);
        // A refresh reruns the whole request through initListener, so refreshing and the request
        // share one code path.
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
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {
        // createParams supplies the base map, and staffId is added before signing because sign
        // reads the map as it stands; anything put after the secret would not be covered by it.
        HashMap<String, String> parmas = SignUtils.createParams();
        parmas.put("staffId", AppUtils.getStaffOrUserId());
        parmas.put("secret", SignUtils.sign(parmas));
        // session is inherited from BaseActivity. ListTransformer gets the adapter and the state
        // layout so it can act on the list and the state view, and DefaultObserver receives the
        // same state layout.
        session.getStaffScoreDetail(parmas)
                .compose(new ListTransformer<>(adapter,mStateLayout))
                .subscribe(new DefaultObserver(activity,mStateLayout));
    }
}
