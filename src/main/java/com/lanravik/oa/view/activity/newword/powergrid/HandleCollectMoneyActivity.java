/*
 * Runs the cashier screen for one bill passed in through the Intent. initData fills the header and
 * the consumption list from the CollectMoneyListBean, then loads the pay types and the business
 * date from the server. Choosing a pay type, or tapping the account-balance or increment button,
 * appends a row to receivablesList; changes to row amounts go through onPayMoneyChanged, which
 * rewrites the paid total and the arrears shown. A coupon result in onActivityResult sets
 * cardTicketId and cardTicketMoney and recomputes the arrears. Confirm runs confirmPayment, whose
 * checks read the amounts back from the TextViews and end in submitCollect, which posts a signed
 * saveCharge request and, on success, a CollectMoneyChangedEvent.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CollectMoneyChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.DoBusinessBean;
import com.lanravik.oa.model.newword.CardVoucherMoneyBean;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.model.newword.DetailDTOListBean;
import com.lanravik.oa.model.newword.ReceivablesModeBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ConsumptionInfoAdapter;
import com.lanravik.oa.view.adapter.clinic.PaymentModeAdapter;
import com.lanravik.oa.view.adapter.clinic.ReceivablesInfoAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：办理收银
 */
public class HandleCollectMoneyActivity extends BaseActivity implements ReceivablesInfoAdapter.PayMoneyListener {


    public static final int REQUEST_PAYMENT = 0x66;
    /**
     * Request code that onActivityResult matches to read the chosen coupon's id and amount from
     * the returned Intent.
     */
    public static final int REQUEST_COUPON = 0x67;   //选择优惠券
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_do_business_date)
    TextView mTvDoBusinessDate;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_drawer)
    TextView mTvDrawer;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_receivable_price)
    TextView mTvReceivablePrice;
    @BindView(R.id.tv_customer_balance)
    TextView mTvCustomerBalance;
    @BindView(R.id.tv_open_bill_type)
    TextView mTvOpenBillType;
    @BindView(R.id.tv_increment_money)
    TextView mTvIncrementMoney;
    @BindView(R.id.tv_this_form_increment)
    TextView mTvThisFormIncrement;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_arrears_money)
    TextView mTvArrearsMoney;
    @BindView(R.id.tv_owe_money)
    TextView mTvOweMoney;
    @BindView(R.id.tv_on_line_payment)
    TextView mTvOnLinePayment;
    @BindView(R.id.tv_customer_account)
    TextView mTvCustomerAccount;
    @BindView(R.id.tv_receivable_money)
    TextView mTvReceivableMoney;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.iv_control)
    ImageView mIvControl;
    @BindView(R.id.rv_payment)
    RecyclerView mRvPayment;
    @BindView(R.id.rv_payment_info)
    RecyclerView mRvPaymentInfo;
    @BindView(R.id.tv_card_voucher)
    TextView mTvCardVoucher;
    @BindView(R.id.tv_card_voucher_money)
    TextView mTvCardVoucherMoney;
    @BindView(R.id.tv_payment_money)
    TextView mTvPaymentMoney;
    @BindView(R.id.tv_increment)
    TextView mTvIncrement;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_account_balance)
    LinearLayout mLlAccountBalance;
    @BindView(R.id.ll_card_voucher)
    LinearLayout mLlCardVoucher;
    @BindView(R.id.ll_collect_advance)
    LinearLayout mLlCollectAdvance;
    @BindView(R.id.ll_order_information)
    LinearLayout mLlOrderInformation;

    /**
     * Bill read from the CollectingSilverBean extra. toggleCollectPanel, confirmPayment and
     * submitCollect dereference it without a null check, so this screen needs the extra to be
     * present.
     */
    private CollectMoneyListBean collectMoneyBean;
    /**
     * Written by loadPayTypes' onNext and read only in that same stream's onComplete.
     */
    private BaseBean<MasterCodeBean> masterCodeResult;

    private PaymentModeAdapter paymentModeAdapter;
    private ReceivablesInfoAdapter receivablesAdapter;
    private ConsumptionInfoAdapter consumptionAdapter;
    /**
     * Pay types from the server. The same item objects fill paymentModeAdapter, so
     * resetPaymentChoice can clear the flag on an item here and then redraw the grid.
     */
    private List<MasterCodeBean.MasterItem> payTypes;
    /**
     * Item that was tapped last in the pay-type grid.
     */
    private MasterCodeBean.MasterItem selectedPayType;
    /**
     * Row whose child view was tapped last; the delete handler reads its pay name after the row
     * has been removed.
     */
    private ReceivablesModeBean selectedReceivable;
    /**
     * Stays true until the account-balance button adds its row, and is set back to true by
     * resetPaymentChoice when that row is deleted. While a row is listed, further taps on the
     * button add nothing.
     */
    private boolean accountEnabled = true;
    /**
     * Works like accountEnabled, but for the increment button and its "增值金" row.
     */
    private boolean incrementEnabled = true;
    /**
     * Starts true. The toggleCollectPanel call at the end of initData flips it, so the section is
     * open when the screen first shows.
     */
    private boolean panelCollapsed = true;
    /**
     * Rows for the chosen payment methods. initData hands this list to receivablesAdapter, the
     * delete handler removes from it by position, and confirmPayment and submitCollect iterate it.
     */
    private List<ReceivablesModeBean> receivablesList = new ArrayList<>();
    /**
     * Voucher total returned by loadCardVoucherMoney.
     */
    private String totalCardVoucherMoney;
    /**
     * Id of the chosen coupon. It is sent back to the coupon picker and, when non-empty, sent with
     * the charge.
     */
    private String cardTicketId;
    private String cardTicket;
    /**
     * Voucher amount as a decimal string, "0" until a coupon result arrives. confirmPayment and
     * onPayMoneyChanged compare it as text with "0", so only that exact string counts as having no
     * voucher there. Every other use parses it as a number.
     */
    private String cardTicketMoney = "0";
    /**
     * Read from the orderType extra, with a default of 0. A value of 4 makes the account-balance
     * and increment buttons show a toast instead of adding a row.
     */
    private int orderType;
    public static final String EXTRA_CARD_VOUCHER_TOTAL = "CARD_VOUCHER_TOTAL";
    private List<DetailDTOListBean> detailList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_collect_money;
    }

    @Override
    public void initView() {
        // Sets the title-bar spacer to the status-bar height, so the green bar covers the area
        // behind the status bar.
        LinearLayout.LayoutParams tbLayout = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        tbLayout.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(tbLayout);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));

        mTvMyTitleName.setText("办理收银");
        showViews(mIvBack);
    }

    private static final String EXTRA_CHARGE_TYPE = "chargeType";
    private String chargeType;//收银类型

    @Override
    public void initData() {
        // The consumption list sits inside the page's scrolling layout, so nested scrolling is
        // turned off and the list scrolls with the page.
        mRvProject.setLayoutManager(new LinearLayoutManager(activity));
        consumptionAdapter = new ConsumptionInfoAdapter();
        mRvProject.setAdapter(consumptionAdapter);
        mRvProject.setNestedScrollingEnabled(false);

        // start() passes no orderType, so a launch through it reads orderType as 0.
        chargeType = getIntent().getStringExtra(EXTRA_CHARGE_TYPE);
        orderType = getIntent().getIntExtra("orderType", 0);
        collectMoneyBean = (CollectMoneyListBean) getIntent().getSerializableExtra("CollectingSilverBean");
        mTvCardVoucherMoney.setText("¥0");
        // Each numeric field used below goes through Double.parseDouble. The bill must therefore
        // hold numeric strings for custRechargeMoney, balance and onlineMoneyTotal, or this block
        // throws.
        if (collectMoneyBean != null) {
            mTvOrderNumber.setText("订单号: " + collectMoneyBean.getOrderNumber());
            mTvDrawer.setText("开单人: " + collectMoneyBean.getStaffName());
            mTvOrderPrice.setText("订单总额: ¥" + collectMoneyBean.getOrderMoney());
            mTvOweMoney.setText(collectMoneyBean.getArrearsMoney() + "");
            mTvOrderTime.setText("开单时间: " + collectMoneyBean.getCreateDate());
            mTvReceivablePrice.setText("应收金额: ¥" + collectMoneyBean.getDiscountMoney());
            //账户余额赋值
            mTvCustomerBalance.setText("余额: ¥" + collectMoneyBean.getBalance());
            // Shows the customer's increment balance when it is positive; zero or a negative value
            // is shown as ¥0.
            if (Double.parseDouble(collectMoneyBean.getCustRechargeMoney()) > 0) {
                mTvIncrementMoney.setText("余额: ¥" + collectMoneyBean.getCustRechargeMoney());
            } else {
                mTvIncrementMoney.setText("余额: ¥0");
            }
            // With no positive balance, the account button is greyed out and made unclickable so
            // it cannot add a row. The increment button gets the same treatment below when
            // custRechargeMoney is not positive.
            if (Double.parseDouble(collectMoneyBean.getBalance()) <= 0) {
                mTvCustomerAccount.setBackgroundResource(R.drawable.bg_gray_rectangle);
                mTvCustomerAccount.setTextColor(getResources().getColor(R.color.white));
                mTvCustomerAccount.setClickable(false);
            }
            if (Double.parseDouble(collectMoneyBean.getCustRechargeMoney()) <= 0) {
                mTvIncrement.setBackgroundResource(R.drawable.bg_gray_rectangle);
                mTvIncrement.setTextColor(getResources().getColor(R.color.white));
                mTvIncrement.setClickable(false);
            }
            //本次付款
            if (TextUtils.equals(chargeType, "D")) {
                // For chargeType "D", the amount due now is the bill's arrearsMoneyNow; otherwise
                // it is toCharge. onPayMoneyChanged, confirmPayment and submitCollect all parse
                // this text back as the receivable.
                mTvReceivableMoney.setText(collectMoneyBean.getArrearsMoneyNow() + "");
            } else {
                mTvReceivableMoney.setText(collectMoneyBean.getToCharge() + "");
            }

            // A null detail list leaves the consumption adapter empty.
            detailList = collectMoneyBean.getDetailDTOList();

            if (detailList != null) {
                consumptionAdapter.setNewData(detailList);
            }
            // Type 4 bills show the bill type and the increment amount and hide the
            // account-balance row. For these bills toggleCollectPanel switches mLlCollectAdvance
            // instead of the project list.
            if (collectMoneyBean.getType() == 4) {
                mTvOpenBillType.setText("开单类型: " + collectMoneyBean.getTypeName());
                mTvThisFormIncrement.setText("增值金: " + collectMoneyBean.getRechargeMoney());
            }
            if (collectMoneyBean.getType() == 4) {
                hideViews(mLlAccountBalance);
            }
            // Charge status "D" hides the voucher row, so no coupon can be picked for such a bill.
            if (TextUtils.equals(collectMoneyBean.getChargeStatus(), "D")) {
                hideViews(mLlCardVoucher);
            }
            // The online-paid line appears only for a positive onlineMoneyTotal; otherwise the
            // view is hidden.
            if (Double.parseDouble(collectMoneyBean.getOnlineMoneyTotal()) > 0) {
                mTvOnLinePayment.setText("线上已支付: " + collectMoneyBean.getOnlineMoneyTotal());
            } else {
                hideViews(mTvOnLinePayment);
            }
        }


        // Four-column grid of pay types, with 18 as the item spacing and no outer edge spacing.
        mRvPayment.setLayoutManager(new GridLayoutManager(activity, 4));
        mRvPayment.addItemDecoration(new GridSpacingItemDecoration(4, 18, false));
        paymentModeAdapter = new PaymentModeAdapter();
        mRvPayment.setAdapter(paymentModeAdapter);
        paymentModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first tap on an item adds a receivable row with that pay type's code
                // and name and an empty amount. The paymentChoice flag blocks a second row until
                // resetPaymentChoice clears it after the row is deleted.
                selectedPayType = paymentModeAdapter.getData().get(position);
                if (!selectedPayType.isPaymentChoice()) {
                    selectedPayType.setPaymentChoice(true);
                    paymentModeAdapter.notifyDataSetChanged();

                    receivablesAdapter.addData(new ReceivablesModeBean(selectedPayType.getDetailCode(), selectedPayType.getDetailName(), ""));
                }
            }
        });
        mRvPayment.setNestedScrollingEnabled(false);

        mRvPaymentInfo.setLayoutManager(new LinearLayoutManager(activity));
        receivablesAdapter = new ReceivablesInfoAdapter(activity);
        // bindToRecyclerView gives the adapter its RecyclerView, which getViewByPosition in the
        // delete handler needs in order to find a row's EditText.
        receivablesAdapter.bindToRecyclerView(mRvPaymentInfo);
        receivablesAdapter.setNewData(receivablesList);
        mRvPaymentInfo.setNestedScrollingEnabled(false);

        receivablesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before removal because resetPaymentChoice needs this row's pay name
                // after the row has left the list.
                selectedReceivable = receivablesAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // If the row's amount field carries a TextWatcher in its tag, the watcher
                        // is detached first so it stops reacting to edits of that view once the
                        // row is gone.
                        EditText etMoneyInput = (EditText) receivablesAdapter.getViewByPosition(position, R.id.et_price);
                        if (etMoneyInput.getTag() != null && etMoneyInput.getTag() instanceof TextWatcher) {
                            etMoneyInput.removeTextChangedListener((TextWatcher) etMoneyInput.getTag());
                        }
                        // The row is removed, then onPayMoneyChanged recomputes the paid total and
                        // arrears from the remaining rows. resetPaymentChoice then makes the
                        // matching button or pay type selectable again.
                        receivablesList.remove(position);
                        receivablesAdapter.notifyItemRemoved(position);
                        onPayMoneyChanged();
                        resetPaymentChoice(selectedReceivable.getPay_type_name());
                        break;
                }
            }
        });
        // Because panelCollapsed starts true, this first call opens the section. It also requires
        // collectMoneyBean, since it reads the bill type.
        toggleCollectPanel();
        // The two loads run independently; neither relies on the other's result.
        loadPayTypes();
        loadBusinessDate();
    }


    /**
     * 加载营业日期
     */
    private void loadBusinessDate() {
        // The secret is signed over the entries already in the map, so every request in this
        // screen puts it last, after all other parameters.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        session
                .getSysParamByOrgan(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object data) {
                        handleBusinessDate((DoBusinessBean) data);
                    }

                    // Runs DefaultObserver's own onNext first. It then shows the business date
                    // only when the first ten characters of businessHoursCurrent differ from
                    // DateUtil.nowDate(); substring needs at least ten characters.
                    public void handleBusinessDate(DoBusinessBean data) {
                        super.onNext(data);
                        if (!TextUtils.isEmpty(data.getBusinessHoursCurrent())) {
                            if (!TextUtils.equals(data.getBusinessHoursCurrent().substring(0, 10), DateUtil.nowDate())) {
                                showViews(mTvDoBusinessDate);
                                mTvDoBusinessDate.setText("营业日期: " + data.getBusinessHoursCurrent().substring(0, 10));
                            }
                        }
                    }
                });

    }

    /**
     * Asks the server for the customer's usable voucher total for this bill's order and stores it
     * in totalCardVoucherMoney.
     */
    private void loadCardVoucherMoney() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", String.valueOf(collectMoneyBean.getCustomerId()));
        params.put("orderId", String.valueOf(collectMoneyBean.getId()));
        params.put("secret", SignUtils.sign(params));
        session
                .queryUseCardTicketNum(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object data) {
                        handleCardVoucherMoney((CardVoucherMoneyBean) data);
                    }

                    public void handleCardVoucherMoney(CardVoucherMoneyBean data) {
                        super.onNext(data);
                        totalCardVoucherMoney = data.getTotalMoney();
                    }
                });

    }

    /**
     * Undoes a selection after its row is deleted. The names "账户余额" and "增值金" restore their
     * button's green frame and enabled flag. Any other name clears paymentChoice on each pay type
     * with that name so it can be tapped again; this loop needs payTypes to have been loaded.
     */
    private void resetPaymentChoice(String payName) {
        if (TextUtils.equals(payName, "账户余额")) {
            accountEnabled = true;
            mTvCustomerAccount.setBackgroundResource(R.drawable.shape_payment_green_frame);
            mTvCustomerAccount.setTextColor(getResources().getColor(R.color.green));
        } else if (TextUtils.equals(payName, "增值金")) {
            incrementEnabled = true;
            mTvIncrement.setBackgroundResource(R.drawable.shape_payment_green_frame);
            mTvIncrement.setTextColor(getResources().getColor(R.color.green));
        } else {
            for (MasterCodeBean.MasterItem payType : payTypes) {
                if (TextUtils.equals(payType.getDetailName(), payName)) {
                    payType.setPaymentChoice(false);
                    paymentModeAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 加载支付方式
     */
    private void loadPayTypes() {
        HashMap<String, String> params = SignUtils.createParams();
        // Requests the first-level codes of the pay_type master code for this organ.
        params.put("masterCodes", "pay_type");
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        // Uses a plain Observer: onNext only stores the response and onComplete applies it. RxJava
        // never calls onComplete after onError, so a failed load shows a toast and leaves the grid
        // empty.
        session
                .getFirstLevelCodes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        storeMasterCodeResult((BaseBean<MasterCodeBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("加载支付方式失败");
                    }

                    @Override
                    public void onComplete() {
                        // The grid is filled only when the response code is 1 and the pay_type
                        // list is non-empty.
                        if (masterCodeResult.getCode() == 1) {
                            payTypes = masterCodeResult.getData().getPay_type();
                            if (payTypes != null && payTypes.size() > 0) {
                                paymentModeAdapter.setNewData(payTypes);
                            }
                        }
                    }
                });
    }

    void storeMasterCodeResult(BaseBean<MasterCodeBean> result) {
        masterCodeResult = result;
    }

    /**
     * Passes chargeType and the bill; no orderType extra is added.
     */
    public static void start(Activity activity, String chargeType, CollectMoneyListBean collectMoneyBean) {
        Intent intent = new Intent(activity, HandleCollectMoneyActivity.class);
        intent.putExtra(EXTRA_CHARGE_TYPE, chargeType);
        intent.putExtra("CollectingSilverBean", collectMoneyBean);
        activity.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.iv_control, R.id.tv_customer_account, R.id.tv_increment, R.id.tv_card_voucher, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_control:
                toggleCollectPanel();
                break;
            //客户账户
            case R.id.tv_customer_account:
                // For orderType 4 the button keeps its unselected look and shows a toast.
                // Otherwise, while accountEnabled is true, the button is filled green and adds an
                // "账户余额" row with pay type "0" and an empty amount.
                if (orderType == 4) {
                    mTvCustomerAccount.setTextColor(getResources().getColor(R.color.green));
                    mTvCustomerAccount.setBackgroundResource(R.drawable.shape_payment_green_frame);
                    showToast("预收不可使用账户余额余额支付");
                } else {
                    if (accountEnabled) {
                        mTvCustomerAccount.setBackgroundResource(R.drawable.shape_green_background_rectangle);
                        mTvCustomerAccount.setTextColor(getResources().getColor(R.color.white));
                        paymentModeAdapter.notifyDataSetChanged();
                        receivablesAdapter.addData(new ReceivablesModeBean(String.valueOf(0), "账户余额", ""));
                        accountEnabled = false;
                    }
                }
                break;
            case R.id.tv_increment:
                // Same rule as the account button, but it adds an "增值金" row with pay type "1" and
                // clears incrementEnabled.
                if (orderType == 4) {
                    mTvIncrement.setTextColor(getResources().getColor(R.color.green));
                    mTvIncrement.setBackgroundResource(R.drawable.shape_payment_green_frame);
                    showToast("预收不可使用客户增值金支付");
                } else {
                    if (incrementEnabled) {
                        mTvIncrement.setBackgroundResource(R.drawable.shape_green_background_rectangle);
                        mTvIncrement.setTextColor(getResources().getColor(R.color.white));
                        paymentModeAdapter.notifyDataSetChanged();
                        receivablesAdapter.addData(new ReceivablesModeBean(String.valueOf(1), "增值金", ""));
                        incrementEnabled = false;
                    }
                }
                break;
            case R.id.tv_card_voucher:
                // Opens coupon selection with the bill's person id and the currently chosen
                // cardTicketId. onActivityResult reads a coupon result under REQUEST_COUPON.
                ChoiceCouponActivity.start(activity, String.valueOf(collectMoneyBean.getPeopleId()), cardTicketId);
                break;
            case R.id.tv_confirm:
                confirmPayment();
                break;
        }
    }

    /**
     * Flips the collapsible section. Type 4 bills toggle mLlCollectAdvance, other bills toggle the
     * project list, and the arrow icon follows panelCollapsed.
     */
    private void toggleCollectPanel() {
        if (panelCollapsed) {
            mIvControl.setImageResource(R.mipmap.ic_open);
            if (collectMoneyBean.getType() == 4) {
                showViews(mLlCollectAdvance);
            } else {
                showViews(mRvProject);
            }
            panelCollapsed = false;
        } else {
            mIvControl.setImageResource(R.mipmap.ic_white_take_up);
            if (collectMoneyBean.getType() == 4) {
                hideViews(mLlCollectAdvance);
            } else {
                hideViews(mRvProject);
            }
            panelCollapsed = true;
        }
    }

    /**
     * 确认收银，校验金额后提交单据
     */
    private void confirmPayment() {
        double paymentMoney;
        // All amounts are read back from the TextViews, so each must hold a plain number; an empty
        // receivable text throws here.
        double receivableCountMoney = Double.parseDouble(mTvReceivableMoney.getText().toString());//应收金额
        BigDecimal zero1 = new BigDecimal(0);
        BigDecimal money_1 = new BigDecimal(receivableCountMoney);//用于比较0
        if (PreciseMath.compare(zero1, money_1) == 0) {  //本次收银=0,直接提交单据
            submitCollect();
            return;
        } else {  //本次收银!=0，判断其他条件
            //收银总额
            paymentMoney = Double.parseDouble(mTvPaymentMoney.getText().toString());
            BigDecimal totalReceiveMoney = new BigDecimal(0);
            BigDecimal totalPaymentMoney = new BigDecimal(paymentMoney);
            BigDecimal onlinePayMoney = new BigDecimal(Double.parseDouble(collectMoneyBean.getOnlineMoneyTotal()));  //线上支付总额
            BigDecimal inIssue = new BigDecimal(Double.parseDouble(cardTicketMoney));//卡卷总金额

            //卡卷总金额不小于应收金额，则直接提交
            if (PreciseMath.compare(inIssue, money_1) >= 0) {
                submitCollect();
                return;
            }

            // An online-paid total that already covers the receivable also submits, with no
            // further checks.
            if (PreciseMath.compare(onlinePayMoney, money_1) >= 0) {
                submitCollect();
                return;
            }

            if (TextUtils.isEmpty(mTvPaymentMoney.getText().toString()) || PreciseMath.compare(totalPaymentMoney, totalReceiveMoney) <= 0) { //总收银=0， 直接提示
                showToast("请选择支付方式");
                return;
            } else {   //总收银>0，判断其他条件
                // Collects the amounts typed into the account-balance and increment rows. If a
                // name matched more than once, the last non-empty amount would win.
                String accountPayStr = "";
                String incrementPayStr = "";
                if (receivablesList != null && receivablesList.size() != 0) {
                    for (ReceivablesModeBean modeBean : receivablesList) {
                        if (TextUtils.equals(modeBean.getPay_type_name(), "账户余额")) {
                            if (!TextUtils.isEmpty(modeBean.getPay_money())) //账户余额支付金额
                                accountPayStr = modeBean.getPay_money();
                        }
                        if (TextUtils.equals(modeBean.getPay_type_name(), "增值金")) {
                            if (!TextUtils.isEmpty(modeBean.getPay_money())) //增值金支付金额
                                incrementPayStr = modeBean.getPay_money();
                        }
                    }
                }
                //账户余额付款
                if (!TextUtils.isEmpty(accountPayStr)) {
                    // When both an account-balance and an increment amount exist, the increment
                    // amount is checked against its balance first, then the account amount.
                    if (!TextUtils.isEmpty(incrementPayStr) && PreciseMath.compare(new BigDecimal(Double.parseDouble(incrementPayStr)), new BigDecimal(TextUtils.isEmpty(collectMoneyBean.getCustRechargeMoney()) ? 0 : Double.parseDouble(collectMoneyBean.getCustRechargeMoney()))) > 0) {
                        showToast("增值金余额不足");
                    } else {
                        // An increment amount that is empty or within custRechargeMoney passes.
                        // The account amount is then checked against the balance, and the shared
                        // amount check follows.
                        checkAccountBalance(money_1, totalPaymentMoney, accountPayStr);
                    }
                    //增值金付款
                } else if (!TextUtils.isEmpty(incrementPayStr)) {
                    // The increment amount must not exceed custRechargeMoney, and an empty value
                    // counts as 0. For example, paying 50 against a balance of 30 shows the toast.
                    double doublePayInIssue = Double.parseDouble(incrementPayStr);
                    double incrementMoneyTotal = TextUtils.isEmpty(collectMoneyBean.getCustRechargeMoney()) ? 0 : Double.parseDouble(collectMoneyBean.getCustRechargeMoney());
                    if (PreciseMath.compare(new BigDecimal(doublePayInIssue), new BigDecimal(incrementMoneyTotal)) > 0) {
                        showToast("增值金余额不足");
                    } else {
                        checkPayAmount(money_1, totalPaymentMoney);
                    }
                } else if (!TextUtils.equals(cardTicketMoney, "0")) {
                    //卡卷总额+欠费金额+收银总额
                    double numberAfterPayment = PreciseMath.add2((PreciseMath.add2(Double.parseDouble(cardTicketMoney), Double.parseDouble(mTvArrearsMoney.getText().toString()))), paymentMoney);
                    BigDecimal bigSort0 = new BigDecimal(numberAfterPayment);
                    double v = PreciseMath.add2(numberAfterPayment, Double.parseDouble(collectMoneyBean.getOnlineMoneyTotal()));
                    BigDecimal bigSort1 = new BigDecimal(v);
                    double arrearsMoneyD = Double.parseDouble(mTvArrearsMoney.getText().toString());      //欠费金额

                    BigDecimal bigSort2 = new BigDecimal(arrearsMoneyD);
                    double v1 = Double.parseDouble(mTvOweMoney.getText().toString());     //最多可欠金额
                    BigDecimal bigSort3 = new BigDecimal(v1);

                    //应收-最多可欠
                    double v2 = PreciseMath.subtract2(receivableCountMoney, v1);
                    BigDecimal bigSort6 = new BigDecimal(v2);

                    // Example: receivable 100, voucher 30, paid 60, arrears 10, limit 20, no
                    // online payment. Arrears 10 ≤ 20; bigSort1 = 30+10+60+0 = 100 ≥ 100−20 = 80,
                    // and paid 60 ≤ 80, so the bill submits. A paid total of 90 would exceed 80
                    // and show the mismatch toast.
                    if (PreciseMath.compare(bigSort2, bigSort3) > 0) {
                        showToast("欠费金额不能大于最多可欠金额");
                    } else if (PreciseMath.compare(bigSort1, bigSort6) >= 0 && PreciseMath.compare(totalPaymentMoney, bigSort6) <= 0) {
                        submitCollect();
                    } else {
                        showToast("应收金额与付款金额不符，请确认后提交");
                    }
                } else {
                    checkPayAmount(money_1, totalPaymentMoney);
                }

            }
        }
    }

    //检测收银金额
    private void checkPayAmount(BigDecimal receiveCountBig, BigDecimal payMoneyBig) {
        // Compares the paid total with discountMoney minus onlineMoneyTotal, both taken from the
        // bill rather than the on-screen receivable. Example: 100 − 20 = 80, so paying 90 shows a
        // toast and 80 submits. Paying 50 submits only while the shown arrears does not exceed the
        // limit in mTvOweMoney. If the arrears text is empty, nothing happens.
        double payLine = PreciseMath.subtract2(Double.parseDouble(collectMoneyBean.getDiscountMoney()), Double.parseDouble(collectMoneyBean.getOnlineMoneyTotal())); //应收-线上已支付
        //每次进入的计算，正常，小于，大于
        BigDecimal bigSort4 = new BigDecimal(payLine);
        if (PreciseMath.compare(payMoneyBig, bigSort4) > 0) {    //收银>应收
            showToast("付款金额大于应收金额，请确认后提交");
        } else if (PreciseMath.compare(payMoneyBig, bigSort4) == 0) {   //收银=应收
            submitCollect();
        } else if (PreciseMath.compare(payMoneyBig, bigSort4) < 0 && !TextUtils.isEmpty(mTvArrearsMoney.getText())) { //收银<应收
            double arrearsMoneyD = Double.parseDouble(mTvArrearsMoney.getText().toString());      //欠费金额
            double v = Double.parseDouble(mTvOweMoney.getText().toString());     //最多可欠金额
            BigDecimal bigSort2 = new BigDecimal(arrearsMoneyD);
            BigDecimal bigSort3 = new BigDecimal(v);
            if (PreciseMath.compare(bigSort2, bigSort3) > 0) {
                showToast("欠费金额不能大于最多可欠金额");
            } else if (PreciseMath.compare(bigSort2, bigSort3) <= 0) {
                submitCollect();
            }
        }
    }

    //检测付款金额是否合法
    private void checkAccountBalance(BigDecimal receiveCountBig, BigDecimal payMoneyBig, String accountPayStr) {
        // The account-balance amount must not exceed the bill's balance. If it passes,
        // checkPayAmount makes the final decision.
        double payInAccount = Double.parseDouble(accountPayStr);     //账户余额支付金额
        double balance = Double.parseDouble(collectMoneyBean.getBalance());     //余额
        if (PreciseMath.compare(new BigDecimal(payInAccount), new BigDecimal(balance)) > 0) {
            showToast("账户余额不足");
        } else {
            checkPayAmount(receiveCountBig, payMoneyBig);
        }
    }


    /**
     * 提交单据
     */
    private void submitCollect() {
        // Only rows with an entered amount are sent, rebuilt as type, name and money and
        // serialized by Gson as a JSON array. When there are none, gatheringDetail is left out.
        List<ReceivablesModeBean> list = new ArrayList<>();
        for (ReceivablesModeBean bean : receivablesList) {
            if (!TextUtils.isEmpty(bean.getPay_money())) {
                list.add(new ReceivablesModeBean(bean.getPay_type(), bean.getPay_type_name(), bean.getPay_money()));
            }
        }
        Type type = new TypeToken<List<ReceivablesModeBean>>() {
        }.getType();
        Gson gson = new Gson();
        String gatherStr = gson.toJson(list, type);

        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", String.valueOf(collectMoneyBean.getCustomerId()));
        params.put("orderFormId", String.valueOf(collectMoneyBean.getId()));
        params.put("chargerId", AppUtils.getStaffOrUserId());
        // discountMoney and practicalMoney are sent as the exact texts shown for the receivable
        // and the paid total.
        params.put("discountMoney", mTvReceivableMoney.getText().toString());         //本次应收
        params.put("practicalMoney", mTvPaymentMoney.getText().toString());           //总收钱
        params.put("onlineMoneyTotal", collectMoneyBean.getOnlineMoneyTotal());    //线上付款金额
        if (list.size() != 0) {
            params.put("gatheringDetail", gatherStr);
        }
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("chargeStatus", collectMoneyBean.getChargeStatus());
        // Charge status "D" sends chargeType 1; any other status sends 2.
        if (TextUtils.equals(collectMoneyBean.getChargeStatus(), "D")) {
            params.put("chargeType", String.valueOf(1));
        } else {
            params.put("chargeType", String.valueOf(2));
        }
        //卡卷
        if (!TextUtils.isEmpty(cardTicket)) {
            params.put("cardTicket", cardTicket);
        }
        if (!TextUtils.isEmpty(cardTicketId)) {
            params.put("cardTicketId", cardTicketId);        //卡卷id
        }
        // With a voucher, a paid total plus voucher that reaches the receivable sends zero
        // as arrearsMoney. Otherwise the displayed arrears is sent.
        double cardTicketMoney_1 = Double.parseDouble(cardTicketMoney);
        // Example: paid 70 plus voucher 30 against a receivable of 100 gives 100 ≥ 100, so "0.00"
        // is sent. Paid 50 with the same voucher gives 80 < 100, so the shown arrears text is
        // sent.
        if (cardTicketMoney_1 > 0) {
            params.put("cardTicketMoney", cardTicketMoney);   //卡卷总额
            double v1 = Double.parseDouble(mTvPaymentMoney.getText().toString());    //实收
            double v2 = Double.parseDouble(mTvReceivableMoney.getText().toString()); //应收
            double totalMoney = PreciseMath.add2(v1, cardTicketMoney_1);
            if (PreciseMath.compare(new BigDecimal(totalMoney), new BigDecimal(v2)) >= 0) {
                params.put("arrearsMoney", "0.00");   //欠费
            } else {
                params.put("arrearsMoney", mTvArrearsMoney.getText().toString());
            }
        } else {
            params.put("arrearsMoney", mTvArrearsMoney.getText().toString());
        }
        params.put("type", String.valueOf(collectMoneyBean.getType()));
        // Signed last, over all the parameters above.
        params.put("secret", SignUtils.sign(params));
        session
                .saveCharge(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object data) {
                        handleSubmitResult((String) data);
                    }

                    public void handleSubmitResult(String data) {
                        // On success, ListObserver's own onNext runs first. Then
                        // CollectMoneyChangedEvent is posted on the default EventBus for
                        // subscribers that track bills.
                        super.onNext(data);
                        EventBus.getDefault().post(new CollectMoneyChangedEvent());
                    }
                });

    }


    @Override
    public void onPayMoneyChanged() {
        // Listener callback from ReceivablesInfoAdapter, also called directly after a row is
        // deleted. It sums each row's non-empty amount, shows the total as the paid amount, and
        // sets arrears to receivable − (paid + voucher), floored at "0.00". The three branches
        // below compute the same figure.
        double payMoney_1 = 0;   //已支付总金额
        for (ReceivablesModeBean modeBean : receivablesAdapter.getData()) {
            if (!TextUtils.isEmpty(modeBean.getPay_money())) {
                payMoney_1 = PreciseMath.add2(payMoney_1, Double.parseDouble(modeBean.getPay_money()));
            }
        }
        //实收
        mTvPaymentMoney.setText(PreciseMath.roundToCents(payMoney_1) + "");
        //应收
        String discountMoney = mTvReceivableMoney.getText().toString();
        // Example: rows of 40 and 25.5, voucher "0", receivable 100. Paid becomes 65.5 and arrears
        // 34.5; a paid total of 120 would show arrears as "0.00".
        if (payMoney_1 > 0) {
            //卡卷是否为0
            if (!TextUtils.equals(cardTicketMoney, "0")) {
                //使用卡卷后已收总额
                double payMoneyAfterUseCard = PreciseMath.add2(payMoney_1, Double.parseDouble(cardTicketMoney));
                double arrearMoney = PreciseMath.subtract2(Double.parseDouble(String.valueOf(discountMoney)), payMoneyAfterUseCard);
                if (arrearMoney > 0) {
                    mTvArrearsMoney.setText(PreciseMath.roundToCents(arrearMoney) + "");
                } else {
                    mTvArrearsMoney.setText("0.00");
                }
            } else {
                double payMoneyAfterUseCard = PreciseMath.add2(payMoney_1, Double.parseDouble(cardTicketMoney));
                double arrearMoney = PreciseMath.subtract2(Double.parseDouble(String.valueOf(discountMoney)), payMoneyAfterUseCard);
                if (arrearMoney > 0) {
                    mTvArrearsMoney.setText(PreciseMath.roundToCents(arrearMoney) + "");
                } else {
                    mTvArrearsMoney.setText("0.00");
                }
            }
        } else {
            double payMoneyAfterUseCard = PreciseMath.add2(payMoney_1, Double.parseDouble(cardTicketMoney));
            double arrearMoney = PreciseMath.subtract2(Double.parseDouble(String.valueOf(discountMoney)), payMoneyAfterUseCard);
            if (arrearMoney > 0) {
                mTvArrearsMoney.setText(PreciseMath.roundToCents(arrearMoney) + "");
            } else {
                mTvArrearsMoney.setText("0.00");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is handled, and data is used without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUPON:      //优惠券
                    // The returned cardTicketMoney replaces the voucher amount and must parse as a
                    // number. Arrears is then recomputed as in onPayMoneyChanged: paid 50, voucher
                    // 20, receivable 100 gives 30, while a voucher of 60 gives "0.00".
                    cardTicketId = data.getStringExtra("cardTicketId");
                    cardTicketMoney = data.getStringExtra("cardTicketMoney");
                    mTvCardVoucherMoney.setText("¥" + cardTicketMoney);

                    double  payInTotal = Double.parseDouble(mTvPaymentMoney.getText().toString());
                    double payTotal = PreciseMath.add2(payInTotal, Double.parseDouble(cardTicketMoney));
                    double arrearsTotal = Double.parseDouble(String.valueOf(mTvReceivableMoney.getText().toString()));
                    double arrearMoney = PreciseMath.subtract2(arrearsTotal, payTotal);
                    if (arrearMoney > 0) {
                        mTvArrearsMoney.setText(PreciseMath.roundToCents(arrearMoney) + "");
                    } else {
                        mTvArrearsMoney.setText("0.00");
                    }
                    break;
            }
        }
    }
}
