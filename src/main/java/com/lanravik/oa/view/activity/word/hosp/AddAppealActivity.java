/*
 * A screen for recording a customer's appeal against one or more chosen projects. It can be
 * started with a client bean, a scan result or plain strings. initView reads all three kinds of
 * extra, and the getters resolve each value from the first source present, in the order client
 * bean, scan result, strings. The project list is filled from AddProjectActivity's result. Saving
 * checks that a project is chosen, sends a signed request carrying the projects as JSON, and on
 * success opens the customer data page, posts an event and closes.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppealChangedEvent;
import com.lanravik.oa.model.word.CreateClientBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 添加诉求页面 */
public class AddAppealActivity extends BaseActivity {
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_remark_length)
    TextView mTvRemarkLength;
    @BindView(R.id.rv)
    RecyclerView mRvProjects;

    /**
     * Only one of clientBean, scanResult or the string fields is expected to be set for a given
     * launch. The ones whose extras are absent stay null.
     */
    private CreateClientBean clientBean;
    private ScanResultBean scanResult;
    private BaseQuickAdapter projectAdapter;
    private String custName;
    private String peopleId;
    private String counselorId;
    private String recordId;
    public static final int REQUEST_CODE_ADD_PROJECT = 101;

    private static final String EXTRA_PARAM = "TYPE_PARAM";
    private static final String EXTRA_PARAM_SCAN = "TYPE_PARAM_SCAN";

    private static final String EXTRA_CUST_NAME = "TYPE_CUST_NAME";
    private static final String EXTRA_PEOPLE_ID = "TYPE_PEOPLE_ID";
    private static final String EXTRA_COUNSELOR_ID = "TYPE_COUNSELOR_ID";
    private static final String EXTRA_ID = "TYPE_ID";

    /**
     * Launch from a parcelable client bean. Its values take precedence in every getter.
     */
    public static void start(Activity activity, CreateClientBean param) {
        Intent intent = new Intent(activity, AddAppealActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, ScanResultBean param) {
        Intent intent = new Intent(activity, AddAppealActivity.class);
        intent.putExtra(EXTRA_PARAM_SCAN, param);
        activity.startActivity(intent);
    }

    /**
     * Launch with plain strings, which are used only when neither bean extra is present.
     */
    public static void start(Activity activity, String custName, String peopleId, String counselorId, String recordId) {
        Intent intent = new Intent(activity, AddAppealActivity.class);
        intent.putExtra(EXTRA_CUST_NAME, custName);
        intent.putExtra(EXTRA_PEOPLE_ID, peopleId);
        intent.putExtra(EXTRA_COUNSELOR_ID, counselorId);
        intent.putExtra(EXTRA_ID, recordId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_appeal;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("添加诉求");
        // The title bar view serves as a spacer with the status bar's height. This cast requires
        // its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        clientBean = getIntent().getParcelableExtra(EXTRA_PARAM);
        scanResult = (ScanResultBean) getIntent().getSerializableExtra(EXTRA_PARAM_SCAN);
        custName = getIntent().getStringExtra(EXTRA_CUST_NAME);
        peopleId = getIntent().getStringExtra(EXTRA_PEOPLE_ID);
        counselorId = getIntent().getStringExtra(EXTRA_COUNSELOR_ID);
        recordId = getIntent().getStringExtra(EXTRA_ID);

        mTvName.setText(getCustomerName());
        projectAdapter = AppealAdapterFactory.createProjectAdapter(activity, mRvProjects);
    }

    /**
     * For example, when started from a scan result, clientBean is null and scanResult supplies the
     * name. The string extra is read only when both beans are null.
     */
    String getCustomerName() {
        return clientBean != null ? clientBean.getCustName() :
                (scanResult != null ? scanResult.getCustName() : custName);
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.bt_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // The current rows are handed to AddProjectActivity, and its reply comes back in
                // onActivityResult under REQUEST_CODE_ADD_PROJECT.
                AddProjectActivity.start(activity, (ArrayList) projectAdapter.getData(), REQUEST_CODE_ADD_PROJECT);
                break;
            case R.id.bt_save:   // 保存
                if (checkProjectSelected()) {
                    submitAppeal();
                }
                break;
        }
    }

    private boolean checkProjectSelected() {
        List<ProjectAppealBean> applyList = projectAdapter.getData();
        // A null or empty list both block saving with a toast.
        if (applyList == null || applyList.size() == 0) {
            showToast("请先选择项目");
            return false;
        }
        return true;
    }

    private void submitAppeal() {
        HashMap<String, String> map = SignUtils.createParams();
        map.put("id", getRecordId());
        map.put("counselorId", getCounselorId());
        map.put("receptionistId", AppUtils.getStaffOrUserId());
        map.put("organId", AppUtils.getOrganId2());
        map.put("peopleId", getPeopleId());
        map.put("remark", mEtRemark.getText().toString());
        // The appeal is always saved with isDeal set to "0".
        map.put("isDeal", "0");
        map.put("projectIds", buildProjectIds());
        map.put("secret", SignUtils.sign(map));
        // Empty entries are removed only after the secret has been computed over the full map.
        DisplayUtils.removeEmptyEntries(map);
        Log.e("OKHTTP", map.toString());

        session.saveAppeal(map)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            // On success it opens the customer data page for this record, posts an AppealChangedEvent
            // and closes this screen.
            public void handleResult(String result) {


                // The record id resolved by getRecordId is passed to the customer data page before
                // the event is posted and this screen finishes.
                CustomerDataActivity.start(activity,"接待",getRecordId(),true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppealChangedEvent());
                AddAppealActivity.this.finish();
            }
        });
    }

    /**
     * Each row becomes an entry of type, id and an empty third field. Rows of type 1 send their
     * own id, and other types send their typeId. Example: a type 1 row with id "12" and a type 2
     * row with typeId 7 give ("1","12","") and ("2","7",""), serialised by Gson into a JSON array.
     */
    private String buildProjectIds() {
        List<NetProjectAppointBean> requestList = new ArrayList<>();
        Log.e("TAG", "列表中的 : " + projectAdapter.getData());
        int type;
        for (Object obj : projectAdapter.getData()) {
            ProjectAppealBean appealBean = (ProjectAppealBean) obj;
            boolean isItem = appealBean.getType() == 1 ? true : false;
            type = appealBean.getType();
            requestList.add(new NetProjectAppointBean (
                    String.valueOf(type),
                    isItem ? appealBean.getId() : String. valueOf( appealBean.getTypeId() ),
                    ""
                    ));
        }
        Gson gson = new Gson();
        String result = gson.toJson(requestList);
        Log.e("TAG", "result : " + result);
        return result;
    }

    private String getPeopleId() {
        // The bean ids go through String.valueOf, while the string path returns the extra as it
        // was given.
        return clientBean != null ? String.valueOf(clientBean.getPeopleId()) : (scanResult != null ?
                String.valueOf(scanResult.getPeopleId()) : peopleId);
    }

    private String getCounselorId() {
        return clientBean != null ? clientBean.getCounselorId() : (scanResult != null ?
                String.valueOf(scanResult.getCounselorId()) : counselorId);
    }

    private String getRecordId() {
        return clientBean != null ? String.valueOf(clientBean.getId()) : (scanResult != null ?
                String.valueOf(scanResult.getId()) : recordId);
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable editable) {
        // The counter text comes from a format resource and is filled in with the remark's current
        // length after each edit.
        mTvRemarkLength.setText(formatString(R.string.phone_net_et_length, editable.toString().length()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_PROJECT:
                    List<ProjectAppealBean> appealBeans = data.getParcelableArrayListExtra("SELECT_PRODUCT");
                    // The returned selection replaces the whole list; it is not appended to it.
                    projectAdapter.setNewData(appealBeans);
                    projectAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
