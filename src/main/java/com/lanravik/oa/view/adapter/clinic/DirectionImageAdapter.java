/*
 * Shows one photo per comparison record with a label for the angle it was taken from. The image is
 * loaded from the record's file URL by ImageLoader. The label comes from the record's orientation
 * code, so each row pairs a picture with its direction text.
 */
package com.lanravik.oa.view.adapter.clinic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.ComparisonInfoBean;
import com.lanravik.oa.utils.ImageLoader;

/**
 * 功能描述:方向图List适配器
 */
public class DirectionImageAdapter extends BaseQuickAdapter<ComparisonInfoBean, BaseViewHolder> {

    public DirectionImageAdapter() {
        super(R.layout.recycler_operation_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComparisonInfoBean item) {
        // The row's ImageView is cast from the generic view lookup, so iv_pic must be an ImageView
        // in the layout.
        ImageLoader.loadImage(item.getFiel_url(), (ImageView) helper.getView(R.id.iv_pic));

        // Only orientation codes 1, 2, 4 and 6 have labels. Any other value leaves tv_direction
        // empty for this row.
        if (item.getOrientation() == 1) {
            helper.setText(R.id.tv_direction, "正面");
        } else if (item.getOrientation() == 2) {
            helper.setText(R.id.tv_direction, "左斜45度");
        } else if (item.getOrientation() == 4) {
            helper.setText(R.id.tv_direction, "右斜45度");
        } else if (item.getOrientation() == 6) {
            helper.setText(R.id.tv_direction, "局部");
        } else {
            helper.setText(R.id.tv_direction, "");
        }
    }
}
