/*
 * Screen that shows two asset fragments in a pager, switched by a radio group. initView sizes the
 * status bar spacer and sets the title. initData builds the fragment list and attaches the
 * adapter. onCheckedChanged maps each radio id to a page index, so the order in which fragments
 * are added must match those indices.
 */
package com.lanravik.oa.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.lanravik.oa.view.fragment.assets.ConsumeRecordFragment;
import com.lanravik.oa.view.fragment.assets.FixedAssetsFragment;
import com.lanravik.oa.widget.FragmentListPagerAdapter;
import com.lanravik.oa.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewAssetsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rb_assets_list)
    RadioButton mRbAssetsList;
    @BindView(R.id.rb_consumption_record)
    RadioButton mRbConsumptionRecord;
    @BindView(R.id.vp_viewpager)
    NoScrollViewPager mVpViewpager;
    @BindView(R.id.rg_assets)
    RadioGroup mRgAssets;
    /**
     * Index 0 is the fixed assets fragment and index 1 is the consume record fragment;
     * onCheckedChanged depends on this order.
     */
    private List<BaseFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_assets;
    }

    @Override
    public void initView() {
        // The spacer height is set to the status bar height so content starts below it, and the
        // cast requires a LinearLayout parent.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitleName.setText("我的资产");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        FixedAssetsFragment carFirstFragment = new FixedAssetsFragment();
        fragments.add(carFirstFragment);
        ConsumeRecordFragment consumeRecordFragment = new ConsumeRecordFragment();
        fragments.add(consumeRecordFragment);
        mVpViewpager.setNoScroll(true);
        mVpViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // With two fragments the limit is 2 - 1 = 1, so the page not on screen is kept alive
        // instead of being rebuilt on each switch.
        mVpViewpager.setOffscreenPageLimit(fragments.size() - 1);
        // The listener is attached last, after the adapter exists, so a checked change can always
        // select a valid page.
        mRgAssets.setOnCheckedChangeListener(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewAssetsActivity.class));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_assets_list:
                // Passing false jumps straight to the page with no scroll animation.
                mVpViewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_consumption_record:
                mVpViewpager.setCurrentItem(1, false);
                break;
            // Any other checked id, including -1 when the selection is cleared, leaves the current
            // page unchanged.
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
