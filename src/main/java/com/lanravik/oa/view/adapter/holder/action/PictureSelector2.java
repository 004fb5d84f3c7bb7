/*
 * Manages a grid of picked photos that ends in an add tile while more may be added. The list
 * starts with one add tile (type 1); tapping it asks the host activity for a photo picker limited
 * to the remaining slots, and the chosen media come back through addSelectedMedia as type 2 rows
 * placed before the tile. When the grid reaches maxCount photos the tile is removed, and deleting
 * a photo puts it back.
 */
package com.lanravik.oa.view.adapter.holder.action;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.model.word.SelectPictureBean;
import com.lanravik.oa.view.adapter.word.common.SelectPictureAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector2 {

    private SelectPictureAdapter pictureAdapter;
    private int maxCount = 0;
    private PhotoSelectActivity host;
    private RecyclerView recyclerView;
    /**
     * True while the add tile is in the list, which makes the item count the number of photos plus
     * one.
     */
    private boolean canAddMore = true; //是否能添加更多

    public static int pictureCount;

    public PictureSelector2(PhotoSelectActivity host, RecyclerView recyclerView, int maxCount, int pictureMode, int column) {
        this.host = host;
        this.recyclerView = recyclerView;
        this.maxCount = maxCount;
        setupGrid(column, pictureMode);
    }

    public void setupGrid(int column, int pictureMode) {

        recyclerView.setLayoutManager(new GridLayoutManager(host, column));
        List<SelectPictureBean> pictures = new ArrayList<>();
        pictures.add(new SelectPictureBean(1, null));
        pictureAdapter = new SelectPictureAdapter(pictures, pictureMode);
        recyclerView.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        pictureAdapter.remove(position);

                        if (!canAddMore) {
                            // The tile was gone only when the grid held maxCount photos; after
                            // this removal maxCount - 1 remain, so index maxCount - 1 is the end
                            // of the list.
                            pictureAdapter.addData(maxCount - 1, new SelectPictureBean(1, null));
                            canAddMore = true;
                        }
                        break;
                    case R.id.iv_add_img:
                        int remainingSlots = pictureAdapter.getItemCount();
                        // Slots left = maxCount minus the photos, one item being the tile; e.g.
                        // maxCount 9 with 3 photos plus the tile gives 9 + 1 - 4 = 6.
                        remainingSlots = maxCount + 1 - remainingSlots;
                        //选择照片
                        host.showPhotoSourceDialogMulti(false, Math.max(remainingSlots, 1));
                        break;
                }
            }
        });

    }

    public void addSelectedMedia(List<LocalMedia> selectList) {
        // Only a pick that exactly fills the grid removes the tile: with maxCount 9, 4 items (3
        // photos and the tile) and 6 picked, 4 + 6 = 10, so the last item (the tile) goes and the
        // photos are appended at the end.
        if (pictureAdapter.getItemCount() + selectList.size() == maxCount + 1) {
            pictureAdapter.remove(pictureAdapter.getItemCount() - 1);
            canAddMore = false;
        }

        for (LocalMedia localMedia : selectList) {
            String path = localMedia.getCompressPath();
            // While the tile is present each photo goes just before it, otherwise at the end; the
            // compressed file path is what gets stored.
            pictureAdapter.addData(pictureAdapter.getItemCount() + (canAddMore ? -1 : 0), new SelectPictureBean(2, path));
        }
    }

    public ArrayList<SelectPictureBean> getPictures() {
        return pictureAdapter == null ? new ArrayList<>() : (ArrayList<SelectPictureBean>) pictureAdapter.getData();
    }

}
