/*
 * A four-tab diagnosis screen built on BaseHospVpActivity. createFragments creates one
 * DiagnosisFragment per entry in statusTypes, and the same array maps the current pager page back
 * to its status when searching. The search text field replaces the search label. An IME search
 * action pushes the keyword and the status into the current fragment's arguments and refreshes it.
 * A scan result opens the medical customer search for that id, and updateTabCount lets the
 * fragments show counts on the tab labels.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;

import java.util.ArrayList;

public class DiagnosisActivityNew extends BaseHospVpActivity {


    /**
     * The index is the tab position. createFragments, onEditorAction and the order of the tab
     * buttons in updateTabCount all rely on this order.
     */
    private String[] statusTypes = {"TYPE_WAITING_TRIAGE", "TYPE_WAITING_RECEIVE",
            "TYPE_ON_RECEIVE", "TYPE_TODAY"};


    public static void start(Activity activity) {
        Intent starter = new Intent(activity, DiagnosisActivityNew.class);
        activity.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();
        hideViews(mTvSearch);
        showViews(mEtSearch);
        mEtSearch.setHint(R.string.search_medical_hint);
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isSearched = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText().toString())) {
                // The fragment at the pager's current item is the one shown, because
                // createFragments added the fragments in statusTypes order.
                DiagnosisFragment fragment = (DiagnosisFragment) fragments.get(mVpItems.getCurrentItem());
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", v.getText().toString());
                bundle.putString("PARAMS_TYPE", statusTypes[mVpItems.getCurrentItem()]);
                // The new bundle replaces the fragment's arguments, so it repeats PARAMS_TYPE next
                // to the keyword.
                fragment.setArguments(bundle);
                fragment.refreshFromArguments();
                isSearched = true;
            }
        }
        return isSearched;
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        // The loop count of 4 matches the length of statusTypes, giving one fragment per status.
        for (int i = 0; i < 4; i++) {
            DiagnosisFragment hospVisitFragment = new DiagnosisFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PARAMS_TYPE", statusTypes[i]);
            hospVisitFragment.setArguments(bundle);
            fragments.add(hospVisitFragment);
        }
        return fragments;
    }

    @Override
    protected void onScanResult(ScanResultBean bean) {
        // An id of 0 is treated as not found; any other id is passed on as text to the customer
        // search.
        if (bean.getId() == 0) {
            showToast("该用户不存在");
        } else {
            SimpleSearchCustActivity.startWithTypeAndCustId(
                    activity, SimpleSearchCustActivity.TYPE_MEDICAL,
                    String.valueOf(bean.getId()));
        }
    }

    @Override
    protected String getModelType() {
        return "5";
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_MEDICAL);
                break;
        }
    }

    /**
     * Labels the tab button that belongs to the status; an unknown type changes nothing.
     */
    public void updateTabCount(String type, int count) {
        switch (type) {
            case "TYPE_WAITING_TRIAGE":
                mRbFirst.setText("待分诊(" + count + ")");
                break;
            case "TYPE_WAITING_RECEIVE":
                mRbSecond.setText("待接诊(" + count + ")");
                break;
            case "TYPE_ON_RECEIVE":
                mRbThird.setText("接诊中(" + count + ")");
                break;
            case "TYPE_TODAY":
                mRbLast.setText("今日接待(" + count + ")");
                break;
        }
    }
}
