/*
 * Builds a full-screen, untitled dialog that tells the approver who is urging them and lets them
 * pick a delivery mode from a radio group. On send, it hands the mode and the displayed message to
 * the hosting activity. onCreateDialog fills the texts from the fragment arguments and keeps the
 * message view. onCheckedChanged updates sendMode, and onClick reads both when the send view is
 * tapped.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanravik.oa.R;

public class ReminderDialogFragment extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ReminderSendListener listener ;
    private TextView examinationNameView;
    /**
     * Holds one of "call", "msg" or "push", set by onCheckedChanged. It stays "push" until another
     * radio button is checked.
     */
    private String sendMode ="push";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_reminders);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.FILL_VERTICAL;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_reminders_cancel);
        TextView tvSend = (TextView) dialog.findViewById(R.id.tv_reminders_Send);
        examinationNameView = (TextView) dialog.findViewById(R.id.tv_examination_name);

        RadioGroup rgSendMode = (RadioGroup) dialog.findViewById(R.id.rg_send_mode);
        rgSendMode.setOnCheckedChangeListener(this);

        TextView reminderName = (TextView) dialog.findViewById(R.id.tv_reminders_name);

        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // The host activity must implement ReminderSendListener, or this cast throws
        // ClassCastException when the dialog is created.
        listener = (ReminderSendListener) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            String applyPeople = args.getString("ApplyPeople");
            String processName = args.getString("processName");
            // This sentence is read back from the view in onClick and passed to onSend as
            // examinationName.
            examinationNameView.setText(applyPeople + "催您审批TA的" + processName + "!");
            //用户名称
            String approvalPeople = args.getString("ApprovalPeople");
            // Shows only the last two characters of the approver name, so "ABCD" becomes "CD".
            // Null, empty or one-character names are shown unchanged, which also keeps substring
            // from getting a negative start index.
            if(TextUtils.isEmpty(approvalPeople)||approvalPeople.length()<2){
                reminderName.setText(approvalPeople);
            }else {
                reminderName.setText(approvalPeople.substring(approvalPeople.length()-2));
            }
        }
        return dialog;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_reminders_cancel:
                dismiss();
                break;
            case R.id.tv_reminders_Send:
                // The listener receives the view's current text, which is exactly the sentence
                // built in onCreateDialog.
                listener.onSend(sendMode, examinationNameView.getText().toString());
                dismiss();
                break;
        }
    }




    public interface ReminderSendListener{
        void onSend(String sendMode, String examinationName);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id not listed here leaves sendMode at its previous value.
        switch (checkedId){
            case R.id.rb_telephone:
                sendMode="call";
                break;
            case R.id.rb_short_message:
                sendMode="msg";
                break;
            case R.id.rb_application:
                sendMode="push";
                break;
        }
    }
}
