/*
 * Screen where the user picks one approver for each discount tier, a set of copy recipients and a
 * reason, then returns all three to the caller as result extras. start() packs the discount list,
 * any earlier approvers, the reason and the copy list into the intent, and initView reads them
 * back. initData sets up two four-column grids. Tapping an approver slot fetches the staff
 * eligible at that slot's discount and opens a picker that replaces the slot. The copy grid keeps
 * a trailing add item that opens a picker over the staff list loaded in initListener. Completing
 * returns only when every slot has an id.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BillPriceActivity extends BaseActivity {

    public static final String EXTRA_DISCOUNT_ARRAY = "PARAM_DISCOUNT_ARRAY";
    public static final String EXTRA_REASON = "PARAM_REASON";
    public static final String EXTRA_STAFFS = "PARAM_STAFFS";
    public static final String EXTRA_STAFFS_COPY = "PARAM_STAFFS_COPY";

    public static final String RESULT_STAFFS_KEY = "RESULT_STAFFS";
    public static final String RESULT_STAFFS_COPY_KEY = "RESULT_STAFFS_COPY";
    public static final String RESULT_REASON_KEY = "RESULT_REASON";

    /**
     * Pass staffs as null to get one empty slot per discount, built in initView. The caller
     * receives RESULT_STAFFS_KEY, RESULT_STAFFS_COPY_KEY and RESULT_REASON_KEY through
     * onActivityResult with this requestCode.
     */
    public static void start(Activity activity, int requestCode, ArrayList<String> discountArray, ArrayList<ApproveAuthStaffBean> staffs, String reason, ArrayList<ApproveAuthStaffBean> copyStaffs) {
        Intent intent = new Intent(activity, BillPriceActivity.class);
        intent.putExtra(EXTRA_DISCOUNT_ARRAY, discountArray);
        intent.putExtra(EXTRA_REASON, reason);
        intent.putExtra(EXTRA_STAFFS, staffs);
        intent.putExtra(EXTRA_STAFFS_COPY, copyStaffs);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv_copy)
    RecyclerView mRvCopy;
    @BindView(R.id.et_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_remark_length)
    TextView mTvRemarkLength;


    private BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder> approverAdapter;
    private BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder> copyAdapter;

    /**
     * Kept in step with the remark box by afterRemarkChanged, so the result carries the latest
     * text.
     */
    private String remark;
    private ArrayList<String> discountArray = new ArrayList<>();
    /**
     * One entry per discount tier, in tier order; an entry counts as chosen once its id is
     * non-empty.
     */
    private ArrayList<ApproveAuthStaffBean> staffs = new ArrayList<>();
    private ArrayList<ApproveAuthStaffBean> copyStaffs = new ArrayList<>();
    /**
     * Filled asynchronously by loadApproveAuthStaffs and empty until that request returns, so the
     * copy picker can open with no options.
     */
    private ArrayList<ApproveAuthStaffBean> approveAuthStaffs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_price;
    }

    @Override
    public void initView() {

        showViews(ivBack);

        tvTitleName.setText("价格申请");

        // Sizes the spacer view to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));


        remark = getIntent().getStringExtra(EXTRA_REASON);

        // Each discount must be integer text, because the approver adapter renders unchosen slots
        // with Integer.parseInt.
        discountArray = getIntent().getStringArrayListExtra(EXTRA_DISCOUNT_ARRAY);
        staffs = getIntent().getParcelableArrayListExtra(EXTRA_STAFFS);
        copyStaffs = getIntent().getParcelableArrayListExtra(EXTRA_STAFFS_COPY);

        // Example: discounts ["90","80"] with no staffs give two id-less beans, shown as gray
        // formatted discounts until an approver is picked.
        if (staffs == null) {
            staffs = new ArrayList<>();
            for (String discount : discountArray) {
                staffs.add(new ApproveAuthStaffBean(discount));
            }
        }

        if (!TextUtils.isEmpty(remark)) {
            mTvRemark.setText(remark);
        }


    }

    @Override
    public void initData() {

        mRv.setLayoutManager(new GridLayoutManager(activity, 4));

        approverAdapter = new BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder>(R.layout.recycle_price_approve) {
            @Override
            protected void convert(BaseViewHolder helper, ApproveAuthStaffBean item) {
                // A chosen slot shows the last two characters of the staff name on green, and an
                // unchosen slot shows its discount on gray.
                boolean hasId = !TextUtils.isEmpty(item.getId());
                helper.setText(R.id.tv_name, hasId ? CommonUtil.lastTwoChars(item.getStaffName()) :
                        DisplayUtils.formatDiscount(Integer.parseInt(item.getPriceDiscount()))
                );
                helper.setBackgroundRes(R.id.tv_name, hasId ? R.drawable.shape_green_circular : R.drawable.shape_gray_circular);
                // Hides the arrow on the last slot so arrows only link one tier to the next; with
                // 3 slots, arrows follow positions 0 and 1.
                helper.setVisible(R.id.iv_arrow, getItemCount() - 1 != helper.getLayoutPosition());
            }
        };
        mRv.setAdapter(approverAdapter);
        approverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter
                    , View view, int position) {
                // The slot's own discount filters the candidates, so each tier only offers staff
                // allowed to approve at that level.
                loadDiscountApprovers(staffs.get(position).getPriceDiscount(), position);
            }
        });
        approverAdapter.setNewData(staffs);


        mRvCopy.setLayoutManager(new GridLayoutManager(activity, 4));
        copyAdapter = new BaseQuickAdapter<ApproveAuthStaffBean, BaseViewHolder>(
                R.layout.recycler_price_copy) {
            @Override
            protected void convert(BaseViewHolder helper,
                                      ApproveAuthStaffBean item) {
                // The last position is the add button. Example: two recipients plus the
                // placeholder give 3 items, and position 2 shows only the add icon.
                boolean isAddItem = getItemCount() - 1 == helper.getLayoutPosition();
                helper.setGone(R.id.iv_add_avatar, isAddItem);
                helper.setGone(R.id.iv_delete_avatar, !isAddItem);
                helper.setGone(R.id.tv_approver, !isAddItem);
                if (!isAddItem) {
                    helper.setText(R.id.tv_approver, CommonUtil.lastTwoChars(item.getStaffName()));
                }

                helper.addOnClickListener(R.id.iv_add_avatar)
                        .addOnClickListener(R.id.iv_delete_avatar);

            }
        };
        copyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter
                    , View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_avatar:
                        showCopyStaffPicker();
                        break;
                    case R.id.iv_delete_avatar:
                        // Only real recipients show the delete icon, so the trailing add item
                        // cannot be removed here.
                        copyAdapter.getData().remove(position);
                        copyAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
        // With no incoming recipients, the placeholder goes into the adapter's own list. Otherwise
        // it is appended to the passed list, which then backs the grid.
        if (copyStaffs == null || copyStaffs.size() == 0) {
            copyAdapter.addData(new ApproveAuthStaffBean(-1, null));
        } else {
            copyStaffs.add(new ApproveAuthStaffBean(-1, null));
            copyAdapter.setNewData(copyStaffs);
        }

        mRvCopy.setAdapter(copyAdapter);


    }

    @Override
    protected void initListener() {
        loadApproveAuthStaffs();
    }

    /**
     * 加载有审批权限的人员，作为抄送人候选
     */
    private void loadApproveAuthStaffs() {
        // The secret is computed over the map as it stands, so it is added last; any parameter put
        // afterwards would not be covered by it.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("approveAuth", "1");
        map.put("secret", SignUtils.sign(map));
        session.getStaffByApproveAuth(map)
                .compose(new ListTransformer<ApproveAuthStaffBean>())
                .subscribe(new DefaultObserver<ArrayList<ApproveAuthStaffBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ApproveAuthStaffBean> data) {
                        onStaffsLoaded(data);
                    }

                    public void onStaffsLoaded(ArrayList<ApproveAuthStaffBean> data) {
                        approveAuthStaffs = data;
                    }
                });
    }

    /**
     * 弹出抄送人员选择器
     */
    private void showCopyStaffPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection past the end, such as confirming while the list is
                // still empty.
                if (options1 >= approveAuthStaffs.size()) {
                    return;
                }
                ApproveAuthStaffBean currentStaff = approveAuthStaffs.get(options1);

                ArrayList<ApproveAuthStaffBean> copyStaffs = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                for (ApproveAuthStaffBean bean : copyStaffs) {
                    // Rejects a recipient whose staffId is already in the grid, with a toast,
                    // rather than adding a duplicate.
                    if (bean.getStaffId() == currentStaff.getStaffId()) {
                        showToast("您已选择过该抄送人");
                        return;
                    }
                }

                // 插在末尾的添加按钮之前
                int insertIndex = copyStaffs.size() - 1;
                copyStaffs.add(insertIndex, currentStaff);
                copyAdapter.notifyItemInserted(insertIndex);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();

        pvOptions.setPicker(approveAuthStaffs);
        pvOptions.show();
    }


    /**
     * 加载指定折扣下的审核人员数据
     */
    private void loadDiscountApprovers(String discount, int position) {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("approveAuth", "1");
        // Adding the discount narrows the same staff query to people eligible at this tier.
        map.put("discount", discount);
        map.put("secret", SignUtils.sign(map));
        session.getStaffByApproveAuth(map)
                .compose(new ListTransformer<ApproveAuthStaffBean>())
                .subscribe(new DefaultObserver<ArrayList<ApproveAuthStaffBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ApproveAuthStaffBean> data) {
                        onStaffsLoaded(data);
                    }

                    public void onStaffsLoaded(ArrayList<ApproveAuthStaffBean> data) {
                        // Stamps the tier's discount onto each candidate, so the replaced slot
                        // still has a discount when it is tapped again and passed to
                        // loadDiscountApprovers.
                        for (ApproveAuthStaffBean bean : data) {
                            bean.setPriceDiscount(discount);
                        }
                        showApproverPicker(data, position);
                    }
                });
    }

    /**
     * 打开选择单个审核人
     */
    private void showApproverPicker(ArrayList<ApproveAuthStaffBean> approvers, int position) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 >= approvers.size()) {
                    return;
                }
                ApproveAuthStaffBean currentStaff = approvers.get(options1);
                // The picked bean has an id, so convert now draws the slot as a chosen name on
                // green.
                approverAdapter.setData(position, currentStaff);
                approverAdapter.notifyItemChanged(position);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();

        pvOptions.setPicker(approvers);
        pvOptions.show();
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable s) {
        // Updates the length counter on every edit, using the current character count as the
        // format argument.
        mTvRemarkLength.setText(formatString(R.string.phone_net_et_length, s.toString().length()));
        remark = s.toString();
    }

    @OnClick({R.id.iv_back, R.id.tv_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complate:
                if (checkApproversSelected()) {
                    Intent intent = new Intent();
                    // Approvers go back in tier order, one per discount.
                    intent.putExtra(RESULT_STAFFS_KEY, staffs);
                    intent.putExtra(RESULT_REASON_KEY, remark);

                    // 去掉末尾的添加按钮项
                    ArrayList<ApproveAuthStaffBean> datas = (ArrayList<ApproveAuthStaffBean>) copyAdapter.getData();
                    // This mutates the adapter's list. If the caller passes this list back through
                    // start, initData appends a fresh add item.
                    datas.remove(datas.size() - 1);
                    intent.putExtra(RESULT_STAFFS_COPY_KEY, datas);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Checks each slot in order and stops at the first one without an id. An empty staffs list
     * passes.
     */
    private boolean checkApproversSelected() {
        for (ApproveAuthStaffBean bean : staffs) {
            if (TextUtils.isEmpty(bean.getId())) {
                showToast("请选择各级审批人");
                return false;
            }
        }
        return true;
    }

}
