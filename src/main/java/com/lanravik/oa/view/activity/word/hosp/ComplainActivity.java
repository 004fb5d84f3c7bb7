/*
 * Complaint screen built on BaseHospVpActivity with two tabs: one ComplainListFragment per entry
 * in tabTypes, each told its type through the PARAMS_TYPE argument. initView changes the inherited
 * header: it hides the scan action and the second and third tab buttons, shows the right icon, and
 * relabels the search box and the remaining buttons. The search box opens the complaint search,
 * and the right icon opens the add-complaint screen.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.newword.powergrid.AddComplaintActivity;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import java.util.ArrayList;

/**
 * 我的投诉
 */
public class ComplainActivity extends BaseHospVpActivity {

    /**
     * Sets the tab order, to-do first and handled second, the same order as the first and last
     * button labels.
     */
    private String[] tabTypes = {"TYPE_TODO", "TYPE_HANDLED"};

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ComplainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getModelType() {
        return "5";
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        // Appends to the inherited fragments list, so each call adds one fragment per type.
        for (int i = 0; i < tabTypes.length; i++) {
            ComplainListFragment fragment = new ComplainListFragment();

            Bundle bundle = new Bundle();
            bundle.putString("PARAMS_TYPE", tabTypes[i]);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        return fragments;
    }

    @Override
    public void initView() {
        super.initView();
        hideViews(mRightScan);
        showViews(mIvRight);
        mTvSearch.setText("搜索手机号、卡号");

        mRbFirst.setText("待我处理");
        mRbLast.setText("我已处理");
        hideViews(mRbSecond);
        hideViews(mRbThird);
    }

    @OnClick({R.id.tv_search, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // TYPE_COMPLAINT opens the complaint search.
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_COMPLAINT);
                break;
            case R.id.iv_right:
                AddComplaintActivity.start(activity);
                break;
        }
    }
}
