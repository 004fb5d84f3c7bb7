/*
 * Shows a screen with a spacer the height of the status bar, a back button and a fixed title, and
 * below it two fragments paged by a MyViewPager with a SlidingTabLayout tab strip. initView sizes
 * the spacer and fills in the title. initData builds the fragment list, wraps it with the tab
 * titles in an IntegralPagerAdapter and links the tab strip to the pager. The back click, wired
 * through the binding class, finishes the activity.
 */
package com.lanravik.oa.view.activity.achievements;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.integral.IntegralPagerAdapter;
import com.lanravik.oa.view.fragment.achievements.ArticleFragment;
import com.lanravik.oa.view.fragment.achievements.ProblemAnswerFragment;
import com.lanravik.oa.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EarnOnlineIntegralActivity extends BaseActivity {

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
    @BindView(R.id.mv_article_or_ask)
    MyViewPager mMvArticleOrAsk;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    /**
     * Tab titles are matched by index to the fragments list: index 0 goes with ArticleFragment and
     * index 1 with ProblemAnswerFragment, so both must keep the same order and length.
     */
    private final String[] tabTitles = {"文章", "问答"};
    private List<BaseFragment> fragments = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EarnOnlineIntegralActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn_online_integral;
    }

    @Override
    public void initView() {
        // The cast assumes the spacer's parent is a LinearLayout, and the height is set to the
        // status bar height so the content starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        this.mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("赚取线上积分");
    }

    @Override
    public void initData() {
        fragments.add(new ArticleFragment());
        fragments.add(new ProblemAnswerFragment());
        IntegralPagerAdapter integralPagerAdapter = new IntegralPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mMvArticleOrAsk.setAdapter(integralPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter is set on the
        // pager first.
        mStlTab.setViewPager(mMvArticleOrAsk);
        mStlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
