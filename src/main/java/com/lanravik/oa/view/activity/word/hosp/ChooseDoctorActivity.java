/*
 * Lets staff assign a doctor to one diagnosis record. The record arrives as a parcelable extra,
 * and the doctor queue for the current organ id is fetched and shown as a four-column grid. A
 * doctor can be pre-marked from the record's recommended or appointment doctor, or picked by
 * tapping a cell, which clears every other mark. The doctors field is the same list the adapter
 * shows, so the choosed flags set in either place are what submitDoctor reads. The doctorChosen
 * flag decides whether the complete button submits, and a successful save posts a
 * DiagnosisListChangedEvent.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.model.word.ChooseDoctorBean;
import com.lanravik.oa.model.word.DiagnosisBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择医生
 */
public class ChooseDoctorActivity extends BaseActivity {

    /**
     * Intent extra key under which start stores the DiagnosisBean and initView reads it back.
     */
    private static final String extraParamsItem = "PARAMS_ITEM";

    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;

    /**
     * Read in initView and used by bindDoctors and submitDoctor, so it must be set before the
     * queue response arrives or the button is pressed.
     */
    private DiagnosisBean diagnosis;
    /**
     * Null until the queue response arrives, then the same list instance the adapter displays;
     * taps and submitDoctor walk it to clear or read the flags.
     */
    private ArrayList<ChooseDoctorBean> doctors;
    private BaseQuickAdapter doctorAdapter;

    private ChooseDoctorBean chosenDoctor;
    /**
     * Set by a tap or by a matching pre-selection; only this flag, not the per-item flags, gates
     * submission.
     */
    private boolean doctorChosen = false;
    private int chosenPosition;

    public static void start(Activity activity, DiagnosisBean diagnosis) {
        Intent intent = new Intent(activity, ChooseDoctorActivity.class);
        intent.putExtra(extraParamsItem, diagnosis);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_doctor;
    }

    @Override
    public void initView() {
        showViews(mIvBack);
        mTvMyTitleName.setText("选择医生");

        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the title-bar spacer to the status-bar height.
        headerParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(headerParams);

        diagnosis = getIntent().getParcelableExtra(extraParamsItem);
    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapter starts empty; the grid fills only when bindDoctors calls setNewData.
        doctorAdapter = new BaseQuickAdapter<ChooseDoctorBean, BaseViewHolder>(R.layout.recycler_choose_doctor, null) {
            @Override
            protected void convert(BaseViewHolder helper, ChooseDoctorBean item) {
                // Shows the name followed by getDoctorTreatNum in full-width parentheses, e.g.
                // name（3）.
                helper.setText(R.id.tv_value, item.getDoctorName() + "（" + item.getDoctorTreatNum() + "）");
                helper.setTextColor(R.id.tv_value, getResources().getColor(item.isChoosed() ? R.color.white : R.color.green));
                helper.setBackgroundRes(R.id.tv_value, item.isChoosed() ? R.drawable.shape_green_background_rectangle : R.drawable.shape_green_frame);
            }
        };
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseDoctorBean chooseDoctorBean = (ChooseDoctorBean) doctorAdapter.getData().get(position);

                // Clearing every mark first keeps at most one doctor flagged.
                for (ChooseDoctorBean bean : doctors) {
                    bean.setChoosed(false);
                }

                doctorChosen = true;
                chooseDoctorBean.setChoosed(true);
                // A full refresh is needed because the previously marked cell, at an unknown
                // position, must redraw too.
                doctorAdapter.notifyDataSetChanged();
                chosenDoctor = chooseDoctorBean;
                chosenPosition = position;
            }
        });
        mRvItems.setAdapter(doctorAdapter);
    }

    @Override
    protected void initListener() {
        // The secret is added last so SignUtils.sign receives a map that already holds organId.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));

        session.listDoctorQueue(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        bindDoctors((ArrayList<ChooseDoctorBean>) o);
                    }

                    public void bindDoctors(ArrayList<ChooseDoctorBean> beans) {
                        doctors = beans;

                        // Pre-selection runs only when the record names a doctor, and
                        // recommendDoctor wins: recommend "12" with appointment "7" gives "12",
                        // while only appointment "7" gives "7".
                        if (!TextUtils.isEmpty(diagnosis.getAppointmentDoctorId()) || !TextUtils.isEmpty(diagnosis.getRecommendDoctor())) {
                            String doctorId = !TextUtils.isEmpty(diagnosis.getRecommendDoctor()) ? diagnosis.getRecommendDoctor() : (!TextUtils.isEmpty(diagnosis.getAppointmentDoctorId()) ? diagnosis.getAppointmentDoctorId() : "");

                            for (ChooseDoctorBean doctor : doctors) {
                                // The ids compare as strings; if no doctor matches, nothing is
                                // marked and doctorChosen is left unchanged.
                                if (TextUtils.equals(doctorId, String.valueOf(doctor.getDoctorId()))) {
                                    doctorChosen = true;
                                    doctor.setChoosed(true);
                                    break;
                                }
                            }
                        }

                        // The flags are set before the adapter gets the list, so the first draw
                        // already shows the pre-selection.
                        doctorAdapter.setNewData(beans);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.bt_complate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_complate:
                if (isDoctorChosen()) {
                    //给接口赋值
                    submitDoctor();
                }
                break;
        }
    }

    /**
     * 是否选中医生
     */
    private boolean isDoctorChosen() {
        // Returns doctorChosen and, when it is false, shows a toast asking the user to choose a
        // doctor first.
        boolean result = true;

        if (!doctorChosen) {
            showToast("请先选择医生");
            result = false;
        }

        return result;
    }

    /**
     * 提交选择医生
     */
    private void submitDoctor() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        params.put("id", String.valueOf(diagnosis.getId()));
        params.put("treatmentStatusId", String.valueOf(diagnosis.getTreatmentStatusId()));
        params.put("executingState", diagnosis.getExecutingState());
        // doctorId comes from the first flagged bean; if none is flagged the key is absent.
        for (ChooseDoctorBean bean : doctors) {
            if (bean.isChoosed()) {
                params.put("doctorId", String.valueOf(bean.getDoctorId()));
                break;
            }
        }
        params.put("triagerId", AppUtils.getStaffOrUserId());
        params.put("triagerRemark", mEtRemark.getText().toString());
        // Signed only after every other key, including the free-text remark, is in the map.
        params.put("secret", SignUtils.sign(params));
        session.saveDoctorInfo(params).compose(new SaveTransformer()).subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        onSaveSuccess((String) o);
                    }

                    public void onSaveSuccess(String templateBeans) {
                        super.onNext(templateBeans);

                        // Posted after the base observer has handled the save response;
                        // subscribers to DiagnosisListChangedEvent react to the new triage.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DiagnosisListChangedEvent());
                    }
                });

    }
}
