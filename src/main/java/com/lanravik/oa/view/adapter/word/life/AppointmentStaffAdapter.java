/*
 * Binds one staff appointment row per BaseLifeHomeListBean into recycler_appointment_life_item,
 * showing the staff name with post, an avatar image or name fallback, a number, and one
 * caller-supplied label that is the same on every row.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseLifeHomeListBean;
import com.lanravik.oa.utils.DisplayUtils;

public class AppointmentStaffAdapter extends BaseQuickAdapter<BaseLifeHomeListBean, BaseViewHolder> {
    /**
     * Label written into tv_model for every row; it is fixed at construction and never changed
     * afterwards.
     */
    private String modelName;
    public AppointmentStaffAdapter(String modelName) {
        super(R.layout.recycler_appointment_life_item);
        this.modelName=modelName;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLifeHomeListBean model) {
        helper.setText(R.id.tv_name, model.getStaffName() + "(" + model.getPostName() + ")");
        DisplayUtils.showImageOrText(model.getIcon(), model.getStaffName(),(ImageView)helper.getView(R.id.iv_avatar),(TextView)helper.getView(R.id.tv_name_bg));
        helper.setText(R.id.tv_number, model.getNumber());
        helper.setText(R.id.tv_model,modelName);
    }

}
