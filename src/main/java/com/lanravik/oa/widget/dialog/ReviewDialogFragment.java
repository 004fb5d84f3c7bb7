/*
 * Shows a full-screen dialog naming a project and a department taken from the fragment arguments,
 * and lets the user pick a review type with a radio group. onCheckedChanged maps the checked
 * button to a number held in reviewType. Tapping the confirm view passes that number to the
 * listener set through setListener. That listener is called without a null check, so it must be
 * set before confirm can be tapped. Cancel dismisses the dialog, while confirm leaves closing to
 * the listener.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanravik.oa.R;

public class ReviewDialogFragment extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Starts at 3, the same value rb_review selects, so confirming without touching the radio
     * group submits 3.
     */
    private int reviewType = 3;//活动状态

    private String departmentName;//科室名称
    private String projectName;   //项目名称

    private ReviewSubmitListener listener;

    public ReviewDialogFragment() {
    }

    public void setListener(ReviewSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_review);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.FILL_VERTICAL;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // Without arguments, both names keep their current values.
        Bundle args = getArguments();
        if (args != null) {
            departmentName = args.getString("departmentName");
            projectName = args.getString("projectName");
        }

        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvDepartment = (TextView) dialog.findViewById(R.id.tv_department);
        tvContent.setText("项目: "+projectName);
        tvDepartment.setText("科室: "+departmentName);




        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_determine).setOnClickListener(this);


        RadioGroup rbGroup = (RadioGroup) dialog.findViewById(R.id.rg_state);
        rbGroup.setOnCheckedChangeListener(this);

        return dialog;
    }




    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_consumption gives 4, rb_review gives 3 and rv_other gives 5. Any other id keeps the
        // current value.
        switch (checkedId) {
            case R.id.rb_consumption:
                reviewType = 4;
                break;
            case R.id.rb_review:
                reviewType = 3;
                break;
            case R.id.rv_other:
                reviewType = 5;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_determine:
                // The dialog is not dismissed here, so the listener decides whether it closes.
                listener.onSubmit(reviewType);
                break;
        }
    }


    public interface ReviewSubmitListener{
        void onSubmit(int reviewType);
    }
}
