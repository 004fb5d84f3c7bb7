/*
 * Search screen whose page count depends on a customer id in the intent. Without an id it shows
 * two tabs, one ConsultSearchFragment each, typed "customer" and "consulor" by position. With an
 * id the tab row is hidden, a single page is built and the search box is made unfocusable. Every
 * page receives the id and the TO_DAY value in its arguments.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanravik.oa.R;

/**
 * 咨询师
 */
public class ConsultSearchCustomerActivity extends BaseSearchCustomerActivity {

    public static final String EXTRA_CUST_ID = "PARAM_CUSTID";
    /**
     * Read from the launching intent; neither start method here sets it, so it is null unless a
     * caller adds it.
     */
    public static final String EXTRA_TO_DAY = "TO_DAY";
    private String custId;
    private String toDay;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConsultSearchCustomerActivity.class));
    }

    public static void startWithCustId(Activity activity, String custId) {
        Intent intent = new Intent(activity, ConsultSearchCustomerActivity.class);
        intent.putExtra(EXTRA_CUST_ID, custId);
        activity.startActivity(intent);
    }


    @Override
    protected void initFragments() {

        custId = getIntent().getStringExtra(EXTRA_CUST_ID);
        toDay = getIntent().getStringExtra(EXTRA_TO_DAY);

        if (!TextUtils.isEmpty(custId)) {
            mEtSearch.setFocusable(false);
        }

        // One page when an id is given, two otherwise; size drives both the tab setup and the loop
        // below.
        int size = TextUtils.isEmpty(custId) ? 2 : 1;

        if (size == 2) {
            mRbTab1.setText("顾客");
            mRbTab2.setText("咨询师");
            mRbTab3.setVisibility(View.GONE);
            mRbTab4.setVisibility(View.GONE);
        } else {
            mVRadioGroup.setVisibility(View.GONE);
        }

        for (int index = 0; index < size; index++) {
            ConsultSearchFragment consultSearchFragment = new ConsultSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BaseSearchCustomerFragment.ARG_TYPE,
                    index == 0 ? "customer" : "consulor");
            bundle.putString(EXTRA_CUST_ID, custId);
            bundle.putString(EXTRA_TO_DAY, toDay);
            consultSearchFragment.setArguments(bundle);
            fragments.add(consultSearchFragment);
        }
    }

    @Override
    protected String getTabHint(int index) {
        // Page 0 uses the default customer hint, and page 1 formats the shared hint with its tab
        // label. Other indexes fall back to the base null.
        if (index == 0) {
            return getSearchHint();
        } else if (index == 1) {
            return formatString(R.string.search_other_hint, "咨询师");
        }
        return super.getTabHint(index);
    }
}
