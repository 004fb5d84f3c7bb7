/*
 * Shows one order's goods for outbound issue, lets the user pick a receiving staff member, and
 * submits the issue to the server. initView reads the intent extra that start sets. initListener
 * uses that order id to load the detail rows into the list adapter and the pick-up rows into
 * pickUpList. Pressing confirm checks pickUpList for any row asking for more than the department
 * holds, then requires a staff member chosen through staffCallback. Only after both checks does
 * submitOutbound run, sending pickUpList as JSON and posting two change events on success.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CustomerPickupGoodsChangedEvent;
import com.lanravik.oa.event.PickupGoodsChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.OutLibraryBean;
import com.lanravik.oa.model.word.SectionStaffBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.StaffSelectFragment;
import com.lanravik.oa.view.adapter.clinic.OutLibraryDetailAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class OutTreasuryActivity extends BaseActivity {
    private static final String ORDER_ID_EXTRA = "ORDER_ID";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_storekeeper)
    TextView mTvStorekeeper;
    @BindView(R.id.tv_staff)
    TextView mTvStaff;
    private BaseBean<OutLibraryBean> orderBean;
    private List<OutLibraryBean.OrderDetailListBean> orderDetails;
    private OutLibraryDetailAdapter detailAdapter;

    private String orderId;
    /**
     * Filled by the load in initListener; the confirm check walks it and submitOutbound serializes
     * it as the submitted detail list.
     */
    private List<OutLibraryBean.PickUpListBean> pickUpList;
    /**
     * Set by the confirm check when a pick-up row exceeds its department stock; a true value
     * blocks submission.
     */
    private boolean overStock = false;
    /**
     * Stays null until the staff picker calls staffCallback, and checkStaffSelected refuses
     * submission while it is null.
     */
    private SectionStaffBean staff;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_treasury;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the green title bar sits below the
        // system bar; the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));
        mTvMyTitleName.setText("出库");
        showViews(mIvBack);
        mTvStorekeeper.setText(AppUtils.getUsername2());
        // The key matches the one start writes, so the activity must be launched through start or
        // with an equivalent extra.
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
    }

    @Override
    public void initData() {
        mRvDetail.setLayoutManager(new LinearLayoutManager(activity));
        detailAdapter = new OutLibraryDetailAdapter();
        mRvDetail.setAdapter(detailAdapter);
    }

    @Override
    protected void initListener() {
        HashMap<String, String> param = SignUtils.createParams();
        param.put("orderFormId", orderId);
        // The signature is computed after every other parameter is in the map, so it covers them;
        // a parameter added after this line would be left out of it.
        param.put("secret", SignUtils.sign(param));
        session.queryProductAndDrugList(param).compose(new SimpleTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object o) {
                handleResult((OutLibraryBean) o);
            }

            public void handleResult(OutLibraryBean result) {
                // Passes the result to DefaultObserver's own handling before the fields and
                // adapter are updated.
                super.onNext(result);
                orderDetails = result.getOrderDetailList();
                detailAdapter.setData(orderDetails);
                pickUpList = result.getPickUpList();
            }
        });
    }

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OutTreasuryActivity.class);
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.v_choose_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Stops at the first row whose requested quantity exceeds its department stock;
                // for example, goodsNumber 5 with sectionNumber 3 sets overStock and shows the
                // refusal toast instead of submitting.
                for (OutLibraryBean.PickUpListBean pickBean : pickUpList) {
                    if (pickBean.getGoodsNumber() > pickBean.getSectionNumber()) {
                        overStock = true;
                        break;
                    }
                }
                if (overStock) {
                    showToast("商品库存大于科室库存，不能出库");
                    break;
                } else {
                    // Submission happens only when stock passes and a staff member is chosen,
                    // which is what lets submitOutbound read staff without a null check.
                    if (checkStaffSelected()) {
                        submitOutbound();
                    }
                }
                break;
            case R.id.v_choose_staff:
                MultiSelectLauncher.showSelectFragment(MultiSelectLauncher.TYPE_STAFF, "staff", staffCallback, getSupportFragmentManager());
                break;
        }
    }

    private boolean checkStaffSelected() {
        if (staff == null) {
            showToast("请选择领用员工");
            return false;
        }
        return true;
    }

    StaffSelectFragment.StaffSelectCallback staffCallback = new StaffSelectFragment.StaffSelectCallback() {
        @Override
        public void onStaffSelected(SectionStaffBean sec) {
            staff = sec;
            // A null selection clears the shown name as well as the chosen staff.
            mTvStaff.setText(sec == null ? "" : sec.getName());
        }
    };

    private void submitOutbound() {
        // serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping them.
        String pickupJson = new com.google.gson.GsonBuilder().serializeNulls().create().toJson(pickUpList);
        HashMap<String, String> param = SignUtils.createParams();
        param.put("orderDetailList", pickupJson);
        param.put("removalPeople", AppUtils.getStaffOrUserId());
        param.put("remark", mEtRemarks.getText().toString());
        // staff is non-null here because the confirm path calls checkStaffSelected first.
        param.put("getPeople", String.valueOf(staff.getId()));
        param.put("orderFormId", orderId);
        // As in initListener, the signature must be added last so it covers every parameter above.
        param.put("secret", SignUtils.sign(param));
        session.savePickUp(param).compose(new SaveTransformer()).subscribe(new ListObserver(activity, true, "提交成功", true) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String result) {
                super.onNext(result);
                // Posted after the base observer handles success, so any EventBus subscriber for
                // either event type can react to the new pick-up.
                EventBus.getDefault().post(new PickupGoodsChangedEvent());
                EventBus.getDefault().post(new CustomerPickupGoodsChangedEvent());
            }
        });

    }
}
