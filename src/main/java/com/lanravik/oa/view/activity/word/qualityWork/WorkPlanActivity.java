/*
 * Shows the user's work plans as three swipeable tabs and offers a button that opens
 * CreateWorkPlanActivity. Each tab is a WorkPlanFragment that gets a plan-state code in its
 * arguments. initData builds the fragments and titles in matching order, hands them to
 * ViewPagerAdapter and ties the tab strip to the pager. The static start method is the entry point
 * other screens use to open this list.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.plan.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 工作计划列表页
 */

public class WorkPlanActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tabs_work_plan)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.vp_work_plan)
    ViewPager mVp;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled once in initData; index i holds the fragment built for planStates[i] and shown under
     * pagerTitles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_work_plan;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("工作计划");
        tvNext.setText("新建计划");

        LinearLayout.LayoutParams vTitleBarParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        vTitleBarParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(vTitleBarParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        // Index 0 passes an empty string, index 1 passes "N" and index 2 passes "Y", in the same
        // order as the titles below; N and Y are the planState codes that WorkPlanDetailActivity
        // checks.
        String[] planStates = {"","N","Y"};
        // The bound of 3 must match the lengths of both planStates and pagerTitles, or indexing
        // goes out of range or a tab loses its title.
        for (int i = 0; i < 3; i++) {
            WorkPlanFragment workPlanFragment = new WorkPlanFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PARAMS_WORK_PLAN_TYPE", planStates[i]);
            workPlanFragment.setArguments(bundle);
            fragments.add(workPlanFragment);
        }

        String[] pagerTitles = {"全部","未完成","已完成"};
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pagerTitles);
        mVp.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while the user swipes between
        // tabs.
        mVp.setOffscreenPageLimit(3);
        // setViewPager comes after setAdapter because the strip builds its tabs from the pager's
        // adapter.
        mTabs.setViewPager(mVp);
        mTabs.setBackgroundColor(getResources().getColor(R.color.white));
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_tabs_color);
        mTabs.setTextColor(colorStateList);
    }


    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Opens the create screen with request code 1.
                startActivityForResult(new Intent(activity, CreateWorkPlanActivity.class), 1);
                break;
        }
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, WorkPlanActivity.class));
    }
}
