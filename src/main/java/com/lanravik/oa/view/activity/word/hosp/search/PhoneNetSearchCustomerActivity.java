/*
 * Two-tab search screen built from PhoneNetSearchFragment pages, typed "customer" and "developer"
 * by position, with tabs three and four hidden. Both the opening hint and page 0's hint use the
 * appointment variant of the customer hint.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanravik.oa.R;

/**
 * 通联网的搜索
 */
public class PhoneNetSearchCustomerActivity extends BaseSearchCustomerActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PhoneNetSearchCustomerActivity.class));
    }

    @Override
    protected void initFragments() {


        mRbTab1.setText("顾客");
        mRbTab2.setText("开发人");

        mRbTab3.setVisibility(View.GONE);
        mRbTab4.setVisibility(View.GONE);


        // Page order matches tab order, so tab 1 shows page 0 and tab 2 shows page 1.
        for (int index = 0; index < 2; index++) {
            PhoneNetSearchFragment phoneNetSearchFragment = new PhoneNetSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BaseSearchCustomerFragment.ARG_TYPE,
                    index == 0 ? "customer" : "developer");
            phoneNetSearchFragment.setArguments(bundle);
            fragments.add(phoneNetSearchFragment);
        }
    }

    @Override
    protected String getSearchHint() {
        return formatString(R.string.search_customer_hint_appoint);
    }

    @Override
    protected String getTabHint(int index) {
        if (index == 0) {
            return getSearchHint();
        } else if (index == 1) {
            return formatString(R.string.search_other_hint, "开发人");
        }
        // Any index other than 0 or 1 gets the base null.
        return super.getTabHint(index);
    }
}
