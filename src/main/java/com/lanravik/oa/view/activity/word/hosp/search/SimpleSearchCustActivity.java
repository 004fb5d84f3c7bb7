/*
 * Single-page search screen whose page class is chosen by an int type from the intent, defaulting
 * to TYPE_CUSTOMER; the tab row is hidden. An optional customer id, exposed through getCustId,
 * makes the search box unfocusable. The type also picks the search hint, so it must be read before
 * the base initView asks for the hint.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanravik.oa.R;

/**
 * 指定类型的顾客搜索页面
 */
public class SimpleSearchCustActivity extends BaseSearchCustomerActivity {

    /**
     * Values matched in initFragments and getSearchHint; a value that matches no case adds no
     * page.
     */
    public static final int TYPE_CUSTOMER = 101;
    public static final int TYPE_COMPLAINT = 102;
    public static final int TYPE_RETURN_VISIT = 103;
    public static final int TYPE_PICKUP_GOODS = 104;
    public static final int TYPE_MEDICAL = 105;
    public static final int TYPE_COLLECT_SILVER = 107;//收银


    private int searchType;
    private static final String EXTRA_TYPE = "PARAM_TYPE";
    private static final String EXTRA_CUST_ID = "PARAM_CUSTID";
    private String custId;

    /**
     * 开始搜索顾客页面
     */
    public static void startWithType(Activity activity,int type){
        Intent intent = new Intent(activity, SimpleSearchCustActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        activity.startActivity(intent);
    }

    public static void startWithTypeAndCustId(Activity activity,int type,String custId){
        Intent intent = new Intent(activity, SimpleSearchCustActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        intent.putExtra(EXTRA_CUST_ID,custId);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Read before super.initView, which calls getSearchHint. In the other order the hint would
        // be chosen while searchType is still 0 and would fall to the default.
        searchType = getIntent().getIntExtra(EXTRA_TYPE,TYPE_CUSTOMER);
        custId = getIntent().getStringExtra(EXTRA_CUST_ID);
        if (!TextUtils.isEmpty(custId)){
            mEtSearch.setFocusable(false);
        }
        super.initView();
    }

    public String getCustId() {
        // A missing id gives "" instead of null.
        return custId==null?"":custId;
    }

    @Override
    protected void initFragments() {
        mVRadioGroup.setVisibility(View.GONE);

        // Exactly one page is added for each known type, so the pager has a single page; an
        // unknown type such as 106 adds none.
        switch (searchType){
            case TYPE_CUSTOMER:
                fragments.add(new AppointmentSearchFragment());//顾客搜索
                break;
            case TYPE_COMPLAINT:
                fragments.add(new ComplainSearchFragment());//顾客投诉
                break;
            case TYPE_RETURN_VISIT:
                fragments.add(new ReturnVisitSearchFragment());//顾客回访
                break;
            case TYPE_PICKUP_GOODS:
                fragments.add(new PickupGoodsSearchFragment());
                break;
            case TYPE_MEDICAL:
                fragments.add(new DiagnosisSearchFragment());
                break;
            case TYPE_COLLECT_SILVER:
                fragments.add(new CollectSilverSearchFragment());
                break;

        }
    }

    @Override
    protected String getSearchHint() {
        if (searchType==TYPE_MEDICAL){
            return formatString(R.string.search_medical_hint);
        }else if (searchType==TYPE_COMPLAINT){
            // The complaint hint is formatted with an empty argument.
            return formatString(R.string.search_complaint_hint, "");
        }else {
            return super.getSearchHint();
        }
    }
}
