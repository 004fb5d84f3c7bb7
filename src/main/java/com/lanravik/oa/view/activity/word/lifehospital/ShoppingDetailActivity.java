/*
 * Runs the order-confirmation screen that takes a cart, a customer and an order, lets the user
 * enter arrears, pick a coupon and choose payment methods, and sends the payment. initView reads
 * the Intent extras and builds the payment-method holder; calculateIntegral then sets totalPrice
 * and the suggested points. updateTotal refreshes the payable total whenever the arrears text
 * changes or a coupon is picked, and passes it to the payment holder. initListener loads the
 * customer's coupons into `coupons`, which the coupon picker reads. The pay button runs
 * validateInput and then submitPayment, which posts ShoppingOrderPaidEvent once the server reports
 * success.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ShoppingOrderPaidEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CouponLifeBean;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.holder.action.PayTypeHolder;
import com.lanravik.oa.view.adapter.word.life.ShoppingDetailAdapter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingDetailActivity extends BaseActivity{

    /**
     * Member data read from the Intent; its rebates and point ratios drive every price and points
     * formula below.
     */
    private CustomerDetail customer;

    /**
     * Cart lines; each line's confirmType of "0", "1" or "2" picks product, single-project or
     * combo pricing, and lines with any other type add nothing to the sums.
     */
    private ArrayList<BaseLifeCommodityListBean> commodityList;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Lists the cart lines and is given the customer so it can show member prices.
     */
    ShoppingDetailAdapter cartAdapter;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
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
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rvPayMethod)
    RecyclerView mRvPayMethod;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_value_card)
    TextView mTvValueCard;
    @BindView(R.id.et_arrearage)
    EditText mEtArrearage;
    @BindView(R.id.et_integrate)
    EditText mEtIntegrate;
    /**
     * Order total as a decimal string, parsed on each updateTotal call; a missing or non-numeric
     * value makes Double.valueOf throw there.
     */
    private String totalMoney;
    private String orderId;
    private String orderNo;
    private String pointRate="";//使用积分兑换比率


    /**
     * Extra keys shared by start() and initView(); the order total alone goes under the literal
     * key "totalMoney".
     */
    private static final String KEY_SHOP_CART_DATA = "SHOP_CART_DATA";
    private static final String KEY_PARAM_CUST = "PARAM_CUST";
    private static final String KEY_PARAM_ORDER_ID = "PARAM_ORDER_ID";
    private static final String KEY_PARAM_ORDERNO = "PARAM_ORDERNO";
    private static final String KEY_PARAM_BALANCE = "PARAM_BALANCE";
    private static final String KEY_PARAM_RATE= "PARAM_RATE";
    private String balance;

    /**
     * Launches this screen with all order data as extras; the list and customer are read back with
     * getParcelable*Extra, so they must be Parcelable.
     */
    public static void start(Activity activity, ArrayList<BaseLifeCommodityListBean> commodityList, CustomerDetail customer, String orderId, String orderNo, String balance, String totalMoney, String pointRate) {

        Intent intent = new Intent(activity, ShoppingDetailActivity.class);
        intent.putExtra(KEY_SHOP_CART_DATA, commodityList);
        intent.putExtra(KEY_PARAM_ORDER_ID, orderId);
        intent.putExtra(KEY_PARAM_CUST, customer);
        intent.putExtra(KEY_PARAM_ORDERNO, orderNo);
        intent.putExtra(KEY_PARAM_BALANCE, balance);
        intent.putExtra(KEY_PARAM_RATE, pointRate);
        intent.putExtra("totalMoney",totalMoney);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_card;
    }

    @Override
    public void initView() {
        // Restores every value passed to start(); balance must parse as a double further down, or
        // Double.valueOf throws.
        customer=getIntent().getParcelableExtra(KEY_PARAM_CUST);
        commodityList=getIntent().getParcelableArrayListExtra(KEY_SHOP_CART_DATA);
        orderId=getIntent().getStringExtra(KEY_PARAM_ORDER_ID);
        orderNo=getIntent().getStringExtra(KEY_PARAM_ORDERNO);
        balance=getIntent().getStringExtra(KEY_PARAM_BALANCE);
        totalMoney = getIntent().getStringExtra("totalMoney");
        pointRate = getIntent().getStringExtra(KEY_PARAM_RATE);
        showViews(ivBack);
        tvTitleName.setText("确认订单");
        // Sizes the spacer view to the status bar height so the title sits below it.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        ll.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(ll);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mTvConfirm.setText("支付");
        bindCustomerInfo();
        mTvOrderNumber.setText("订单编号：" + orderNo);
        // The holder must exist before calculateIntegral runs, because updateTotal calls
        // onBalanceChanged on it; totalPrice still holds its default 0 at this point.
        paymentMethodPicker = new PayTypeHolder(mRvPayMethod, activity, totalPrice,Double.valueOf(balance), customer.getRechargeMoney(),1);
        paymentMethodPicker.loadPayTypes();
        calculateIntegral();
    }

    /**
     * Owns the payment-method list; gives the selected codes for the request and is told each new
     * payable amount.
     */
    private PayTypeHolder paymentMethodPicker;

    /**
     * 初始化积分
     * 有积分兑换比率的，按商品原价合计*积分兑换比率计算；没有的按会员折扣价合计计算
     */

    private void calculateIntegral() {
        // Sums the cart by confirmType, stores the sum in totalPrice, suggests points from the sum
        // minus current arrears, and refreshes the total.
        double orderPrice = 0;
        for (BaseLifeCommodityListBean commodityBean : commodityList) {
            // With a rate the sum uses list prices; each confirmType branch here adds the same
            // eachPrice × number.
            if (!TextUtils.isEmpty(pointRate)) {
                if (commodityBean.getConfirmType().equals("0")) {
                    double price =  commodityBean.getEachPrice();
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("1")) {
                     double price =  commodityBean.getEachPrice();
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("2")) {
                    double price =  commodityBean.getEachPrice();
                    orderPrice += price * commodityBean.getNumber();
                }

            } else {
                // Without a rate, each line is discounted by its type's rebate percent; eachPrice
                // 100, productRebate 80, number 2 adds 160.
                if (commodityBean.getConfirmType().equals("0")) {
                    double price = commodityBean.getEachPrice() * customer.getProductRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("1")) {
                    double price = commodityBean.getEachPrice() * customer.getSingleProjectRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("2")) {
                    double price = commodityBean.getEachPrice() * customer.getComboRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                }
            }
        }

        // An empty field counts as zero arrears; otherwise the text is parsed with
        // parseDoubleSafe.
        double arreage = 0;
        if (TextUtils.isEmpty(mEtArrearage.getText())) {
            arreage = 0;
        } else {
            arreage = NumberUtils.parseDoubleSafe(mEtArrearage.getText().toString());
        }
        this.totalPrice = orderPrice;
        double temp =0.00;
        int tem1 = 0;
        if (!TextUtils.isEmpty(pointRate)) {
            // Both percentages are divided out; orderPrice 200, arrears 20, pointRate "50",
            // sysPointRatio 100 gives 180 × 50 × 100 / 10000 = 90 points.
            temp = ((orderPrice-arreage) *Double.valueOf(pointRate)*customer.getSysPointRatio()) / 100 / 100;
            // intValue truncates toward zero, so 90.9 becomes 90.
            tem1=new Double(temp).intValue();
            mEtIntegrate.setText("" + tem1);
        } else {
            // Same formula with the member's pointRatio; sum 160, no arrears, both ratios 100
            // gives 160 points.
            temp = ((orderPrice-arreage)  *customer.getPointRatio()*customer.getSysPointRatio()) / 100 / 100;
            tem1=new Double(temp).intValue();
            mEtIntegrate.setText("" + tem1);
        }
        // The total shown here uses the arrears the field currently holds.
        updateTotal(arreage);
    }

    /**
     * Cart sum from calculateIntegral; validateInput caps the arrears at this value.
     */
    private double totalPrice;
    /**
     * Amount payable after arrears and coupon, shown in the label and sent as actuallyMoney.
     */
    private double actualMoney;

    /**
     * Recomputes the payable amount from the passed totalMoney rather than the cart sum, so the
     * total reflects whatever amount start() received.
     */
    private void updateTotal(double arreage) {
        // Floored at zero; totalMoney "300", arrears 50, coupon 20 gives 230, while a 400 coupon
        // gives 0.
        actualMoney= Math.max(Double.valueOf(totalMoney) - arreage - getCouponReduction(), 0);
        // The label rounds actualMoney half-up to cents, and submitPayment sends the same rounded
        // value.
        BigDecimal resultBD = BigDecimal.valueOf(actualMoney).setScale(2,  RoundingMode.HALF_UP);
        mTvTotalMoney.setText("合计：\u00a5 " + resultBD);
        // The payment holder gets the unrounded amount.
        paymentMethodPicker.onBalanceChanged(actualMoney);
    }

    /**
     * Set only by the coupon picker; while it is null the reduction is 0 and the coupon fields go
     * empty in the request.
     */
    private CouponLifeBean selectedCoupon;
    //当前选中的优惠券

    private double getCouponReduction() {
        return selectedCoupon == null ? 0 : selectedCoupon.getReductionPrice();
    }

    /**
     * Shows the avatar image or, through showImageOrText, the name text in its place, plus name,
     * level and phone.
     */
    private void bindCustomerInfo() {
        DisplayUtils.showImageOrText(customer.getIcon(), customer.getCustName(), mIvAvatar, mTvShortName);
        mTvName.setText(customer.getCustName());
        mTvCard.setText(customer.getLevelName());
        mTvPhone.setText(customer.getMobile());
    }

    /**
     * 初始化商品数据
     */
    @Override
    public void initData() {

        mRv.setLayoutManager(new LinearLayoutManager(activity));

        cartAdapter=new ShoppingDetailAdapter(customer);
        mRv.setAdapter(cartAdapter);
        // Nested scrolling is off so the list scrolls with the page, and the unfocusable list
        // cannot take focus on layout.
        mRv.setNestedScrollingEnabled(false);
        mRv.setFocusable(false);
        cartAdapter.setNewData(commodityList);



    }

    @Override
    protected void initListener() {

        // Builds a signed request; the secret is computed after all other parameters are added, so
        // it covers them.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("peopleId", customer.getPeopleId() + "");
        params.put("isPage", "0");
        params.put("pageNum", "1");
        // isPage "0" with a page size of 10000 asks for every coupon in one response.
        params.put("pageSize", "10000");
        params.put("secret", SignUtils.sign(params));

        // The coupon list arrives asynchronously; until onNext runs, coupons stays null and
        // tapping the card row shows the no-coupon toast.
        session.queryLifeCustomerCoupons(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<ArrayList<CouponLifeBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onNext(BaseBean<ArrayList<CouponLifeBean>> baseBean) {

                // Stored before the code check, so data comes through even when a message is
                // shown.
                coupons = baseBean.getData();
                // Codes 1 and -2 are accepted silently; any other code shows the server message.
                if (baseBean.getCode() != 1 && baseBean.getCode() != -2) {
                    showToast(baseBean.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                showToast("优惠券获取失败");
            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * Coupons for the customer, indexed in the same order as the picker's names.
     */
    private ArrayList<CouponLifeBean> coupons;


    /**
     * 用来防止递归调用。
     */
    public boolean suppressTextChange = false;

    /**
     * Runs on each edit of the arrears field: it refreshes the total, reformats the entry when
     * needed and recomputes the suggested points.
     */
    @OnTextChanged(value = R.id.et_arrearage, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.e("TAG", "afterTextChanged " + s.toString());
        // setText below triggers this method again synchronously; the flag makes that nested call
        // return at once and resets itself.
        if (suppressTextChange) {
            suppressTextChange = false;
            return;
        }
        // The entry is turned into a money-formatted string, and the total is refreshed with that
        // value before any rewrite.
        String value = DecimalUtils.formatMoney(NumberUtils.parseDoubleSafe(s.toString()));
        updateTotal(NumberUtils.parseDoubleSafe(value));
        // Text ending in "." is left alone so a user typing "12." is not interrupted.
        if (!s.toString().endsWith(".")) {
            // Rewrites the field only when the formatted value differs both as text and as a
            // number, so equal values in other spellings stay as typed.
            if (!TextUtils.equals(s.toString(), value) && PreciseMath.subtract2(
                    NumberUtils.parseDoubleSafe(s.toString()), NumberUtils.parseDoubleSafe(value)) != 0) {
                suppressTextChange = true;
                mEtArrearage.setText(value);
                updateTotal(NumberUtils.parseDoubleSafe(value));
                calculateIntegral();
            }

            // Unlike calculateIntegral, this sum always applies the member rebates, even when a
            // point rate is set.
            double orderPrice = 0;
            for (BaseLifeCommodityListBean commodityBean : commodityList) {
                if (commodityBean.getConfirmType().equals("0")) {

                    double price = commodityBean.getEachPrice() * customer.getProductRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("1")) {
                    double price = commodityBean.getEachPrice() * customer.getSingleProjectRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                } else if (commodityBean.getConfirmType().equals("2")) {
                    double price = commodityBean.getEachPrice() * customer.getComboRebate() / 100;
                    orderPrice += price * commodityBean.getNumber();
                }

            }
            double arreage = 0;
            if (TextUtils.isEmpty(mEtArrearage.getText())) {
                arreage = 0;
            } else {
                arreage = NumberUtils.parseDoubleSafe(mEtArrearage.getText().toString());
            }
            // Here the rate scales the order before arrears are subtracted, and the result is
            // rounded half-up instead of truncated.
            if (!TextUtils.isEmpty(pointRate)) {
                // orderPrice 200, pointRate "50", arrears 20, both ratios 100 gives (100 − 20) ×
                // 100 × 100 / 10000 = 80 points.
                double temp = (orderPrice * (Double.valueOf(pointRate)/100) - arreage)*customer.getPointRatio()*customer.getSysPointRatio() / 100 / 100;
                BigDecimal bigDecimal = new BigDecimal(temp);
                BigDecimal tem2 = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                mEtIntegrate.setText("" + Integer.parseInt(tem2.toString()));
            } else {
                double temp = (orderPrice - arreage) *customer.getPointRatio()*customer.getSysPointRatio()/ 100 / 100;

                // new BigDecimal(double) keeps the exact binary value, and setScale(0, HALF_UP)
                // rounds it; 79.5 becomes 80.
                BigDecimal bigDecimal = new BigDecimal(temp);
                BigDecimal tem2 = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                mEtIntegrate.setText("" + Integer.parseInt(tem2.toString()));
            }

        }
    }

    /**
     * One handler for the three bound clicks, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.v_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                if(validateInput())
                    submitPayment();
                break;
            case R.id.v_card:
                // A coupon list that has not loaded or is empty shows a toast instead of the
                // picker.
                if (coupons == null || coupons.size() == 0) {
                    showToast("暂无优惠");
                } else {
                    // Names are added in list order so the picker index maps straight back into
                    // coupons.
                    List<String> couponNames = new ArrayList<>();
                    for (int i = 0; i < coupons.size(); i++) {
                        couponNames.add(coupons.get(i).getCouponName());
                    }
                    createCouponPicker(couponNames).show(mTvValueCard);
                }
                break;
        }
    }

    private OptionsPickerView couponPicker;


    /**
     * 选择使用优惠券弹窗
     *
     * @param couponList 优惠券数据
     */
    public OptionsPickerView createCouponPicker(List<String> couponList) {
        // The picker is built once and cached; later calls reuse it with the names set on first
        // use.
        if (couponPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(activity,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is the chosen row, which indexes coupons because the names
                            // were built in that order.
                            selectedCoupon = coupons.get(options1);
                            String text = selectedCoupon.getCouponName();
                            // v is the anchor view passed to show(), here the coupon label, so the
                            // cast holds.
                            TextView tvSelected = (TextView) v;
                            tvSelected.setText(text);
                            double arreage = 0;
                            if (TextUtils.isEmpty(mEtArrearage.getText())) {
                                arreage = 0;
                            } else {
                                arreage = NumberUtils.parseDoubleSafe(mEtArrearage.getText().toString());
                            }
                            // The total is refreshed with the current arrears so the new reduction
                            // applies at once.
                            updateTotal(arreage);
                        }
                    }).setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f);
            couponPicker = builder.build();
            couponPicker.setPicker(couponList);
        }
        return couponPicker;
    }

    /**
     * 提交订单信息
     */
    private void submitPayment() {
        // Request fields mirror the screen: coupon id and reduction, points and arrears as typed,
        // and payment codes.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("orderId", orderId);
        params.put("discountId", String.valueOf(selectedCoupon == null ? "" : selectedCoupon.getId()));//优惠券Id
        params.put("discountMoney", selectedCoupon == null ? "" : selectedCoupon.getReductionPrice() + "");//减免金额
        params.put("coastPoint", mEtIntegrate.getText().toString());//使用积分
        params.put("totalArrearsMoney", mEtArrearage.getText().toString());//欠款金额
        // Sent with the same half-up rounding to cents as the total label, so the two agree.
        params.put("actuallyMoney", BigDecimal.valueOf(actualMoney).setScale(2, RoundingMode.HALF_UP).toPlainString());//实付金额
        params.put("payType", paymentMethodPicker.getSelectedCodes());//支付方式
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        DisplayUtils.removeEmptyEntries(params);
        Log.e("OKHTTP", params.toString());
        // ListObserver is given a success message; the override adds the event after its own
        // handling.
        session.payOrder(params).compose(new SaveTransformer()).subscribe(new ListObserver<String>(activity, true, "支付成功",true) {
            @Override
            public void onNext(String string) {
                super.onNext(string);
                // Tells subscribers that the order is paid so they can refresh.
                EventBus.getDefault().post(new ShoppingOrderPaidEvent());

            }

        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtIntegrate.getText().toString())) {
            showToast("请输入积分");
            return false;
        }
        // An empty code string means no payment method is chosen.
        if (TextUtils.isEmpty(paymentMethodPicker.getSelectedCodes())) {
            showToast("请选择支付方式");
            return false;
        }
        if (!paymentMethodPicker.hasInvalidSelection()) {
            showToast("余额不够，请选择其他支付方式");
            return false;
        }
        // Arrears are optional; an empty field passes.
        if (!TextUtils.isEmpty(mEtArrearage.getText().toString())) {
            // Non-numeric arrears text is refused here.
            double arrears;
            try {
                arrears = Double.valueOf(mEtArrearage.getText().toString());
            } catch (NumberFormatException e) {
                showToast("请输入正确的欠款金额");
                return false;
            }
            // Arrears above the cart sum from calculateIntegral are refused; equal is allowed.
            if (arrears > totalPrice) {
                showToast("欠款金额不能大于订单金额");
                return false;


            }
        }
        return true;
    }


}
