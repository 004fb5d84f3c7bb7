/*
 * Shows the detail screen for one personnel record. start packs the id, state and reason into the
 * intent, and initView reads them back, sizes the status-bar spacer and shows the reason if one is
 * present. initData lists two form titles, or three when the state is "Y". Tapping a title opens
 * the matching web form or the interview assessment screen.
 */
package com.lanravik.oa.view.activity.word.talent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.UrlConstants;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.activity.newword.NewWebViewActivity;
import com.lanravik.oa.view.activity.newword.talentpool.InterviewAssessmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonnelDetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "PARAM_ID";
    public static final String EXTRA_STATE = "PARAM_STATE";
    public static final String EXTRA_REASON = "PARAM_REASON";
    BaseQuickAdapter adapter;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    private String personnelId;

    private String state;//状态
    private String reason;//原因

    /**
     * Any of the three values may be null; getStringExtra then returns null, and the null-safe
     * TextUtils checks in this class handle that.
     */
    public static void start(Activity activity, String personnelId, String state, String reason) {
        Intent intent = new Intent(activity, PersonnelDetailActivity.class);
        intent.putExtra(EXTRA_ID, personnelId);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_REASON, reason);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_detail;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("查看详情");
        // The cast requires the spacer's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; its height becomes the status-bar height.
        LinearLayout.LayoutParams titleBarLayoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        titleBarLayoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(titleBarLayoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        personnelId = getIntent().getStringExtra(EXTRA_ID);
        state = getIntent().getStringExtra(EXTRA_STATE);
        reason = getIntent().getStringExtra(EXTRA_REASON);
        // A null or empty reason leaves the title and reason views at their layout visibility.
        if (!TextUtils.isEmpty(reason)) {
            showViews(mTvTitle, mTvReason);
            mTvReason.setText(reason);
        }
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        List<String> list = new ArrayList<>();
        list.add("应聘登记表");
        list.add("面试评估表");
        // The comparison is null-safe; a state of "N" or null gives a two-row list.
        if (TextUtils.equals(state, "Y")) {
            list.add("入职登记表");
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_simple_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String url;
                // Positions follow the list order, so case 2 is reachable only when the third row
                // was added for state "Y".
                switch (position) {
                    case 0: {//应聘登记表
                        url = UrlConstants.REGISTRATION_WITH_PEOPLE_URL;

                        // Arguments go in the order organ id, organ name, logo, personnel id, and
                        // the URL template's placeholders must expect that order.
                        url = String.format(url, AppUtils.getOrganId2(), AppUtils.getOrganName2(), AppUtils.getOrganLogo2(), personnelId);
                        NewWebViewActivity.start(activity, url, "应聘登记表");
                        break;
                    }
                    case 1: {//面试评估表
                        InterviewAssessmentActivity.start(activity, personnelId);
                        break;
                    }
                    case 2: {//入职登记表
                        url = UrlConstants.INDUCTION_URL;
                        // This template takes the personnel id second, before the organ name and
                        // logo, unlike the registration URL.
                        url = String.format(url, AppUtils.getOrganId2(), personnelId, AppUtils.getOrganName2(), AppUtils.getOrganLogo2());
                        NewWebViewActivity.start(activity, url, "入职登记表");
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * The back button is the only view routed here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }
}
