/*
 * Lets the user pick an SMS template of one type. start passes a type code and initView reads it.
 * initData sets up the list, its adapter and a pull-to-refresh hook. initListener fetches the
 * templates for that code and puts them in the adapter. The transformer also receives the adapter
 * and state layout, and the subscription ends when the activity is destroyed.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.his.SmsTemplateBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.SmsTemplateAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择短信内容
 */
public class ChooseSmsActivity extends BaseActivity {

    /**
     * Key for the template type code passed by start and sent as typeCode in the query.
     */
    public static final String extraTypeCode = "PARAM_TYPE_CODE";
    public static final String extraResultItem = "RESULT_PARAM_ITEM";

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private BaseQuickAdapter adapter;

    private String typeCode;

    public static void start(Activity activity, String typeCode, int requestCode) {
        Intent intent = new Intent(activity, ChooseSmsActivity.class);
        intent.putExtra(extraTypeCode, typeCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv_margin;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("选择内容");

        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        headerParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(headerParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // getStringExtra returns null when start was not used, and that value is put into the
        // query unchanged.
        typeCode = getIntent().getStringExtra(extraTypeCode);
    }

    @Override
    protected void initListener() {
        // A fresh signed map is built on each call, so a refresh repeats the same query.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("typeCode", typeCode);
        params.put("secret", SignUtils.sign(params));

        // The transformer is given the adapter, so initData must already have created it.
        // bindUntilEvent(DESTROY) disposes the request on destroy so the callback never touches a
        // dead activity's views.
        session.querySmsTemplates(params)
                .compose(new ListTransformer<>(adapter, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        bindItems((ArrayList<SmsTemplateBean>) o);
                    }

                    public void bindItems(ArrayList<SmsTemplateBean> beans) {

                        // setNewData replaces any earlier list, so a refresh does not append
                        // duplicates.
                        adapter.setNewData(beans);
                    }
                });
    }

    @Override
    public void initData() {
       mRv.setLayoutManager(new LinearLayoutManager(activity));

       adapter = new SmsTemplateAdapter(activity);
       mRv.setAdapter(adapter);

       // Pull-to-refresh reloads the templates by running initListener again.
       mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
           @Override
           public void onRefresh() {
               initListener();
           }

           @Override
           public void onRetry() {

           }
       });
    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
