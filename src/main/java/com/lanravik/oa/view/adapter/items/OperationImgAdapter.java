/*
 * Shows operation photos by direction: each row loads the first URL from the item's list into
 * iv_pic and labels it with the face angle.
 */
package com.lanravik.oa.view.adapter.items;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.OperationPhotoBean;
import com.lanravik.oa.utils.ImageLoader;

public class OperationImgAdapter extends BaseQuickAdapter<OperationPhotoBean, BaseViewHolder> {
    public OperationImgAdapter() {
        super(R.layout.recycler_operation_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationPhotoBean item) {
        // Only the first URL is shown. A null or empty list clears iv_pic.
        if (item.getFiel_url() != null && item.getFiel_url().size() != 0){
            ImageLoader.loadImage(item.getFiel_url().get(0), (ImageView) helper.getView(R.id.iv_pic));
        }else {
            ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
        }

        // Face codes 1, 2, 4 and 6 map to front, left 45°, right 45° and partial view; other codes
        // set no label.
        if (item.getFace() == 1){
            helper.setText(R.id.tv_direction, "正面");
        }else if (item.getFace() == 2){
            helper.setText(R.id.tv_direction, "左斜45度");
        }else if (item.getFace() == 4){
            helper.setText(R.id.tv_direction, "右斜45度");
        }else if (item.getFace() == 6){
            helper.setText(R.id.tv_direction, "局部");
        }
    }
}
