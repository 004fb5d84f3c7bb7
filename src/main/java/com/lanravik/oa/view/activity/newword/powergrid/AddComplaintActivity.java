/*
 * Lets staff search for a customer, view their profile, choose complaint projects from that
 * customer's list, and move on to the complaint-content screen. A keyboard search sends a signed
 * request. Its result fills the profile card, resets any picked labels, and loads projects parsed
 * from a JSON string into the list, where taps toggle selection. Submitting turns the chosen
 * projects into JSON and opens the content screen for a result, and an OK result closes this
 * screen too. Labels are picked in a separate screen, whose result changes only the label text.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.ComplaintProjectBean;
import com.lanravik.oa.model.newword.CusAllProjectBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;
import com.lanravik.oa.view.adapter.clinic.ComplaintProjectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddComplaintActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.nsv_view)
    NestedScrollView mNsvView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_complaint)
    TextView mTvComplaint;
    @BindView(R.id.tv_complaint_cancel)
    TextView mTvComplaintCancel;

    /**
     * The customer from the latest successful search. The label and submit actions read its id,
     * and it stays null until a search succeeds.
     */
    private CusAllProjectBean selectedCustomer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_complaint;
    }

    @BindView(R.id.ll_nothing_search)
    LinearLayout mLlNothingSearch;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.iv_grade_img)
    ImageView mIvGradeImg;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_current_state)
    TextView mTvCurrentState;
    @BindView(R.id.iv_green_add)
    ImageView mIvGreenAdd;
    @BindView(R.id.ll_search_content)
    LinearLayout mLlSearchContent;
    @BindView(R.id.iv_eliminate)
    ImageView mIvEliminate;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.iv_add_label)
    ImageView mIvAddLabel;

    private BaseBean<CusAllProjectBean> customerResult;
    @BindView(R.id.rv_complaint_project)
    RecyclerView mRvComplaintProject;
    private ComplaintProjectAdapter adapter;
    /**
     * The parsed projects of the current customer. openComplaintContent reads the choice flags
     * from this list, while taps toggle items taken from the adapter's data.
     */
    private List<ComplaintProjectBean> complaintProjects;
    /**
     * Labels returned by the label picker for the current customer. Null means none have been
     * picked since the last search, so the customer's own tags are used instead.
     */
    private String selectedTags;

    @Override
    public void initView() {
        //增加 statusBarView 的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer to the status bar height, so the title content sits below the system
        // status bar.
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitleName.setText("添加反馈");

        // The screen starts in its empty state, with the hint shown and the customer card hidden.
        showViews(mLlNothingSearch, mIvBack);
        hideViews(mLlSearchContent);

    }

    @Override
    public void initData() {
        mRvComplaintProject.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ComplaintProjectAdapter();
        mRvComplaintProject.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ComplaintProjectBean o = adapter.getData().get(position);
                // Flips the bean's choice flag. The full refresh then redraws every row's
                // selection state.
                o.setChoice(!o.isChoice());
                adapter.notifyDataSetChanged();
            }
        });
        // Nested scrolling is off, so the list scrolls as part of the surrounding NestedScrollView
        // instead of on its own.
        mRvComplaintProject.setNestedScrollingEnabled(false);

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // returning false leaves other actions to their default behaviour.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {

                    if (TextUtils.isEmpty(mEtSearchContent.getText())) {
                        showToast("请输入搜索内容");
                    } else {
                        searchCustomer();
                    }

                    return true;
                }
                return false;
            }
        });


    }

    private void searchCustomer() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("authorId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("customerInfo", mEtSearchContent.getText().toString());
        // The signature is computed over the entries already added, so it must be put after every
        // other parameter.
        params.put("secret", SignUtils.sign(params));

        // DefaultObserver is given the activity, and super.onNext runs its shared handling before
        // this screen updates.
        session.getCustomerProjects(params).compose(new SimpleTransformer<>()).subscribe(new DefaultObserver<CusAllProjectBean>(activity) {
            @Override
            public void onNext(CusAllProjectBean cusAllProjectBean) {
                super.onNext(cusAllProjectBean);

                // Swaps the empty hint for the customer card and reveals the submit action.
                hideViews(mLlNothingSearch);
                showViews(mLlSearchContent, mTvComplaint);

                selectedCustomer = cusAllProjectBean;
                // A new customer drops any labels that were picked for the previous one.
                selectedTags = null;
                //头像
                if (selectedCustomer.getCustName().length() >= 2) {
                    mTvName.setText(selectedCustomer.getCustName().substring(selectedCustomer.getCustName().length() - 2, selectedCustomer.getCustName().length()));
                } else {
                    mTvName.setText(selectedCustomer.getCustName());
                }

                //全名
                mTvFullName.setText(selectedCustomer.getCustName());

                //年龄和性别
                mTvAge.setText(selectedCustomer.getCustAge());
                // Only "M" and "F" set an icon. Any other value leaves the drawable from an
                // earlier search in place.
                if (TextUtils.equals(selectedCustomer.getCustSex(), "M")) {
                    mTvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_male), null, null, null);
                } else if (TextUtils.equals(selectedCustomer.getCustSex(), "F")) {
                    mTvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_female), null, null, null);
                }

                //卡号
                mTvCardNumber.setText("卡号: " + selectedCustomer.getCustCardNo());

                //状态
                mTvCurrentState.setText(DisplayUtils.getVisitTypeText(String.valueOf(selectedCustomer.getAcceptsState())));
                // acceptsState is turned into a string and drives both the status text and its
                // background.
                mTvCurrentState.setBackgroundResource(DisplayUtils.getAcceptStateBg(String.valueOf(selectedCustomer.getAcceptsState())));

                //设置标签
                mTvLabel.setText(DisplayUtils.joinTags(selectedCustomer.getCustTags()));

                //投诉项目
                String replace = selectedCustomer.getProjects().replaceAll("////", "");
                complaintProjects = new Gson().fromJson(replace, new TypeToken<List<ComplaintProjectBean>>() {
                }.getType());
                // If the list is null or empty, the adapter is cleared. complaintProjects
                // is still replaced.
                if (complaintProjects != null && complaintProjects.size() != 0) {
                    adapter.setNewData(complaintProjects);
                } else {
                    adapter.setNewData(new ArrayList<ComplaintProjectBean>());
                }

            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddComplaintActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_complaint_cancel, R.id.tv_complaint, R.id.iv_back, R.id.iv_eliminate, R.id.iv_add_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_label:
                //跳转到选择标签界面
                AddLabelActivity.start(activity, DisplayUtils.parseTags(selectedTags != null ? selectedTags : selectedCustomer.getCustTags()), String.valueOf(selectedCustomer.getCustId()));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_eliminate:
                // Empties the search box and returns to the empty state. selectedCustomer and the
                // project list keep their values.
                mEtSearchContent.getText().clear();
                hideViews(mLlSearchContent, mTvComplaint);
                showViews(mLlNothingSearch);
                break;
            case R.id.tv_complaint_cancel:
                finish();
                break;
            case R.id.tv_complaint:
                //跳转到投诉内容界面
                openComplaintContent();
                break;
        }
    }

    /**
     * Collects the projects whose choice flag is set. If there are no projects, or none are
     * chosen, it shows a toast and stops.
     */
    private void openComplaintContent() {
        List<ComplaintProjectBean> chooseProjects = new ArrayList<>();
        if (complaintProjects != null) {
            for (ComplaintProjectBean complaintProject : complaintProjects) {
                if (complaintProject.isChoice()) {
                    chooseProjects.add(complaintProject);
                }
            }
        }

        if (chooseProjects == null || chooseProjects.size() == 0) {
            showToast("请选择项目");
            return;
        }

        // The chosen projects go to the content screen as a JSON string, together with the
        // customer id.
        String chooseProjectsJson = new Gson().toJson(chooseProjects);

        ComplaintContentActivity.start(activity, chooseProjectsJson,String.valueOf(selectedCustomer.getCustId()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AddLabelActivity.REQUEST_CODE:
                    //选择标签后
                    selectedTags = data.getStringExtra("RESULT_PARAM_TAGS");
                    // Only the label text changes. selectedCustomer's tags stay as they were, and
                    // the label picker reopens with selectedTags.
                    mTvLabel.setText(DisplayUtils.joinTags(selectedTags));
                    break;
                case ComplaintContentActivity.REQUEST_CODE:
                    //投诉内容 ActivityForResult 返回
                    //关闭当前页面
                    finish();
                    break;

            }
        }
    }
}
