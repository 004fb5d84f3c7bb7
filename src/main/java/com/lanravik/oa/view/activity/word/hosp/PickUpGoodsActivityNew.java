/*
 * Shows pickup-goods orders as a pager of three list pages. The first, second and last tabs get
 * labels and the third tab is hidden. Each page is a PickupGoodsListFragment told its list type
 * through the PARAMS_TYPE argument. Scanning opens the commodity screen for the scanned id, and
 * search opens customer search in pickup mode.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.view.activity.newword.ScavengingCommodityActivity;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import java.util.ArrayList;

public class PickUpGoodsActivityNew extends BaseHospVpActivity {

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, PickUpGoodsActivityNew.class);
        activity.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();
        mRbFirst.setText("待出库");
        mRbSecond.setText("待确认");
        mRbLast.setText("今日提货");
        hideViews(mRbThird);
    }

    /**
     * The i-th type goes to the i-th fragment, so this order must match the tab labels set in
     * initView.
     */
    private String[] fragmentTypes = new String[]{"TYPE_WAITING", "TYPE_CONFIRM", "TYPE_TODAY"};

    @Override
    protected ArrayList<Fragment> createFragments() {
        // Appends exactly three fragments, one per entry of fragmentTypes, to the inherited
        // fragments list and returns that list.
        for (int i = 0; i < 3; i++) {
            PickupGoodsListFragment fragment = new PickupGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PARAMS_TYPE", fragmentTypes[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void onScanResult(ScanResultBean resultBean) {
        // The scanned numeric id is passed on as a string.
        ScavengingCommodityActivity.launch(activity,String.valueOf(resultBean.getId()));
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_PICKUP_GOODS);
                break;
        }
    }

    @Override
    protected String getModelType() {
        return "6";
    }
}
