/*
 * Lets the user add a return-visit plan for a customer by choosing, with a radio group, between a
 * single-visit page and a recurring-visit page hosted in a pager. start packs the customer id and
 * template type into the Intent. initData reads them back and gives each fragment its own Bundle
 * under the keys "customerId" and "modularType". initView registers this activity as the radio
 * group's listener, which maps the two radio ids to pager pages 0 and 1. Swiping is disabled on
 * the pager, so the radio group is the only way to change page.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.fragment.word.newword.ReturnvVisitPlanFragment;
import com.lanravik.oa.view.fragment.word.newword.SingleTimeVisitFragment;
import com.lanravik.oa.widget.MyViewPager;
import com.lanravik.oa.widget.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加回访计划
 */

public class AddReturnVisitPlanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rb_single_time)
    RadioButton mRbSingleTime;
    @BindView(R.id.rb_follow_up)
    RadioButton mRbFollowUp;
    @BindView(R.id.rg_copy)
    RadioGroup mRgCopy;
    @BindView(R.id.my_viewpager)
    MyViewPager mViewpager;

    private FragmentListPagerAdapter pagerAdapter;
    /**
     * The list order defines pager indices, with index 0 the single-visit fragment and index 1 the
     * recurring one, matching onCheckedChanged.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private String customerId; // 客户iD
    /**
     * Both extra keys are shared by start and initData, so a caller that skips start must use the
     * same strings or the values arrive as null.
     */
    private static final String CUSTOMER_ID_EXTRA = "CUSTOMER_ID";
    private static final String TEMPLATE_TYPE_EXTRA = "TEMPLATE_TYPE";
    private String templateType;  //模块类型


    @Override
    public int getLayoutId() {
        return R.layout.activity_return_visit_plan;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title row sits below the status
        // bar.
        linear.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(linear);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitleName.setText("添加回访计划");
        mRgCopy.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        // If the extra is absent this is null, and null is then put into both fragment bundles
        // unchanged.
        customerId = getIntent().getStringExtra(CUSTOMER_ID_EXTRA);
        templateType = getIntent().getStringExtra(TEMPLATE_TYPE_EXTRA);
        // 单次回访
        SingleTimeVisitFragment singleTimeVisitFragment = new SingleTimeVisitFragment();
        // Each fragment gets a separate Bundle rather than sharing one instance.
        Bundle bundle=new Bundle();
        bundle.putString("customerId",customerId);
        bundle.putString("modularType",templateType);
        singleTimeVisitFragment.setArguments(bundle);

        //循环回访
        ReturnvVisitPlanFragment returnvVisitPlanFragment = new ReturnvVisitPlanFragment();
        Bundle bundleFollow=new Bundle();
        bundleFollow.putString("customerId",customerId);
        bundleFollow.putString("modularType",templateType);
        returnvVisitPlanFragment.setArguments(bundleFollow);

        // Add order matters because onCheckedChanged selects pages by index.
        fragments.add(singleTimeVisitFragment);
        fragments.add(returnvVisitPlanFragment);

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        // With swiping off, the visible page cannot drift out of sync with the checked radio
        // button.
        mViewpager.setNoScroll(true);
    }

    public static void start(Activity activity, String customerId,String templateType) {

        Intent intent = new Intent(activity, AddReturnVisitPlanActivity.class);
        intent.putExtra(AddReturnVisitPlanActivity. CUSTOMER_ID_EXTRA,customerId);
        intent.putExtra(AddReturnVisitPlanActivity. TEMPLATE_TYPE_EXTRA,templateType);

        activity.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passing false switches pages without the scroll animation, and any other checked id
        // leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_single_time:
                mViewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_follow_up:
                mViewpager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AddReturnVisitPlanActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
