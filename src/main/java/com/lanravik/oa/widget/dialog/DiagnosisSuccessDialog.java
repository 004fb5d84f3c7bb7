/*
 * Builds a full-screen "triage done" dialog from two fragment arguments: the customer id and
 * whether all projects were chosen. The id is kept in a field because the click handler runs later
 * and needs it to open a new ProjectChoiceDialog. The flag is read once, to decide whether the
 * continue button shows at all.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanravik.oa.R;

/**
 * Last triage step: tells that the triage was submitted. When not every project of the customer
 * was chosen in ProjectChoiceDialog, "继续分诊" opens project choice again for the same customer;
 * "知道了" closes.
 */
public class DiagnosisSuccessDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from the arguments in onCreateDialog; onClick relies on that having happened first.
     */
    private int customerId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The keys are ProjectChoiceDialog's CUSTOMER_ID_ARG_KEY and SELECT_ALL_ARG_KEY.
        customerId = getArguments().getInt(ProjectChoiceDialog.CUSTOMER_ID_ARG_KEY);
        boolean selectAllProjects = getArguments().getBoolean(ProjectChoiceDialog.SELECT_ALL_ARG_KEY);
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_diagnosis_success);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // FILL_VERTICAL together with MATCH_PARENT width and height makes the window cover the
        // whole screen.
        params.gravity = Gravity.FILL_VERTICAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        View continueView = dialog.findViewById(R.id.tv_continue);
        // When all projects were chosen there is nothing left to triage, so continue is hidden
        // with GONE and takes no space.
        continueView.setVisibility(selectAllProjects ? View.GONE : View.VISIBLE);
        continueView.setOnClickListener(this);
        dialog.findViewById(R.id.tv_know).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                ProjectChoiceDialog projectChoiceDialog = new ProjectChoiceDialog();
                Bundle args = new Bundle();
                // Only the customer id is passed to the new choice dialog.
                args.putInt(ProjectChoiceDialog.CUSTOMER_ID_ARG_KEY, customerId);
                projectChoiceDialog.setArguments(args);
                // getFragmentManager() is read here, before dismiss() removes this fragment.
                projectChoiceDialog.show(getFragmentManager(), "ChoiceProjectFragment");
                dismiss();
                break;
            case R.id.tv_know:
                dismiss();
                break;
            default:
                break;
        }
    }
}
