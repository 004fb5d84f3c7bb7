/*
 * Lets the user pick filters for an approval list and hands them back to the caller. initView sets
 * the title from the screenType extra ("W", "M" or "C") and, for "W", passes the state section to
 * hideViews. initData sets up a three-column grid of categories, and initListener fetches the
 * category list into it. The radio group sets approvalType, and grid taps set categoryId. The
 * confirm button returns both with result code 1. approvalType, categoryId and screenList are
 * shared between the callbacks; screenList must be loaded before a grid tap can be handled.
 */
package com.lanravik.oa.view.activity.newword;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ApprovalScreenBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.ScreenTypeAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 类描述：审批筛选
 */
public class ApprovalScreenActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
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
    @BindView(R.id.rb_screen_whole)
    RadioButton mRbScreenWhole;
    @BindView(R.id.rb_screen_adopt)
    RadioButton mRbScreenAdopt;
    @BindView(R.id.rb_screen_refuse)
    RadioButton mRbScreenRefuse;
    @BindView(R.id.rg_screen_state)
    RadioGroup mRgScreenState;
    @BindView(R.id.rv_screen_type)
    RecyclerView mRvScreenType;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    @BindView(R.id.bt_Determine)
    Button mBtDetermine;

    /**
     * Filter value set by the radio group: "" for all, "Y" for approved, "B" for refused. These
     * match the approveState values that ApprovalOpinionActivity sends.
     */
    private String screenType;
    /**
     * null until the user checks a radio button. The listener is attached after inflation, so a
     * button checked in the layout does not set it.
     */
    private String approvalType;
    /**
     * Category id returned to the caller. It is null until the list loads, then set to the first
     * item's id, then replaced by whatever the user taps.
     */
    private String categoryId;
    private BaseBean<List<ApprovalScreenBean>> screenBean;
    /**
     * Same list object given to the adapter, so a grid position indexes straight into it.
     */
    private List<ApprovalScreenBean> screenList;
    private ScreenTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_screen;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        screenType = this.getIntent().getStringExtra("screenType");
        // Only "W" passes the state section to hideViews. An unknown or missing type leaves the
        // title as set in the layout.
        if (TextUtils.equals(screenType, "W")) { //  M审批过的，C抄送人，W待我审批
            mTvTitleName.setText("待我审批的");
            hideViews(mLlState);
        } else if (TextUtils.equals(screenType, "M")) {
            mTvTitleName.setText("我审批的");
        } else if (TextUtils.equals(screenType, "C")) {
            mTvTitleName.setText("抄送我的");
        }
        mRgScreenState.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        mRvScreenType.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns with 9 dp between cells, converted to pixels for this screen's density.
        mRvScreenType.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(activity, 9.0F), false));
        adapter = new ScreenTypeAdapter();
        mRvScreenType.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                // Reads from screenList by the tapped position. With four categories, tapping
                // position 2 stores the id of the third item and passes 2 to setSelectedPosition.
                categoryId = screenList.get(i).getId();
                adapter.setSelectedPosition(i);
            }
        });
    }

    @Override
    protected void initListener() {
        // Requests the category list for the current organisation. The secret is computed after
        // organId is added, so organId is part of the signed map.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("secret", SignUtils.sign(map));
        session.getCategoryList(map)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes ListTransformer emits an ArrayList of
                        // ApprovalScreenBean; any other type throws ClassCastException.
                        handleList((ArrayList<ApprovalScreenBean>) o);
                    }

                    public void handleList(ArrayList<ApprovalScreenBean> list) {
                        super.onNext(list);
                        screenList = list;
                        // On a null or empty list, categoryId stays null and the adapter keeps its
                        // old data. Otherwise the first category becomes the default filter before
                        // any tap.
                        if (!(screenList == null || screenList.size() == 0)) {
                            categoryId = screenList.get(0).getId();
                            adapter.setNewData(screenList);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.bt_Determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_Determine:
                // 提交筛选
                Intent intent = new Intent();
                intent.putExtra("ApprovalType", approvalType);
                intent.putExtra("categoryId", categoryId);
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Ids not listed here leave approvalType as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_screen_whole:
                approvalType = "";
                break;
            case R.id.rb_screen_adopt:
                approvalType = "Y";
                break;
            case R.id.rb_screen_refuse:
                approvalType = "B";
                break;
        }
    }
}
