/*
 * Shows a customer's basket of deduct records, lets the user remove items or open commission
 * setup, and submits the basket as one signed save request. start passes the records and the
 * customer through the launching intent. initView reads the customer and fills the header, and
 * initData reads the records and loads them into the adapter. When the commission screen returns,
 * onActivityResult replaces the list. submitDelimit builds the request from the adapter's current
 * data, not from the field, so removals are included. On success the activity sets RESULT_OK but
 * stays open.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.model.life.LifeDelimitProjectBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.lifecashier.CommissionSetDelimitActivity;
import com.lanravik.oa.view.adapter.word.life.ShoppingProjectAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingProjectActivity extends BaseActivity {

    /**
     * Request code for the commission screen; onActivityResult acts only on this code.
     */
    public static final int REQUEST_DELIMIT = 101;
    /**
     * Extra keys shared by start, which writes them, and by initView and initData, which read them
     * back.
     */
    private static final String PARAM_PROJECTS_KEY = "PARAM_PROJECTS";
    private static final String PARAM_CUST_KEY = "PARAM_CUST";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.v_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.v_bottom_confrim)
    View mVBottomConfirm;
    @BindView(R.id.v_order_detail)
    View mVOrderDetail;

    /**
     * Holds the records from the intent or the last list returned by the commission screen. It is
     * passed to that screen, and deletions are applied through the adapter.
     */
    ArrayList<DeductRecordBean> deductRecords;

    private CustomerDetail customer;
    private ShoppingProjectAdapter adapter;

    /**
     * Launches with request code 10, so the caller receives this screen's result under that code.
     */
    public static void start(Activity activity, ArrayList<DeductRecordBean> deductRecords,CustomerDetail cda) {
        Intent intent = new Intent(activity, ShoppingProjectActivity.class);
        intent.putExtra(PARAM_PROJECTS_KEY, deductRecords);
        intent.putExtra(PARAM_CUST_KEY,cda);
        activity.startActivityForResult(intent,10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_project;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("购物车");
        // The title bar works as a spacer exactly as tall as the status bar. Its parent must be a
        // LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        llp.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(llp);

        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvConfirm.setText("划卡");
        // The customer must be present in the intent; bindCustomerInfo dereferences it right away.
        customer = getIntent().getParcelableExtra(PARAM_CUST_KEY);
        bindCustomerInfo();
        mTvTotalMoney.setText("");
    }

    private void bindCustomerInfo() {
        DisplayUtils.showImageOrText(customer.getIcon(), customer.getCustName(), mIvAvatar, mTvShortName);
        mTvName.setText(customer.getCustName());
        mTvCard.setText(customer.getLevelName());
        mTvPhone.setText(customer.getMobile());
    }

    @Override
    public void initData() {
        deductRecords = getIntent().getParcelableArrayListExtra(PARAM_PROJECTS_KEY);
        // With a null or empty list the hint is shown and the confirm bar and order detail are
        // hidden. The adapter is still set up so that the screen works the same way.
        if (deductRecords == null || deductRecords.size() == 0) {
            showViews(mTvEmptyHint);
            hideViews(mVBottomConfirm, mVOrderDetail);
        }
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShoppingProjectAdapter();
        mRv.setAdapter(adapter);
        // Keeps the RecyclerView out of nested scrolling so that a scrolling parent drives the
        // scrolling.
        mRv.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_delete:
                        // Removes the row from the adapter's own list and animates only that row.
                        // The position is the one reported for the clicked child.
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        return;
                }
            }
        });
        adapter.setNewData(deductRecords);
    }

    /**
     * The binding class forwards clicks from these three ids here; v_commission is wired only as a
     * click target.
     */
    @OnClick({R.id.iv_back, R.id.v_commission, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                submitDelimit();
                break;
            case R.id.v_commission:
                CommissionSetDelimitActivity.start(activity, deductRecords, "TYPE_DELIMIT", REQUEST_DELIMIT);
                break;
        }
    }

    private void submitDelimit() {
        // The secret is computed from the map as it stands, so every other parameter must be put
        // before the sign call.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("custId", String.valueOf(customer.getId()));
        map.put("author", AppUtils.getStaffOrUserId());
        map.put("prise", buildPriseJson());
        map.put("secret", SignUtils.sign(map));
        Log.e("OKHTTP",map.toString());
        session.saveDeductRecord(map).
                compose(new SaveTransformer()).
                subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object s) {
                        // The emitted value is cast to String and handed to onSuccess, which runs
                        // the ListObserver handling and then marks the result OK.
                        onSuccess((String) s);
                    }
                    public void onSuccess(String result) {
                        super.onNext(result);
                        ShoppingProjectActivity.this.setResult(RESULT_OK);
                    }
                });
    }

    private String buildPriseJson() {
        // The adapter's data is read so that rows deleted on screen are left out. The cast holds
        // only while that list is an ArrayList.
        ArrayList<DeductRecordBean> deductRecords = (ArrayList<DeductRecordBean>) adapter.getData();
        ArrayList<LifeDelimitProjectBean> result = new ArrayList<>();
        for (DeductRecordBean record : deductRecords) {
            LifeDelimitProjectBean bean = new LifeDelimitProjectBean(record.getId(), record.getNumber(), record.getProjectName());
            if (record.getCommission() != null && record.getCommission().size() > 0) {
                ArrayList<LifeDelimitProjectBean.LifeDelimitPerson> personList = new ArrayList<>();
                for (CustomerCcondition ccondition : record.getCommission()) {
                    // An empty or null priseType becomes 0, and text such as "2" becomes 2.
                    // Non-numeric text throws NumberFormatException.
                    int priseType = TextUtils.isEmpty(ccondition.getPriseType()) ? 0 : Integer.parseInt(ccondition.getPriseType());
                    // isDesign is sent as 1 or 0, and the fourth argument is always 0.
                    personList.add(new LifeDelimitProjectBean.LifeDelimitPerson(
                            ccondition.getCommissionAmount(),
                            ccondition.getId(),
                            ccondition.isDesign() ? 1 : 0,
                            0d,
                            ccondition.getResultShare(),
                            ccondition.getCommissionRatio(),
                            ccondition.getPostProportion(),
                            priseType
                    ));
                }
                bean.setPriseDetail(personList);
            } else {
                // An empty list instead of null makes Gson write the field as [] rather than
                // dropping it.
                bean.setPriseDetail(new ArrayList<>());
            }
            result.add(bean);
        }
        String json = new Gson().toJson(result);
        Log.e("TAG","result : " + result);
        return json;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the current list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DELIMIT:
                    // Both the field and the adapter take the list from the "RESULT_DATA" extra,
                    // so later commission edits start from it.
                    deductRecords = data.getParcelableArrayListExtra("RESULT_DATA");
                    adapter.setNewData(deductRecords);
                    break;
            }
        }
    }
}
