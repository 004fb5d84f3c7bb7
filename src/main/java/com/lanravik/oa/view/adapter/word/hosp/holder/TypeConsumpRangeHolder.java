/*
 * Keeps a filter row's min and max inputs in step with its filter. Each finished edit copies the
 * raw text of one field into the filter: min goes to realValue and max to realValue2.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.Editable;
import android.view.View;

import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.HospFilterBean;

import java.util.ArrayList;

public class TypeConsumpRangeHolder extends FilterBaseHolder {

    /*对应当前卡槽filter*/
    private HospFilterBean currentFilter;

    public TypeConsumpRangeHolder(View itemView) {
        super(itemView);


    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterList, int position) {
        // Position 1 maps to index 0 of filterList. This must run before any text edit, since the
        // watchers write through this field.
        this.currentFilter = filterList.get(position - 1);
    }


    @OnTextChanged(value = R.id.et_range_min, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMinChanged(Editable s){
        // The text is stored as typed, with no number parsing; clearing the field stores an empty
        // string.
        currentFilter.setRealValue(s.toString());
    }

    @OnTextChanged(value = R.id.et_range_max, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMaxChanged(Editable s){
        currentFilter.setRealValue2(s.toString());
    }

}
