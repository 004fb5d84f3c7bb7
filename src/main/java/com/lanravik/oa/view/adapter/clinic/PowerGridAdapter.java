/*
 * Binds pre-registration records into cards with establishment time, registration, appointment and
 * visit times, developer, consultation notes, remarks and project. The category given to the
 * constructor, together with the current user's id, decides whether the modify action is visible.
 * The record's validity flag decides that action's label. Taps on the action reach the host
 * through the base adapter's child-click listener.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.his.PowerGridBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;

public class PowerGridAdapter extends BaseQuickAdapter <PowerGridBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the value 电网 can make the modify action visible.
     */
    private String category;

    public PowerGridAdapter(String category) {
        super(R.layout.recycler_power_grid_item);
        this.category = category;
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerGridBean item) {
        helper.addOnClickListener(R.id.tv_modify);
        helper.setText(R.id.tv_establish_time, DateTimeUtil.toDate(item.getPreregistrationTime()))
                .setText(R.id.tv_register_time,"登记时间：" + item.getCounselTime())
                .setText(R.id.tv_enter_shop_time,"预约时间：" + item.getAppointmentTime())
                .setText(R.id.tv_visit_time,"到访时间：" + item.getArrivedTime())
                .setText(R.id.tv_development_name,"开发人员：" + item.getAuthorName())
                .setText(R.id.tv_cons_situation,"咨询情况: " + item.getCounselContent())
                .setText(R.id.tv_remarks,"备注：" + item.getRemark());

        // The project type name wins over the project name. When both are empty,
        // tv_consultation_project shows only the label.
        if (!TextUtils.isEmpty(item.getCounselProjectTypeName())){
            helper.setText(R.id.tv_consultation_project,"咨询项目：" + item.getCounselProjectTypeName());
        }else if (!TextUtils.isEmpty(item.getCounselProjectName())){
            helper.setText(R.id.tv_consultation_project,"咨询项目：" + item.getCounselProjectName());
        }else {
            helper.setText(R.id.tv_consultation_project,"咨询项目：");
        }

        // The action shows only when the category is 电网 and the current user authored the record,
        // with the ids compared as strings; every other case hides it.
        if (TextUtils.equals(category,"电网")
                && TextUtils.equals(AppUtils.getStaffOrUserId(),String.valueOf(item.getAuthor()))){
            helper.setGone(R.id.tv_modify,true);
        }else {
            helper.setGone(R.id.tv_modify,false);
        }
        // The label is set even while the action is hidden. Y reads 修改, and any other value, null
        // included, reads 已取消.
        if (TextUtils.equals(item.getIsValid(),"Y")){
            helper.setText(R.id.tv_modify,"修改");
        }
        else {
            helper.setText(R.id.tv_modify,"已取消");
        }


    }
}
