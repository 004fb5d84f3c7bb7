/*
 * Edits a customer's list of return-visit plan templates for one visit type and saves them.
 * initData watches the visit-type text and requests the visit_type master codes. When they arrive,
 * handleMasterCodes fills the picker names, sets a default type label and loads that type's
 * templates; later non-empty changes to the label reload them. Templates arrive as JSON text that
 * Gson turns into the adapter's list. Rows are edited or added in AddFollowVisitPlanActivity under
 * request code 1 or deleted in place, and savePlans serializes the adapter's current list and
 * posts CustomerReturnVisitChangedEvent when the save call delivers a result.
 */
package com.lanravik.oa.view.fragment.word.newword;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CustomerReturnVisitChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.his.VisitTemplateBean;
import com.lanravik.oa.model.his.VisitTypeTemplateBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddFollowVisitPlanActivity;
import com.lanravik.oa.view.adapter.clinic.VisitTemplateAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnvVisitPlanFragment extends BaseFragment {

    private static final String VISIT_TYPE_MASTER_CODE = "visit_type";

    @BindView(R.id.rv_return_visit_plan)
    RecyclerView mRvReturnVisitPlan;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;

    private VisitTemplateAdapter adapter;

    private List<String> typeNames;
    /**
     * Starts as an empty list, so the lookups in loadTemplates and savePlans loop over nothing
     * until handleMasterCodes replaces it with the server's items.
     */
    private List<MasterCodeBean.MasterItem> masterItems = new ArrayList<>();
    private List<VisitTemplateBean> templates;
    private VisitTypeTemplateBean visitTypeTemplate;
    private BaseBean<VisitTypeTemplateBean> templateResponse;
    private VisitTemplateBean selectedTemplate;

    private String customerId;
    private String modularType;
    /**
     * Adapter position of the last row whose edit or delete icon was tapped. When an edit returns,
     * onActivityResult replaces the row at this position.
     */
    private int selectedPosition;
    private String visitTypeName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_return_visit_plan;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            customerId = savedInstanceState.getString("customerId");
            modularType = savedInstanceState.getString("modularType");
        }
    }

    @Override
    public void initData() {
        // The watcher is attached before the master codes are requested, so the label that
        // handleMasterCodes sets later also fires it.
        mTvVisitType.addTextChangedListener(new VisitTypeWatcher());

        typeNames = new ArrayList<>();
        loadMasterCodes();

        mRvReturnVisitPlan.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VisitTemplateAdapter();
        mRvReturnVisitPlan.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Both the bean and the position are recorded for either icon. Only the edit path
                // uses them afterwards, when the result comes back.
                selectedTemplate = adapter.getData().get(i);
                selectedPosition = i;

                switch (view.getId()) {
                    case R.id.iv_edit:

                        Intent intent = new Intent(activity, AddFollowVisitPlanActivity.class);
                        intent.putExtra("editTemplateBean", selectedTemplate);
                        intent.putExtra("callbackTypeName", mTvVisitType.getText().toString());
                        // Request code 1 with result code 1 returns the edited bean to
                        // onActivityResult.
                        startActivityForResult(intent, 1);

                        break;
                    case R.id.iv_delete:

                        // Deleting changes only the local list. Nothing reaches the server until
                        // savePlans sends the whole list.
                        adapter.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void loadMasterCodes() {

        HashMap<String, String> map = SignUtils.createParams();
        map.put("masterCodes", VISIT_TYPE_MASTER_CODE);
        map.put("organId", AppUtils.getOrganId2());
        map.put("secret", SignUtils.sign(map));
        // The request runs on the io scheduler and is delivered on the main thread, so
        // handleMasterCodes can update the text view and the list directly.
        session.getFirstLevelCodes(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<MasterCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseBean<MasterCodeBean> masterCodeBean) {

                        handleMasterCodes(masterCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class VisitTypeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty label skips the reload, so clearing the text leaves the current templates
            // on screen.
            if (!TextUtils.isEmpty(mTvVisitType.getText().toString())) {
                loadTemplates();
            }
        }
    }


    public void handleMasterCodes(BaseBean<MasterCodeBean> response) {
        // Only code 1 is acted on. Any other code leaves the label, the picker names and the list
        // unchanged.
        if (response.getCode() == 1) {

            masterItems = response.getData().getVisit_type();

            // typeNames is appended to and never cleared, giving one picker entry per master item.
            // The check skips a null or empty list.
            if (!(masterItems == null || masterItems.size() == 0)) {

                for (MasterCodeBean.MasterItem item : masterItems) {
                    typeNames.add(item.getDetailName());
                }

            }


            // setText already fires VisitTypeWatcher, which calls loadTemplates, so together with
            // the call below the templates for this label are requested twice.
            mTvVisitType.setText("未上门回访");
            loadTemplates();
        }


    }

    private void loadTemplates() {

        HashMap<String, String> map = SignUtils.createParams();

        // The label is matched against detail names to find its code, and the first match wins. If
        // nothing matches, the request carries no callbackTypeId.
        for (MasterCodeBean.MasterItem item : masterItems) {

            if (TextUtils.equals(mTvVisitType.getText().toString(), item.getDetailName())) {
                map.put("callbackTypeId", item.getDetailCode());

                break;
            }
        }

        map.put("secret", SignUtils.sign(map));


        session.getCallbackType(map).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<VisitTypeTemplateBean>(activity) {
                    @Override
                    public void onNext(VisitTypeTemplateBean response) {
                        super.onNext(response);
                        handleTemplates(response);
                    }
        });
    }

    public void handleTemplates(VisitTypeTemplateBean bean) {

        visitTypeTemplate = bean;

        // templateContent holds a JSON array. The TypeToken keeps the element type so that Gson
        // builds VisitTemplateBean objects rather than maps, and setNewData then replaces the
        // whole list, including unsaved local edits.
        templates = new Gson().fromJson(visitTypeTemplate.getTemplateContent(),
                new TypeToken<List<VisitTemplateBean>>() {}.getType());

        adapter.setNewData(templates);
    }


    @OnClick({R.id.tv_increase, R.id.bt_save, R.id.tv_visit_type})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_increase:
                intent = new Intent(activity, AddFollowVisitPlanActivity.class);
                intent.putExtra("callbackTypeName", mTvVisitType.getText().toString());
                startActivityForResult(intent, 1);

                break;
            case R.id.bt_save:

                savePlans();

                break;
            case R.id.tv_visit_type:

                // The cast works because initData creates typeNames as an ArrayList.
                getOptionsPicker("visitType", (ArrayList<String>) typeNames).show(mTvVisitType);
                break;
        }
    }

    private void savePlans() {

        // Uses the same list type that handleTemplates reads, so the saved JSON has the same shape
        // as the loaded templateContent.
        Type type = new TypeToken<List<VisitTemplateBean>>() {}.getType();
        String plansJson = new Gson().toJson(adapter.getData(), type);


        HashMap<String, String> map = SignUtils.createParams();

        // TextUtils.equals also accepts null, so a missing modularType sends isHis=N, just like
        // any value other than the fixed literal.
        if (TextUtils.equals(modularType, "电网")) {
            map.put("isHis", "Y");
        } else {
            map.put("isHis", "N");
        }

        map.put("customerId", customerId);
        map.put("plannerId", AppUtils.getStaffOrUserId());

        // The same name-to-code lookup as in loadTemplates. If no item matches the label,
        // callbackType is left out of the request.
        for (MasterCodeBean.MasterItem item : masterItems) {
            if (TextUtils.equals(mTvVisitType.getText().toString(), item.getDetailName())) {
                map.put("callbackType", item.getDetailCode());
                break;
            }
        }

        map.put("plansJson", plansJson);
        // The signature is added after plansJson so that it covers the serialized list.
        map.put("secret", SignUtils.sign(map));

        session.saveCallbackPlans(map)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);

                        handleSaveResult(response);
                    }
                });
    }

    public void handleSaveResult(String response) {
         // The response text is not read. The event tells any EventBus subscriber of
         // CustomerReturnVisitChangedEvent that the plans were saved.
         EventBus.getDefault().post(new CustomerReturnVisitChangedEvent());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 is handled here. Result code 1 replaces a row and 2 appends one,
        // while any other code, including a cancelled screen, changes nothing.
        if (requestCode == 1) {

            switch (resultCode) {

                //编辑
                case 1:

                    VisitTemplateBean editTemplate = intent.getParcelableExtra("editTemplate");
                    // Removing and then adding at the same index keeps the edited row in place.
                    // For example, editing the third row (position 2) puts the returned bean back
                    // at position 2.
                    adapter.remove(selectedPosition);
                    adapter.addData(selectedPosition, editTemplate);
                    adapter.notifyDataSetChanged();
                    break;
                //添加
                case 2:

                    VisitTemplateBean addTemplate = intent.getParcelableExtra("addTemplate");
                    // A new template is appended at the end of the list and is sent to the server
                    // only with the next savePlans.
                    adapter.addData(addTemplate);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

}
