/*
 * Shows a 4-column grid of picked images for a form, ending in an "add" tile (type 1 with no
 * picture) while there is room. Tapping add opens the hosting PhotoSelectActivity's multi-select.
 * Results arrive through onMediaSelected and are inserted before the tile, which is dropped when
 * the count reaches 9. Deleting restores the tile. After each change, syncImages copies the
 * non-empty picture paths into the bound DefineInfoBean. The context must be a
 * PhotoSelectActivity, and bindData must have run before any pick or delete.
 */
package com.lanravik.oa.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.PhotoSelectActivity;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.model.word.LeaveChoicePictureBean;
import com.lanravik.oa.view.activity.word.define.BaseMultiTypeActivity;
import com.lanravik.oa.view.adapter.items.LeaveChoicePictureAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择图片
 */
public class TypeImgHolder extends BaseHolder implements BaseMultiTypeActivity.MediaSelectListener {
    @BindView(R.id.rv_leave_picture)
    RecyclerView mRvPictures;
    private LeaveChoicePictureAdapter adapter;
    private PhotoSelectActivity imagePicker;
    /**
     * True while the trailing add tile is in the list. The tile starts present.
     */
    private boolean hasAddItem = true;
    private DefineInfoBean bean;

    public TypeImgHolder(View itemView, Context context) {
        super(itemView);
        this.imagePicker = (PhotoSelectActivity) context;
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRvPictures.setLayoutManager(new GridLayoutManager(imagePicker, 4));
        List<LeaveChoicePictureBean> datas = new ArrayList<>();
        // The add tile's picture is null, so syncImages skips it.
        LeaveChoicePictureBean bean = new LeaveChoicePictureBean(1, null);
        datas.add(bean);
        adapter = new LeaveChoicePictureAdapter(datas);
        mRvPictures.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add_picture:
                        // Example: 3 photos plus the tile give itemCount 4, so up to 5 may be
                        // picked. The floor of 1 keeps the count positive.
                        int maxImageCount = Math.max(9 - TypeImgHolder.this.adapter.getItemCount(), 1);
                        imagePicker.showPhotoSourceDialogMulti(false, maxImageCount);
                        break;
                    case R.id.iv_delete_picture:
                        TypeImgHolder.this.adapter.remove(position);
                        // A deletion after the tile was dropped at 9 items puts the tile back and
                        // marks it present.
                        if (!hasAddItem) {
                            TypeImgHolder.this.adapter.addData(7, new LeaveChoicePictureBean(1, null));
                            hasAddItem = true;
                        }
                        syncImages();
                        break;
                }
            }
        });

    }

    /**
     * Rebuilds the list from scratch on each call, so deletions are reflected. Empty or null
     * paths, such as the add tile's, are skipped.
     */
    private void syncImages() {
        ArrayList<String> syncs = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            String img = adapter.getData().get(i).getPicture();
            if (!TextUtils.isEmpty(img)) {
                syncs.add(img);
            }
        }
        bean.setImages(syncs);
    }

    @Override
    public void bindData(Object data) {
        // The only place bean is set. syncImages writes into it.
        bean = (DefineInfoBean) data;
    }

    @Override
    public void onMediaSelected(List<LocalMedia> medias) {
        // Example: 4 items and 5 picked sum to 9, so the tile is removed first and the new
        // pictures append at the end.
        if (adapter.getItemCount() + medias.size() == 9) { //即将凑成九个
            adapter.remove(adapter.getItemCount() - 1);
            hasAddItem = false;
        }
        for (LocalMedia localMedia : medias) {
            String picture = localMedia.getCompressPath();
            // While the tile is present, inserting at itemCount - 1 keeps it last. Each picture
            // uses the compressed path.
            adapter.addData(hasAddItem ? adapter.getItemCount() - 1 : adapter.getItemCount(), new LeaveChoicePictureBean(2, picture));
        }
        syncImages();
    }
}
