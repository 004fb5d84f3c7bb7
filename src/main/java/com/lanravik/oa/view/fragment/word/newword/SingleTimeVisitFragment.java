/*
 * Lets the user create one return-visit plan for a customer by choosing a plan time, a visit mode
 * and a visit type and typing an objective. initData attaches a plan-time watcher and starts an
 * asynchronous load of visit-type master codes; visitTypeNames feeds the type picker, and
 * visitTypeItems maps the chosen name back to a code. onViewClicked opens the pickers, then checks
 * the form on save and calls submitPlan. submitPlan sends a signed request and posts an EventBus
 * event when the save succeeds. initArguments supplies customerId and modularType, which are sent
 * with the plan.
 */
package com.lanravik.oa.view.fragment.word.newword;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CustomerReturnVisitChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function:单次回访计划
 */

public class SingleTimeVisitFragment extends BaseFragment {

    @BindView(R.id.tv_plan_time)
    TextView mTvPlanTime;
    @BindView(R.id.tv_visit_mode)
    TextView mTvVisitMode;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.et_visit_objective)
    EditText mEtVisitObjective;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.tv_distance_day)
    TextView mTvDistanceDay;
    @BindView(R.id.tv_no_visit)
    TextView mTvNoVisit;

    /**
     * Master-code key sent as masterCodes; the response's visit-type list is read back through
     * getVisit_type.
     */
    private static final String VISIT_TYPE_CODE = "visit_type";


    /**
     * When this equals the 电网 label, isHis is sent as Y; any other value, including null when no
     * arguments were given, sends N.
     */
    private String modularType;
    private String customerId;

    /**
     * Filled only when the master-code response arrives, so the type picker shows an empty list
     * until then.
     */
    private List<String> visitTypeNames;
    /**
     * Parallel source of visitTypeNames; submitPlan searches it by detail name to find the detail
     * code.
     */
    private List<MasterCodeBean.MasterItem> visitTypeItems;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_time_visit;
    }

    @Override
    public void initData() {
        mTvPlanTime.addTextChangedListener(new PlanTimeWatcher());
        // Created as an ArrayList so the cast in onViewClicked holds; it must exist before the
        // load callback appends to it.
        visitTypeNames = new ArrayList<>();
        loadVisitTypes();
    }

    private void loadVisitTypes(){
        HashMap<String, String> param = SignUtils.createParams();
        param.put("masterCodes", VISIT_TYPE_CODE);
        param.put("organId", AppUtils.getOrganId2());
        // The signature is computed last, over the map as it stands, so masterCodes and organId
        // are included in it.
        param.put("secret", SignUtils.sign(param));
        session.getFirstLevelCodes(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onMasterCodesLoaded((BaseBean<MasterCodeBean>) o);
                    }

                    public void onMasterCodesLoaded(BaseBean<MasterCodeBean> response) {
                        // Only a response code of 1 is used, and a null or empty list adds no
                        // names.
                        if(response.getCode()==1){
                            visitTypeItems = response.getData().getVisit_type();
                            if(visitTypeItems!=null && visitTypeItems.size()!=0){
                                for(MasterCodeBean.MasterItem item : visitTypeItems){
                                    visitTypeNames.add(item.getDetailName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The tv_no_visit picker writes the chosen visit type, and submitPlan reads that view's text
     * to find callbackType.
     */
    @OnClick({R.id.tv_plan_time, R.id.tv_visit_mode, R.id.tv_no_visit, R.id.bt_save,R.id.tv_visit_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_visit_type:
                break;
            case R.id.tv_plan_time:
                getTimePicker().show(mTvPlanTime);
                break;
            case R.id.tv_visit_mode:
                getOptionsPicker("visitMode",AppUtils.getContactMethods()).show(mTvVisitMode);
                break;
            case R.id.tv_no_visit:
                getOptionsPicker("visitType", (ArrayList<String>) visitTypeNames).show(mTvNoVisit);
                break;
            case R.id.bt_save:
                // The checks run in a fixed order: plan time, visit type, visit mode, objective.
                // The first empty one shows its toast and stops the save; submitPlan runs only
                // when all four are filled.
                if(TextUtils.isEmpty(mTvPlanTime.getText().toString())){
                    showToast("请选择计划时间");
                    break;
                }
                if(TextUtils.isEmpty(mTvNoVisit.getText().toString())){
                    showToast("请选择回访类型");
                    break;
                }
                if(TextUtils.isEmpty(mTvVisitMode.getText().toString())){
                    showToast("请选择回访方式");
                    break;
                }
                if(mEtVisitObjective.getText().toString().isEmpty()){
                    showToast("请输入回访目的");
                    break;
                }
                submitPlan();
                break;
        }
    }

    private void submitPlan(){
        HashMap<String, String> param = SignUtils.createParams();
        param.put("customerId", customerId);
        // For example, modularType 电网 gives isHis=Y and any other value gives N.
        if (TextUtils.equals(modularType, "电网")) {
            param.put("isHis", "Y");
        } else {
            param.put("isHis", "N");
        }
        // The picker text has no seconds because of getTimeFormat, so it is converted into a
        // date-time with seconds before sending.
        param.put("planTime", DateTimeUtil.toDateTimeWithSeconds(mTvPlanTime.getText().toString()));
        // Each visit type whose detail name equals the chosen text sets callbackType, so if names
        // repeat, the last matching item's code is sent.
        for (MasterCodeBean.MasterItem item : visitTypeItems) {
            if (TextUtils.equals(mTvNoVisit.getText().toString(), item.getDetailName())) {
                param.put("callbackType", item.getDetailCode());
            }
        }

        // The three mode labels map to 1, 2 and 3; for example, a phone choice sends
        // callbackWay=2. Any other text leaves callbackWay out of the request.
        if(TextUtils.equals(mTvVisitMode.getText(),"现场")){
            param.put("callbackWay", String.valueOf(1));
        }else  if(TextUtils.equals(mTvVisitMode.getText(),"电话")){
            param.put("callbackWay", String.valueOf(2));
        }else  if(TextUtils.equals(mTvVisitMode.getText(),"短信")){
            param.put("callbackWay", String.valueOf(3));
        }


        param.put("callbackAim", mEtVisitObjective.getText().toString());

        param.put("plannerId", AppUtils.getStaffOrUserId());

        // Signing must stay after every other put, because parameters added later would not be
        // covered by the secret.
        param.put("secret", SignUtils.sign(param));
        session.saveCallback(param)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true){
                    public void onNext(String data) {
                        super.onNext(data);
                        // Runs after the base observer's own onNext, so that other subscribers
                        // learn that a plan was saved.
                        EventBus.getDefault().post(new CustomerReturnVisitChangedEvent());
                    }
                });
    }



    private class PlanTimeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the text below fires this watcher again; the empty check stops that second
            // pass from doing anything.
            if (!TextUtils.isEmpty(mTvPlanTime.getText().toString())) {
                // A plan time earlier than now is rejected and cleared
                if(DateUtil.isAfterDate(s.toString(),DateUtil.nowDate())){
                    showToast("计划时间不能小于当前时间");
                    mTvPlanTime.setText(null);
                    mTvDistanceDay.setText(null);
                }else {
                    // Shows the day count from now to the plan time with a 天后 suffix; for example,
                    // a count of 3 shows 3天后.
                    mTvDistanceDay.setText(DateUtil.daysBetween(mTvPlanTime.getText().toString(), DateUtil.nowDateTime())+"天后");
                }
            }
        }
    }

    @Override
    protected boolean[] getTimeSelectType() {
        // Five flags are true and the sixth is false; this goes with getTimeFormat, whose pattern
        // stops at minutes.
        return new boolean[]{true, true, true, true, true, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    @Override
    public void initArguments(Bundle bundle) {

        // Without arguments, customerId and modularType stay null, and submitPlan still sends
        // isHis=N.
        if(getArguments() != null){
            customerId = bundle.getString("customerId");
            modularType = bundle.getString("modularType");
        }
    }
}
