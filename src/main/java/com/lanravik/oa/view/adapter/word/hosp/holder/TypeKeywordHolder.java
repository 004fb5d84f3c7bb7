/*
 * Copies a filter row's keyword field into its filter's realValue on each finished edit, as raw
 * text.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.Editable;
import android.view.View;

import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.HospFilterBean;

import java.util.ArrayList;

public class TypeKeywordHolder extends FilterBaseHolder {

    /*对应当前卡槽filter*/
    private HospFilterBean currentFilter;

    public TypeKeywordHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterList, int position) {
        // Position 1 maps to filterList index 0. bind must come before any edit, or the write
        // below has no filter to write to.
        this.currentFilter = filterList.get(position - 1);
    }

    @OnTextChanged(value = R.id.et_keyword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterKeywordChanged(Editable s){
        currentFilter.setRealValue(s.toString());
    }

}
