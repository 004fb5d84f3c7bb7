/*
 * Collects an assist-consultation request. The user picks an assist staff member through a
 * selection fragment, types a reason, chooses one approver from a picker and builds a list of copy
 * recipients in a four-column grid. start passes in any earlier choices as extras; initView
 * restores them and initData builds the copy grid from them. Two identical signed staff requests
 * fill two lists: approvers feeds the copy picker, and assistants feeds the approver picker
 * through getApprovers. The complete button validates the form and returns the choices with
 * RESULT_OK.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ApproveAuthStaffBean;
import com.lanravik.oa.model.word.DeptStaffBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.StaffSelectFragment2;

import java.util.ArrayList;
import java.util.HashMap;

public class BillAssistActivity extends BaseActivity {
    /**
     * Keys for the values that start passes in. The result intent uses different keys ("assist",
     * "reason", "approver", "copyStaffs"), so callers must read the result under those.
     */
    private static final String ASSIST_EXTRA = "PARAM_ASSIST";
    private static final String REASON_EXTRA = "PARAM_REASON";
    private static final String APPROVER_EXTRA = "PARAM_APPROVER";
    private static final String COPYS_EXTRA = "PARAM_COPYS";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_remark_length)
    TextView mTvRemarkLength;
    /**
     * Launches for a result, so the caller gets the edited values back in onActivityResult under
     * requestCode. Any argument may be null: initView copes with a null assist and approver, and
     * initData copes with a null copy list.
     */
    public static void start(Activity activity, int requestCode, DeptStaffBean assist, String reason, ApproveAuthStaffBean approver, ArrayList<ApproveAuthStaffBean> copyStaffs) {
        Intent intent = new Intent(activity, BillAssistActivity.class);
        intent.putExtra(ASSIST_EXTRA, assist);
        intent.putExtra(REASON_EXTRA, reason);
        intent.putExtra(APPROVER_EXTRA, approver);
        intent.putExtra(COPYS_EXTRA, copyStaffs);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_assist;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("助诊申请");
        // Sizes the spacer view to the status bar height. The cast requires the spacer's parent to
        // be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        titleParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(titleParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The assist comes back through getSerializableExtra. The approver and copy list are read
        // as Parcelables, so their put types must match.
        selectedAssist = (DeptStaffBean) getIntent().getSerializableExtra(ASSIST_EXTRA);
        if (selectedAssist != null) {
            mTvAssist.setText(selectedAssist.getLabel());
        }
        // A missing reason arrives as null, which the TextView shows as empty text.
        mTvRemark.setText(getIntent().getStringExtra(REASON_EXTRA));
        // A missing approver gives null, which puts the approver slot into its add-icon state.
        updateApprover((ApproveAuthStaffBean) getIntent().getParcelableExtra(APPROVER_EXTRA));
        // Is null when the caller passed no list; initData checks for that before building the
        // grid.
        copyStaffs = getIntent().getParcelableArrayListExtra(COPYS_EXTRA);
    }

    @BindView(R.id.tv_assist)
    TextView mTvAssist;
    @BindView(R.id.tv_approver)
    TextView mTvApprover;
    @BindView(R.id.iv_delete_avatar)
    ImageView mIvDeleteAvatar;
    @BindView(R.id.iv_add_avatar)
    ImageView mIvAddAvatar;
    @BindView(R.id.et_remark)
    TextView mTvRemark;
    @BindView(R.id.rv_copy)
    RecyclerView mRvCopy;

    /**
     * Must be non-null for validateForm to pass; set from the intent or by assistSelectListener.
     */
    private DeptStaffBean selectedAssist;
    private ApproveAuthStaffBean approver;
    /**
     * Replaced in initView by the intent's list, which may be null.
     */
    private ArrayList<ApproveAuthStaffBean> copyStaffs = new ArrayList<>();

    /**
     * Keeps approver and its views in step. Null shows only the add icon. A staff member shows the
     * delete icon and a label holding CommonUtil.lastTwoChars of the name.
     */
    private void updateApprover(ApproveAuthStaffBean staff) {
        approver = staff;
        if (approver == null) {
            showViews(mIvAddAvatar);
            hideViews(mIvDeleteAvatar, mTvApprover);
        } else {
            showViews(mTvApprover, mIvDeleteAvatar);
            hideViews(mIvAddAvatar);
            mTvApprover.setText(CommonUtil.lastTwoChars(approver.getStaffName()));
        }
    }

    /**
     * Filled asynchronously by loadApprovers. While it is still empty, showCopyPicker refuses to
     * open.
     */
    private ArrayList<ApproveAuthStaffBean> approvers = new ArrayList<>();


    /**
     * Filled by the request in initListener and null until it returns; getApprovers turns null
     * into an empty list.
     */
    private ArrayList<ApproveAuthStaffBean> assistants;
    /**
     * Its data ends with a placeholder item that convert draws as the add button. Picks are
     * inserted before it, and the complete handler strips it.
     */
    private BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder> copyAdapter;

    @Override
    public void initData() {
        loadApprovers();
        mRvCopy.setLayoutManager(new GridLayoutManager(activity, 4));
        copyAdapter = new BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder>(R.layout.recycler_price_copy) {

            @Override
            protected void convert(BaseViewHolder helper, ApproveAuthStaffBean item) {
                // The last item is the placeholder that shows the add button
                boolean isAddBtn = getItemCount() - 1 == helper.getLayoutPosition();
                // In this adapter setGone shows the view when the flag is true. The placeholder
                // therefore shows only the add icon, and a real entry shows its name and delete
                // icon.
                helper.setGone(R.id.iv_add_avatar, isAddBtn);
                helper.setGone(R.id.iv_delete_avatar, !isAddBtn);
                helper.setGone(R.id.tv_approver, !isAddBtn);
                if (!isAddBtn)
                    helper.setText(R.id.tv_approver, CommonUtil.lastTwoChars(item.getStaffName()));
                // Registers both children so onItemChildClick receives their taps together with
                // the adapter position.
                helper.addOnClickListener(R.id.iv_add_avatar).addOnClickListener(R.id.iv_delete_avatar);
            }
        };
        copyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_avatar:
                        // The placeholder's delete icon is hidden, so this removes a real entry
                        // and the placeholder stays last.
                        copyAdapter.getData().remove(position);
                        copyAdapter.notifyItemRemoved(position);
                        break;
                    case R.id.iv_add_avatar:
                        showCopyPicker();
                        break;
                }
            }
        });
        // Relies on copyStaffs having been read from the intent in initView. With no earlier list,
        // the grid starts with just the placeholder. Otherwise the placeholder is appended to the
        // restored list, which becomes the adapter's data.
        if (copyStaffs == null || copyStaffs.size() == 0) {
            copyAdapter.addData(new ApproveAuthStaffBean(-1, null));
        } else {
            copyStaffs.add(new ApproveAuthStaffBean(-1, null));
            copyAdapter.setNewData(copyStaffs);
        }
        mRvCopy.setAdapter(copyAdapter);
    }

    private void loadApprovers() {
        // The secret is a signature over the params already present, so it must be put after
        // organId and approveAuth.
        HashMap<String, String> param = SignUtils.createParams();
        param.put("organId", AppUtils.getOrganId2());
        param.put("approveAuth", "8");
        param.put("secret", SignUtils.sign(param));
        session.getStaffByApproveAuth(param)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes ListTransformer emits an ArrayList of
                        // ApproveAuthStaffBean.
                        ArrayList<ApproveAuthStaffBean> result = (ArrayList<ApproveAuthStaffBean>) o;
                        onListLoaded(result);
                    }

                    public void onListLoaded(ArrayList<ApproveAuthStaffBean> result) {
                        // Replaces the whole list, so the copy picker shows the latest result.
                        approvers = result;
                    }
                });
    }

    private void showCopyPicker() {
        // Guards against a tap before loadApprovers has returned, or after it returned no staff;
        // the user gets a toast instead of an empty picker.
        if (approvers.size() == 0) {
            showToast("没有审批人，无法选择");
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int option2, int options3, View v) {
                // pos1 indexes approvers, the same list handed to setPicker below.
                ApproveAuthStaffBean staff = approvers.get(pos1);
                ArrayList<ApproveAuthStaffBean> copies = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                // Compares staffId against every grid entry, placeholder included, and rejects a
                // person who is already listed.
                for (ApproveAuthStaffBean sc : copies) {
                    if (sc.getStaffId() == staff.getStaffId()) {
                        showToast("您已选择过该抄送人");
                        return;
                    }
                }
                // Insert before the trailing add-button placeholder
                int insert = copies.size() - 1;
                // With copies [A, B, placeholder], insert is 2, giving [A, B, picked,
                // placeholder]. notifyItemInserted updates only that cell.
                copies.add(insert, staff);
                copyAdapter.notifyItemInserted(insert);

            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f).build();
        pickerView.setPicker(approvers);
        pickerView.show();
    }

    @Override
    protected void initListener() {
        // Sends the same signed request as loadApprovers, but stores the result in assistants,
        // which backs the approver picker through getApprovers.
        HashMap<String, String> param = SignUtils.createParams();
        param.put("organId", AppUtils.getOrganId2());
        param.put("approveAuth", "8");
        param.put("secret", SignUtils.sign(param));
        session.getStaffByApproveAuth(param)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        ArrayList<ApproveAuthStaffBean> result = (ArrayList<ApproveAuthStaffBean>) o;
                        onListLoaded(result);
                    }

                    public void onListLoaded(ArrayList<ApproveAuthStaffBean> result) {
                        assistants = result;
                    }
                });
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable s) {
        // Shows the remark's current character count through the phone_net_et_length format
        // string.
        mTvRemarkLength.setText(formatString(R.string.phone_net_et_length, s.toString().length()));
    }
    @OnClick({R.id.tv_assist, R.id.iv_back, R.id.iv_delete_avatar, R.id.tv_complate, R.id.iv_add_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assist:
                // Opens the staff selector; the choice comes back through assistSelectListener.
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_SECTION, "staff", assistSelectListener, getSupportFragmentManager());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_avatar:
                updateApprover(null);
                break;
            case R.id.iv_add_avatar:
                showApproverPicker();
                break;
            case R.id.tv_complate:
                // Only the assist and the approver are required; the reason and the copy list may
                // be empty.
                if (validateForm()) {
                    Intent intent = new Intent();
                    intent.putExtra("assist", selectedAssist);
                    intent.putExtra("reason", mTvRemark.getText().toString());
                    intent.putExtra("approver", approver);
                    // This is the adapter's own list, so removing the placeholder also changes the
                    // grid's data; the activity finishes right after.
                    ArrayList<ApproveAuthStaffBean> results = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                    // Drop the trailing add-button placeholder
                    results.remove(results.size() - 1);
                    // With [A, placeholder] the result holds only A; with just the placeholder it
                    // is an empty list.
                    intent.putExtra("copyStaffs", results);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    StaffSelectFragment2.StaffSelectListener assistSelectListener = new StaffSelectFragment2.StaffSelectListener() {
        @Override
        public void onStaffSelected(DeptStaffBean bean) {
            selectedAssist = bean;
            // A null selection clears both the label and selectedAssist, so validateForm will then
            // refuse to submit.
            mTvAssist.setText(bean == null ? "" : bean.getLabel());
        }
    };

    public void showApproverPicker() {
        // assistants is null or empty until initListener's request returns, so early taps only
        // show a toast.
        if (getApprovers().size() == 0) {
            showToast("没有审批人，无法选择");
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int option2, int options3, View v) {
                // Only one approver is kept: a new pick replaces the previous one and refreshes
                // its views.
                updateApprover(getApprovers().get(pos1));
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f).build();
        pickerView.setPicker(getApprovers());
        pickerView.show();
    }

    /**
     * Never returns null. Before loading it returns a fresh empty list, so changes made to that
     * list are not kept.
     */
    public ArrayList<ApproveAuthStaffBean> getApprovers() {
        return this.assistants == null ? new ArrayList<ApproveAuthStaffBean>() : assistants;
    }

    /**
     * Checks run in order, and only the first missing field gets a toast.
     */
    private boolean validateForm() {
        if (selectedAssist == null) {
            showToast("请选择推介人员");
            return false;
        }
        if (approver == null) {
            showToast("请选择审批人");
            return false;
        }
        return true;
    }
}
