/*
 * Builds the follow-up filter list (a date range, a planner picker and a keyword box) without any
 * network request. It listens on the default EventBus so that a TodayFilterSelectedEvent clears
 * the first filter and posts the query parameters again.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanravik.oa.event.TodayFilterSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回访筛选器
 */

public class CallbackFilterFragment extends BaseFilterFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        rebuildFilters();
    }

    @Override
    protected void rebuildFilters() {
        super.rebuildFilters();
        addDateRangeFilter("回访时间", "callbackStartTime", "callbackEndTime");
        addPickerFilter("计划人", "plannerId");
        addKeywordFilter("关键字查询", "keyWord");
        adapter.setFilters(filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(TodayFilterSelectedEvent event) {
        adapter.getFilters().get(0).reset();
        // Runs after the reset, so the posted parameters no longer carry the cleared first filter.
        EventBus.getDefault().post(buildParams());
        adapter.notifyItemRangeChanged(0, 2);
    }
}
