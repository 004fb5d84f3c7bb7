/*
 * Binds a picture picker list of add tiles (item type 1) and selected pictures (type 2), with the
 * layouts and image style chosen by a mode set at construction. The constructor registers a layout
 * for each type, and convert reads the type back from the holder to wire clicks and load the
 * picture.
 */
package com.lanravik.oa.view.adapter.word.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.SelectPictureBean;
import com.lanravik.oa.utils.ImageLoader;

import java.util.List;

public class SelectPictureAdapter extends BaseMultiItemQuickAdapter<SelectPictureBean, BaseViewHolder> {
    public static final int MODE_DEFAULT = 101;
    public static final int MODE_NURSING = 102;

    /**
     * Read in convert as well as in the constructor; a value other than the two constants
     * registers no layouts and loads no images.
     */
    public int mode;

    public SelectPictureAdapter(List<SelectPictureBean> data) {
        this(data, MODE_DEFAULT);
    }

    public SelectPictureAdapter(List<SelectPictureBean> data, int mode) {
        super(data);
        this.mode = mode;
        switch (mode) {
            case MODE_DEFAULT:
                addItemType(1, R.layout.recycler_select_picture_add);
                addItemType(2, R.layout.recycler_select_picture);
                break;
            case MODE_NURSING:
                addItemType(1, R.layout.recycler_select_picture_add_nursing);
                addItemType(2, R.layout.recycler_select_picture_nursing);
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPictureBean item) {
        switch (helper.getItemViewType()) {
            // On an add tile, only its button click is forwarded to the adapter's child-click
            // listener.
            case 1:
                helper.addOnClickListener(R.id.iv_add_img);
                break;

            case 2:
                helper.addOnClickListener(R.id.iv_delete);
                ImageView ivSelected = helper.getView(R.id.iv_selected);
                // Nursing mode shows the picture with rounded corners from ImageLoader, and
                // default mode shows it unchanged.
                if (mode == MODE_NURSING) {
                    Glide.with(helper.itemView)
                            .load(item.getPicture())
                            .apply(ImageLoader.roundedOptions())
                            .into(ivSelected);
                } else if (mode == MODE_DEFAULT) {
                    Glide.with(helper.itemView)
                            .load(item.getPicture())
                            .into(ivSelected);
                }
                break;
        }
    }
}
