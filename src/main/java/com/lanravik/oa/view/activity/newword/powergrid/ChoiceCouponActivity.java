/*
 * Lets the user pick a single voucher for a person from a paged list and sends its id and
 * reduction price back to the caller. start() opens the screen for a result with the person id and
 * an optional voucher id chosen earlier; initData reads these, builds the adapter and connects row
 * taps, the usage-note toggle, load-more and pull-to-refresh. initListener requests the current
 * page with a signed query, and each page that arrives may preselect the incoming voucher until a
 * row tap clears that id. The confirm button returns the chosen id and price with RESULT_OK.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.CollectMoneyCardVoucherBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.CardVoucherAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

public class ChoiceCouponActivity extends BaseActivity {
    /**
     * Extra keys shared by start() and initData.
     */
    private static final String EXTRA_PEOPLE_ID = "PEOPLE_ID";
    private static final String EXTRA_CARDTICKET_ID = "CARDTICKET_ID";
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv_card_voucher)
    RecyclerView mRvCardVoucher;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tv_determine)
    TextView mTvDetermine;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private String peopleId;
    /**
     * Voucher id chosen before the screen opened, as a string; set to null on the first row tap so
     * pages that arrive later stop preselecting it.
     */
    private String initCardTicketId;
    private CardVoucherAdapter adapter;
    /**
     * Id and price returned on confirm, kept apart from the rows; both a row tap and preselection
     * on page arrival set them.
     */
    private int selectedCardTicketId;
    private String selectedReductionPrice;
    /**
     * Set by the confirm handler when it finds a selected row.
     */
    private boolean hasSelection = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_card;
    }

    @Override
    public void initView() {
        //改变titleBar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mTvTitleName.setText("可用卡券");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        peopleId = getIntent().getStringExtra(EXTRA_PEOPLE_ID);
        initCardTicketId = getIntent().getStringExtra(EXTRA_CARDTICKET_ID);
        mRvCardVoucher.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CardVoucherAdapter();
        mRvCardVoucher.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped row flips and every other row is cleared. Example:
                // with rows 0 to 2 and row 1 selected, tapping row 1 leaves none selected, while
                // tapping row 2 selects only row 2.
                List<CollectMoneyCardVoucherBean> data = ChoiceCouponActivity.this.adapter.getData();
                //设置单选卡券
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        if (data.get(position).isSelected()) {
                            data.get(position).setSelected(false);
                        } else {
                            data.get(position).setSelected(true);
                        }
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // Records the tapped row's id and price whether the tap selected or deselected it;
                // confirm checks the rows' flags before returning them.
                selectedCardTicketId = data.get(position).getId();
                selectedReductionPrice = data.get(position).getReductionPrice();
                // Clearing the incoming id stops later pages from overriding the user's tap.
                initCardTicketId = null;
                ChoiceCouponActivity.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectMoneyCardVoucherBean> data = ChoiceCouponActivity.this.adapter.getData();
                CollectMoneyCardVoucherBean selectedBean = data.get(position);
                switch (view.getId()) {
                    // Only the usage-explanation child flips its row's expanded state; taps on
                    // other child ids change nothing.
                    case R.id.ll_use_explain:
                        //展开或收起使用说明
                        selectedBean.setOpen(!selectedBean.isOpen());
                        ChoiceCouponActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page and requests it; pageNo is an inherited field shared with
                // refresh, which resets it.
                pageNo++;
                initListener();
            }
        }, mRvCardVoucher);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for the first page again.
                pageNo = 1;
                initListener();
            }

            @Override
            public void onRetry() {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_determine:
                // Checks the rows' flags rather than the stored id, so confirm shows a toast
                // instead of returning when no row is selected.
                for (CollectMoneyCardVoucherBean bean : adapter.getData()) {
                    if (bean.isSelected()) {
                        hasSelection = true;
                        break;
                    }
                }
                if (hasSelection) {
                    Intent intent = new Intent();
                    // The id is held as an int and sent back as a string, so 12 becomes "12", the
                    // same form start() accepts for the incoming id.
                    intent.putExtra("cardTicketId", String.valueOf(selectedCardTicketId));
                    intent.putExtra("cardTicketMoney", selectedReductionPrice);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择卡券");
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        // The secret is computed from every parameter added before it and is added last, so it
        // does not sign itself.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("peopleId", peopleId);
        // The organisation id comes from AppUtils and is not passed in through the intent.
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        String secret = SignUtils.sign(params);
        params.put("secret", secret);

        session.queryCustomerCardVouchers(params)
                .compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a response that is not a PagesBean throws
                        // ClassCastException here.
                        onPageNext((PagesBean<CollectMoneyCardVoucherBean>) o);
                    }

                    public void onPageNext(PagesBean<CollectMoneyCardVoucherBean> t) {
                        // The default page handling runs first, so the preselection below sets its
                        // flags after the page has been handed on.
                        super.onNext(t);
                        for (CollectMoneyCardVoucherBean bean : t.getData()) {
                            // Preselects the voucher passed to start(), on whichever page it
                            // arrives, until the user taps a row. The ids are compared as
                            // strings, for example id 12 matches "12".
                            if (!TextUtils.isEmpty(initCardTicketId) && TextUtils.equals(initCardTicketId, String.valueOf(bean.getId()))) {
                                bean.setSelected(true);
                                selectedCardTicketId = bean.getId();
                                selectedReductionPrice = bean.getReductionPrice();
                            }
                        }
                    }
                });
    }

    public static void start(Activity activity, String peopleId, String cardTicketId) {
        Intent intent = new Intent(activity, ChoiceCouponActivity.class);
        intent.putExtra(EXTRA_PEOPLE_ID, peopleId);
        intent.putExtra(EXTRA_CARDTICKET_ID, cardTicketId);
        // 103 is the request code the calling activity receives in onActivityResult together with
        // the returned extras.
        activity.startActivityForResult(intent, 103);
    }

}
