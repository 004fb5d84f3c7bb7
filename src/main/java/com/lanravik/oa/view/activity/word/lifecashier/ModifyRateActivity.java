/*
 * Edits the discount rate of one item in a list of commodity beans and, for life-card items, lets
 * each child entry be changed on a further screen. start packs the list, a count map, the item's
 * position, and an earlier rate with the position it belongs to. initView picks the starting rate
 * from these or from the customer's rebates. Confirming writes the entered rate into the bean and
 * returns the whole list, the rate, the position and the map. Results from ChangeActivity replace
 * mBeans and mNumMap and refresh the child rows, so the returned list includes those changes.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.SetCardChildBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.activity.word.lifehospital.ChangeActivity;
import com.lanravik.oa.view.adapter.word.life.SetCardChildAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ModifyRateActivity extends BaseActivity {
    public static final String EXTRA_LIST = "PARAM_LIST";
    private static final String EXTRA_CUSTOMER = "PARAM_CUST";
    public static final String EXTRA_MAP = "PARAM_MAP";
    public static final String EXTRA_POS = "PARAM_POS";
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    public static final String RESULT_RATE = "RESULT_RATE";
    public static final String RESULT_BEAN = "RESULT_BEAN";
    public static final String RESULT_PRODUCT = "RESULT_PRODUCT";
    public static final String RESULT_NUM = "RESULT_NUM";
    @BindView(R.id.et_rate)
    EditText mEtRate;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    private SetCardChildAdapter mAdapter;
    private CustomerDetail mCustomer;  // 客户详情
    private String mRate;   //折扣率
    private ArrayList<BaseLifeCommodityListBean> mBeans;
    /**
     * Map passed on to ChangeActivity and returned to the caller, replaced only by what
     * ChangeActivity sends back.
     */
    private HashMap<Integer, Integer> mNumMap;
    /**
     * Index in mBeans of the item being edited; defaults to 0.
     */
    private int mPosition;
    private int mClickedPosition;
    /**
     * Position, as a string, that the earlier rate belongs to; initView compares it with mPosition
     * to decide whether that rate applies here.
     */
    private String mPositionStr = "";
    private int mType;

    /**
     * The position string is sent under "position" and read back into mPositionStr. The result
     * goes to the caller's onActivityResult with the given requestCode.
     */
    public static void start(BaseActivity activity, ArrayList<BaseLifeCommodityListBean> beans,
                             HashMap<Integer, Integer> map, int position, int requestCode, CustomerDetail customer, String rate,
                             String mPositionStr, int type) {
        Intent intent = new Intent(activity, ModifyRateActivity.class);
        intent.putExtra(EXTRA_LIST, beans);
        intent.putExtra(EXTRA_MAP, map);
        intent.putExtra(EXTRA_POS, position);
        intent.putExtra("position", mPositionStr);
        intent.putExtra("rate", rate);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_rate_layout;
    }

    @Override
    public void initView() {
        super.initView();
        showViews(ivBack);
        tvTitleName.setText("修改");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvNext.setText("确定");
        mBeans = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        mRate = getIntent().getStringExtra("rate");
        mPositionStr = getIntent().getStringExtra("position");
        mCustomer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        mNumMap = (HashMap<Integer, Integer>) getIntent().getSerializableExtra(EXTRA_MAP);
        mPosition = getIntent().getIntExtra(EXTRA_POS, 0);
        mType = getIntent().getIntExtra("type", 1000);

        // With no earlier rate, the field starts from the customer's rebate chosen by the item's
        // confirm type: "0" product, "1" single project, "2" combo. Any other type leaves the
        // field empty.
        if (TextUtils.isEmpty(mRate)) {
            if (mBeans.get(mPosition).getConfirmType().equals("0")) {
                mEtRate.setText(mCustomer.getProductRebate() + "");
            } else if (mBeans.get(mPosition).getConfirmType().equals("1")) {
                mEtRate.setText(mCustomer.getSingleProjectRebate() + "");
            } else if (mBeans.get(mPosition).getConfirmType().equals("2")) {
                mEtRate.setText(mCustomer.getComboRebate() + "");
            }
        } else {
            // An earlier rate is reused only when it was set for this same position. For example,
            // mPosition 2 with mPositionStr "2" shows the rate and stores it in the bean, while
            // "1" falls back to the customer's rebate.
            if (String.valueOf(mPosition).equals(mPositionStr)) {
                mEtRate.setText(mRate);
                mBeans.get(mPosition).setRate(Integer.parseInt(mRate));
            } else {
                if (mBeans.get(mPosition).getConfirmType().equals("0")) {
                    mEtRate.setText(mCustomer.getProductRebate() + "");
                } else if (mBeans.get(mPosition).getConfirmType().equals("1")) {
                    mEtRate.setText(mCustomer.getSingleProjectRebate() + "");
                } else if (mBeans.get(mPosition).getConfirmType().equals("2")) {
                    mEtRate.setText(mCustomer.getComboRebate() + "");
                }
            }
        }

        // Only life-card items show the child list; bindChildren casts the bean to LifeSetCardBean
        // and relies on this check.
        if (mBeans.get(mPosition).getType() == BaseLifeCommodityListBean.TYPE_LIFE_CARD) {
            setupRecyclerView();
        } else {
            hideViews(mTvCard, mRv);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (checkRate()) {
                    returnResult();
                }
                break;
        }
    }

    private void returnResult() {
        // checkRate has already confirmed that the text is non-empty and not above 100 before this
        // runs.
        mBeans.get(mPosition).setRate(Integer.parseInt(mEtRate.getText().toString()));
        Intent intent = new Intent();
        intent.putExtra("RESULT_LIST", mBeans);
        intent.putExtra("rate", mEtRate.getText().toString());
        // The position goes back as a string, matching the String parameter that start takes for
        // it.
        intent.putExtra("position", "" + mPosition);
        intent.putExtra("RESULT_MAP", mNumMap);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Accepts a non-empty integer rate of at most 100: "85" passes, while "120" and an empty field
     * show a toast. Non-integer text would make Integer.parseInt throw.
     */
    private boolean checkRate() {
        boolean flag = false;
        String rate = mEtRate.getText().toString();
        if (TextUtils.isEmpty(rate)) {
            showToast("请输入折扣率");
        } else if (Integer.parseInt(rate) > 100) {
            showToast("请输入不超过100%的折扣率");
        } else {
            flag = true;
        }
        return flag;
    }

    private void setupRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new SetCardChildAdapter();
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickedPosition = position;
                SetCardChildBean bean = (SetCardChildBean) adapter.getData().get(position);
                // 跳转修改
                ChangeActivity.start(ModifyRateActivity.this, mBeans, mNumMap, mPosition, position);
            }
        });
        bindChildren();
    }

    /**
     * Reads the children from the bean at mPosition in the current mBeans, so after a result
     * replaces mBeans the rows show the updated children.
     */
    private void bindChildren() {
        ArrayList<SetCardChildBean> list = ((LifeSetCardBean) mBeans.get(mPosition)).getChildren();
        mAdapter.setNewData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any confirmed result, whatever its request code, is read as coming from ChangeActivity.
        if (resultCode == RESULT_OK) {
            mBeans = intent.getParcelableArrayListExtra("RESULT_LIST");
            mNumMap = (HashMap<Integer, Integer>) intent.getSerializableExtra("RESULT_MAP");
            bindChildren();
        }
    }
}
