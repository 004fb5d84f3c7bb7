/*
 * Binds the handling records of a complaint: each row shows the handler's name, what was done, the
 * handling result, the handler level and a 4-column grid of agreement photos. The photos come as a
 * JSON string array on the item, are parsed with Gson and are shown through a new nested
 * PhotoAdapter on each bind.
 */
package com.lanravik.oa.view.adapter.items;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import java.util.List;

public class HandleComplainDetailsAdapter extends BaseQuickAdapter<ComplainBean.HandlingListVOBean, BaseViewHolder> {

    public HandleComplainDetailsAdapter() {
        super(R.layout.recycler_handle_com_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainBean.HandlingListVOBean item) {
        helper.setText(R.id.tv_handle_name, item.getProcessingerName())
                .setText(R.id.tv_handle_Situation, item.getProcessingContent());
        // Logs the raw result code at error level before it is mapped.
        Log.e("处理结果：", item.getProcessingResult() + "");
        // Result code 1 reads as satisfied and 2 as unsatisfied; any other code leaves
        // tv_handle_result as it was.
        switch (item.getProcessingResult()) {
            case 1:
                helper.setText(R.id.tv_handle_result, "满意");
                break;
            case 2:
                helper.setText(R.id.tv_handle_result, "不满意");
                break;
        }

        // Levels 1 to 3 become first, second and third handler labels; other levels set nothing.
        if (item.getProcessingLevel() == 1) {
            helper.setText(R.id.tv_handle_level, "第一处理人: ");
        } else if (item.getProcessingLevel() == 2) {
            helper.setText(R.id.tv_handle_level, "第二处理人: ");
        } else if (item.getProcessingLevel() == 3) {
            helper.setText(R.id.tv_handle_level, "第三处理人: ");
        }
        // Agreement photos arrive as a JSON array of strings, e.g. ["a.jpg","b.jpg"]. An empty or
        // null field skips the whole photo grid setup and clears photos left from a recycled row.
        if (!TextUtils.isEmpty( item.getAgreementPhotos())){
            Gson gson = new Gson();
            List<String> photoList = gson.fromJson(item.getAgreementPhotos(), new TypeToken<List<String>>() {
            }.getType());
            RecyclerView mPhotoRv = (RecyclerView) helper.getView(R.id.rv_photo);
            mPhotoRv.setLayoutManager(new GridLayoutManager(HeYiOaApp.getAppContext(), 4));
            // The keyed tag records that the spacing decoration is attached, so a recycled row
            // does not stack another one on each bind.
            if (mPhotoRv.getTag(R.id.rv_photo) == null) {
                mPhotoRv.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
                mPhotoRv.setTag(R.id.rv_photo, Boolean.TRUE);
            }
            PhotoAdapter mPhotoAdapter = new PhotoAdapter();
            mPhotoRv.setAdapter(mPhotoAdapter);
            mPhotoAdapter.setNewData(photoList);
        } else {
            RecyclerView mPhotoRv = (RecyclerView) helper.getView(R.id.rv_photo);
            mPhotoRv.setAdapter(null);
        }
    }
}
