/*
 * Draws the header row of a filter group with the entry's title and current show value. The option
 * holders write into this entry at startPosition-1 and refresh it with notifyItemChanged. The row
 * has no click handling.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.HospFilterBean;

import java.util.ArrayList;

public class TypeTitleHolder extends FilterBaseHolder {
    public TypeTitleHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    @Override
    public void bind(ArrayList<HospFilterBean> list, int position) {
            mTvTitle.setText(list.get(position).getTitle());
            mTvDetail.setText(list.get(position).getShowValue());
    }
}
