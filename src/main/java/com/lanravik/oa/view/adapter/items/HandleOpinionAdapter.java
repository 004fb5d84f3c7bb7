/*
 * Binds each complaint handler's opinion: a label built from the handler level and name, the
 * opinion text, and a 4-column photo grid. Unlike the details adapter, the grid is always set up
 * with an empty PhotoAdapter, and photos are filled in only when the JSON string array is present.
 */
package com.lanravik.oa.view.adapter.items;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import java.util.List;

public class HandleOpinionAdapter extends BaseQuickAdapter<ComplainBean.HandlingListVOBean, BaseViewHolder> {
    /**
     * Label for the handler level, set in convert before it is joined into tv_name.
     */
    private String levelName;

    public HandleOpinionAdapter() {
        super(R.layout.recycler_handle_opinion);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainBean.HandlingListVOBean item) {

        if (item.getProcessingLevel() == 1) {
            levelName = "第一处理人";
        } else if (item.getProcessingLevel() == 2) {
            levelName = "第二处理人";
        } else if (item.getProcessingLevel() == 3) {
            levelName = "第三处理人";
        }
        // Label, name and suffix are joined with no spaces, e.g. level 2 gives "第二处理人" + name +
        // "意见:".
        helper.setText(R.id.tv_name, levelName + item.getProcessingerName() + "意见:")
                .setText(R.id.tv_opinion, item.getProcessingContent());
        RecyclerView mPhotoRv = (RecyclerView) helper.getView(R.id.rv_photo);
        mPhotoRv.setLayoutManager(new GridLayoutManager(HeYiOaApp.getAppContext(), 4));
        // The keyed tag keeps the spacing decoration from being added again when the row is
        // recycled.
        if (mPhotoRv.getTag(R.id.rv_photo) == null) {
            mPhotoRv.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
            mPhotoRv.setTag(R.id.rv_photo, Boolean.TRUE);
        }
        PhotoAdapter mPhotoAdapter = new PhotoAdapter();
        mPhotoRv.setAdapter(mPhotoAdapter);
        if (!TextUtils.isEmpty(item.getAgreementPhotos())){
            Gson gson = new Gson();
            List<String> photoList = gson.fromJson(item.getAgreementPhotos(), new TypeToken<List<String>>() {
            }.getType());
            mPhotoAdapter.setNewData(photoList);
        }

    }
}
