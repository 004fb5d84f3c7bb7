/*
 * Backs a picture picker for leave and record forms, where each bean's item type selects one of
 * four layouts. Types 1 and 3 are add buttons; types 2 and 4 show a chosen picture loaded by
 * ImageLoader, with click targets on both the picture and its delete icon.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.LeaveChoicePictureBean;
import com.lanravik.oa.utils.ImageLoader;

import java.util.List;

public class LeaveChoicePictureAdapter extends BaseMultiItemQuickAdapter<LeaveChoicePictureBean, BaseViewHolder> {
    public LeaveChoicePictureAdapter(List<LeaveChoicePictureBean> data) {
        super(data);
        // Types 3 and 4 are variant layouts of the add button and the picture; convert matches the
        // numbers themselves, not the order they are declared in.
        addItemType(1, R.layout.recycler_leave_choice_picture_add);
        addItemType(3, R.layout.recycler_record_choice_picture_add);
        addItemType(2, R.layout.recycler_leave_choice_picture);
        addItemType(4, R.layout.recycler_leave_choice_picture_life);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveChoicePictureBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.iv_add_picture);
                break;
            case 3:
                helper.addOnClickListener(R.id.iv_add_picture);
                break;
            case 2:
                // Clicks on the picture and on the delete icon reach the adapter's item child
                // click listener, which tells them apart by view id.
                ImageView mChoicePicture = helper.getView(R.id.iv_choice_picture);
                helper.addOnClickListener(R.id.iv_delete_picture)
                        .addOnClickListener(R.id.iv_choice_picture);
                ImageLoader.loadImage(item.getPicture(), mChoicePicture);
                break;
            case 4:
                ImageView mChoicePictures = helper.getView(R.id.iv_choice_picture);
                helper.addOnClickListener(R.id.iv_delete_picture)
                        .addOnClickListener(R.id.iv_choice_picture);
                ImageLoader.loadImage(item.getPicture(), mChoicePictures);
                break;
            default:
                break;
        }
    }
}
