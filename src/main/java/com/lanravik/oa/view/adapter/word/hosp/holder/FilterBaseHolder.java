/*
 * Base row holder for the filter list. The constructor fills the subclass's annotated view fields
 * through ButterKnife, and each subclass draws its row from the shared filter list in bind.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanravik.oa.model.word.HospFilterBean;

import java.util.ArrayList;

public abstract class FilterBaseHolder extends RecyclerView.ViewHolder {
    public FilterBaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public abstract void bind(ArrayList<HospFilterBean> filterBeans, int position);
}
