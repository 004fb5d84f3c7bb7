/*
 * Second step of triage: shows a full-screen grid of doctors loaded from the server, lets the user
 * pick exactly one, and on confirm submits the projects passed in from ProjectChoiceDialog with
 * the chosen doctor id and a remark. The selected projects, customer id and select-all flag arrive
 * as arguments. Stepping back sends the customer id to a new ProjectChoiceDialog. A successful
 * submit posts DiagnosisListChangedEvent and forwards the customer id and the flag to
 * DiagnosisSuccessDialog.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.model.newword.DiagnosisDoctorJson;
import com.lanravik.oa.model.word.ChooseDoctorBean;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ChooseDoctorAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorChoiceDialog extends DialogFragment implements View.OnClickListener {
    private ArrayList<TreatRecordProjectBean> selectedProjects;
    private ChooseDoctorAdapter doctorAdapter;
    /**
     * Separates "no doctor picked" from a picked doctor whose id is 0, since selectedDoctorId
     * starts at 0.
     */
    private boolean doctorSelected = false;
    private int selectedDoctorId;
    private EditText remarksInput;
    private int customerId;
    /**
     * Passed through unchanged to DiagnosisSuccessDialog after a successful submit.
     */
    private boolean selectAllProjects;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These key strings must match the constants ProjectChoiceDialog uses when it builds this
        // dialog; the project list is read back as the parcelable list stored there.
        selectedProjects = (ArrayList<TreatRecordProjectBean>) getArguments().get("PARAM_PROJECT");
        customerId = getArguments().getInt("CUST_ID");
        selectAllProjects = getArguments().getBoolean("IS_SELECT_ALL_PROJECT");
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_doctor);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent width and height with vertical fill make the dialog cover the whole screen.
        params.gravity = Gravity.FILL_VERTICAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_doctor);

        ImageView closeView = (ImageView) dialog.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);

        View returnView = dialog.findViewById(R.id.tv_return);
        returnView.setOnClickListener(this);
        View confirmView = dialog.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);

        remarksInput = (EditText) dialog.findViewById(R.id.et_remarks);

        // Four-column grid; the item decoration is given the same column count so its 15 dp
        // spacing lines up with the columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(HeYiOaApp.getAppContext(), 4));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(HeYiOaApp.getAppContext(), 15.0F), false));
        doctorAdapter = new ChooseDoctorAdapter();
        mRecyclerView.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选
                List<ChooseDoctorBean> doctors = doctorAdapter.getData();
                // Clears every doctor before marking the tapped one, so exactly one stays chosen;
                // e.g. tapping position 2 after position 0 leaves only index 2 flagged and stores
                // its doctor id.
                for (ChooseDoctorBean doctor : doctors) {
                    doctor.setChoosed(false);
                }
                doctorSelected = true;
                selectedDoctorId = doctors.get(position).getDoctorId();
                doctors.get(position).setChoosed(true);
                adapter.notifyDataSetChanged();
            }
        });
        loadDoctors();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_return:
                // Stepping back opens a fresh ProjectChoiceDialog with just the customer id, so it
                // reloads the projects and earlier picks are not carried over.
                ProjectChoiceDialog projectChoiceDialog = new ProjectChoiceDialog();
                Bundle args = new Bundle();
                args.putInt("CUST_ID", customerId);
                projectChoiceDialog.setArguments(args);
                projectChoiceDialog.show(getFragmentManager(), "ChoiceProjectFragment");
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a chosen doctor nothing is sent and the dialog stays open.
                if (doctorSelected) {
                    submitDiagnosis();
                } else {
                    ToastUtils.showShort("请选择医生");
                }
                break;
            default:
                break;
        }
    }

    private void submitDiagnosis() {
        HashMap<String, String> params = SignUtils.createParams();
        String treatmentProjectDetail = buildProjectJson();
        params.put("treatmentProjectDetail", treatmentProjectDetail);
        // The remark is sent as typed, as an empty string if nothing was entered.
        params.put("triagerRemark", remarksInput.getText().toString());
        params.put("doctorId", String.valueOf(selectedDoctorId));
        // The secret is added after every other entry, so the map passed to SignUtils.sign already
        // holds them all.
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi()
                .confirmTriage(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        // Only a value delivered to onNext reaches the success path; after
                        // confirming, this dialog is dismissed nowhere else.
                        handleSuccess((String) o);
                    }

                    public void handleSuccess(String result) {
                        EventBus.getDefault().post(new DiagnosisListChangedEvent());
                        // 显示成功对话框
                        DiagnosisSuccessDialog successDialog = new DiagnosisSuccessDialog();
                        Bundle args = new Bundle();
                        args.putInt("CUST_ID", customerId);
                        args.putBoolean("IS_SELECT_ALL_PROJECT", selectAllProjects);
                        successDialog.setArguments(args);
                        // If this dialog is no longer attached when the response arrives, the
                        // event is still posted, but the success dialog is not shown and this one
                        // is not dismissed.
                        if (DoctorChoiceDialog.this.getFragmentManager() == null) {
                            return;
                        }
                        successDialog.show(DoctorChoiceDialog.this.getFragmentManager(), "DiagnosisSuccessFragment");
                        DoctorChoiceDialog.this.dismiss();
                    }
                });
    }

    private String buildProjectJson() {
        ArrayList<DiagnosisDoctorJson> result = new ArrayList<>();
        // One JSON entry per project received from ProjectChoiceDialog, carrying its record id,
        // status id and executing state, in the order of that selection.
        for (TreatRecordProjectBean project : selectedProjects) {
            result.add(new DiagnosisDoctorJson(project.getTreatmentRecordId(), project.getTreatmentStatusId(), project.getExecutingState()));
        }
        String string = new Gson().toJson(result);
        Log.e("TAG", "result : " + string);
        return string;
    }

    private void loadDoctors() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi().listDoctorQueue(params)
                .compose(new ListTransformer<>())
                .subscribe(new DefaultObserver(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        handleDoctors((ArrayList<ChooseDoctorBean>) o);
                    }

                    public void handleDoctors(ArrayList<ChooseDoctorBean> doctors) {
                        // A null or empty response leaves the grid as it was, which is empty on
                        // the first load.
                        if (doctors != null && doctors.size() != 0) {
                            doctorAdapter.setNewData(doctors);
                        }
                    }
                });
    }
}
