/*
 * First step of triage: loads the customer's projects from the server into a full-screen list and
 * lets the user toggle only those whose section id equals AppUtils.getSectionId2(). On next step
 * it hands the chosen projects to DoctorChoiceDialog, with a flag saying whether every project of
 * that section was chosen. DoctorChoiceDialog can reopen this dialog with the customer id, which
 * starts a fresh load.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ReviewProjectAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 诊疗项目填写弹框
 */
public class ProjectChoiceDialog extends DialogFragment implements View.OnClickListener {
    /**
     * DoctorChoiceDialog reads these same key strings as literals, so any change here must be
     * matched there.
     */
    public static final String PROJECT_ARG_KEY = "PARAM_PROJECT";
    public static final String CUSTOMER_ID_ARG_KEY = "CUST_ID";
    public static final String SELECT_ALL_ARG_KEY = "IS_SELECT_ALL_PROJECT";
    /**
     * Holds the loaded projects with their chosen flags; item taps and the next-step handler both
     * read them from here.
     */
    private ReviewProjectAdapter2 projectAdapter;
    private boolean unusedFlag = false;
    /**
     * Recomputed by onClick on each next-step tap.
     */
    private boolean selectAllProjects = true;
    private int customerId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The customer id must be set before loadProjects runs, because the request sends it.
        customerId = getArguments().getInt(CUSTOMER_ID_ARG_KEY);
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_project);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.FILL_VERTICAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_project);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        dialog.findViewById(R.id.tv_next_step).setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(HeYiOaApp.getAppContext()));
        projectAdapter = new ReviewProjectAdapter2();
        mRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TreatRecordProjectBean item = (TreatRecordProjectBean) adapter.getData().get(position);
                // Section ids are compared as strings; tapping a project from another section
                // changes nothing.
                if (TextUtils.equals(String.valueOf(item.getSectionId()), AppUtils.getSectionId2())) {
                    item.setChoosed(!item.isChoosed());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Loading starts when the dialog is created; until the response arrives the list is empty
        // and next step only shows the toast.
        loadProjects();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_next_step:
                // Collects the chosen projects in list order; this list becomes the project
                // argument of DoctorChoiceDialog.
                ArrayList<TreatRecordProjectBean> selectedProjects = new ArrayList<>();
                for (TreatRecordProjectBean project : projectAdapter.getData()) {
                    if (project.isChoosed) selectedProjects.add(project);
                }
                // True only when every project of the current section is chosen; e.g. three such
                // projects with two chosen give false, and projects of other sections never affect
                // it.
                selectAllProjects = true;
                for (TreatRecordProjectBean project : projectAdapter.getData()) {
                    if (TextUtils.equals(String.valueOf(project.getSectionId()), AppUtils.getSectionId2())) {
                        if (!project.isChoosed) selectAllProjects = false;
                    }
                }
                // With nothing chosen a toast is shown and the dialog stays open, because break
                // skips creating the next dialog.
                if (selectedProjects == null || selectedProjects.size() == 0) {
                    ToastUtils.showShort("请选择要分诊的项目");
                    break;
                }
                DoctorChoiceDialog doctorDialog = new DoctorChoiceDialog();
                Bundle args = new Bundle();
                args.putParcelableArrayList(PROJECT_ARG_KEY, selectedProjects);
                args.putInt(CUSTOMER_ID_ARG_KEY, customerId);
                args.putBoolean(SELECT_ALL_ARG_KEY, selectAllProjects);
                doctorDialog.setArguments(args);
                // The next dialog is shown on the same fragment manager before this one is
                // dismissed, so it takes this dialog's place in the flow.
                doctorDialog.show(getFragmentManager(), "ChoiceDoctorFragment");
                dismiss();
                break;
            default:
                break;
        }
    }

    private void loadProjects() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId + "");
        // Filters projects by treatmentState 1 together with the customer id; the signature is
        // added after both.
        params.put("treatmentState", "1");
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi().queryTreatRecordProjects(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        handleProjects((ArrayList<TreatRecordProjectBean>) o);
                    }

                    public void handleProjects(ArrayList<TreatRecordProjectBean> projects) {
                        // An empty response leaves the list unchanged.
                        if (projects.size() != 0 && projects != null) {
                            projectAdapter.setNewData(projects);
                        }
                    }
                });
    }
}
