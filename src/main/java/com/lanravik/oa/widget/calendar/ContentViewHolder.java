/*
 * Default holder for a day cell: ButterKnife binds tv_day to tvDay.
 */
package com.lanravik.oa.widget.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.oa.R;

/**
 * 内容 viewholder
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_day)
    public TextView tvDay;

    public ContentViewHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    /**
     * Empty hook, called for each current-month day with the adapter's payload; subclasses can
     * override it to draw extra content.
     */
    public void bindPayload(int day, Object payload) {
    }
}
