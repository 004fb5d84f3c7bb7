/*
 * Shows the items being billed for confirmation and submits them as one signed order request.
 * Callers launch it through start(), which packs the products, the two totals, record ids and any
 * price-change approval data into the Intent. initView and initData turn those extras into fields
 * and adapter rows. initListener loads the customer detail, and its peopleId then triggers the
 * load of unused online orders into the adapter. The arrearage, assist and price screens return
 * their data through onActivityResult into fields. submitOrder merges all of this into one request
 * and, on success, sets RESULT_OK and posts a BillChangedEvent.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.his.UnuseOrderBean;
import com.lanravik.oa.model.word.ApproveAuthStaffBean;
import com.lanravik.oa.model.word.BillInfoBean;
import com.lanravik.oa.model.word.ConfirmBillBean;
import com.lanravik.oa.model.word.DeptStaffBean;
import com.lanravik.oa.model.word.OnlineOrderBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.model.word.SaveOrderCopysBean;
import com.lanravik.oa.model.word.SimpleGoodInfoBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ConfirmBillAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmBillActivity extends BaseActivity {

    /**
     * Intent extra keys, written by start() and read back by initView; the two sides must use the
     * same keys.
     */
    private static final String EXTRA_LIST = "PARAM_LIST";
    private static final String EXTRA_ACCOUNT = "PARAM_ACCOUNT";
    private static final String EXTRA_ACCOUNT_ORIGINAL = "PARAM_ACCOUNT_ORIGINAL";
    private static final String EXTRA_CUSTOMER_ID = "PARAM_CUSTOMER_ID";
    private static final String EXTRA_CONSULT_ID = "PARAM_CONSULT_ID";
    private static final String EXTRA_SERVICE_RECORD_ID = "PARAM_SERVICE_RECORD_ID";
    private static final String EXTRA_PRICE_REASON = "PARAM_PRICE_REASON";
    private static final String EXTRA_PRICE_APPROVERS = "PARAM_PRICE_APPROVERS";
    private static final String EXTRA_PRICE_COPYS = "PARAM_PRICE_COPYS";
    private static final String EXTRA_ORDER_ID = "PARAM_ORDER_ID";

    /**
     * Request codes for the three sub-screens; onActivityResult tells their results apart by these
     * values.
     */
    private static final int REQUEST_ARREARAGE = 101;
    private static final int REQUEST_ASSIST = 102;
    private static final int REQUEST_PRICE = 103;
    private static final int REQUEST_EXTRA = 104;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.rv_items)
    RecyclerView mRvItems;

    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_original_account)
    TextView mTvAccountOriginal;

    @BindView(R.id.v_title_bar)
    View vTitleBar;

    /**
     * Rows shown by the adapter: index 0 is the customer info row, the product rows follow, and
     * the last index is the row updated with arrearage and assist results.
     */
    private ArrayList<ConfirmBillBean> confirmBills;
    private ArrayList<ProductInfoBean> productList;
    private String account;
    private String originalAccount;
    /**
     * Starts at 100.0 and is lowered in initData to the smallest discount among the products.
     */
    private double minDiscount = 100.0;
    private String customerId;
    private String counselRecordId;
    private String serviceRecordId;

    //欠款申请
    private String arrearsMoney;
    /**
     * Arrearage request data, set from the BillRequestActivity result and passed back into
     * BillRequestActivity.start each time that screen is reopened.
     */
    private String arrearageReason;
    private ApproveAuthStaffBean arrearageApprover;
    private ArrayList<ApproveAuthStaffBean> arrearageCopys;

    //协助申请
    private DeptStaffBean assistDept;
    /**
     * Assist request data, filled from the BillAssistActivity result in the same way as the
     * arrearage fields.
     */
    private String artifactReason;
    private ApproveAuthStaffBean artifactApprover;
    private ArrayList<ApproveAuthStaffBean> artifactCopys;

    /**
     * Price-change data comes from the launching Intent and is replaced when BillPriceActivity
     * returns RESULT_OK.
     */
    private ArrayList<ApproveAuthStaffBean> priceApprovers;
    private String priceReason;
    private ArrayList<ApproveAuthStaffBean> priceCopys;
    private String orderId;
    /**
     * Set only by handleCustomerInfo, which runs before loadUnuseOrders, so the unused-order query
     * gets a loaded value.
     */
    private String peopleId;
    private ConfirmBillAdapter adapter;
    private UnuseOrderBean unuseOrder;

    /**
     * Launch variant with no price-change data; it forwards nulls for priceReason, priceApprovers,
     * priceCopys and orderId.
     */
    public static void start(Activity activity,
                             ArrayList<BillInfoBean> billInfos,
                             String account,
                             String accountOriginal,
                             String customerId,
                             String counselId,
                             String serviceRecordId,
                             int requestCode) {

        start(activity, billInfos, account, accountOriginal, customerId, counselId, serviceRecordId, requestCode, null, null, null, null);
    }

    public static void start(Activity activity,
                             ArrayList<BillInfoBean> billInfos,
                             String account,
                             String accountOriginal,
                             String customerId,
                             String counselId,
                             String serviceRecordId,
                             int requestCode,
                             String priceReason,
                             ArrayList<ApproveAuthStaffBean> priceApprovers,
                             ArrayList<ApproveAuthStaffBean> priceCopys,
                             String orderId) {
        // The caller receives RESULT_OK under its own requestCode after a successful submit.
        Intent intent = new Intent(activity, ConfirmBillActivity.class);
        intent.putExtra(EXTRA_LIST, billInfos);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_ACCOUNT_ORIGINAL, accountOriginal);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_CONSULT_ID, counselId);
        intent.putExtra(EXTRA_SERVICE_RECORD_ID, serviceRecordId);
        intent.putExtra(EXTRA_PRICE_REASON, priceReason);
        intent.putExtra(EXTRA_PRICE_APPROVERS, priceApprovers);
        intent.putExtra(EXTRA_PRICE_COPYS, priceCopys);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_bill;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        // With the short start() variant the price extras and orderId were stored as null, so
        // these fields start out null.
        productList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        originalAccount = getIntent().getStringExtra(EXTRA_ACCOUNT_ORIGINAL);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        counselRecordId = getIntent().getStringExtra(EXTRA_CONSULT_ID);
        serviceRecordId = getIntent().getStringExtra(EXTRA_SERVICE_RECORD_ID);
        priceReason = getIntent().getStringExtra(EXTRA_PRICE_REASON);
        priceApprovers = getIntent().getParcelableArrayListExtra(EXTRA_PRICE_APPROVERS);
        priceCopys = getIntent().getParcelableArrayListExtra(EXTRA_PRICE_COPYS);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        mTvAccount.setText(account);
        mTvAccountOriginal.setText(originalAccount);
        tvTitleName.setText("确认订单");
        // Sizes the title-bar spacer to the status bar height; the cast requires the spacer's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        mParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(mParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void initData() {

        //初始化列表
        confirmBills = new ArrayList<>();
        //个人信息
        confirmBills.add(new ConfirmBillBean(ConfirmBillBean.TYPE_INFO));
        // A fixed trailing row is added before the products so that it always stays last.
        confirmBills.add(new ConfirmBillBean(4));

        List<ConfirmBillBean> goodSmp = new ArrayList<>();

        // Builds one row per product and tracks the lowest discount, e.g. discounts 90 and 80
        // leave minDiscount at 80. productList must be non-null here.
        for (int i = 0; i < productList.size(); i++) {

            goodSmp.add(new ConfirmBillBean(productList.get(i), productList.get(i).getProductType()));

            minDiscount = Math.min(productList.get(i).getDiscount(), minDiscount);
        }
        // Inserting at index 1 keeps the info row first and the fixed row last, e.g. [info, A, B,
        // fixed]; onActivityResult relies on that by updating size() - 1.
        confirmBills.addAll(1, goodSmp);

        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ConfirmBillAdapter(activity, confirmBills);
        mRvItems.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                switch (view.getId()) {
                    case R.id.v_request_arrearage:
                        //欠款申请
                        BillRequestActivity.start(activity, REQUEST_ARREARAGE, arrearsMoney, arrearageReason, arrearageApprover, account.substring(6), arrearageCopys);
                        break;

                    case R.id.v_request_assist:
                        //协助申请
                        BillAssistActivity.start(activity, REQUEST_ASSIST, assistDept, artifactReason, artifactApprover, artifactCopys);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initListener() {

        //获取用户信息
        loadCustomerInfo();
    }


    private void loadUnuseOrders() {

        // The secret is computed over the entries already in the map, so it has to be put last.
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("peopleId", peopleId);
        maps.put("organId", AppUtils.getOrganId2());
        maps.put("secret", SignUtils.sign(maps));
        session.queryUnUseOrders(maps)
                .compose(new ListTransformer<UnuseOrderBean>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object response) {
                        // The list passed here is what getItems() later returns when the order is
                        // submitted.
                        handleUnuseOrders((ArrayList<UnuseOrderBean>) response);
                    }
                });

    }

    private void handleUnuseOrders(ArrayList<UnuseOrderBean> list) {

        adapter.setUnuseOrders(list);
    }

    private void loadCustomerInfo() {

        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("customerId", customerId);
        maps.put("secret", SignUtils.sign(maps));
        session.getCustomerDetail(maps)
                .compose(new SimpleTransformer<CusDataBean>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object response) {
                        handleCustomerInfo((CusDataBean) response);
                    }
                });
    }

    /**
     * Fills the info row, stores peopleId, redraws row 0 and only then requests unused orders; the
     * request must not come before peopleId is set.
     */
    private void handleCustomerInfo(CusDataBean cusDataBean) {

        confirmBills.get(0).setUserInfo(cusDataBean);
        peopleId = cusDataBean.getPeopleId();
        adapter.notifyItemChanged(0);

        loadUnuseOrders();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.v_bottom})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                submitOrder();
                break;

            case R.id.v_bottom:
                openPriceActivity();
                break;
        }
    }

    /**
     * @return 首个产品类型为 5 时返回 "5"，否则返回 "1"
     */
    private String getOrderType() {
        // Returns "5" when the first product's type is 5 and "1" otherwise; a null or empty
        // productList gives "1".
        return productList != null && productList.size() > 0 && productList.get(0).getProductType() == 5 ? "5" : "1";
    }

    private void openPriceActivity() {

        // The current price-change data is passed in, so the screen opens with the last chosen
        // approvers, reason and copies.
        BillPriceActivity.start(activity, REQUEST_PRICE, null, priceApprovers, priceReason, priceCopys);
    }

    private void submitOrder() {

        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("organId", AppUtils.getOrganId2());
        maps.put("customerId", customerId);
        maps.put("counselRecordId", counselRecordId);
        maps.put("serviceRecordId", serviceRecordId);
        maps.put("type", getOrderType());
        // Both amounts are taken from the same texts shown in the two total views, minus their
        // first five and six characters.
        maps.put("orderMoney", originalAccount.substring(5));
        maps.put("discountMoney", account.substring(6));
        maps.put("detailJson", getDetailJson());
        //线上订单
        maps.put("onLineOrderInfo", getOnlineOrdersJson());

        //线上商品名称
        maps.put("onlineName", getOnlineNames());

        //线上商品总金额
        maps.put("onlineMoneyTotal", getOnlinePayTotal());

        //改价申请
        maps.put("priceReason", priceReason);
        // Comma-joined staff ids of the price approvers; see getPriceStaffIds.
        maps.put("pricePerson", getPriceStaffIds());
        maps.put("priceCc", getCopysJson(priceCopys));

        //欠款申请
        maps.put("arrearageCc", getCopysJson(arrearageCopys));
        maps.put("arrearageReason", arrearageReason);
        maps.put("arrearagePerson", getArrearagePersonId());
        maps.put("arrearsMoney", arrearsMoney);

        //协助申请
        maps.put("artifactCc", getCopysJson(artifactCopys));
        maps.put("artifactReason", artifactReason);
        // The assist fields are added only when the assist screen has returned a matching value.
        if (artifactApprover != null) {
            maps.put("artifactPerson", String.valueOf(artifactApprover.getStaffId()));
        }
        if (assistDept != null) {
            maps.put("marketingId", assistDept.getId());
            maps.put("marketingName", assistDept.getLabel());
        }


        maps.put("author", AppUtils.getStaffOrUserId());
        maps.put("id", orderId);
        // The signature covers the map as it stands, including any empty values, before
        // removeEmptyEntries runs on it.
        maps.put("secret", SignUtils.sign(maps));

        DisplayUtils.removeEmptyEntries(maps);

        session.saveOrderForm(maps)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object response) {
                        super.onNext(response);
                        // The save response is cast to a String and passed on after the observer's
                        // own onNext handling.
                        handleSubmitResult((String) response);
                    }
                });
    }

    private void handleSubmitResult(String result) {
        // RESULT_OK reaches the caller of start(); the event informs other EventBus subscribers
        // that bills changed.
        setResult(RESULT_OK);

        org.greenrobot.eventbus.EventBus.getDefault().post(new BillChangedEvent());
    }

    private String getArrearagePersonId() {
        // Returns an empty string when no arrearage approver was chosen, otherwise the staff id as
        // text.
        return String.valueOf(arrearageApprover == null ? "" : arrearageApprover.getStaffId());
    }

    /**
     * Sums payPrice over the unused orders held by the adapter. Double sums drift, e.g. 10.1 +
     * 20.2 gives 30.299999999999997, so the total goes through PreciseMath.roundToCents before
     * becoming a string.
     */
    private String getOnlinePayTotal() {
        double result = 0.00;
        ArrayList<UnuseOrderBean> list = adapter.getItems();

        for (int i = 0; i < list.size(); i++) {
            result += list.get(i).getPayPrice();
        }
        return "" + PreciseMath.roundToCents(result);
    }

    /**
     * Joins commodity names with commas and no trailing comma, e.g. A, B, C gives "A,B,C"; an
     * empty list gives "".
     */
    private String getOnlineNames() {
        ArrayList<UnuseOrderBean> list = adapter.getItems();
        String result = "";

        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                result += list.get(i).getCommodityName();
            } else {
                result += list.get(i).getCommodityName() + ",";
            }
        }
        return result;
    }

    /**
     * Maps each unused order to an OnlineOrderBean made of its HIS id as text, its name and its
     * pay price. Gson turns an empty list into "[]".
     */
    private String getOnlineOrdersJson() {
        ArrayList<OnlineOrderBean> orderBeans = new ArrayList<>();
        for (UnuseOrderBean orderBean : adapter.getItems()) {
            orderBeans.add(
                    new OnlineOrderBean(String.valueOf(orderBean.getIdForHis()), orderBean.getCommodityName(), orderBean.getPayPrice())
            );
        }

        Gson gson = new Gson();
        String result = gson.toJson(orderBeans);
        Log.e("TAG", "result : " + result);
        return result;
    }


    /**
     * Builds one SimpleGoodInfoBean per product, with the price and discounted-price strings
     * parsed through NumberUtils.parseFloatSafe, and serialises the list with Gson.
     */
    private String getDetailJson() {

        ArrayList<SimpleGoodInfoBean> lists = new ArrayList<>();

        for (ProductInfoBean bean : productList) {
            SimpleGoodInfoBean mSimpleGoodInfoBean = new SimpleGoodInfoBean(bean.getProductType(),
                    bean.getDrugId(), bean.getChineseName(), bean.getCount(),
                    NumberUtils.parseFloatSafe(bean.getDiscountPrice()).floatValue(), bean.getDiscount(),
                    NumberUtils.parseFloatSafe(bean.getPrice()).floatValue(), bean.getDocId());
            lists.add(mSimpleGoodInfoBean);
        }

        Gson gson = new Gson();
        String result = gson.toJson(lists);
        Log.e("TAG", "result : " + result);
        return result;
    }

    /**
     * A null or empty list gives "[]". Otherwise each staff member becomes a SaveOrderCopysBean
     * with the fixed first value "0", the name and the id as text.
     */
    private String getCopysJson(ArrayList<ApproveAuthStaffBean> copys) {

        String result = "";

        if (copys == null || copys.size() == 0) {
            return "[]";
        } else {
            ArrayList<SaveOrderCopysBean> arrays = new ArrayList<>();
            for (ApproveAuthStaffBean copy : copys) {

                arrays.add(new SaveOrderCopysBean("0", copy.getStaffName(), String.valueOf(copy.getStaffId())));
            }
            Gson gson = new Gson();
            result = gson.toJson(arrays);
        }
        return result;
    }

    /**
     * Comma-joined approver ids, e.g. ids 3 and 7 give "3,7"; a null or empty list gives "".
     */
    private String getPriceStaffIds() {

        String result = "";

        if (priceApprovers == null || priceApprovers.size() == 0) {
            return result;
        } else {
            for (int i = 0; i < priceApprovers.size(); i++) {

                if (i == priceApprovers.size() - 1) {
                    result += priceApprovers.get(i).getStaffId();
                } else {
                    result += priceApprovers.get(i).getStaffId() + ",";
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed sub-screens leave every field unchanged; on RESULT_OK, data must be
        // non-null.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_ARREARAGE:
                    //欠款申请
                    arrearsMoney = data.getStringExtra("account");
                    arrearageReason = data.getStringExtra("reason");
                    arrearageApprover = data.getParcelableExtra("approver");
                    arrearageCopys = data.getParcelableArrayListExtra("copyStaffs");

                    // Writes the amount into the fixed last row set up in initData and redraws
                    // only that row.
                    confirmBills.get(confirmBills.size() - 1).setArrearageAccount(arrearsMoney);
                    adapter.notifyItemChanged(confirmBills.size() - 1);
                    break;

                case REQUEST_ASSIST:
                    //协助申请
                    assistDept = (DeptStaffBean) data.getSerializableExtra("assist");
                    artifactReason = data.getStringExtra("reason");
                    artifactApprover = data.getParcelableExtra("approver");
                    artifactCopys = data.getParcelableArrayListExtra("copyStaffs");
                    // Needs the "assist" extra to be present, or getLabel fails on null.
                    confirmBills.get(confirmBills.size() - 1).setAssitstPerson(assistDept.getLabel());
                    adapter.notifyItemChanged(confirmBills.size() - 1);
                    break;

                case REQUEST_PRICE:
                    //改价
                    priceApprovers = data.getParcelableArrayListExtra("RESULT_STAFFS");
                    priceReason = data.getStringExtra("RESULT_REASON");
                    priceCopys = data.getParcelableArrayListExtra("RESULT_STAFFS_COPY");
                    break;
                default:
                    break;
            }
        }
    }
}
