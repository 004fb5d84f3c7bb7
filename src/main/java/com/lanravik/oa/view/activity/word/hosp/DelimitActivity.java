/*
 * Records a deduction against a treatment project. The launching Intent supplies the project,
 * section, record and treatment ids, a maximum count and a deduct type. The project's default
 * products are loaded into one list, and the user edits that list and a participant list, each
 * held in a BaseQuickAdapter. Participants and products chosen in child activities come back
 * through onActivityResult. On confirm, at least one participant is required; both lists are
 * serialized to JSON with Gson and signed with the other form fields. They are posted to one of
 * two endpoints chosen by deductType, and on success the screen returns RESULT_OK and posts
 * TreatmentChangedEvent.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.Observable;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.ConsumablesBean;
import com.lanravik.oa.model.word.DelimitStaffShowBean;
import com.lanravik.oa.model.word.ParticipantBean;
import com.lanravik.oa.model.word.ProductInfoBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.widget.AddMinusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DelimitActivity extends BaseActivity {


    /**
     * Assigned by DelimitActivity_ViewBinding from the layout ids, and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.v_products)
    LinearLayout mVProducts;
    @BindView(R.id.rv_persons)
    RecyclerView mRvPersons;
    @BindView(R.id.rv_products)
    RecyclerView mRvProducts;
    @BindView(R.id.v_delimit_times)
    AddMinusView mVTimes;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_max_times)
    TextView mTvMaxTimes;

    /**
     * Intent extra keys: start writes them and initView reads them, so both sides must use these
     * same constants.
     */
    private static final String PARAM_PROJECT_NAME = "PARAM_PROJECT_NAME";
    private static final String PARAM_PROJECT_ID = "PARAM_PROJECT_ID";
    private static final String PARAM_SECTION_ID = "PARAM_SECTION_ID";
    private static final String PARAM_RECORD_ID = "PARAM_RECORD_ID";
    private static final String PARAM_TREATMENT_ID = "PARAM_TREATMENT_ID";
    private static final String PARAM_TIMES = "PARAM_TIMES";
    private static final String PARAM_TYPE = "PARAM_TYPE";

    /**
     * The getData lists of these two adapters are the working state of the screen: rows are added,
     * moved and removed in them, and submit serializes them as they stand.
     */
    private BaseQuickAdapter personAdapter;
    private BaseQuickAdapter productAdapter;
    private String projectId;
    private String sectionId;
    private String recordId;
    private String treatmentId;
    /**
     * maxTimes caps the deduction stepper; deductType decides in submit which endpoint receives
     * the request.
     */
    private int maxTimes;
    private int deductType;

    /**
     * Request codes passed to the child activities in onViewClick and matched again in
     * onActivityResult; RESULT_PARAM_STAFF is the extra key under which the chosen participant is
     * read back.
     */
    public static final int REQUEST_DELIMIT_ADD_PERSON = 101;
    public static final String RESULT_PARAM_STAFF = "RESULT_PARAM_STAFF";

    public static final int REQUEST_SELECT_PRODUCT = 102;

    /**
     * Values for deductType. Only TYPE_ZXJH changes behaviour in submit; any other value,
     * including the default of 1, posts to saveTreatRecord.
     */
    public static final int TYPE_ZZ = 1;
    public static final int TYPE_ZXJH = 2;

    /**
     * The screen is started for a result under the caller's requestCode, so the caller's
     * onActivityResult receives the RESULT_OK that submit sets on success.
     */
    public static void start(
            Activity activity,
            String projectName,
            String projectId,
            String sectionId,
            int requestCode,
            String recordId,
            String treatmentId,
            int maxTimes,
            int deductType) {
        Intent starter = new Intent(activity, DelimitActivity.class);
        starter.putExtra(PARAM_PROJECT_NAME, projectName);
        starter.putExtra(PARAM_PROJECT_ID, projectId);
        starter.putExtra(PARAM_SECTION_ID, sectionId);
        starter.putExtra(PARAM_RECORD_ID, recordId);
        starter.putExtra(PARAM_TREATMENT_ID, treatmentId);
        starter.putExtra(PARAM_TIMES, maxTimes);
        starter.putExtra(PARAM_TYPE, deductType);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delimit;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("划扣");
        // The spacer view is resized to the status bar height. The cast requires its parent to be
        // a LinearLayout; any other parent would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        projectId = getIntent().getStringExtra(PARAM_PROJECT_ID);
        sectionId = getIntent().getStringExtra(PARAM_SECTION_ID);

        recordId = getIntent().getStringExtra(PARAM_RECORD_ID);
        treatmentId = getIntent().getStringExtra(PARAM_TREATMENT_ID);
        // Both values fall back to 1 when the extra is absent. For example, maxTimes 3 shows 3 in
        // the hint text and stops mVTimes from going above 3.
        maxTimes = getIntent().getIntExtra(PARAM_TIMES, 1);
        deductType = getIntent().getIntExtra(PARAM_TYPE, 1);
        mTvMaxTimes.setText(formatString(R.string.delimit_max_times, maxTimes));
        mVTimes.setMaxValue(maxTimes);

        mTvProjectName.setText("项目：" + getIntent().getStringExtra(PARAM_PROJECT_NAME));
    }

    @Override
    public void initData() {
        mRvPersons.setLayoutManager(new LinearLayoutManager(activity));
        // Each participant row shows the post and staff name, and its tv_title_t view deletes the
        // row.
        personAdapter = new BaseQuickAdapter<DelimitStaffShowBean, BaseViewHolder>(R.layout.item_delimit_person) {
            @Override
            protected void convert(final BaseViewHolder holder, DelimitStaffShowBean item) {
                holder.setText(R.id.tv_title_f, item.getPostName());
                holder.setText(R.id.tv_title_s, item.getStaffName());
                holder.addOnClickListener(R.id.tv_title_t);
                holder.getView(R.id.tv_title_t).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's current adapter position is used rather than the position
                        // at bind time, because earlier removals shift the rows below them.
                        personAdapter.getData().remove(holder.getAdapterPosition());
                        personAdapter.notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
            }
        };

        mRvPersons.setAdapter(personAdapter);


        mRvProducts.setLayoutManager(new LinearLayoutManager(activity));
        // Each product row seeds its stepper from the bean's count and writes every change back to
        // that same bean, so buildConsumablesJson later reads the edited count.
        productAdapter = new BaseQuickAdapter<ProductInfoBean, BaseViewHolder>(R.layout.item_delimit_product) {
            @Override
            protected void convert(final BaseViewHolder helper, final ProductInfoBean bean) {
                helper.setText(R.id.v_product_f, bean.getChineseName());
                helper.setText(R.id.v_product_s, bean.getSpecification());
                helper.setText(R.id.v_product_t, bean.getCompany());
                ((AddMinusView) helper.getView(R.id.v_add_minus)).setCount(bean.getCount());
                ((AddMinusView) helper.getView(R.id.v_add_minus)).setListener(new AddMinusView.OnNumberChangeListener() {
                    @Override
                    public void onValueChanged(int value) {
                        bean.setCount(value);
                    }

                    @Override
                    public void onMinReached(int minVal) {

                    }

                    @Override
                    public void onEdited(AddMinusView view) {

                    }

                    @Override
                    public void onMaxReached(int maxVal) {
                        showToast("划扣次数最多为" + maxVal + "次");
                    }
                });
                // v_product_fi removes this product from the adapter's list, which also drops it
                // from the submitted consumables.
                helper.getView(R.id.v_product_fi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ProductInfoBean> data = productAdapter.getData();
                        data.remove(helper.getAdapterPosition());
                        productAdapter.notifyItemRemoved(helper.getAdapterPosition());
                    }
                });
            }
        };

        mRvProducts.setAdapter(productAdapter);

    }

    /**
     * Loads the project's default products. The secret is added only after every other field, so
     * SignUtils.sign is computed over all of them.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", projectId);
        params.put("organId", AppUtils.getOrganId2());
        params.put("sectionId", sectionId);
        params.put("secret", SignUtils.sign(params));

        session.queryDrugInfoByProject(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver<ArrayList<ProductInfoBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ProductInfoBean> t) {
                        // A null or empty response leaves the product list as it was. Otherwise
                        // setNewData replaces the whole list with the response.
                        if (t != null && t.size() > 0) {
                            for (ProductInfoBean bean : t) {
                                // The stepper count starts from the server's useNumber. For
                                // example, useNumber 2 makes the row's stepper show 2 and submit
                                // count "2" unless the user edits it.
                                int number = bean.getUseNumber();
                                bean.setCount(number);
                            }
                            productAdapter.setNewData(t);
                        }
                    }
                });
    }

    /**
     * Single click entry point for the back, add-person, add-product and confirm views. The back
     * view finishes without setting a result.
     */
    @OnClick({R.id.iv_back, R.id.iv_add_person, R.id.iv_add_products, R.id.bt_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_person:
                AddDelimitPersonActivity.start(activity, REQUEST_DELIMIT_ADD_PERSON);
                break;
            case R.id.iv_add_products:
                SearchProductActivityNew.start(activity, 5, REQUEST_SELECT_PRODUCT);
                break;
            case R.id.bt_confirm:
                // The request is sent only when checkSelection passes.
                if (checkSelection()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * At least one participant is required. The product list may be empty, in which case
     * consumables is sent as "[]".
     */
    private boolean checkSelection() {
        boolean isOk = true;
        if (personAdapter.getData().size() == 0) {
            isOk = false;
            showToast("请选择参与人");
        }
        return isOk;
    }

    /**
     * Builds the signed save request from the record and treatment ids, the stepper value, both
     * JSON lists, the remark and the current user.
     */
    private void submit() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", recordId);
        params.put("treatmentStatusId", treatmentId);
        params.put("deductNum", mVTimes.getCurrentValue());
        params.put("participant", buildParticipantJson());
        params.put("consumables", buildConsumablesJson());
        params.put("deductRemark", mEtRemark.getText().toString());
        params.put("modifier", AppUtils.getStaffOrUserId());
        // The secret is the last field added, so the signature covers all the preceding fields.
        params.put("secret", SignUtils.sign(params));
        Log.e("OKHTTP", params.toString());
        Observable<BaseBean> observable = session.saveTreatRecord(params);
        // the second deduct type is posted to its own endpoint
        if (deductType == TYPE_ZXJH) {
            observable = session.renewDeduction(params);
        }
        // SaveTransformer turns the BaseBean response into the String that the observer receives,
        // so onNext runs only for a response that reaches the observer.
        observable.compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String t) {
                        // The result is set before finish so the caller's onActivityResult sees
                        // RESULT_OK. TreatmentChangedEvent is posted for other subscribers.
                        setResult(Activity.RESULT_OK);
                        EventBus.getDefault().post(new TreatmentChangedEvent());
                        finish();
                    }
                });

    }

    /**
     * Builds one ConsumablesBean per product row from its drug id and current count as a string.
     * For example, two rows with counts 1 and 3 give a two-element JSON array carrying "1" and
     * "3"; no rows give "[]".
     */
    private String buildConsumablesJson() {
        List<ConsumablesBean> beans = new ArrayList<>();
        List<ProductInfoBean> data = productAdapter.getData();
        if (data.size() > 0) {
            for (ProductInfoBean bean : data) {
                ConsumablesBean productInfoBean = new ConsumablesBean(bean.getDrugId(), String.valueOf(bean.getCount()));
                beans.add(productInfoBean);
            }
        }
        return new Gson().toJson(beans);
    }

    /**
     * Builds one ParticipantBean per participant row from its post id and staff id, in the order
     * of the list, so a participant moved to the top is sent first.
     */
    private String buildParticipantJson() {
        List<ParticipantBean> beans = new ArrayList<>();
        List<DelimitStaffShowBean> data = personAdapter.getData();
        if (data.size() > 0) {
            for (DelimitStaffShowBean bean : data) {
                ParticipantBean participantBean = new ParticipantBean(bean.getPost_id(), bean.getStaff_id());
                beans.add(participantBean);
            }
        }
        return new Gson().toJson(beans);
    }

    /**
     * Only RESULT_OK is handled; a cancelled child activity leaves both lists unchanged. The
     * product is read under the literal key "SELECT_PRODUCT".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DELIMIT_ADD_PERSON:
                    DelimitStaffShowBean staffShowBean = data.getParcelableExtra(RESULT_PARAM_STAFF);
                    addPerson(staffShowBean);
                    break;
                case REQUEST_SELECT_PRODUCT:
                    ProductInfoBean bean = data.getParcelableExtra("SELECT_PRODUCT");
                    addProduct(bean);
                    break;
            }
        }
    }

    /**
     * Products are de-duplicated by drug id, and TextUtils.equals also treats two null ids as
     * equal. For example, from [A, B, C], adding B moves it to the front as [B, A, C] with
     * notifyItemMoved(1, 0) and shows a toast, while adding a new D gives [D, B, A, C].
     */
    private void addProduct(ProductInfoBean bean) {
        List<ProductInfoBean> data = productAdapter.getData();
        if (data.size() == 0) {
            productAdapter.addData(bean);
        } else {
            boolean isExist = false;
            for (int i = 0; i < data.size(); i++) {
                ProductInfoBean tBean = data.get(i);
                if (TextUtils.equals(tBean.getDrugId(), bean.getDrugId())) {
                    isExist = true;
                    // an already added product is moved to the top instead of being added again
                    if (i != 0) {
                        // The list is changed directly before notifyItemMoved so that the
                        // adapter's data and its displayed order agree.
                        data.remove(i);
                        data.add(0, tBean);
                        productAdapter.notifyItemMoved(i, 0);
                    }
                    showToast("您已添加过该药品");
                    break;
                }
            }
            if (!isExist) {
                productAdapter.addData(0, bean);
            }
        }
    }

    /**
     * Participants follow the same rule, keyed by staff id: a repeat moves the existing row to the
     * top and shows a toast, and a new person is inserted at index 0; an empty list simply gets
     * its first row.
     */
    private void addPerson(DelimitStaffShowBean staffShowBean) {
        List<DelimitStaffShowBean> data = personAdapter.getData();
        if (data.size() == 0) {
            personAdapter.addData(staffShowBean);
        } else {
            boolean isExist = false;
            for (int i = 0; i < data.size(); i++) {
                DelimitStaffShowBean tBean = data.get(i);
                if (TextUtils.equals(tBean.getStaff_id(), staffShowBean.getStaff_id())) {
                    isExist = true;
                    if (i != 0) {
                        data.remove(i);
                        data.add(0, tBean);
                        personAdapter.notifyItemMoved(i, 0);
                    }
                    showToast("您已添加过该参与人");
                    break;
                }
            }
            if (!isExist) {
                personAdapter.addData(0, staffShowBean);
            }
        }
    }
}
