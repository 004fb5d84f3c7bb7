/*
 * Adds camera capture and gallery selection through PictureSelector to BaseActivity. Every launch
 * uses CHOOSE_REQUEST, so onActivityResult stores what comes back in selectedMedia, which
 * getSelectedMedia exposes. The single-select launches pass that list back so the previous choice
 * shows as preselected. The two dialog methods show a two-button PhotoPickDialog that sends one
 * button to a gallery launch and the other to the camera.
 */
package com.lanravik.oa.base;

import android.content.Intent;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.dialog.PhotoPickDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoSelectActivity extends BaseActivity {

    /**
     * Replaced, not added to, on each successful pick, so it holds only the latest result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    //启动相机
    public void openCamera2(boolean crop) {
        // Takes a single image from the camera. It is optionally cropped with a circular dimmed
        // layer, then compressed unless below the minimum compress size of 100.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(crop)//是否裁剪
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(selectedMedia)
                .circleDimmedLayer(true)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //启动相册（可相机）（一次，单选）
    public void openGallery2(boolean crop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(crop)//是否裁剪
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(selectedMedia)
                .circleDimmedLayer(true)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //直接启动相册
    public void openGalleryDirect() {
        // Sets no selection mode, crop or prior selection, so the library's defaults apply.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //启动相册（可拍照）（多选）
    public void openGalleryMulti(boolean crop, int maxSize) {
        // Allows up to maxSize images and does not pass the earlier selection, so each multi-pick
        // starts empty.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSize)
                .enableCrop(crop)//是否裁剪
                .compress(true)
                .minimumCompressSize(100)
                .circleDimmedLayer(true)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void showPhotoSourceDialog(boolean crop) {
        PhotoPickDialog photoPickDialog = new PhotoPickDialog();
        photoPickDialog.setPhotoTexts("从相册选择", "拍照");
        photoPickDialog.setListener(new PhotoPickDialog.PhotoPickListener() {
            @Override
            public void onPhotographClick() {
                // This callback opens the single-select gallery; onSelectPhotosClick below opens
                // the camera.
                openGallery2(crop);
            }

            @Override
            public void onSelectPhotosClick() {
                openCamera2(crop);
            }
        });
        // Shown through getFragmentManager with a fixed tag, so each call adds a new dialog
        // instance.
        photoPickDialog.show(getFragmentManager(), "ObtainPhotoFragment");
    }

    public void showPhotoSourceDialogMulti(boolean crop, int maxSize) {
        PhotoPickDialog photoPickDialog = new PhotoPickDialog();
        photoPickDialog.setPhotoTexts("从相册选择", "拍照");
        photoPickDialog.setListener(new PhotoPickDialog.PhotoPickListener() {
            @Override
            public void onPhotographClick() {
                // Only the gallery path honors maxSize; the camera path still takes a single
                // image.
                openGalleryMulti(crop, maxSize);
            }

            @Override
            public void onSelectPhotosClick() {
                openCamera2(crop);
            }

        });
        photoPickDialog.show(getFragmentManager(), "ObtainPhotoFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the previous selection as it was, and other request
        // codes are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia.clear();
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }
}
