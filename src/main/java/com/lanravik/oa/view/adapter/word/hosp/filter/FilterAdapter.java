/*
 * Drives the filter panel as a RecyclerView whose rows are HospFilterBean entries. In
 * createHolder, each entry's type picks a holder class and layout. bindHolder hands every holder
 * the whole list plus its position, so the holder can read and update its own entry. Holders that
 * open pickers get the host activity, while the choice holders get this adapter. Rows appear only
 * after setFilters is called; until then the count is zero.
 */
package com.lanravik.oa.view.adapter.word.hosp.filter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.view.adapter.word.hosp.filtertype.FilterType;
import com.lanravik.oa.view.adapter.word.hosp.holder.FilterBaseHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeConselorHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeConsumpRangeHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeDateRangeHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeKeywordHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeProjectHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeSimpleChooseHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeSingleSourceHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeStaffHolder;
import com.lanravik.oa.view.adapter.word.hosp.holder.TypeTitleHolder;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter
        implements FilterType {
    /**
     * Null until setFilters runs; reads go through getFilters, which guards against that.
     */
    protected ArrayList<HospFilterBean> filterList;
    /**
     * Passed to the holders for TYPE_DATE_RANGE, TYPE_CONSELOR and TYPE_STAFF.
     */
    protected BaseActivity callback;

    public FilterAdapter(BaseActivity callback) {
        this.callback = callback;
    }

    @Override public FilterBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterBaseHolder) holder, position);
    }

    public FilterBaseHolder createHolder(ViewGroup parent, int viewType) {
        FilterBaseHolder viewHolder;
        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new TypeTitleHolder(inflateView(parent, R.layout.recycler_filter_base_title));
                break;
            case TYPE_DATE_RANGE:
                viewHolder = new TypeDateRangeHolder(inflateView(parent, R.layout.recycler_filter_base_date_range),
                        callback);
                break;
            // These three choice types share one layout and receive this adapter rather than the
            // activity.
            case TYPE_SIMPLE_CHOOSE:
                viewHolder = new TypeSimpleChooseHolder(inflateView(parent, R.layout.recycler_filter_phone_network),
                        this);
                break;
            case TYPE_PROJECT:
                viewHolder = new TypeProjectHolder(inflateView(parent, R.layout.recycler_filter_phone_network), this);
                break;
            case TYPE_SINGLE_SOURCE:
                viewHolder = new TypeSingleSourceHolder(inflateView(parent, R.layout.recycler_filter_phone_network),
                        this);
                break;
            case TYPE_CONSELOR:
                viewHolder = new TypeConselorHolder(inflateView(parent, R.layout.recycler_filter_base_conselor),
                        callback);
                break;
            case TYPE_CONSUMP_RANGE:
                viewHolder =
                        new TypeConsumpRangeHolder(inflateView(parent, R.layout.recycler_filter_base_consump_range));
                break;
            case TYPE_STAFF:
                viewHolder = new TypeStaffHolder(inflateView(parent, R.layout.recycler_filter_base_conselor), callback);
                break;
            case TYPE_KEYWORD:
                viewHolder = new TypeKeywordHolder(inflateView(parent, R.layout.recycler_filter_keyword));
                break;
            // Unknown type codes, including the 0 returned for positions past the list, get a
            // title holder on a separate layout.
            default:
                viewHolder = new TypeTitleHolder(inflateView(parent, R.layout.holder_type_choose));
                break;
        }
        return viewHolder;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent still supplies
     * the layout params.
     */
    private View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
    }

    /**
     * RecyclerView binds only positions below getItemCount, so filterList is always set when this
     * runs.
     */
    public void bindHolder(FilterBaseHolder holder, int position) {
        holder.bind(filterList, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to the base class's 0 when the list is missing or shorter than position.
        if (getFilters() != null && getFilters().size() > position) {
            return getFilters().get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return getFilters().size();
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show after the next notify call.
     * The full refresh rebinds every row.
     */
    public void setFilters(ArrayList<HospFilterBean> filters) {
        this.filterList = filters;
        notifyDataSetChanged();
    }

    public ArrayList<HospFilterBean> getFilters() {
        // A fresh empty list is returned when none is set, so anything added to it is not kept by
        // the adapter.
        return filterList != null ? filterList : new ArrayList<>();
    }

    public BaseActivity getCallback() {
        return callback;
    }
}
