/*
 * Extends the nursing log list so that each entry, after the parent's detail binding, shows its
 * comma-separated photo URLs in a horizontal strip. Each bind builds a new layout manager and
 * PreviewAdapter for the strip. Tapping a thumbnail wraps every URL in a preview bean and records
 * the screen bounds of the thumbnails that are laid out. It then opens the full-screen previewer
 * at the tapped index with a numeric indicator. The previewer is started from the Activity passed
 * to the constructor.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.life.BaseNursingReturnDetailBean;
import com.lanravik.oa.model.life.PreviewImageBean;
import com.lanravik.oa.utils.ImageLoader;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

/**
 * @desc 护理圈 适配器
 */
public class NursingImageAdapter extends NursingLogAdapter {

    /**
     * Every item is cast to the nursing detail bean, so this list must hold only that type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLogImages(helper, (BaseNursingReturnDetailBean) item);
    }

    /**
     * Host Activity used to launch the previewer; it is held for the lifetime of the adapter.
     */
    private Activity activity;

    public NursingImageAdapter(Activity activity) {
        this.activity = activity;
    }

    protected void bindLogImages(BaseViewHolder helper, BaseNursingReturnDetailBean item) {

        // The parent binding runs first, and the image section below is applied on top of it.
        convertDetail(helper, item);


        // 更改照片
        if (!TextUtils.isEmpty(item.getLogImg())) {
            // 显示数据
            helper.setGone(R.id.rv_images, true);

            // A new manager and adapter are built on every bind. The click listener below captures
            // this layoutManager to look up thumbnail views.
            RecyclerView recyclerView = helper.getView(R.id.rv_images);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            PreviewAdapter previewAdapter = new PreviewAdapter(R.layout.recycler_life_nursing_img, recyclerView);
            recyclerView.setAdapter(previewAdapter);
            // For example, "a.jpg,b.jpg" gives two thumbnails. String.split drops trailing empty
            // pieces, so "a.jpg," gives one.
            String[] imgList = item.getLogImg().split(",");
            ArrayList<String> dataList = new ArrayList<>();
            for (int i = 0; i < imgList.length; i++) {
                dataList.add(imgList[i]);
            }
            previewAdapter.setNewData(dataList);
            previewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter parent, View view, int position) {
                    ArrayList<String> dataOrg = (ArrayList) parent.getData();
                    // 转换为PreviewImageBean
                    ArrayList<PreviewImageBean> arrayList = new ArrayList<>();
                    for (String imageUrl : dataOrg) {
                        arrayList.add(new PreviewImageBean(imageUrl));

                    }
                    // Index i lines up with arrayList because both follow the order of dataOrg. A
                    // position whose view is not currently laid out keeps an empty Rect.
                    for (int i = layoutManager.findFirstVisibleItemPosition(); i < dataOrg.size(); i++) {
                        View it = layoutManager.findViewByPosition(i);
                        Rect bounds = new Rect();
                        if (it != null) {
                            ImageView thumbView = it.findViewById(R.id.iv_img);
                            thumbView.getGlobalVisibleRect(bounds);
                        }
                        arrayList.get(i).setBounds(bounds);
                    }
                    // The clicked position is the index in the strip, which matches the order of
                    // arrayList.
                    GPreviewBuilder.from(activity)
                            .setData(arrayList)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        } else {
            // 隐藏数据
            helper.setGone(R.id.rv_images, false);
        }
    }


    /**
     * @desc 图片展示适配器
     */
    private static class PreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        // 图片所在的列表，用于 Glide 绑定生命周期
        private final RecyclerView recyclerView;

        /**
         * Passing null data starts the adapter empty; setNewData fills it after it is attached.
         */
        public PreviewAdapter(int layoutResId, RecyclerView recyclerView) {
            super(layoutResId, null);
            this.recyclerView = recyclerView;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // 绑定图片
            RequestOptions placeholderOptions = new RequestOptions()
                    .placeholder(R.color.gray)
                    .error(R.mipmap.ic_load_fail);
            ImageView imageView = helper.getView(R.id.iv_img);
            // Glide is scoped to the outer strip RecyclerView rather than to each thumbnail view.
            Glide.with(recyclerView).load(item).apply(ImageLoader.roundedOptions()).apply(placeholderOptions).into(imageView);
        }
    }
}
