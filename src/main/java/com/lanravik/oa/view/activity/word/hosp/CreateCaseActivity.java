/*
 * Screen for creating a medical case record in add mode, or for opening an existing one in any
 * other mode; the mode comes from the intent extras set by startWithSection or startWithRecord.
 * The adapter always holds a header row at index 0, and each later row is one detail code with its
 * value. In add mode, initListener loads the template list and the code-to-name catalogue, picking
 * a template fills in the detail rows, and picking a time sets the operation time. In the other
 * mode it loads the stored record into the header and appends its detail rows; that callback uses
 * mAdapter, so initData must have run before the response arrives. Saving turns the rows into JSON
 * and posts them, and on success it broadcasts two change events and closes the screen.
 */
package com.lanravik.oa.view.activity.word.hosp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.api.ApiException;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.MedicalRecordChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.model.word.CaseItemBean;
import com.lanravik.oa.model.word.CaseItemList;
import com.lanravik.oa.model.word.MedicalDetailBean;
import com.lanravik.oa.model.word.MedicalHistoryBean;
import com.lanravik.oa.model.word.MedicalTemplateBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.CreateCaseAdapterNew;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateCaseActivity extends BaseActivity {

    /**
     * Which keys are read depends on the mode: add mode reads the section name and treatment
     * record id, and every other mode reads only the record id.
     */
    public static final String EXTRA_TYPE = "PARAM_TYPE";
    public static final String EXTRA_RECORD_ID = "PARAM_RECORD_ID";

    public static final String EXTRA_SECTION_NAME = "PARAM_SECTION_NAME";

    public static final String EXTRA_TREAT_RECORD_ID = "PARAM_TREAT_RECORD_ID";



    /**
     * initView and initListener compare only against TYPE_ADD. Any other value, including the
     * default 1 used when the extra is missing, takes the view/edit path.
     */
    public static final int TYPE_ADD = 101;

    public static final int TYPE_EDIT = 102;

    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;

    private int mType;
    private CreateCaseAdapterNew mAdapter;

    /**
     * mTemplates is filled only in add mode; mCaseItems is filled in both modes and turns detail
     * codes into display names.
     */
    private List<MedicalTemplateBean> mTemplates;
    private List<CaseItemList> mCaseItems;

    /**
     * Request code for ChooseMedicalValueActivity; onActivityResult sends its result to
     * handleChooseResult.
     */
    public static final int REQUEST_CHOOSE_VALUE = 1001;
    /**
     * Built on first use by getTemplatePicker and reused for the rest of the screen's life.
     */
    private OptionsPickerView mTemplatePicker;

    //选择模板
    private String mTemplateId;
    //手术时间
    private String mOperationTime;

    /**
     * Launcher for add mode. It passes the section name and treatment record id that initView
     * reads when type is TYPE_ADD.
     */
    public static void startWithSection(Activity activity, int type, String sectionName, String treatRecordId) {
        Intent intent = new Intent(activity, CreateCaseActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SECTION_NAME, sectionName);
        intent.putExtra(EXTRA_TREAT_RECORD_ID, treatRecordId);
        activity.startActivity(intent);
    }

    /**
     * Launcher for opening a stored record by id; type should be a value other than TYPE_ADD, or
     * the record id is never read.
     */
    public static void startWithRecord(Activity activity, int type, String recordId) {
        Intent intent = new Intent(activity, CreateCaseActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_case;
    }


    private String mRecordId;
    private String mSectionName;
    private String mTreatRecordId;

    /**
     * Filled only by the view-mode load. saveRecord reads its id, treatment record id, operation
     * time and template id back into the save request.
     */
    private MedicalRecordBean mCaseNotes;

    @Override
    public void initView() {
        showViews(ivBack);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        if (mType == TYPE_ADD) {
            mSectionName = getIntent().getStringExtra(EXTRA_SECTION_NAME);
            mTreatRecordId = getIntent().getStringExtra(EXTRA_TREAT_RECORD_ID);
        } else {
            mRecordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        }
        tvTitleName.setText(getTitleText());

        // The title bar view is resized to the status bar height. The cast requires its parent to
        // be a LinearLayout, or a ClassCastException is thrown here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private String getTitleText() {
        return mType == TYPE_ADD ? "新建病历" : "查看病历";
    }

    @Override
    protected void initListener() {
        if (mType == TYPE_ADD) { //新建病历
            // The request map starts from SignUtils.createParams. The secret is added last so that
            // SignUtils.sign covers every other entry; this order holds for each request in this
            // class.
            HashMap<String, String> map = SignUtils.createParams();
            map.put("organId", AppUtils.getOrganId2());
            map.put("secret", SignUtils.sign(map));
            // bindUntilEvent(DESTROY) disposes the call when the activity is destroyed, so a late
            // response does not reach a finished screen.
            session.listMedicalHistory(map)
                    .compose(new SimpleTransformer<MedicalHistoryBean>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new DefaultObserver(activity) {
                        @Override
                        public void onNext(Object o) {
                            fillHistory((MedicalHistoryBean) o);
                        }

                        public void fillHistory(MedicalHistoryBean bean) {
                            // Only stores the lists; nothing is shown until a template is picked,
                            // and mCaseItems is what fillTemplateItems later uses to look up
                            // names.
                            mTemplates = bean.getMedicalHistoryTemplateList();
                            mCaseItems = bean.getCaseItemList();
                        }
                    });
        } else { //查看病历
            HashMap<String, String> map = SignUtils.createParams();
            map.put("id", mRecordId);
            map.put("organId", AppUtils.getOrganId2());
            map.put("secret", SignUtils.sign(map));
            session.getCaseNotesById(map)
                    .compose(new SimpleTransformer<MedicalDetailBean>())
                    .subscribe(new DefaultObserver(activity) {
                        @Override
                        public void onNext(Object o) {
                            fillDetail((MedicalDetailBean) o);
                        }

                        public void fillDetail(MedicalDetailBean bean) {
                            mCaseItems = bean.getCaseItemList();
                            mCaseNotes = bean.getCaseNotesVO();
                            // The loaded record is the header row's data at index 0; detail rows
                            // are appended after it.
                            mAdapter.getItems().get(0).setData(mCaseNotes);
                            mAdapter.notifyItemChanged(0);
                            // The stored detail JSON object is parsed into a LinkedHashMap, which
                            // keeps key order. For example, {"a1":"x","b2":"y"} gives two rows, a1
                            // then b2, each named from mCaseItems.
                            LinkedHashMap medicalHistoryDetails =
                                    new Gson().fromJson(mCaseNotes.getMedicalHistoryDetail(), LinkedHashMap.class);
                            List<CaseItemBean> sectionValues = new ArrayList<>();
                            Set<Map.Entry<String, String>> entries = medicalHistoryDetails.entrySet();
                            for (Map.Entry<String, String> entry : entries) {
                                String detailName = "";
                                // Linear search of the catalogue for each key. A code with no
                                // match keeps an empty name but still gets a row.
                                for (CaseItemList caseItem : mCaseItems) {
                                    if (TextUtils.equals(entry.getKey(), caseItem.getDetailCode())) {
                                        detailName = caseItem.getDetailName();
                                        break;
                                    }
                                }
                                sectionValues.add(new CaseItemBean(entry.getKey(), detailName, null, (String) medicalHistoryDetails.get(entry.getKey()), null));
                            }

                            mAdapter.addItems(sectionValues);
                        }
                    });
        }


    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        // mSectionName is only set in add mode, so the adapter gets null for it when opening a
        // stored record.
        mAdapter = new CreateCaseAdapterNew(mType, mSectionName);
        mAdapter.setListener(new CreateCaseAdapterNew.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_choose:
                        // Remembers the row so that handleChooseResult writes the chosen value
                        // back into the same position.
                        mSelectedPosition = position;
                        ChooseMedicalValueActivity.start(activity,
                                mAdapter.getItems().get(position).getValues(), REQUEST_CHOOSE_VALUE);
                        break;
                    case R.id.tv_ope_time:
                        // The operation time and template pickers only open in add mode; in the
                        // other mode these taps do nothing.
                        if (mType == TYPE_ADD) {
                            getTimePicker3().show(view);
                        }
                        break;
                    case R.id.tv_template:
                        if (mType == TYPE_ADD) {
                            getTemplatePicker(getTemplateNames()).show(view);
                        }
                        break;
                }
            }
        });
        mRvItems.setAdapter(mAdapter);

        // This header row takes index 0, which is why buildDetailJson and fillTemplateItems both
        // treat only indices from 1 up as detail rows.
        mAdapter.addItem(new CaseItemBean(CaseItemBean.TYPE_HEADER));
    }

    /**
     * Builds the picker once and reuses it. A selection is formatted with getTimeFormat, written
     * into the tapped view and stored in mOperationTime, so seconds are never kept.
     */
    public TimePickerView getTimePicker3() {
        if (timePicker == null) {
            // 时间选择器
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat(getTimeFormat());
                    String time = format.format(date);
                    ((TextView) v).setText(time);
                    mOperationTime = time;
                }
            })
                    .setType(getTimeSelectType())
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();

        }
        return timePicker;
    }


    @Override
    protected boolean[] getTimeSelectType() {
        // Android-PickerView reads these flags as year, month, day, hour, minute and second, so
        // the seconds column is hidden, matching the minute-precision format.
        return new boolean[]{true, true, true, true, true, false};
    }

    /**
     * The list passed on the first call is the one the picker shows and the one its listener
     * indexes into; the argument of later calls is not used.
     */
    public OptionsPickerView getTemplatePicker(List<String> templateNames) {
        if (mTemplatePicker == null) {
            mTemplatePicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into templateNames. findTemplate then matches by name,
                    // so if two templates share a name, the first one in mTemplates wins.
                    String item = templateNames.get(options1);
                    ((TextView) v).setText(item);
                    MedicalTemplateBean bean = findTemplate(item);
                    if (bean == null) {
                        mTemplateId = null;
                    } else {
                        mTemplateId = String.valueOf(bean.getId());
                    }
                    fillTemplateItems(bean);
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            mTemplatePicker.setPicker(templateNames);
        }
        return mTemplatePicker;
    }

    /**
     * Rebuilds every detail row from a template: details maps each code to a value, and
     * medicalHistoryDetails maps the same code to a list, which is null when the code has no
     * entry. With a null bean nothing changes.
     */
    private void fillTemplateItems(MedicalTemplateBean bean) {
        if (bean != null) {
            LinkedHashMap details = new Gson().fromJson(bean.getDetails(), LinkedHashMap.class);
            LinkedHashMap medicalHistoryDetails = new Gson().fromJson(bean.getMedicalHistoryDetails(), LinkedHashMap.class);
            List<CaseItemBean> sectionValues = new ArrayList<>();
            Set<Map.Entry<String, String>> entries = details.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String detailName = "";
                for (CaseItemList caseItem : mCaseItems) {
                    if (TextUtils.equals(entry.getKey(), caseItem.getDetailCode())) {
                        detailName = caseItem.getDetailName();
                        break;
                    }
                }
                sectionValues.add(new CaseItemBean(entry.getKey(), detailName,
                        entry.getValue(), (ArrayList) medicalHistoryDetails.get(entry.getKey())));
            }

            // Removes every row after the header, from the end backwards so the remaining indices
            // stay valid. For example, with 4 items it removes 3, 2 and 1, then calls
            // notifyItemRangeRemoved(1, 3).
            int itemCount = mAdapter.getItems().size();
            if (itemCount > 1) {
                for (int i = itemCount - 1; i > 0; i--) {
                    mAdapter.getItems().remove(i);
                }
                mAdapter.notifyItemRangeRemoved(1, itemCount - 1);
            }

            mAdapter.addItems(sectionValues);
        }
    }

    /**
     * 根据名字查询预设模板
     */
    private MedicalTemplateBean findTemplate(String name) {
        // Returns null when templates have not loaded or are empty; the picker listener then
        // clears mTemplateId.
        if (mTemplates == null || mTemplates.size() == 0) {
            return null;
        }
        for (int i = 0; i < mTemplates.size(); i++) {
            if (TextUtils.equals(name, mTemplates.get(i).getMedicalName())) {
                return mTemplates.get(i);
            }
        }
        return null;
    }

    /**
     * Names come in mTemplates order, so a picker index maps to the same position in mTemplates.
     */
    private List<String> getTemplateNames() {
        ArrayList<String> list = new ArrayList<>();
        if (mTemplates == null || mTemplates.size() == 0) {
            return list;
        }
        for (int i = 0; i < mTemplates.size(); i++) {
            list.add(mTemplates.get(i).getMedicalName());
        }
        return list;
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // Only add mode is validated. TYPE_EDIT saves straight away, since its fixed
                // fields come from the loaded record.
                if (mType == TYPE_EDIT || validateInput()) {
                    saveRecord();
                }
                break;
        }
    }

    private void saveRecord() {
        HashMap<String, String> map = SignUtils.createParams();
        if (mType == TYPE_ADD) {
            map.put("treatmentRecordId", mTreatRecordId);
            // mOperationTime has minute precision, as in yyyy-MM-dd HH:mm, and DateTimeUtil
            // converts it to the form with seconds for the request.
            map.put("operationTime", DateTimeUtil.toDateTimeWithSeconds(mOperationTime));
            map.put("medicalHistoryTemplateId", mTemplateId);
        } else {
            map.put("id", String.valueOf(mCaseNotes.getId()));
            map.put("treatmentRecordId", String.valueOf(mCaseNotes.getTreatmentRecordId()));
            map.put("operationTime", mCaseNotes.getOperationTime());
            map.put("medicalHistoryTemplateId", String.valueOf(mCaseNotes.getMedicalHistoryTemplateId()));
        }
        // In both modes the detail JSON and author come from the current screen; only the fixed
        // fields differ by mode.
        map.put("medicalHistoryDetail", buildDetailJson());
        map.put("author", AppUtils.getStaffOrUserId());
        map.put("secret", SignUtils.sign(map));
        // The call runs on an io thread and is observed on the main thread, so the toasts and
        // finish in the callbacks run on the UI thread.
        session.saveCaseNotes(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        fillSaveResult((BaseBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Save failures are logged and shown in a toast; the screen stays open.
                        Log.e("TAG", "saveCaseNotes failed", e);
                        showToast("保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void fillSaveResult(BaseBean bean) {
                        // When handleTokenFailure returns true, the result is otherwise ignored.
                        // Code 1 counts as success, and any other code shows the server's message.
                        if (!ApiException.handleTokenFailure(bean.getCode(), activity)) {
                            if (bean.getCode() == 1) {
                                showToast("保存成功了");
                                // Both events are posted before finish, so screens subscribed to
                                // them can refresh their lists.
                                EventBus.getDefault().post(new TreatmentChangedEvent());
                                EventBus.getDefault().post(new MedicalRecordChangedEvent());
                                finish();
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Maps each detail row's code to its real value and serializes the map. A HashMap does not
     * keep row order, a repeated code keeps the last row's value, and a header-only list gives {}.
     */
    private String buildDetailJson() {
        Map<String, String> paramMap = new HashMap<>();
        if (mAdapter.getItems().size() > 1) {
            List<CaseItemBean> itemList = mAdapter.getItems();
            for (int i = 1; i < itemList.size(); i++) {
                paramMap.put(itemList.get(i).getDetailCode(), itemList.get(i).getRealValue());
            }
        }
        return new Gson().toJson(paramMap);
    }

    /**
     * Checks run in a fixed order: a missing operation time is reported first, and the template is
     * checked only after a time is set.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mOperationTime)) {
            showToast("请选择手术时间");
        } else if (TextUtils.isEmpty(mTemplateId)) {
            showToast("请选择病历模板");
        } else {
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled choice leaves the row unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_VALUE:
                    handleChooseResult(data);
                    break;
            }
        }
    }

    /**
     * Stays -1 until a tv_choose tap sets it before the chooser is launched.
     */
    private int mSelectedPosition = -1;

    private void handleChooseResult(Intent data) {
        // The chosen string, under the PARAM_RESULT_ITEM key, becomes the row's real value, which
        // is what buildDetailJson later sends.
        String item = data.getStringExtra("PARAM_RESULT_ITEM");
        mAdapter.getItems().get(mSelectedPosition).setRealValue(item);
        mAdapter.notifyItemChanged(mSelectedPosition);
    }
}
