/*
 * Creates an appointment for one customer. The customer is found first, either by a typed mobile
 * or card number or, for TYPE_FROM_SCAN, by the scanned mobile. A successful search stores
 * customerId and customerDetail, resets the project list to one blank row and fills the customer
 * card. Saving checks the time and projects, builds a JSON array of project rows, sends a signed
 * request and posts AppointmentCreatedEvent. The activity registers with EventBus in onCreate so
 * NamePair posts can update the shown tags.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppointmentCreatedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.CustomerDetailNumberBean;
import com.lanravik.oa.model.word.MultiProjectAppointBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.MultiProjectAppointAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAppointmentActivity extends BaseActivity {
    /**
     * 参数类型
     */
    private static final String EXTRA_PARAM_TYPE = "PARAM_TYPE";

    /**
     * 参数数据
     */
    private static final String EXTRA_PARAM_DATA = "PARAM_DATA";

    /**
     * These values are passed through start. A missing type extra is read as TYPE_ADD.
     */
    public static final int TYPE_FROM_SCAN = 0x66;
    public static final int TYPE_ADD = 0x65;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.v_not_empty)
    View mVNotEmpty;
    @BindView(R.id.v_empty)
    View mVEmpty;
    @BindView(R.id.v_search)
    View mVSearch;
    @BindView(R.id.v_hint_search_result)
    View mVHintSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cust_name)
    TextView mTvName;
    @BindView(R.id.tv_name)
    TextView mTvShortName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_acceptsState)
    TextView mTvState;
    @BindView(R.id.tv_member_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_arrived_state)
    TextView mArrivedState;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right_complate)
    TextView mTvRight;

    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_consoler)
    TextView mTvConsoler;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_minutes)
    TextView mTvMinutes;

    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    /**
     * Set only after a successful customer search, then sent as the appointment's customerId.
     */
    private String customerId;
    private MultiProjectAppointAdapter projectAdapter;
    private int type;
    private ScanResultBean scanResult;

    /**
     * scanResult goes in as a Serializable extra. The scan path in initView reads its mobile
     * number.
     */
    public static void start(Activity activity, int type, ScanResultBean scanResult) {
        Intent intent = new Intent(activity, CreateAppointmentActivity.class);
        intent.putExtra(EXTRA_PARAM_TYPE, type);
        intent.putExtra(EXTRA_PARAM_DATA, scanResult);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_appoinment;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        // The title bar's top view is sized to the status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitleName.setText("添加预约");
        // Only TYPE_ADD shows the search box. Any other type takes the scan branch, which hides
        // search and looks up scanResult's mobile at once.
        type = getIntent().getIntExtra(EXTRA_PARAM_TYPE, TYPE_ADD);
        scanResult = (ScanResultBean) getIntent().getSerializableExtra(EXTRA_PARAM_DATA);
        if (type == TYPE_ADD) {
            hideViews(mVNotEmpty);
            mEtSearch.setHint("搜索顾客手机号、卡号");
        } else {
            showViews(mVNotEmpty);
            hideViews(mVSearch, mVHintSearch);
            searchCustomer(scanResult.getMobile());
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = new MultiProjectAppointAdapter(activity);
        mRv.setAdapter(projectAdapter);
        mRv.setNestedScrollingEnabled(false);
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a lookup. Returning true consumes it, and
        // other actions pass through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchCustomer(v.getText().toString());
            return true;
        }
        return false;
    }

    private void searchCustomer(String content) {
        HashMap<String, String> hashMap = SignUtils.createParams();
        hashMap.put("organId", AppUtils.getOrganId2());
        hashMap.put("searchContent", content);
        hashMap.put("secret", SignUtils.sign(hashMap));
        // SimpleTransformer is given an empty CustomerDetailNumberBean, and the result reaches
        // onNext as an Object that is cast back.
        session.getCustomerDetailBySearch(hashMap).compose(new SimpleTransformer<>(new CustomerDetailNumberBean()))
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object bean) {
                        onCustomerFound((CustomerDetailNumberBean) bean);
                    }

                    public void onCustomerFound(CustomerDetailNumberBean bean) {
                        // A null bean or an id of 0 counts as no match, and the current form is
                        // left as it is.
                        if (bean == null || bean.getId() == 0) {
                            showToast("查无记录");
                        } else {
                            hideViews(mVEmpty);
                            showViews(mVNotEmpty);
                            customerId = String.valueOf(bean.getId());
                            projectAdapter.setCustomerId(customerId);
                            // The project rows are replaced by a single blank row, so rows chosen
                            // for an earlier customer are not kept.
                            projectAdapter.getData().clear();
                            projectAdapter.getData().add(new MultiProjectAppointBean());
                            projectAdapter.notifyDataSetChanged();
                            fillCustomer(bean);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_cancel_search, R.id.iv_add_label, R.id.iv_back, 2131297952, 2131297307, R.id.v_time,
            R.id.iv_add, R.id.iv_minus, R.id.bt_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // Nothing is sent unless validateForm passes.
                if (validateForm()) {
                    submitAppointment();
                }
                break;
            case R.id.iv_add:
                adjustMinutes(true);
                break;
            case R.id.iv_add_label:
                // Uses customerDetail, which fillCustomer sets after a successful search.
                AddLabelActivity.start(activity, DisplayUtils.parseTags(customerDetail.getTags()),
                        String.valueOf(customerDetail.getId()));
                break;
            case R.id.iv_back:
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.iv_minus:
                adjustMinutes(false);
                break;
            case R.id.v_time:
                getTimePicker().show(mTvTime);
                break;
        }
    }

    private void submitAppointment() {
        HashMap hashMap = SignUtils.createParams();
        hashMap.put("customerId", customerId);
        // The picker gives yyyy-MM-dd HH:mm, and ":00" adds the seconds, so the request time reads
        // yyyy-MM-dd HH:mm:ss.
        hashMap.put("appointmentTime", mTvTime.getText().toString() + ":00");
        hashMap.put("appointmentDetailJson", buildDetailJson());
        hashMap.put("lengthTime", mTvMinutes.getText().toString());
        hashMap.put("remark", mEtRemark.getText().toString());
        // Signed after all business fields are in place.
        hashMap.put("secret", SignUtils.sign(hashMap));
        DisplayUtils.removeEmptyEntries(hashMap);
        session.savePreregistration(hashMap).compose(new SaveTransformer()).subscribe(new ListObserver(activity, true) {
            @Override
            public void onNext(Object o) {
                onAppointmentSaved((String) o);
            }

            // super.onNext runs first, then AppointmentCreatedEvent is posted so other screens can
            // react to the new appointment.
            public void onAppointmentSaved(String result) {
                super.onNext(result);
                EventBus.getDefault().post(new AppointmentCreatedEvent());
            }
        });
    }

    /**
     * 构建预约到院详情json
     */
    private String buildDetailJson() {
        List<NetProjectAppointBean> list = new ArrayList<>();
        Log.e("TAG", "列表中的 : " + projectAdapter.getData());
        // Rows without a set project are skipped. A row with a chosen project sends type "1" with
        // the project id, or type "2" with the category detail code when only a category is
        // chosen. Other rows send their appeal type and object id. The doctor id is "" when no
        // doctor is chosen.
        for (MultiProjectAppointBean entity : projectAdapter.getData()) {
            if (entity.isSetProject()) {
                if(entity.hasChooseProject()){
                    list.add(new NetProjectAppointBean(entity.getmProjectItem() == null ? "2" : "1",
                            entity.getmProjectItem() == null ? entity.getmProjectCategoryItem().getDetailCode() : String.valueOf(entity.getmProjectItem().getId()),
                            entity.getmChoosedDoctor() == null ? "" : entity.getmChoosedDoctor().getDoctorId()));
                }else{
                    list.add(new NetProjectAppointBean(entity.getAppealType(),
                            entity.getAppealObjectId(),
                            entity.getmChoosedDoctor() == null ? "" : entity.getmChoosedDoctor().getDoctorId()));
                }
            }
        }
        Gson gson = new Gson();
        String result = gson.toJson(list);
        Log.e("TAG", "result : " + result);
        return result;
    }

    /**
     * 表单验证
     *
     * @return true 可以提交
     */
    private boolean validateForm() {
        // A time is required, and at least one row must have a set project. For example, two blank
        // rows fail with the project toast.
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            showToast("请选择预约时间");
        } else if (projectAdapter == null || projectAdapter.getData().size() == 0) {
            showToast("请选择预约项目");
        } else {
            for (MultiProjectAppointBean entity : projectAdapter.getData()) {
                if (entity.isSetProject()) {
                    return true;
                }
            }
            showToast("请选择预约项目");
        }
        return false;
    }

    @Override
    protected boolean[] getTimeSelectType() {
        return new boolean[]{true, true, true, true, true, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    private void fillCustomer(CustomerDetailNumberBean customerDetail) {
        if (customerDetail != null) {
            this.customerDetail = customerDetail;
            // The arrived state is never shown on this screen.
            hideViews(mArrivedState);
            mTvShortName.setText(CommonUtil.lastTwoChars(customerDetail.getCustName()));
            mTvName.setText(customerDetail.getCustName());
            mTvAge.setText(customerDetail.getAge());
            mTvState.setText(DisplayUtils.getVisitTypeText(customerDetail.getAcceptsState()));
            mTvState.setBackgroundResource(DisplayUtils.getAcceptStateBg(customerDetail.getAcceptsState()));
            mTvCardNumber.setText("会员卡号：" + customerDetail.getCardNo());
            mTvLabel.setText(DisplayUtils.joinTags(customerDetail.getTags()));
            mTvConsoler.setText(customerDetail.getCounselorName());
        }
    }

    /**
     * 调节时间
     *
     * @param add 是否是增加时间
     */
    private void adjustMinutes(boolean add) {
        // Steps by 10, and a decrease happens only when the value is above 10. For example, 20
        // becomes 10, 10 stays 10, and adding to 10 gives 20. A non-numeric text would make
        // parseInt throw.
        int minutes = Integer.parseInt(mTvMinutes.getText().toString());
        if (minutes > 10 || add) {
            minutes += (add ? 1 : -1) * 10;
            mTvMinutes.setText(String.valueOf(minutes));
        }
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable s) {
        String result = s.toString();
        int number = result.length();
        mTvNumber.setText(formatString(R.string.phone_net_et_length, number));
        // The counter updates on every change. At 300 or more characters a toast warns, but the
        // text itself is not changed.
        if (number >= 300) {
            showToast("备注不得大于300字");
        }
    }

    /**
     * Set in fillCustomer, and read by the add-label button and the NamePair handler.
     */
    private CustomerDetailNumberBean customerDetail;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        // Only the second value of the pair is used as the new tags. The first value is not
        // checked here, unlike the customer-id match in ConsultActivity.
        customerDetail.setTags(pair.getSecond());
        mTvLabel.setText(DisplayUtils.joinTags(customerDetail.getTags()));
    }

}
