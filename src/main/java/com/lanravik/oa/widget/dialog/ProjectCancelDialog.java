/*
 * Lets the user void treatment projects. The projects and a service record id arrive as arguments
 * and are shown in a full-screen list where each tap toggles one project. On confirm,
 * hasSelectedProject gates the request and buildCancelJson serialises only the chosen projects for
 * the cancel endpoint. A successful response posts TreatmentChangedEvent and then closes the
 * dialog.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.model.word.NetCancelProjectBean;
import com.lanravik.oa.model.word.TreatRecordProjectBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ReviewProjectAdapter2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作废项目
 */
public class ProjectCancelDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Callers must put the project list and the service id under these keys, because
     * onCreateDialog reads them back from there.
     */
    public static final String PROJECT_ARG_KEY = "PARAM_PROJECT";
    public static final String SERVICE_ID_ARG_KEY = "PARAM_SERVIICE_ID";
    /**
     * Holds the displayed projects and their chosen flags; the selection check and the JSON
     * builder both read them from here.
     */
    private ReviewProjectAdapter2 projectAdapter;
    /**
     * Stored at creation and read only when the cancel request is built.
     */
    private String serviceId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The argument list is shown as given, without loading anything from the server.
        ArrayList<TreatRecordProjectBean> projects = (ArrayList<TreatRecordProjectBean>) getArguments().get(PROJECT_ARG_KEY);
        serviceId = getArguments().getString(SERVICE_ID_ARG_KEY);
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_project_cancel);
        // A touch outside closes the dialog without submitting anything.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.FILL_VERTICAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_project);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HeYiOaApp.getAppContext()));
        projectAdapter = new ReviewProjectAdapter2();
        mRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setNewData(projects);

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi-select: each tap flips one project, so tapping it twice restores its
                // earlier state.
                TreatRecordProjectBean project = (TreatRecordProjectBean) adapter.getData().get(position);
                project.setChoosed(!project.isChoosed());
                adapter.notifyDataSetChanged();
            }
        });

        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            // The close icon and the cancel text both just dismiss, with no request.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With nothing chosen, hasSelectedProject shows a toast and no request is made.
                if (hasSelectedProject()) {
                    submitCancel();
                }
                break;
            default:
                break;
        }
    }

    private boolean hasSelectedProject() {
        boolean selected = false;
        // Stops at the first chosen project; e.g. with three projects where only the second is
        // chosen, it returns true after two checks.
        for (int i = 0; i < projectAdapter.getData().size(); i++) {
            TreatRecordProjectBean project = projectAdapter.getData().get(i);
            if (project.isChoosed) {
                selected = true;
                break;
            }
        }
        if (!selected) AppUtils.showToast("请先选择一个项目");
        return selected;
    }

    private void submitCancel() {
        HashMap<String, String> params = SignUtils.createParams();
        String treatmentProjectDetail = buildCancelJson();
        params.put("treatmentProjectDetail", treatmentProjectDetail);
        // Sent unchanged from the SERVICE_ID_ARG_KEY argument.
        params.put("serviceRecordId", serviceId);
        // Signed only after every other entry is in the map.
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi()
                .cancelTreatment(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((String) o);
                    }

                    public void handleSuccess(String result) {
                        // Listeners are told to reload through TreatmentChangedEvent before this dialog
                        // closes.
                        EventBus.getDefault().post(new TreatmentChangedEvent());
                        ProjectCancelDialog.this.dismiss();
                    }
                });
    }

    private String buildCancelJson() {
        ArrayList<NetCancelProjectBean> result = new ArrayList<>();
        for (TreatRecordProjectBean project : projectAdapter.getData()) {
            // Unchosen projects are skipped; e.g. if two of five are chosen, the JSON array has
            // two entries, each holding the record and status ids as strings.
            if (!project.isChoosed()) continue;
            result.add(new NetCancelProjectBean(project.getTreatmentRecordId() + "", project.getTreatmentStatusId() + ""));
        }

        // Gson writes the list as a JSON array; an empty selection never gets here because confirm
        // checks first.
        String string = new Gson().toJson(result);
        Log.e("TAG", "result : " + string);
        return string;
    }
}
