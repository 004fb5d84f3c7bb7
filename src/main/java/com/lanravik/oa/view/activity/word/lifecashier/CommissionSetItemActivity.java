/*
 * Lets the user choose the people who share a commission on one goods item, and set each person's
 * performance share and position ratio, then returns that list to the caller. The caller's list
 * arrives through start and fills the adapter in initView. Tapping the select row or a list row
 * opens CommissionSearchActivity, and its result replaces the list with default ratios and an even
 * split of shares. The confirm button checks the adapter's current rows and sends them back under
 * RESULT_LIST. mSelectList and mGoodsId are shared by the launch extras, the search screen's
 * result and the adapter.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.word.life.CommissionSetChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommissionSetItemActivity extends BaseActivity {
    public static final String EXTRA_LIST = "PARAM_LIST";
    public static final String EXTRA_PRICE_SET = "PARAM_PRICE_SET";
    public static final String EXTRA_PRICE = "PARAM_PRICE";
    public static final String RESULT_LIST = "RESULT_LIST";
    public static final String EXTRA_GOODS_ID = "goodsId";  //商品id
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv)
    RecyclerView mRvSet;
    @BindView(R.id.layout)
    LinearLayout mLySet;
    @BindView(R.id.rl_select_personnel)
    RelativeLayout mRlSelect;
    /**
     * checkCommission and submitResult read this adapter's data, not mSelectList, so the adapter's
     * rows are what get checked and returned.
     */
    private CommissionSetChildAdapter mAdapter;
    /**
     * Falls back to 100 when the caller sends no value, and is passed to the adapter together with
     * the price.
     */
    private double mPriceSet;
    private List<CustomerCcondition> mSelectList = new ArrayList<>();
    private EditText mEtSearch;
    private String mGoodsId;

    /**
     * Opens this screen for a result with request code 11, so the caller receives the confirmed
     * list under RESULT_LIST in its own onActivityResult. The list must be a Parcelable ArrayList
     * because initView reads it back with getParcelableArrayListExtra.
     */
    public static void start(Activity activity, ArrayList<CustomerCcondition> list, double price, String mGoodsId, double priceSet) {
        Intent intent = new Intent(activity, CommissionSetItemActivity.class);
        intent.putExtra(EXTRA_LIST, list);
        intent.putExtra(EXTRA_PRICE_SET, priceSet);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_GOODS_ID, mGoodsId);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_set_item;
    }

    @Override
    public void initView() {
        super.initView();
        mGoodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        // This is null when the extra is missing, which is why the visibility check below tests
        // for null.
        mSelectList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        mPriceSet = getIntent().getDoubleExtra(EXTRA_PRICE_SET, 100);
        tvTitleName.setText("提成设置");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        tvNext.setText("确定");
        // Must run after mSelectList is read, because the adapter is filled with that list as soon
        // as it is created.
        setupRecyclerView();
        // A preset list hides the empty selection layout; with no list the layout stays so people
        // can be chosen first.
        if (mSelectList != null && mSelectList.size() > 0) {
            mLySet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.rl_select_personnel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Launches the search without the current selection, unlike a row tap, which also
            // passes "selectDatas".
            case R.id.rl_select_personnel:
                Intent intent = new Intent(activity, CommissionSearchActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("goodsId", mGoodsId);
                activity.startActivityForResult(intent, 11);
                break;
            case R.id.tv_next:
                // The result is returned only when checkCommission passes; otherwise a toast
                // explains why and the screen stays open.
                if (checkCommission()) {
                    submitResult();
                }
                break;
        }
    }

    /**
     * Passes only when at least one row exists, the performance shares add up to exactly 100 and
     * the position ratios add up to no more than 100. For example, shares of 33, 33 and 34 with
     * ratios of 40, 50 and 10 pass, while shares of 50 and 40 fail on their total of 90. Every
     * row's priseRatio must be an integer string for Integer.parseInt.
     */
    private boolean checkCommission() {
        boolean flag = false;
        int ratioAll = 0;
        int share = 0;
        if (mAdapter.getData().size() == 0) {
            showToast("请选择提成人");
        } else {
            for (CustomerCcondition bean : mAdapter.getData()) {
                share += bean.getResultShare();
                ratioAll += Integer.parseInt(bean.getPriseRatio());
            }

            if (share != 100) {
                showToast("业绩分摊总额需为100%");
            } else if (ratioAll > 100) {
                showToast("岗位占比不能超过100%");
            } else {
                flag = true;
            }
        }

        return flag;
    }

    private void submitResult() {
        Intent intent = new Intent();
        // The cast needs the adapter's data list to be an ArrayList, as
        // putParcelableArrayListExtra requires.
        intent.putParcelableArrayListExtra(RESULT_LIST, (ArrayList<? extends Parcelable>) mAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupRecyclerView() {
        mRvSet.setLayoutManager(new LinearLayoutManager(activity));
        // The price extra also falls back to 100 when it is absent.
        mAdapter = new CommissionSetChildAdapter(activity, getIntent().getDoubleExtra(EXTRA_PRICE, 100), mPriceSet);
        mAdapter.setNewData(mSelectList);
        mRvSet.setAdapter(mAdapter);
        // A row click attaches a listener to that row's selection view and runs it at once, so
        // the search screen opens on the first tap.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_select_personnel);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, CommissionSearchActivity.class);
                        // The current selection is passed only when there is one, so the search
                        // screen can show who is already picked.
                        if (mSelectList == null || mSelectList.size() == 0) {

                        } else {
                            intent.putParcelableArrayListExtra("selectDatas", (ArrayList<? extends Parcelable>) mSelectList);
                        }
                        intent.putExtra("type", "");
                        intent.putExtra("goodsId", mGoodsId);
                        activity.startActivityForResult(intent, 11);
                    }
                });
                relativeLayout.performClick();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed result is handled; a cancelled search leaves the rows as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    mSelectList = intent.getParcelableArrayListExtra("datas");
                    for (int i = 0; i < mSelectList.size(); i++) {
                        CustomerCcondition bean = mSelectList.get(i);
                        // A ratio of 0 is filled from the person's designated or non-designated
                        // value, chosen by the adapter's isDesignated flag. An empty string gives
                        // 0, and a nonzero ratio is kept as it is.
                        if (bean.getCommissionRatio() == 0) {
                            if (mAdapter.isDesignated() == true) {
                                bean.setCommissionRatio(TextUtils.isEmpty(bean.getDesignated()) ? 0 : Integer.parseInt(bean.getDesignated()));
                            } else {
                                bean.setCommissionRatio(TextUtils.isEmpty(bean.getNoDesignated()) ? 0 : Integer.parseInt(bean.getNoDesignated()));
                            }
                        }
                        // Shares are split evenly with integer division, and the last person takes
                        // the remainder so the total is exactly 100, as checkCommission requires.
                        // For three people, the first two get 100 / 3 = 33 each and the last gets
                        // 100 - 33 * 2 = 34.
                        if (i == mSelectList.size() - 1) {
                            bean.setResultShare(100 - ((100 / mSelectList.size()) * (mSelectList.size() - 1)));
                        } else {
                            bean.setResultShare(100 / mSelectList.size());
                        }
                    }
                    Log.i("listCus", "" + mSelectList.size());
                    mLySet.setVisibility(View.GONE);
                    mAdapter.setNewData(mSelectList);
                    // The goods id returned by the search screen replaces the current one, so
                    // later searches use it.
                    mGoodsId = intent.getStringExtra(EXTRA_GOODS_ID);
                    break;
            }
        }
    }
}
