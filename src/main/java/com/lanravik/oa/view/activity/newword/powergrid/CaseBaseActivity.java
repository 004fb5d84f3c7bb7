/*
 * Case library screen with a white title bar, back and search icons, and a list whose adapter is
 * filled from AppUtils.getDigitStrings(). The back icon closes the screen and the search icon
 * opens CaseSearchActivity. start() launches it with no extras.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.clinic.CaseListAdapter;

public class CaseBaseActivity extends BaseActivity {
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
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rv)
    RecyclerView mRvCase;
    private CaseListAdapter caseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_rv;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height; the cast requires the spacer to have a
        // LinearLayout parent in activity_base_rv.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Only the back and search icons are passed to showViews; the other title-bar views from
        // the shared layout are left as the layout defines them.
        showViews(mIvBack, mIvSearch);
        mTvTitleName.setText("案例库");
    }

    @Override
    public void initData() {
        mRvCase.setLayoutManager(new LinearLayoutManager(activity));
        caseAdapter = new CaseListAdapter();
        mRvCase.setAdapter(caseAdapter);
        // The list content comes entirely from AppUtils.getDigitStrings(); nothing is requested
        // from the network on this screen.
        caseAdapter.setData(AppUtils.getDigitStrings());
    }

    /**
     * Any id other than the two bound ones reaches the empty default branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens the search screen on top of this one, which stays in the back stack.
                CaseSearchActivity.start(activity);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CaseBaseActivity.class));
    }
}
