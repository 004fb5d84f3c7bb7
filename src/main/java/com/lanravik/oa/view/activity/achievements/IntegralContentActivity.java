/*
 * Shows one integral category passed in by the caller: its name, its total score and its sub-items
 * in a four-column grid. start puts the NewAchIntegralBean into the intent under EXTRA_INTEGRAL,
 * and initData reads it back under the same key, so both must keep using that constant. Without
 * the extra, the grid gets an adapter but no data, and the texts keep their layout values.
 */
package com.lanravik.oa.view.activity.achievements;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.NewAchIntegralBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.integral.IntegralTypeAdapter;

public class IntegralContentActivity extends BaseActivity {

    private static final String EXTRA_INTEGRAL = "ACH_INTEGRAL";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_integral_type)
    RecyclerView mRvIntegralType;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_integral_total)
    TextView mTvIntegralTotal;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    private NewAchIntegralBean integralBean;
    private IntegralTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_content;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
         showViews(mIvBack);
    }

    @Override
    public void initData() {
        integralBean = getIntent().getParcelableExtra(EXTRA_INTEGRAL);
        // Four columns per row; the adapter is attached even when no bean arrived, so the list
        // always has one.
        mRvIntegralType.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new IntegralTypeAdapter();
        mRvIntegralType.setAdapter(adapter);
        if (integralBean != null) {
            mTvMyTitleName.setText(integralBean.getName());
            // Passing the score through String.valueOf makes setText take it as text, whatever its
            // numeric type.
            mTvIntegralTotal.setText(String.valueOf(integralBean.getScore()));
            adapter.setNewData(integralBean.getSubList());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null integral still starts the screen, which then shows no category data.
     */
    public static void start(Activity activity, NewAchIntegralBean integral) {
        Intent intent = new Intent(activity, IntegralContentActivity.class);
        intent.putExtra(EXTRA_INTEGRAL, integral);
        activity.startActivity(intent);
    }
}
