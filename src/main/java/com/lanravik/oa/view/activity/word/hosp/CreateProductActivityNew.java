/*
 * Builds a bill of products, drugs or services for a customer. Rows come from a search screen, a
 * saved order, or, for drug bills, a prescription template, and each row can be chosen, deleted or
 * given a doctor in the adapter. Every change to the rows ends in updateSummary, which recomputes
 * the discounted and original totals shown at the bottom. Tapping confirm runs
 * validateBeforeConfirm: it lets the bill through when no chosen row is discounted or when an
 * approval already covers the current lowest discount, and otherwise asks the server which
 * discounts need approval. Approvers and a reason gathered in BillPriceActivity come back through
 * onActivityResult into fields that openConfirmBill forwards to ConfirmBillActivity, and the user
 * then confirms again.
 */
package com.lanravik.oa.view.activity.word.hosp;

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
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.AppointmentDocBean;
import com.lanravik.oa.model.word.ApproveAuthStaffBean;
import com.lanravik.oa.model.word.BillInfoBean;
import com.lanravik.oa.model.word.DiscountApproverBean;
import com.lanravik.oa.model.word.OrderDetailBean;
import com.lanravik.oa.model.word.PrescriptionTemplateBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DecimalUtils;
import com.lanravik.oa.utils.NumberUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ProductInfoAdapter;
import com.lanravik.oa.widget.dialog.PriceApprovalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the adapter's change listener, so row changes the adapter reports refresh the totals,
 * and as the price approval dialog's listener, so confirming the dialog opens the approval request
 * screen.
 */
public class CreateProductActivityNew extends BaseActivity implements ProductInfoAdapter.OnDataChangedListener, PriceApprovalDialog.ConfirmListener {

    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final String PARAM_CUSTOMER_ID = "PARAM_CUSTOMER_ID";
    public static final String PARAM_CONSULT_ID = "PARAM_CONSULT_ID";
    public static final String PARAM_SERVICE_RECORD_ID = "PARAM_SERVICE_RECORD_ID";
    public static final String PARAM_ORDER_ID = "PARAM_ORDER_ID";
    /**
     * Request codes told apart in onActivityResult: REQUEST_SEARCH is handed to
     * SearchProductActivityNew, REQUEST_CONFIRM_BILL to ConfirmBillActivity and REQUEST_BILL_PRICE
     * to BillPriceActivity.
     */
    public static final int REQUEST_SEARCH = 101;
    public static final int REQUEST_CONFIRM_BILL = 102;
    public static final int REQUEST_BILL_PRICE = 103;

    /**
     * Kept so toggleChooseAll can ask which rows are on screen and refresh only those.
     */
    private LinearLayoutManager layoutManager;
    private ProductInfoAdapter productAdapter;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_account_truly)
    TextView mTvAccountTruly;
    @BindView(R.id.rv_products)
    RecyclerView mRvProducts;
    @BindView(R.id.iv_choose_all)
    ImageView mIvChooseAll;

    /**
     * Mirrors whether every row is chosen; updateSummary recomputes it from the rows, while
     * toggleChooseAll flips it and pushes the new value onto every row.
     */
    private boolean allChoosed = false;
    /**
     * Bill kind from the intent; it picks the title, and at 5 it also turns on template loading
     * and the template header row at index 0.
     */
    private int type;
    /**
     * When the screen is opened for an existing order by id, the other three ids start null and
     * are filled by handleOrderDetail once the order loads.
     */
    private String customerId, consultId, serviceRecordId, orderId;

    //开药品类型可选择的处方模板
    private ArrayList<PrescriptionTemplateBean> templates;
    /**
     * Built once, on first use, by getTemplatePicker and reused afterwards.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView templatePicker;
    /**
     * Approvers and copy recipients returned from BillPriceActivity. They start as empty lists and
     * are set to null by resetApproval when the lowest discount changes; a non-null approveStaffs
     * lets validateBeforeConfirm pass a discounted bill without asking the server again.
     */
    private ArrayList<ApproveAuthStaffBean> approveStaffs = new ArrayList<>(), copyStaffs = new ArrayList<>();
    private String reason;
    /**
     * Discount options from the last approval-rule response, forwarded to BillPriceActivity.
     */
    private ArrayList<String> discounts = new ArrayList<>();
    /**
     * Lowest discount the stored approval was obtained for; 10 means no approval is held, and 10
     * is also the value the code treats as undiscounted.
     */
    private double currentDiscount = 10;

    /**
     * Starts a new bill for a customer, together with the consultation and service record ids it
     * belongs to.
     */
    public static void start(Activity activity, int type, String customerId, String consultId, String serviceRecordId) {
        Intent intent = new Intent(activity, CreateProductActivityNew.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_CUSTOMER_ID, customerId);
        intent.putExtra(PARAM_CONSULT_ID, consultId);
        intent.putExtra(PARAM_SERVICE_RECORD_ID, serviceRecordId);
        activity.startActivity(intent);
    }

    /**
     * Opens an existing order by id; initData then loads that order, and handleOrderDetail fills
     * in the customer, consultation and service record ids.
     */
    public static void start(Activity activity, int type, String orderId) {
        Intent intent = new Intent(activity, CreateProductActivityNew.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_ORDER_ID, orderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_craete_product;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        showViews(mIvSearch);
        // A missing type extra falls back to 1.
        type = getIntent().getIntExtra(PARAM_TYPE, 1);
        customerId = getIntent().getStringExtra(PARAM_CUSTOMER_ID);
        consultId = getIntent().getStringExtra(PARAM_CONSULT_ID);
        serviceRecordId = getIntent().getStringExtra(PARAM_SERVICE_RECORD_ID);
        orderId = getIntent().getStringExtra(PARAM_ORDER_ID);
        // The title depends on type, so type has to be read before this line.
        tvTitleName.setText(getTitleText());

        // The spacer bar at the top is resized to the status bar height so the content starts
        // below it; the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Maps type to the page title; any type other than 5, 1 or 101 gives an empty title.
     */
    public String getTitleText() {
        String title = "";
        switch (type) {
            case 5:
                //开药
                title = "开药品";
                break;
            case 1:
                title = "开产品";
                break;
            case 101:
                title = "开单";
                break;
        }
        return title;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(activity);
        mRvProducts.setLayoutManager(layoutManager);
        productAdapter = new ProductInfoAdapter(this);
        mRvProducts.setAdapter(productAdapter);
        //禁止item没有变化的别的动画
        mRvProducts.setItemAnimator(null);
        // Handles clicks on views inside a row; position is the row's index in the adapter data,
        // and on drug bills that index counts the header row at 0.
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductInfoBean bean = (ProductInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ic_choose:
                        // Toggling a row changes the totals and possibly the choose-all icon, so
                        // the summary is rebuilt.
                        bean.setChoosed(!bean.isChoosed());
                        productAdapter.notifyItemChanged(position);
                        updateSummary();
                        break;
                    case R.id.iv_delete:
                        // The row is removed from the list itself, then the adapter is told which
                        // index went, so only that row animates out.
                        adapter.getData().remove(position);
                        productAdapter.notifyItemRemoved(position);
                        updateSummary();
                        break;
                    case R.id.v_choose_doc:
                        // Doctors are fetched only when the row has no cached list; loadDoctors
                        // stores the list on the row and then opens the picker on the tapped text
                        // view.
                        if (bean.getmDocs() == null || bean.getmDocs().getList() == null || bean.getmDocs().getList().size() == 0) {
                            loadDoctors(bean.getDrugId(), position, view.findViewById(R.id.tv_doc_name));
                            return;
                        }
                        showDoctorPicker(bean.getmDocs().getList(), position).show(view.findViewById(R.id.tv_doc_name));
                        break;
                    case R.id.tv_template:
                        // Templates arrive asynchronously from loadTemplates; until they do, or if
                        // the server returned none, the picker is refused with a network error
                        // toast.
                        if (templates == null || templates.size() == 0) {
                            showToast("联网失败，请重试");
                            return;
                        }
                        getTemplatePicker().show(view);
                        break;
                }
            }
        });
        // A drug bill keeps a header row, built with TYPE_TEMPLATE, at index 0. Searched items are
        // inserted at index 1 to stay below it.
        if (type == 5) {
            // The request is sent before the header row is added; a template tap that comes before
            // the response only produces the toast above.
            loadTemplates();
            productAdapter.addData(new ProductInfoBean(ProductInfoAdapter.TYPE_TEMPLATE));
        }
        // Only the order-id entry point has an order to load.
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail();
        }
    }

    //加载开单的详情
    private void loadOrderDetail() {
        // createParams starts the signed map. The secret is computed over the map last, after
        // every other key, so any new parameter must be put before the sign call.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("orderFormId", String.valueOf(orderId));
        map.put("secret", SignUtils.sign(map));
        session.getOrderFormById(map).compose(new SimpleTransformer<OrderDetailBean>()).subscribe(new DefaultObserver<OrderDetailBean>(activity) {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                handleOrderDetail(orderDetailBean);
            }
        });
    }

    /**
     * Adopts the order's ids so later doctor lookups and the confirm screen use them. It then
     * converts each saved product into a row, appends the rows (after the template header on drug
     * bills) and refreshes the totals.
     */
    private void handleOrderDetail(OrderDetailBean orderDetailBean) {
        customerId = String.valueOf(orderDetailBean.getCustomerId());
        consultId = String.valueOf(orderDetailBean.getCounselRecordId());
        serviceRecordId = String.valueOf(orderDetailBean.getServiceRecordId());
        ArrayList<ProductInfoBean> list = new ArrayList<>();
        for (OrderDetailBean.ProductInfoList productInfoList : orderDetailBean.getProductInfoList()) {
            list.add(productInfoList.toProductInfoBean());
        }
        productAdapter.addData(list);
        updateSummary();
    }

    //选择医生
    public com.bigkoo.pickerview.view.OptionsPickerView showDoctorPicker(final List<AppointmentDocBean.DoctorBean> doctors, final int position) {
        // Builds a fresh one-column picker on every call. Choosing an entry writes the doctor id
        // and name onto the row at position and shows the name in the view the picker was opened
        // from.
        com.bigkoo.pickerview.view.OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                AppointmentDocBean.DoctorBean doctorBean = doctors.get(options1);
                ProductInfoBean bean = productAdapter.getData().get(position);
                bean.setDocId(doctorBean.getDoctorId());
                bean.setDocName(doctorBean.getDoctorName());
                ((TextView) v).setText(doctorBean.getDoctorName());
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green))
                .setCancelColor(getResources().getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();
        picker.setPicker(doctors);
        return picker;
    }

    //加载模板库，并选定
    public com.bigkoo.pickerview.view.OptionsPickerView getTemplatePicker() {
        // Built lazily so the builder runs only after templates have loaded; setPicker takes the
        // templates list as it stands at that moment.
        if (templatePicker == null) {
            templatePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Choosing a template replaces the whole bill. Its detail rows are marked
                    // chosen and wrapped in new beans, a header row carrying the template name
                    // goes in at index 0, and the result becomes the adapter's new data, dropping
                    // any rows added earlier.
                    PrescriptionTemplateBean bean = templates.get(options1);
                    List<ProductInfoBean> list = bean.getDetailList();
                    List<ProductInfoBean> dataList = new ArrayList<>();
                    for (ProductInfoBean trueBean : list) {
                        trueBean.setChoosed(true);
                        dataList.add(new ProductInfoBean(trueBean));
                    }
                    dataList.add(0, new ProductInfoBean(ProductInfoAdapter.TYPE_TEMPLATE, bean.getName()));
                    productAdapter.setNewData(dataList);
                    updateSummary();
                    ((TextView) v).setText(bean.getName());
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            templatePicker.setPicker(templates);
        }
        return templatePicker;
    }

    /**
     * Requests the prescription templates for the organ and section ids held by AppUtils.
     */
    private void loadTemplates() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("sectionId", AppUtils.getDeptId2());
        map.put("secret", SignUtils.sign(map));
        session.listPrescriptionTemplates(map).compose(new ListTransformer<PrescriptionTemplateBean>()).subscribe(new DefaultObserver<ArrayList<PrescriptionTemplateBean>>(activity) {
            @Override
            public void onNext(ArrayList<PrescriptionTemplateBean> templateBeans) {
                handleTemplates(templateBeans);
            }
        });
    }

    /**
     * Normalises every template row once, on arrival: the quantity is taken from its number, the
     * discount is set to 10, the product type to 5, and the discounted price equals the list
     * price. This way a freshly applied template totals the same before and after discount.
     * Example: price "12.5" with number 2 gives count 2 and discount price "12.5", adding 25 to
     * both totals.
     */
    private void handleTemplates(ArrayList<PrescriptionTemplateBean> templateBeans) {
        templates = templateBeans;
        for (PrescriptionTemplateBean templateBean : templates) {
            List<ProductInfoBean> list = templateBean.getDetailList();
            for (ProductInfoBean bean : list) {
                bean.setCount(bean.getNumber());
                bean.setDiscount(10);
                bean.setProductType(5);
                bean.setDiscountPrice(bean.getPrice());
            }
        }
    }

    /**
     * Recomputes both totals over all rows; a row counts only when it is chosen and its count is
     * above zero. Example: a chosen row with price "100", discount price "80" and count 2 adds 160
     * to the discounted total and 200 to the original total. An unchosen row adds nothing and
     * clears the choose-all flag. With no rows both totals are 0 and choose-all shows as set.
     */
    private void updateSummary() {
        boolean isTotalChoosed = true;
        float totalPrice = 0;
        float totalOldPrice = 0;
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            BillInfoBean bean = productAdapter.getData().get(i);
            if (bean.getCount() > 0 && bean.isChoosed()) {
                //如果已添加 并且已选中才算在价格里面
                totalPrice += getDiscountPrice(bean) * bean.getCount();
                totalOldPrice += NumberUtils.parseFloatSafe(bean.getPrice()) * bean.getCount();
                Log.e("TAG", new Gson().toJson(bean));
            }
            if (!bean.isChoosed())
                isTotalChoosed = false;
        }
        // Choose-all is stored from the rows, so a later toggle flips from the state actually
        // shown.
        allChoosed = isTotalChoosed;
        mIvChooseAll.setImageResource(allChoosed ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        mTvAccount.setText("折后合计：¥" + DecimalUtils.formatFloat(totalPrice));
        mTvAccountTruly.setText("总原价：¥" + DecimalUtils.formatFloat(totalOldPrice));
    }

    /**
     * These five views are routed here through CreateProductActivityNew_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_choose_all, R.id.iv_choose_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen returns its pick through onActivityResult under
                // REQUEST_SEARCH.
                SearchProductActivityNew.start(activity, type, REQUEST_SEARCH);
                break;
            case R.id.iv_choose_all:
            case R.id.tv_choose_all:
                toggleChooseAll();
                break;
            case R.id.tv_confirm:
                //判断能否去到开单确认界面
                if (validateBeforeConfirm())
                    openConfirmBill();
        }
    }

    private void openConfirmBill() {
        // Hands over only the chosen rows, the two total strings exactly as displayed (labels
        // included), the bill's ids and any approval gathered so far; a successful result finishes
        // this screen.
        ConfirmBillActivity.start(activity, getChosenBills(), mTvAccount.getText().toString(), mTvAccountTruly.getText().toString(), customerId, consultId, serviceRecordId, REQUEST_CONFIRM_BILL, reason, approveStaffs, copyStaffs, orderId);
    }

    //判断能否去到开单确认界面
    private boolean validateBeforeConfirm() {
        // Finds the lowest discount among chosen rows, starting from 10 so a bill with no
        // discounted row ends at 10. It returns true only when the confirm screen may open now. A
        // false return means either that nothing was chosen or that an approval query is in
        // flight, and that query's handler opens the next screen itself.
        boolean result = false;
        double minDiscount = 10;
        boolean isAnyChoosed = false;
        for (BillInfoBean bean : productAdapter.getData()) {
            if (bean.isChoosed()) {
                minDiscount = Math.min(bean.getDiscount(), minDiscount);
                isAnyChoosed = true;
            }
        }
        if (!isAnyChoosed) {
            showToast("请至少选择一个");
        } else {
            //如果改变了折扣范围
            if (minDiscount / 10 != currentDiscount / 10) {
                resetApproval();
            }
            // An undiscounted bill needs no approval.
            if (minDiscount == 10) {
                result = true;
            } else if (approveStaffs != null) {
                result = true;
            } else {
                requestDiscountApproval(minDiscount);
            }
        }
        return result;
    }

    //清理原有的审批人，抄送人，折扣
    private void resetApproval() {
        // Clears everything gathered for the previous discount so a new approval must be sought;
        // currentDiscount goes back to the undiscounted 10.
        reason = null;
        approveStaffs = null;
        copyStaffs = null;
        currentDiscount = 10;
    }

    //议价并拿到允许的折扣(用来判断最终能否去到开单确认页)
    private void requestDiscountApproval(final double minDiscount) {
        // Asks the server whether applyDiscount needs approval and which discounts are allowed;
        // the answer is handled in handleDiscountApprover.
        HashMap<String, String> map = SignUtils.createParams();
        map.put("applyDiscount", String.valueOf(minDiscount));
        map.put("secret", SignUtils.sign(map));
        session.queryApprovalProcessNum(map).compose(new SimpleTransformer<DiscountApproverBean>()).subscribe(new DefaultObserver<DiscountApproverBean>(activity) {
            @Override
            public void onNext(DiscountApproverBean discountApproverBean) {
                handleDiscountApprover(discountApproverBean);
            }
        });
    }

    /**
     * Has three outcomes. When approval is needed and options are returned, the price approval
     * dialog opens, and its confirm leads through onConfirm to BillPriceActivity. When approval is
     * flagged but no options come back, the screen goes straight to the confirm screen. Otherwise
     * the user is told to pick a discount no lower than the last option, or that no discount is
     * allowed when there are no options.
     */
    private void handleDiscountApprover(DiscountApproverBean discountApproverBean) {
        // Stored before branching so openPriceActivity can pass the options on; the cast requires
        // the response list to be an ArrayList.
        discounts = (ArrayList<String>) discountApproverBean.getDiscounts();
        if (discountApproverBean.isApproval()) {
            if (discountApproverBean.getDiscounts() != null && discountApproverBean.getDiscounts().size() != 0) {
                new PriceApprovalDialog(activity, this).show();
            } else {
                //直接到ConfirmBillActivity
                openConfirmBill();
            }
        } else if (discountApproverBean.getDiscounts() != null && discountApproverBean.getDiscounts().size() != 0) {
            showToast("请选择不低于" + discountApproverBean.getDiscounts().get(discountApproverBean.getDiscounts().size() - 1) + "折的折扣");
        } else {
            showToast("无法选择折扣");
        }
    }

    /**
     * Keeps adapter order; a row is included because it is chosen, even when its count is zero.
     */
    private ArrayList<BillInfoBean> getChosenBills() {
        ArrayList<BillInfoBean> beans = new ArrayList<>();
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            BillInfoBean bean = productAdapter.getData().get(i);
            if (bean.isChoosed())
                beans.add(bean);
        }
        return beans;
    }

    /**
     * Flips the flag, sets it on every row and recomputes the totals in the same pass. When
     * deselecting, the loop skips the sums, so both totals show 0.
     */
    private void toggleChooseAll() {
        allChoosed = !allChoosed;
        mIvChooseAll.setImageResource(allChoosed ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        // Rows off screen get no change notice; their new state appears when they are bound again
        // on scrolling. If nothing is visible, both positions are RecyclerView.NO_POSITION (-1),
        // so no row is notified.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        float newTotalMoney = 0;
        float newTotalMoneyOld = 0;
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            BillInfoBean bean = productAdapter.getData().get(i);
            bean.setChoosed(allChoosed);
            //有效的  并且是要选中
            if (allChoosed) {
                if (bean.getCount() > 0 && bean.isChoosed()) {
                    newTotalMoney += getDiscountPrice(bean) * bean.getCount();
                    float oldPrice = NumberUtils.parseFloatSafe(bean.getPrice());
                    newTotalMoneyOld += bean.getCount() * oldPrice;
                }
            }
            //只刷新可视区域
            if (i <= lastPosition && i >= firstPosition) {
                productAdapter.notifyItemChanged(i);
            }
        }

        mTvAccount.setText("折后合计：¥" + com.lanravik.oa.utils.DecimalUtils.formatFloat(newTotalMoney));
        mTvAccountTruly.setText("总原价：¥" + DecimalUtils.formatFloat(newTotalMoneyOld));
    }

    /**
     * Requires every row to be a ProductInfoBean; the stored discount price is a string and is
     * parsed by NumberUtils.parseFloatSafe.
     */
    private float getDiscountPrice(BillInfoBean bean) {
        return NumberUtils.parseFloatSafe(((ProductInfoBean) bean).getDiscountPrice());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_BILL_PRICE:
                // Stores what BillPriceActivity returned and records the current lowest discount
                // as the approved one, so validateBeforeConfirm passes on the next confirm unless
                // the discounts change.
                approveStaffs = data.getParcelableArrayListExtra("RESULT_STAFFS");
                reason = data.getStringExtra("RESULT_REASON");
                copyStaffs = data.getParcelableArrayListExtra("RESULT_STAFFS_COPY");
                currentDiscount = getMinDiscount();
                break;
            case REQUEST_SEARCH:
                // A product already on the bill, matched by id and type, is not duplicated:
                // findProductIndex marks it chosen and it moves to the top. On drug bills the top
                // is index 1, just under the template header.
                ProductInfoBean bean = (ProductInfoBean) data.getParcelableExtra("SELECT_PRODUCT");
                int index = findProductIndex(bean.getDrugId(), bean.getProductType());
                if (index >= 0) {
                    List<ProductInfoBean> beans = productAdapter.getData();
                    ProductInfoBean temp = beans.remove(index);
                    beans.add(type == 5 ? 1 : 0, temp);
                    productAdapter.notifyDataSetChanged();
                } else {
                    productAdapter.addData(type == 5 ? 1 : 0, bean);
                    //类型为2的项目预先加载可选医生列表
                    if (bean.getProductType() == 2) {
                        loadDoctors(bean.getDrugId(), 0, null);
                    }
                }

                updateSummary();
                break;
            case REQUEST_CONFIRM_BILL:
                // A completed bill closes this screen too.
                finish();
                break;
        }
    }

    /**
     * Uses the same minimum as validateBeforeConfirm: the lowest discount among chosen rows, or 10
     * when none is chosen.
     */
    public double getMinDiscount() {
        double minDiscount = 10;
        for (BillInfoBean bean : productAdapter.getData()) {
            if (bean.isChoosed()) {
                minDiscount = Math.min(bean.getDiscount(), minDiscount);
            }
        }
        return minDiscount;
    }

    /**
     * Signs a request with the organ, customer and project ids. textView is null for a silent
     * preload and non-null when the user tapped the doctor field.
     */
    private void loadDoctors(String id, final int position, final View textView) {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("customerId", customerId);
        map.put("projectId", id);
        map.put("secret", SignUtils.sign(map));
        session.getDoctorByProject(map).compose(new SimpleTransformer<AppointmentDocBean>()).subscribe(new DefaultObserver<AppointmentDocBean>(activity) {
            @Override
            public void onNext(AppointmentDocBean templateBeans) {
                handleDoctors(templateBeans, position, textView);
            }
        });
    }

    /**
     * Caches the result on the row at position, so later taps with a non-empty list open the
     * picker without a request. When a view is given, it shows either the picker or a toast saying
     * the item has no doctors.
     */
    private void handleDoctors(AppointmentDocBean templateBeans, int position, View textView) {
        productAdapter.getData().get(position).setmDocs(templateBeans);
        if (textView != null) {
            if (templateBeans.getList() == null || templateBeans.getList().size() == 0) {
                showToast("该项目暂无可选医生");
            } else {
                showDoctorPicker(templateBeans.getList(), position).show(textView);
            }
        }
    }

    /**
     * Matches on both drug id and product type, so the same id under another type counts as a
     * different row; TextUtils.equals treats two nulls as equal. As a side effect the matched row
     * is marked chosen. Returns -1 when there is no match.
     */
    private int findProductIndex(String id, int type) {
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            ProductInfoBean bean = productAdapter.getData().get(i);
            if (TextUtils.equals(bean.getDrugId(), id) && bean.getProductType() == type) {
                bean.setChoosed(true);
                return i;
            }
        }
        return -1;
    }

    /**
     * Row edits reported by the adapter refresh the totals.
     */
    @Override
    public void onDataChanged() {
        updateSummary();
    }

    /**
     * Runs when the price approval dialog is confirmed.
     */
    @Override
    public void onConfirm() {
        openPriceActivity();
    }

    //需要去审批了，跳转去申请议价
    private void openPriceActivity() {
        // Passes the allowed discounts along with any approvers, reason and copy recipients
        // already held; the result comes back under REQUEST_BILL_PRICE.
        BillPriceActivity.start(activity, REQUEST_BILL_PRICE, discounts, approveStaffs, reason, copyStaffs);
    }
}
