/*
 * Hosts a search screen: it sizes a spacer view at the top to the status bar height, paints it
 * white, and fills the list container with a new search fragment. The layout comes from
 * getLayoutId, the view fields are filled by the companion binding class, and start() launches the
 * screen with no extras.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.fragment.word.newword.his.CaseSearchFragment;

/**
 * 病历搜索
 */
public class CaseSearchActivity extends BaseActivity {

    /**
     * Spacer at the top of the layout whose height is set at runtime. initView casts its layout
     * params to LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout or a
     * ClassCastException is thrown.
     */
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rb_customer)
    RadioButton mRbCustomer;
    @BindView(R.id.rb_doctor)
    RadioButton mRbDoctor;
    @BindView(R.id.rb_model)
    RadioButton mRbModel;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.fl_search_list)
    FrameLayout mFlSearchList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_search;
    }

    @Override
    public void initView() {
        //改变titleBar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar, so the content below it starts under
        // the bar.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        // Setting the params again makes the view request a new layout, which is what applies the
        // changed height.
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        //显示病历列表fragment
        showSearchFragment();
    }

    /**
     * Uses replace rather than add, so any fragment already in fl_search_list is removed first and
     * calling this again still leaves a single fragment. commit() is asynchronous, so the fragment
     * is attached on a later main-thread pass, not by the time this returns.
     */
    private void showSearchFragment() {
        CaseSearchFragment fragment = new CaseSearchFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_list, fragment);
        transaction.commit();
    }

    /**
     * Starts the screen with no extras and expects no result.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CaseSearchActivity.class));
    }
}
