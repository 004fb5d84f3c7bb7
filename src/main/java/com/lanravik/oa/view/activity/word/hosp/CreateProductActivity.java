/*
 * Screen that builds a list of items of one type for a customer and sends the chosen rows on to
 * bill confirmation. Items come back from SearchProductActivity through onActivityResult. On the
 * drug screen they can also come from a prescription template loaded from the server.
 * ProductAdapter shows the rows in the RecyclerView. Row clicks, the select-all toggle and adapter
 * callbacks change the adapter's data list in place and then recount the two totals at the bottom.
 * That list is the main shared state, and confirm passes its chosen rows to ConfirmBillActivity.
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

import com.lanravik.oa.R;
import com.lanravik.oa.net.rx.ApiSubscriber;
import com.lanravik.oa.net.rx.BeanTransformer;
import com.lanravik.oa.net.rx.ListTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.AppointmentDocBean;
import com.lanravik.oa.model.word.BillInfoBean;
import com.lanravik.oa.model.word.PrescriptionTemplateBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.MoneyUtils;
import com.lanravik.oa.utils.PriceUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.ProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创建项目、套餐；开药品处方等
 * */
@Deprecated
public class CreateProductActivity extends BaseActivity implements ProductAdapter.ProductCallback {

    /**
     * Type codes passed in EXTRA_TYPE; they pick the title and are handed to ProductAdapter and
     * SearchProductActivity, while TYPE_DRUG and TYPE_PROJECT also switch on extra behaviour in
     * this class.
     */
    public static final int TYPE_PRODUCT = 1;

    public static final int TYPE_PROJECT = 2;

    public static final int TYPE_COMBO = 3;

    public static final int TYPE_DRUG = 5;

    /**
     * Intent extra keys written by start and read back in initViews.
     */
    public static final String EXTRA_TYPE = "PARAM_TYPE";

    public static final String EXTRA_CUSTOMER_ID = "PARAM_CUSTOMER_ID";

    public static final String EXTRA_CONSULT_ID = "PARAM_CONSULT_ID";

    public static final String EXTRA_SERVICE_RECORD_ID = "PARAM_SERVICE_RECORD_ID";

    /**
     * Request codes matched in onActivityResult; a RESULT_OK reply to REQUEST_CONFIRM_BILL closes
     * this screen.
     */
    public static final int REQUEST_SELECT_PRODUCT = 101;

    public static final int REQUEST_CONFIRM_BILL = 102;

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

    private LinearLayoutManager layoutManager;
    private int productType;//项目类型
    private String customerId;
    private String consultId;
    private String serviceRecordId;

    /**
     * Mirrors the select-all icon; updateTotals resets it from the rows and toggleChooseAll flips
     * it.
     */
    private boolean allChoosed = false;

    private ProductAdapter adapter;

    /**
     * Null until the loadTemplates reply arrives, and only requested on the drug screen; the
     * template picker does not open while it is null or empty.
     */
    private ArrayList<PrescriptionTemplateBean> templates;

    /**
     * Opens the screen with plain startActivity, so no result goes back to the caller; the ids are
     * only forwarded to requests or to ConfirmBillActivity.
     */
    public static void start(Activity context, int type, String customerId, String consultId,String serviceRecordId) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        intent.putExtra(EXTRA_SERVICE_RECORD_ID, serviceRecordId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_craete_product;
    }

    @Override
    public void initViews() {
        setupTitleIcon(ivBack);
        setupTitleIcon(mIvSearch);
        // A missing type falls back to TYPE_PRODUCT.
        productType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_PRODUCT);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        consultId = getIntent().getStringExtra(EXTRA_CONSULT_ID);
        serviceRecordId = getIntent().getStringExtra(EXTRA_SERVICE_RECORD_ID);
        tvTitleName.setText(getTitleText());
        // The top spacer is resized to the status bar height; the cast assumes its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(context.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    public String getTitleText() {
        String title = "";

        // Any other type leaves the title empty.
        switch (productType) {
            case TYPE_PRODUCT:
                title = "开产品";
                break;
            case TYPE_PROJECT:
                title = "开项目";
                break;
            case TYPE_COMBO:
                title = "开套餐";
                break;
            case TYPE_DRUG:
                title = "开药品";
                break;
        }

        return title;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(context);
        mRvProducts.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(productType, this);
        mRvProducts.setAdapter(adapter);
        mRvProducts.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked row's bean is read before the switch; delete works on index i, the
                // other cases on this bean.
                ProductInfoBean productInfoBean = (ProductInfoBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing from the data list and notifying only item i spares the other
                        // rows a full rebind; totals are recounted afterwards.
                        baseQuickAdapter.getData().remove(i);
                        adapter.notifyItemRemoved(i);
                        updateTotals();
                        break;
                    case R.id.ic_choose:
                        productInfoBean.setChoosed(!productInfoBean.isChoosed());
                        adapter.notifyItemChanged(i);
                        updateTotals();
                        break;
                    case R.id.v_choose_doc:
                        // Doctors are attached only by loadDoctor on the project screen, so before
                        // that reply arrives, or for other types, a toast is shown instead of the
                        // picker.
                        if (productInfoBean.getmDocs() == null || productInfoBean.getmDocs().getList() == null || productInfoBean.getmDocs().getList().size() == 0) {
                            showToast("该项目暂无可选医生");
                            return;
                        }
                        showDoctorPicker(productInfoBean.getmDocs().getList(), i).show(view.findViewById(R.id.tv_doc_name));
                        break;
                    case R.id.tv_template:
                        // If the template request failed or has not returned yet, a toast asks the
                        // user to retry.
                        if (templates == null || templates.size() == 0) {
                            showToast("联网失败，请重试");
                            return;
                        }
                        showTemplatePicker(getTemplateNames()).show(view);
                        break;
                }
            }
        });
        // The drug screen starts with one leading item at index 0, which is why drug rows are
        // later inserted at index 1.
        if (productType == TYPE_DRUG) {
            loadTemplates();
            adapter.addData(new ProductInfoBean(10));
        }
    }

    private List<String> getTemplateNames() {
        ArrayList<String> list = new ArrayList<>();
        for (PrescriptionTemplateBean templateBean : templates) {
            list.add(templateBean.getName());
        }
        return list;
    }

    /**
     * Builds a one-column picker of doctor names. On submit, the first doctor whose name equals
     * the chosen one is written into the row at pos, captured when the picker opened, and the
     * anchor TextView shows the name. Doctors sharing a name resolve to the first of them.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView showDoctorPicker(final List<AppointmentDocBean.DoctorBean> doctors, final int pos) {
        final ArrayList<String> stringList = getDoctorNames(doctors);

        com.bigkoo.pickerview.view.OptionsPickerView pvDoctor = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String doctorName = stringList.get(options1);
                for (AppointmentDocBean.DoctorBean doc : doctors) {
                    if (TextUtils.equals(doctorName, doc.getDoctorName())) {
                        ProductInfoBean temp = (ProductInfoBean) adapter.getData().get(pos);
                        temp.setDocId(doc.getDoctorId());
                        temp.setDocName(doc.getDoctorName());
                        ((TextView) v).setText(doctorName);
                        break;
                    }
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();
        pvDoctor.setPicker(stringList);
        return pvDoctor;
    }

    /**
     * Keeps input order, so picker index options1 matches the doctor at the same position.
     */
    private ArrayList<String> getDoctorNames(List<AppointmentDocBean.DoctorBean> list) {
        ArrayList<String> stringList = new ArrayList<>();
        for (AppointmentDocBean.DoctorBean doctorBean : list) {
            stringList.add(doctorBean.getDoctorName());
        }
        return stringList;
    }

    /**
     * Built on first use and reused afterwards, so the picker keeps the name list from that first
     * call.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView templatePicker;

    public com.bigkoo.pickerview.view.OptionsPickerView showTemplatePicker(final List names) {
        if (templatePicker == null) {
            templatePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String name = (String) names.get(options1);
                    List<ProductInfoBean> list = getTemplateDetails(name);
                    List<ProductInfoBean> checkedList = new ArrayList<>();
                    // Every detail is chosen with its template number as count and copied into a
                    // new bean, so edits in the list don't change the cached template.
                    for (ProductInfoBean info : list) {
                        info.setChoosed(true);
                        info.setCount(info.getNumber());
                        checkedList.add(new ProductInfoBean(info));
                    }
                    // The leading item at index 0 is rebuilt with the template name, and
                    // setNewData replaces the whole list, dropping rows picked earlier.
                    checkedList.add(0, new ProductInfoBean(10, name));
                    adapter.setNewData(checkedList);
                    updateTotals();
                    ((TextView) v).setText(name);
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green)).setCancelColor(getResources().getColor(R.color.text_green)).setLineSpacingMultiplier(2.5f).build();
            templatePicker.setPicker(names);
        }
        return templatePicker;
    }

    /**
     * Returns the detail list of the first template with a matching name, or null when none
     * matches.
     */
    private List<ProductInfoBean> getTemplateDetails(String templateName) {
        for (PrescriptionTemplateBean templateBean : templates) {
            if (TextUtils.equals(templateBean.getName(), templateName)) {
                return templateBean.getDetailList();
            }
        }
        return null;
    }

    /**
     * Requests prescription templates for the current organ and section; secret is put last, so it
     * is computed over the map without itself.
     */
    private void loadTemplates() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("sectionId", AppUtils.getSectionId());
        params.put("secret", SignUtils.sign(params));
        session.getPrescriptionTemplates(params)
                .compose(new ListTransformer<>())
                .subscribe(new ApiSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        onTemplatesLoaded((ArrayList<PrescriptionTemplateBean>) o);
                    }

                    // Each detail gets its template number as count and a discount of 100, so
                    // computePrice gives it full price until it is edited.
                    public void onTemplatesLoaded(ArrayList<PrescriptionTemplateBean> list) {
                        templates = list;
                        for (PrescriptionTemplateBean templateBean : templates) {
                            for (ProductInfoBean info : templateBean.getDetailList()) {
                                info.setCount(info.getNumber());
                                info.setDiscount(100);
                            }
                        }
                    }
                });
    }

    /**
     * Recounts both totals over every row. Only chosen rows with a count above zero add to the
     * sums, while any unchosen row turns select-all off, so an empty list shows select-all as on.
     * Example: two chosen rows of count 2 at price 10 with discounts 100 and 50 give 20 + 10 = 30
     * after discount and 40 at original price.
     */
    private void updateTotals() {
        float account = 0;
        float accountTruly = 0;
        boolean allChecked = true;
        for (int j = 0; j < adapter.getData().size(); j++) {
            BillInfoBean bill = (BillInfoBean) adapter.getData().get(j);
            if (bill.getCount() > 0 && bill.isChoosed()) {
                account += computePrice(bill);
                float price = PriceUtils.toFloat(bill.getPrice());
                accountTruly += bill.getCount() * price;
                Log.e("TAG", new com.google.gson.Gson().toJson(bill));
            }
            if (!bill.isChoosed()) {
                allChecked = false;
            }
        }
        allChoosed = allChecked;
        mIvChooseAll.setImageResource(allChoosed ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        mTvAccount.setText(String.format("折后合计：¥%s", MoneyUtils.format(account)));
        mTvAccountTruly.setText(String.format("总原价：¥%s", MoneyUtils.format(accountTruly)));

    }

    /**
     * Handles the title icons, both select-all views and the confirm button, wired by the
     * generated binding.
     */
    @OnClick({R.id.iv_back, R.id.iv_choose_all, R.id.iv_search, R.id.tv_choose_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The picked item comes back in onActivityResult under REQUEST_SELECT_PRODUCT.
                SearchProductActivity.start(context, productType, REQUEST_SELECT_PRODUCT);
                break;
            case R.id.iv_choose_all:
            case R.id.tv_choose_all:
                toggleChooseAll();
                break;
            case R.id.tv_confirm:
                if (!hasChoosed()) {
                    showToast("请至少选择一个");
                    return;
                }
                // The totals are passed as the label text currently shown, not recomputed here.
                ConfirmBillActivity.start(context, getChoosedBills(), mTvAccount.getText().toString(), mTvAccountTruly.getText().toString(), customerId, consultId,serviceRecordId,REQUEST_CONFIRM_BILL);
                break;
        }
    }

    /**
     * True as soon as one row is chosen, even one whose count is zero.
     */
    private boolean hasChoosed() {
        for (BillInfoBean bill : adapter.getData()) {
            if (bill.isChoosed()) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<BillInfoBean> getChoosedBills() {
        ArrayList<BillInfoBean> arrayList = new ArrayList<>();
        for (int j = 0; j < adapter.getData().size(); j++) {
            BillInfoBean bill = (BillInfoBean) adapter.getData().get(j);
            if (bill.isChoosed()) {
                arrayList.add(bill);
            }
        }
        return arrayList;
    }

    /**
     * Flips select-all and applies it to every row, summing totals in the same pass. Turning it
     * off yields zero for both totals, and turning it on yields the same sums as updateTotals.
     * Only rows between the first and last visible positions are notified; the rest show the new
     * flag when they are bound on scrolling.
     */
    private void toggleChooseAll() {
        allChoosed = !allChoosed;
        mIvChooseAll.setImageResource(allChoosed ? R.mipmap.ic_patch_item_choosed : R.mipmap.ic_patch_item_not_choosed);
        float account = 0;
        float accountTruly = 0;
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        for (int j = 0; j < adapter.getData().size(); j++) {
            BillInfoBean billInfoBean = (BillInfoBean) adapter.getData().get(j);
            billInfoBean.setChoosed(allChoosed);
            if (allChoosed && billInfoBean.getCount() > 0 && billInfoBean.isChoosed()) {
                account += computePrice(billInfoBean);
                float price = PriceUtils.toFloat(billInfoBean.getPrice());
                accountTruly += billInfoBean.getCount() * price;
            }
            if (j >= firstPosition && j <= lastPosition) {
                adapter.notifyItemChanged(j);
            }
        }
        mTvAccount.setText(String.format("折后合计：¥%s", MoneyUtils.format(account)));
        mTvAccountTruly.setText(String.format("总原价：¥%s", MoneyUtils.format(accountTruly)));
    }

    /**
     * Discount percent times count times unit price, over 100. Example: discount 80, count 2,
     * price 15.5 gives 80 × 31 / 100 = 24.8.
     */
    private float computePrice(BillInfoBean billInfoBean) {
        return (TextUtils.isEmpty(String.valueOf(billInfoBean.getDiscount())) ? 100 : billInfoBean.getDiscount()) * (billInfoBean.getCount() * PriceUtils.toFloat(billInfoBean.getPrice())) / 100.0F;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PRODUCT:
                    ProductInfoBean productInfoBean = data.getParcelableExtra("SELECT_PRODUCT");
                    int existedPos = indexOfProduct(productInfoBean.getDrugId());
                    // A product already in the list is not added twice. indexOfProduct marks it
                    // chosen, and it is moved to the top, below the leading item on drug screens.
                    if (existedPos >= 0) {//list中已存在
                        List<ProductInfoBean> list = adapter.getData();//直接置顶
                        list.add(productType == TYPE_DRUG ? 1 : 0, list.remove(existedPos));
                        adapter.notifyDataSetChanged();
                    } else {
                        // Drugs go below the leading item at 0; other types go first. The reply
                        // to loadDoctor is written to the row with that project id.
                        adapter.addData(productType == TYPE_DRUG ? 1 : 0, productInfoBean);
                        if (productType == TYPE_PROJECT) {
                            loadDoctor(productInfoBean.getDrugId());
                        }
                    }
                    updateTotals();
                    break;
                case REQUEST_CONFIRM_BILL:
                    finish();
                    break;
            }
        }
    }

    /**
     * Fetches the doctors for one project and customer; the reply is stored on the first row whose
     * drug id equals projectId, and nothing is stored if no such row remains.
     */
    private void loadDoctor(final String projectId) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("customerId", customerId);
        params.put("projectId", projectId);
        params.put("secret", SignUtils.sign(params));
        session.getProjectDoctors(params)
                .compose(new BeanTransformer<>())
                .subscribe(new ApiSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        onDoctorLoaded((AppointmentDocBean) o);
                    }

                    public void onDoctorLoaded(AppointmentDocBean docs) {
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            ProductInfoBean bean = (ProductInfoBean) adapter.getData().get(j);
                            if (TextUtils.equals(bean.getDrugId(), projectId)) {
                                bean.setmDocs(docs);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Linear search by drug id that also marks the found row as chosen; returns -1 when absent.
     */
    private int indexOfProduct(String productId) {
        for (int j = 0; j < adapter.getData().size(); j++) {
            ProductInfoBean productInfoBean = (ProductInfoBean) adapter.getData().get(j);
            if (TextUtils.equals(productInfoBean.getDrugId(), productId)) {
                productInfoBean.setChoosed(true);
                return j;
            }
        }
        return -1;
    }


    /**
     * Adapter callback; recounts the totals after ProductAdapter reports a change.
     */
    @Override
    public void onProductChanged() {
        updateTotals();
    }
}
