/*
 * Two-tab search screen built from ReceiveSearchFragment pages, typed "customer" and "reveiver" by
 * position, with tabs three and four hidden. The opening hint and page 0's hint use the
 * appointment variant of the customer hint; page 1 formats the shared hint with its tab label.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanravik.oa.R;

public class ReceiveSearchCustomerActivity extends BaseSearchCustomerActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReceiveSearchCustomerActivity.class));
    }

    @Override
    protected void initFragments() {


        mRbTab1.setText("顾客");
        mRbTab2.setText("接待人");

        mRbTab3.setVisibility(View.GONE);
        mRbTab4.setVisibility(View.GONE);


        // Only the type string differs between the two pages; no other arguments are passed.
        for (int index = 0; index < 2; index++) {
            ReceiveSearchFragment receiveSearchFragment = new ReceiveSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BaseSearchCustomerFragment.ARG_TYPE,
                    index == 0 ? "customer" : "reveiver");
            receiveSearchFragment.setArguments(bundle);
            fragments.add(receiveSearchFragment);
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
            return formatString(R.string.search_other_hint, "接待人");
        }
        // Indexes beyond 1 get the base null.
        return super.getTabHint(index);
    }
}
