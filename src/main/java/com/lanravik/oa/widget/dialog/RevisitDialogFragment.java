/*
 * Shows a full-screen confirmation dialog listing a project and a consultant, read from the
 * fragment arguments "projectName" and "consultantName". Cancel only dismisses. Confirm calls the
 * listener's onConfirm and then dismisses. The listener is a public field that can also be set
 * through setListener.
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
import android.widget.TextView;

import com.lanravik.oa.R;

public class RevisitDialogFragment extends DialogFragment implements View.OnClickListener {


    private String projectName;//项目名称
    private String consultantName;//咨询师名称


    public RevisitConfirmListener listener;

    public RevisitDialogFragment() {
    }


    public void setListener(RevisitConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_revisit);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.FILL_VERTICAL;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        
        Bundle args = getArguments();
        // The arguments are read without a null check, so a Bundle must be given through
        // setArguments before the fragment is shown.
        projectName = args.getString("projectName");
        consultantName = args.getString("consultantName");


        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvConsultant = (TextView) dialog.findViewById(R.id.tv_Consultant);
        tvContent.setText("项目: "+projectName);
        tvConsultant.setText("咨询师: "+consultantName);




        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_determine).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_determine:
                // The listener runs before dismiss, so it must be set before confirm is tapped.
                // Any state it changes is already in place as the dialog closes.
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface RevisitConfirmListener {
        void onConfirm();
    }
}
