/*
 * Shows four document pages for one record in a pager that cannot be swiped. Pages 0, 1 and 3 are
 * DocNormalFragment instances typed by getTypeName, and page 2 is an AcographyFragment that gets
 * the doctor id. start passes a status id and a doctor id through the intent, and initView reads
 * both before initData builds the pages. Radio buttons switch pages and show the upload icon only
 * on pages 1 and 3, and only when the signed-in staff id matches the doctor id. An OK result for
 * AcographyFragment.REQUEST_DELIMIT refreshes page 2.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.plan.ViewPagerAdapter;
import com.lanravik.oa.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MedicalDocActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initView. If an extra is missing, the matching field
     * stays null.
     */
    private static final String statusIdKey = "PARAM_STATUS_ID";
    private static final String doctorIdKey = "PARAM_DOCTOR_ID";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right)
    ImageView mIvUpload;
    @BindView(R.id.vp_items)
    NoScrollViewPager mVpItems;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    private String statusId;
    private String doctorId;

    /**
     * Either id may be null. getStatusId turns a null status id into "", and a null doctor id
     * makes isDoctor return false.
     */
    public static void start(Activity context, String statusId, String doctorId) {
        Intent starter = new Intent(context, MedicalDocActivity.class);
        starter.putExtra(statusIdKey, statusId);
        starter.putExtra(doctorIdKey, doctorId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_doc;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        mIvUpload.setImageResource(R.mipmap.ic_upload);
        tvTitleName.setText("医疗文书");
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vTitleBar
                .getLayoutParams();
        // The spacer view at the top is set to the status bar height so the title sits below it.
        // The cast assumes the spacer's parent is a LinearLayout.
        ll.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(ll);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        statusId = getIntent().getStringExtra(statusIdKey);
        doctorId = getIntent().getStringExtra(doctorIdKey);
    }

    @Override
    public void initData() {
        // The loop index becomes the page position. Fragment order must match the indices set in
        // onRadioCheck and the fragments.get(2) cast in onActivityResult.
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                AcographyFragment fragment = new AcographyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DOCTOR_ID", doctorId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                DocNormalFragment fragment = new DocNormalFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PARAMS_TYPE", getTypeName(i));
                // isDoctor is read once here, so each page's role flag comes from the doctor id as
                // it stood after initView.
                bundle.putBoolean("PARAMS_IS_DOCTOR", isDoctor());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        mVpItems.setNoScroll(true);
        mVpItems.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive, since no page is more than three positions from
        // another, so switching tabs does not rebuild fragments.
        mVpItems.setOffscreenPageLimit(3);
    }

    /**
     * Returns the page type for positions 0, 1 and 3. Position 2 and any other value fall through
     * to "temp", which initData never sends because position 2 is the acography page.
     */
    private String getTypeName(int i) {
        String result = "temp";
        switch (i) {
            case 0:
                result = "TYPE_KNOWLEDGE";
                break;
            case 1:
                result = "TYPE_REPORT";
                break;
            case 2:
                break;
            case 3:
                result = "TYPE_OTHER";
                break;
            default:
                break;
        }
        return result;
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                UploadDocActivity.start(activity, getStatusId(), getCurrentType());
                break;
            default:
                break;
        }

    }

    // Maps the current tab to the document type used for uploads.
    private int getCurrentType() {
        // Traced: page 0 gives 1, page 1 gives 2, page 2 gives 1, and page 3 keeps the default 3.
        int index = mVpItems.getCurrentItem();
        int type = 3;
        if (index == 1) {
            type = 2;
        } else if (index != 3) {
            type = 1;
        }
        return type;
    }

    @OnCheckedChanged({R.id.rb_first, R.id.rb_last, R.id.rb_second, R.id.rb_third})
    public void onRadioCheck(CompoundButton compoundButton, boolean checked) {
        // Only the button becoming checked acts; calls where the flag is false do nothing.
        if (checked) {
            int selectIndex = 0;
            switch (compoundButton.getId()) {
                case R.id.rb_first:
                    selectIndex = 0;
                    hideViews(mIvUpload);
                    break;
                case R.id.rb_second:
                    selectIndex = 1;
                    // The upload icon can appear only on pages 1 and 3, and only for the record's
                    // doctor.
                    if (isDoctor()) {
                        showViews(mIvUpload);
                    } else {
                        hideViews(mIvUpload);
                    }
                    break;
                case R.id.rb_third:
                    selectIndex = 2;
                    hideViews(mIvUpload);
                    break;
                case R.id.rb_last:
                    selectIndex = 3;
                    if (isDoctor()) {
                        showViews(mIvUpload);
                    } else {
                        hideViews(mIvUpload);
                    }
                    break;
                default:
                    break;
            }
            mVpItems.setCurrentItem(selectIndex);
        }
    }

    private boolean isDoctor() {
        String staffId = AppUtils.getStaffOrUserId();
        // A blank staff id never counts as the doctor, even when doctorId is also blank. A null
        // doctorId never equals a non-empty staff id.
        return !TextUtils.isEmpty(staffId) && TextUtils.equals(staffId, doctorId);
    }

    public String getStatusId() {
        return statusId == null ? "" : statusId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the acography request is handled. The cast depends on initData having put the
        // AcographyFragment at position 2.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AcographyFragment.REQUEST_DELIMIT:
                    AcographyFragment acoFragment = (AcographyFragment) fragments.get(2);
                    acoFragment.refresh();
                    break;
                default:
                    break;
            }
        }
    }
}
