/*
 * Cashier screen for one customer: it loads the customer's details and then opens the consumption,
 * recharge, repayment, refund and limited-count card screens from its buttons. initView reads the
 * customer id from the launching intent, and initListener, which runs on every onResume, fetches
 * the customer with a signed request and stores the result in customerDetail. Until that response
 * arrives, customerDetail is null and onViewClicked ignores every button except back. Results that
 * come back to onActivityResult replace the cart list, cart map and cart count, or the deduction
 * records and card count. The next button press passes those values on to the screen it opens.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.DeductRecordBean;
import com.lanravik.oa.model.life.LifeCustomerBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Desc:收银
 */
public class LifeCollectingSilverActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_consumption)
    TextView mTvConsumption;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_repayment)
    TextView mTvRepayment;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.tv_delimit_card)
    TextView mTvDelimitCard;

    //传递用户详情
    public static final String EXTRA_CUST = "PARAM_CUST";
    //传递客户id
    public  static  final String  EXTRA_ID = "PARAM_ID";

    /**
     * Set in initView from the EXTRA_ID extra; it becomes the id parameter of the customer
     * request.
     */
    private String customerId;

    /**
     * Request codes checked in onActivityResult: 101 brings back the consumption cart, and 102
     * brings back the limited-count card records.
     */
    public static final int REQUEST_CONSUMPTION = 101;
    public static final int REQUEST_DELIMIT_CARD = 102;
    /**
     * These four fields start as zero counts, then empty lists from initData and a null map, and
     * only onActivityResult replaces them; each click hands their current values to the screen it
     * opens.
     */
    private int shopCartNumber = 0;//购物车数量
    private int cardNumber;//限次
    private ArrayList<BaseLifeCommodityListBean> commodityList;//消费列表
    private ArrayList<DeductRecordBean> deductRecords;//限次记录

    public CustomerDetail customerDetail;//顾客资料

    private HashMap consumptionMap;

    /**
     * initView reads the id back from EXTRA_ID.
     */
    public static void start(Activity activity, LifeCustomerBean customerBean, String customerId) {
        Intent intent = new Intent(activity,LifeCollectingSilverActivity.class);
        intent.putExtra(EXTRA_CUST,customerBean);
        intent.putExtra(EXTRA_ID,customerId);
        activity.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_collecting_silver;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // The spacer view takes the status bar's height so the title row sits below the status
        // bar; the cast assumes its parent is a LinearLayout.
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);

        mTvTitleName.setText("收银");
        showViews(mIvBack);
        customerId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes customerDetail after the user returns from any screen
        // opened here.
        initListener();
    }

    @Override
    public void initData() {
        commodityList = new ArrayList<>();
        deductRecords = new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.tv_consumption, R.id.tv_recharge, R.id.tv_repayment, R.id.tv_refund, R.id.tv_delimit_card})
    public void onViewClicked(View view) {
        // Every button but back needs the customer, which arrives with getCustomerByPk.
        if (customerDetail == null && view.getId() != R.id.iv_back) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_consumption:
                //消费
                PublicLifeProjectListActivity.start(activity, PublicLifeProjectListActivity.OP_CONSUMPTION, customerDetail,commodityList,consumptionMap,shopCartNumber);
                break;
            case R.id.tv_recharge:
                //充值
                RechargeActivity.start(activity,customerDetail);

                break;
            // Repayment and refund open the same screen and differ only in the request code they
            // pass: 101 here and 102 for refund.
            case R.id.tv_repayment:
                //还款
                RepaymentHomeActivity.start(activity,String.valueOf(customerDetail.getId()),REQUEST_CONSUMPTION,customerDetail);
                break;
            case R.id.tv_refund:
                //退款
                RepaymentHomeActivity.start(activity,String.valueOf(customerDetail.getId()),REQUEST_DELIMIT_CARD,customerDetail);
                break;
            case R.id.tv_delimit_card:
                //限次设卡
                ProjectDelimitCardActivity.start(activity, customerDetail,cardNumber,deductRecords);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other result code, such as a cancel, leaves the stored cart and card
        // values unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONSUMPTION:
                    //消费信息
                    commodityList = data.getParcelableArrayListExtra("CONSUMPTION_LIST");
                    consumptionMap = (HashMap) data.getSerializableExtra("consumptionMap");
                    shopCartNumber = data.getIntExtra("ShopCartNumber", 0);
                    break;
                case REQUEST_DELIMIT_CARD:
                    //限次记录
                    deductRecords = data.getParcelableArrayListExtra("SET_CARD_LIST");
                    cardNumber = data.getIntExtra("SetCardNumber", 0);
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        HashMap<String, String> hashMap = SignUtils.createParams();
        hashMap.put("id", customerId);
        // The secret is computed over the map after the id is added, so any new parameter must be
        // put before this line.
        hashMap.put("secret", SignUtils.sign(hashMap));

        session.getCustomerByPk(hashMap)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<CustomerDetail>(activity) {
                    @Override
                    public void onNext(CustomerDetail customerDetail) {
                        onCustomerLoaded(customerDetail);
                    }

                    // Stores the response in the activity's field rather than in the parameter of
                    // the same name; a non-null value is what lets onViewClicked handle the
                    // buttons.
                    public void onCustomerLoaded(CustomerDetail customerDetail) {
                        LifeCollectingSilverActivity.this.customerDetail = customerDetail;
                    }
                });
    }

}
