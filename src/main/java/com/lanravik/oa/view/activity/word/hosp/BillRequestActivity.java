/*
 * Edits a request made of an amount, a reason, one approver and a set of copy recipients, then
 * hands the edited values back to the screen that started it. start passes the current values as
 * extras, initView reads them into the views, and the complete button returns them through
 * setResult under different keys. Two staff lists are fetched with the same signed query: one
 * feeds the approver picker and the other feeds the copy-recipient picker. Copy recipients sit in
 * a four-column grid whose adapter data always ends with a placeholder item that draws the add
 * button. The result is only returned once validateForm accepts the amount and an approver is set.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.ApproveAuthStaffBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillRequestActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_remark_length)
    TextView mTvRemarkLength;

    @BindView(R.id.tv_request_price)
    TextView mTvRequestPrice;
    @BindView(R.id.tv_approver)
    TextView mTvApprover;
    @BindView(R.id.iv_delete_avatar)
    ImageView mIvDeleteAvatar;
    @BindView(R.id.iv_add_avatar)
    ImageView mIvAddAvatar;

    @BindView(R.id.rv_copy)
    RecyclerView mRvCopy;


    /**
     * Filled by the request in initListener. It stays null until that request answers, and is set
     * back to null if the request fails; getApprovers turns null into an empty list.
     */
    private ArrayList<ApproveAuthStaffBean> approvers;
    /**
     * Replaced in initView by the list from the intent, which may be null. initData appends the
     * placeholder to it and gives it to the adapter.
     */
    private ArrayList<ApproveAuthStaffBean> copyStaffs = new ArrayList<>();
    /**
     * Starts empty and is replaced by the response in loadCopyCandidates. If the picker opens
     * before that response arrives, it has no options.
     */
    private ArrayList<ApproveAuthStaffBean> copyCandidates = new ArrayList<>();
    private BaseQuickAdapter copyAdapter;

    /**
     * Null means no approver is chosen, and validateForm rejects that.
     */
    private ApproveAuthStaffBean approver;
    /**
     * Kept as the raw intent string. It is shown as-is in toasts and parsed only for the
     * comparison in validateForm.
     */
    private String maxPrice;

    private static final String PARAM_ACCOUNT = "PARAM_ACCOUNT";
    private static final String PARAM_REASON = "PARAM_REASON";
    private static final String PARAM_APPROVER = "PARAM_APPROVER";
    private static final String PARAM_MAX_PRICE = "PARAM_MAX_PRICE";
    private static final String PARAM_STAFF_COPYS = "PARAM_STAFF_COPYS";

    /**
     * Opens the screen for a result. initView reads back the extras set here, but the result
     * intent built in onViewClicked uses other keys: account, reason, approver and copyStaffs.
     */
    public static void start(Activity activity, int requestCode, String account, String reason,
                             ApproveAuthStaffBean approver,String maxPrice, ArrayList<ApproveAuthStaffBean> copyStaffs) {
        Intent intent = new Intent(activity, BillRequestActivity.class);
        intent.putExtra(PARAM_ACCOUNT, account);
        intent.putExtra(PARAM_REASON, reason);
        intent.putExtra(PARAM_APPROVER, approver);
        intent.putExtra(PARAM_MAX_PRICE, maxPrice);
        intent.putExtra(PARAM_STAFF_COPYS, copyStaffs);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_request;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("欠费申请");

        // Sizes the spacer view to the status bar height. The cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvRequestPrice.setText(getIntent().getStringExtra(PARAM_ACCOUNT));
        mTvRemark.setText(getIntent().getStringExtra(PARAM_REASON));
        maxPrice = getIntent().getStringExtra(PARAM_MAX_PRICE);

        // Yields null when the caller passed no list; initData handles that case.
        copyStaffs = getIntent().getParcelableArrayListExtra(PARAM_STAFF_COPYS);
        // Goes through setApprover instead of setting the field, so the avatar, name and icons
        // match whether or not an approver was passed.
        setApprover((ApproveAuthStaffBean) getIntent().getParcelableExtra(PARAM_APPROVER));
    }

    /**
     * 设置审批人信息
     */
    private void setApprover(ApproveAuthStaffBean approver) {
        this.approver = approver;
        if (this.approver == null) {
            showViews(mIvAddAvatar);
            hideViews(mIvDeleteAvatar, mTvApprover);
        } else {
            showViews(mTvApprover, mIvDeleteAvatar);
            hideViews(mIvAddAvatar);

            mTvApprover.setText(CommonUtil.lastTwoChars(approver.getStaffName()));
        }
    }

    @Override
    public void initData() {
        //1、抄送人候选项
        loadCopyCandidates();
        //2、抄送人相关
        mRvCopy.setLayoutManager(new GridLayoutManager(activity, 4));
        copyAdapter = new BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder>(R.layout.recycler_price_copy) {
            @Override
            protected void convert(BaseViewHolder helper, ApproveAuthStaffBean item) {
                // The last position is always the placeholder, so it shows only the add icon, and
                // every other cell shows a name and a delete icon. For example, with two
                // recipients plus the placeholder, getItemCount is 3 and only position 2 is the
                // add cell.
                boolean isLast = (getItemCount() - 1 == helper.getLayoutPosition());

                helper.setGone(R.id.iv_add_avatar, isLast);
                helper.setGone(R.id.iv_delete_avatar, !isLast);
                helper.setGone(R.id.tv_approver, isLast ? false : true);
                if (!isLast) {
                    helper.setText(R.id.tv_approver, CommonUtil.lastTwoChars(item.getStaffName()));
                }

                // Clicks on both icons go to the child-click listener below; the add icon triggers
                // only on the placeholder because it is hidden elsewhere.
                helper.addOnClickListener(R.id.iv_add_avatar).addOnClickListener(R.id.iv_delete_avatar);
            }
        };
        copyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_avatar:
                        showCopyPicker();
                        break;
                    case R.id.iv_delete_avatar:
                        List data = copyAdapter.getData();
                        // Removes by adapter position. The delete icon is gone on the placeholder,
                        // so the placeholder cannot be removed here and stays last.
                        data.remove(position);
                        copyAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        // Either way the data ends with the placeholder. An empty or missing list gives an adapter
        // holding only the placeholder; otherwise the placeholder is appended to the passed list,
        // which then becomes the adapter data.
        if (copyStaffs == null || copyStaffs.size() == 0) {
            copyAdapter.addData(new ApproveAuthStaffBean(-1,null));
        } else {
            copyStaffs.add(new ApproveAuthStaffBean(-1,null));
            copyAdapter.setNewData(copyStaffs);
        }
        mRvCopy.setAdapter(copyAdapter);
    }

    /**
     * 显示抄送人 选择器
     */
    private void showCopyPicker() {
        com.bigkoo.pickerview.view.OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Returns without change when the candidates have not loaded or the index is out
                // of range.
                if (copyCandidates == null || options1 >= copyCandidates.size()) {
                    return;
                }
                ApproveAuthStaffBean staff = copyCandidates.get(options1);
                ArrayList<ApproveAuthStaffBean> data = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                // Rejects staff already in the grid by comparing staff ids, so each staff can
                // appear at most once.
                for (ApproveAuthStaffBean s : data) {
                    if (s.getStaffId() == staff.getStaffId()) {
                        showToast("您已选择过该抄送人");
                        return;
                    }
                }
                // Inserts just before the placeholder so it stays last. For example, data of size
                // 3 puts the new staff at index 2 and moves the placeholder to index 3.
                int lastPosition = data.size() - 1;
                data.add(lastPosition, staff);
                copyAdapter.notifyItemInserted(lastPosition);
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();
        picker.setPicker(copyCandidates);
        picker.show();
    }

    /**
     * 加载抄送人候选项
     */
    private void loadCopyCandidates() {
        // The signature is computed before secret is put in, so it covers the base params plus
        // organId and approveAuth. initListener repeats the same steps for the approver list.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("approveAuth", "4");
        params.put("secret", SignUtils.sign(params));

        // The response only replaces copyCandidates. There is no onError override here, unlike in
        // initListener, and no lifecycle binding.
        session.getStaffByApproveAuth(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver<ArrayList<ApproveAuthStaffBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ApproveAuthStaffBean> response) {
                        copyCandidates = response;
                    }
                });
    }

    /**
     * Fetches the approver list with the same signed query as loadCopyCandidates. The request is
     * bound to the activity lifecycle, so it stops when the activity is destroyed.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params2 = SignUtils.createParams();
        params2.put("organId", AppUtils.getOrganId2());
        params2.put("approveAuth", "4");
        params2.put("secret", SignUtils.sign(params2));

        session.getStaffByApproveAuth(params2)
                .compose(new ListTransformer<>())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ApproveAuthStaffBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ApproveAuthStaffBean> response) {
                        approvers = response;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clearing the list on failure makes showApproverPicker report that there
                        // are no approvers instead of offering stale data.
                        approvers = null;
                    }
                });
    }


    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable editable) {
        // Runs after every edit of the remark, because the binding's TextWatcher forwards
        // afterTextChanged here. The length is formatted through a string resource.
        mTvRemarkLength.setText(formatString(R.string.phone_net_et_length, editable.toString().length()));
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_avatar, R.id.iv_add_avatar, R.id.tv_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_avatar:
                // Clearing through setApprover also hides the name and the delete icon and brings
                // back the add icon.
                setApprover(null);
                break;
            case R.id.iv_add_avatar:
                showApproverPicker();
                break;
            case R.id.tv_complate:
                if (validateForm()) {
                    Intent data = new Intent();
                    data.putExtra("account", mTvRequestPrice.getText().toString());
                    data.putExtra("reason", mTvRemark.getText().toString());
                    data.putExtra("approver", approver);

                    // The last element is always the placeholder, so removing it leaves only the
                    // chosen recipients. This changes the adapter's own list, and the screen
                    // finishes right after.
                    ArrayList<ApproveAuthStaffBean> copyData = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                    copyData.remove(copyData.size() - 1);
                    data.putExtra("copyStaffs", copyData);

                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * 审批人 选择器
     */
    public void showApproverPicker() {
        // getApprovers never returns null, so this branch covers a failed fetch, an empty result
        // and a fetch that has not answered yet.
        if (getApprovers().size() == 0) {
            showToast("没有审批人，无法选择");
        } else {
            com.bigkoo.pickerview.view.OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the same list passed to setPicker below.
                    setApprover(getApprovers().get(options1));
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            picker.setPicker(getApprovers());
            picker.show();
        }
    }

    /**
     * 获取查询到的审批人数据
     */
    public ArrayList<ApproveAuthStaffBean> getApprovers() {
        // Returns a new empty list instead of null, so callers can use size and get directly.
        return approvers == null ? new ArrayList<ApproveAuthStaffBean>() : approvers;
    }

    /**
     * 校验欠费金额与审批人
     */
    private boolean validateForm() {
        // The amount must parse as an integer; blank text or a decimal such as 12.5 fails and
        // shows the price toast. It is then compared with maxPrice as a float: with maxPrice
        // 250.5, 250 passes and 251 fails, and an equal amount passes because only a larger one is
        // rejected. The approver is checked only after the amount passes.
        boolean result = false;
        int amount;
        try {
            amount = Integer.parseInt(mTvRequestPrice.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入小于总价" + maxPrice + "的欠费金额");
            return false;
        }
        if (amount > NumberUtils.parseFloatSafe(maxPrice)) {
            showToast("请输入小于总价" + maxPrice + "的欠费金额");
        } else if (approver == null) {
            showToast("请选择审批人");
        } else {
            result = true;
        }
        return result;
    }
}
