/*
 * Shows an examination photo list where each bean's item type picks the layout: type 1 is an add
 * button, type 2 a picture with a delete icon.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.ExaminationPeopleBean;

import java.util.List;

public class ExaminationPeopleAdapter extends BaseMultiItemQuickAdapter<ExaminationPeopleBean, BaseViewHolder> {
    public ExaminationPeopleAdapter(List<ExaminationPeopleBean> data) {
        super(data);
        addItemType(1, R.layout.recycler_leave_choice_picture_add);
        addItemType(2, R.layout.recycler_examination_people_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPeopleBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Registered child clicks go to the adapter's item child click listener, where the
                // host screen handles add and delete.
                helper.addOnClickListener(R.id.iv_add_picture);
                break;
            case 2:
                helper.addOnClickListener(R.id.iv_delete_pic)
                        .setImageResource(R.id.iv_examination_pic, item.getPicture());
                break;
            default:
                break;
        }
    }
}
