/*
 * Renders a customer's reservations as a timeline with date, time range, consultant, creator,
 * remark and arrival state. Each row also holds a nested list of appeal projects, shown through
 * AppealProjectAdapter. Cancel and modify are reported through the library's child-click callback,
 * and their button bar shows only to the reservation's creator while the state is 0. State 2
 * overrides the state label as cancelled. Timeline dots and lines depend on the row's position in
 * the data list.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.AppealProjectType;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.OptionDataUtil;

import java.util.List;

public class ReserveAdapter extends BaseQuickAdapter<NewAppointmentBean, BaseViewHolder> {
    public ReserveAdapter() {
        super(R.layout.recycler_reserve_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAppointmentBean data) {
        // For a value laid out as yyyy-MM-dd HH:mm, characters 0–10 give the date and 11–16 the
        // HH:mm part. A null or shorter string yields an empty piece.
        helper.setText(R.id.tv_reach_courtyard_time, cutTime(data.getAppointmentTimeBegin(), 0, 10))
                .setText(R.id.tv_reserve_time, "预约时间: " + cutTime(data.getAppointmentTimeBegin(), 11, 16) + "-" + cutTime(data.getAppointmentTimeEnd(), 11, 16))
                .setText(R.id.tv_reserve_consultant, "预约咨询师: " + data.getAppointmentCounselorName())
                .setText(R.id.tv_founder, "创建人: " + data.getAuthorName())
                .setText(R.id.tv_remarks, "备注: " + data.getRemark())
                .addOnClickListener(R.id.bt_cancel_reserve)
                .addOnClickListener(R.id.bt_modify_reserve)
                .setText(R.id.tv_reserve_state, DisplayUtils.getArrivedText(data.getIsArrived()))
                .setTextColor(R.id.tv_reserve_state, OptionDataUtil.getStatusColor(data.getIsArrived()));
        List<AppealProjectType> projectType = data.getAppealProjectTypeList();
        // A new layout manager and inner adapter are made on every bind. A null or empty list
        // clears the nested adapter, so a recycled row drops the previous reservation's projects.
        if (projectType != null && projectType.size() != 0) {
            RecyclerView rvReserveProject = helper.getView(R.id.rv_reserve_project);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HeYiOaApp.getAppContext());
            rvReserveProject.setLayoutManager(layoutManager);
            AppealProjectAdapter appealProjectAdapter = new AppealProjectAdapter();
            rvReserveProject.setAdapter(appealProjectAdapter);
            appealProjectAdapter.setNewData(projectType);
        } else {
            RecyclerView rvReserveProject = helper.getView(R.id.rv_reserve_project);
            rvReserveProject.setAdapter(null);
        }

        // The author id is turned into a string so it can be compared with the logged-in staff or
        // user id.
        if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(data.getAuthor()))) {
            switch (data.getIsArrived()) {
                case 0:
                    helper.setGone(R.id.ll_function_button, true);
                    break;
                case 1:
                    helper.setGone(R.id.ll_function_button, false);
                    break;
                case 2:
                    //已取消
                    helper.setGone(R.id.ll_function_button, false);
                    break;
            }
        } else {
            //不是创建人
            helper.setGone(R.id.ll_function_button, false);
        }

        // This runs after the state text and color were set from DisplayUtils, so state 2 replaces
        // them with the cancelled label and gray color and hides the buttons again.
        if (data.getIsArrived() == 2) {
            //已取消
            helper.setText(R.id.tv_reserve_state, "已取消")
                    .setTextColor(R.id.tv_reserve_state, HeYiOaApp.getAppContext().getResources().getColor(R.color.grayAcceptState))
                    .setGone(R.id.ll_function_button, false);
        }

        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.v_upper_line, position != 0);
        // With three items, position 0 hides its upper line and gets the green dot. Position 2
        // hides its lower line and divider, and position 1 shows both lines.
        helper.setVisible(R.id.v_lower_line, position != getData().size() - 1);
        helper.setVisible(R.id.v_line, position == getData().size() - 1 ? false : true);
        helper.setImageResource(R.id.iv_state, position == 0 ? R.drawable.shape_green_circular : R.drawable.shape_gray_circular);
    }

    private static String cutTime(String time, int begin, int end) {
        // Returns an empty string when the text is null or shorter than end, so substring does not
        // throw for short input.
        return time == null || time.length() < end ? "" : time.substring(begin, end);
    }
}
