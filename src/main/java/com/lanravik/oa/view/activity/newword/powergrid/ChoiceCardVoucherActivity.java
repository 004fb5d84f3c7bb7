/*
 * Shows a paged list of vouchers for one customer and order and lets the user toggle the selection
 * of each row on its own. start() passes the customer and order ids as extras; initData reads them
 * and builds the list and adapter; initListener sends a signed request with those ids and the
 * current page, and PageTransformer passes the page to the adapter and the state layout.
 * initListener reads custId, orderId and adapter, so it depends on initData having set them first.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.CardVoucherBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.CardVoucherAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

@Deprecated
public class ChoiceCardVoucherActivity extends BaseActivity {

    /**
     * Extra keys shared by start() and initData; both sides must use these same constants.
     */
    private static final String EXTRA_ORDER_ID = "ORDER_ID";
    private static final String EXTRA_CUST_ID = "CUST_ID";
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv_card_voucher)
    RecyclerView mRvCardVoucher;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Read once in initData from the launch intent; null if the extra was not supplied.
     */
    private String orderId;
    private String custId;
    private CardVoucherAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_card_voucher;
    }

    @Override
    public void initView() {
        //改变titleBar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Makes the spacer as tall as the status bar so the title row sits below it.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        showViews(mIvBack);
        mTvTitleName.setText("可用卡券");
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        custId = getIntent().getStringExtra(EXTRA_CUST_ID);
        mRvCardVoucher.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CardVoucherAdapter();
        mRvCardVoucher.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the callback parameter. Each
                // tap flips only this row, so several vouchers can be selected at once.
                CardVoucherBean selectedBean = ChoiceCardVoucherActivity.this.adapter.getData().get(position);
                selectedBean.setSelected(!selectedBean.isSelected());
                // Rebinds all rows so the changed selection is drawn.
                ChoiceCardVoucherActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // The secret is computed from every parameter added before it and is added last, so it is
        // not part of its own input.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("custId", custId);
        params.put("orderId", orderId);
        // pageNo and pageSize are inherited fields; this activity does not change pageNo itself.
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        String secret = SignUtils.sign(params);
        params.put("secret", secret);

        // PageTransformer is handed the adapter, page number and state layout so it can place the
        // page in the list and update the state view; the observer just forwards the page to
        // DefaultObserver.
        session.queryUseCardTickets(params)
                .compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a response that is not a PagesBean throws
                        // ClassCastException here.
                        onPageNext((PagesBean<CardVoucherBean>) o);
                    }

                    public void onPageNext(PagesBean<CardVoucherBean> t) {
                        super.onNext(t);
                    }
                });
    }

    /**
     * The binding class routes clicks on both ids to this method; the back icon closes the screen
     * without setting a result.
     */
    @OnClick({R.id.iv_back, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * custId comes first in the parameters, unlike the order of the puts below; the order of the
     * puts has no effect.
     */
    public static void start(Activity activity, String custId, String orderId) {
        Intent intent = new Intent(activity, ChoiceCardVoucherActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_CUST_ID, custId);
        activity.startActivity(intent);
    }
}
