/*
 * Base class for month-grid calendar fragments. It lays the days out in a seven-column
 * RecyclerView backed by CalendarAdapter, and leaves the cell holders and the look of a selected
 * day to subclasses. The month comes from the ARGS_CALENDAR argument or from setCalendar, and must
 * be set before onActivityCreated builds the adapter. Callers send per-day data through setData,
 * which hands it to the adapter as its payload. They can also register a listener that is told
 * after each day click.
 */
package com.lanravik.oa.widget.calendar.fragment.newCalendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.calendar.CalendarAdapter;
import com.lanravik.oa.widget.calendar.CalendarOptions;
import com.lanravik.oa.widget.calendar.ContentViewHolder;

import java.util.Calendar;

/**
 * 日历基类
 */
public abstract class NewCalendarFragment extends Fragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    public static final String ARGS_CALENDAR = "ARGS_CALENDAR";
    private static final String TAG = "ScheduleCalendarFragment";

    /**
     * The month to display. It is set from the arguments or by the pager adapter through
     * setCalendar.
     */
    private Calendar calendar;
    private CalendarAdapter adapter;
    /**
     * 每天的点击事件
     */
    private View.OnClickListener clickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The null check stops the argument from replacing a calendar that setCalendar has already
        // set.
        if (args != null && calendar == null) {
            calendar = (Calendar) args.getSerializable(ARGS_CALENDAR);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calendar_fragment_calendar, container, false);
        // Binding must happen here, because onActivityCreated uses rv.
        ButterKnife.bind(NewCalendarFragment.this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Seven columns, one for each day of the week.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 7));
        // 配置基本数据
        CalendarOptions options = new CalendarOptions();
        // Weeks start on Sunday, with no title row and MODE_HIDE_CONTENT. Each cell holder comes
        // from the subclass's createContentViewHolder.
        options.setWeekStartMode(CalendarOptions.WEEK_START_SUNDAY);
        options.setHasTitleRow(false);
        options.setContentMode(CalendarOptions.MODE_HIDE_CONTENT);
        options.setViewHolderFactory(new CalendarOptions.ViewHolderFactory() {
            @Override
            public ContentViewHolder createViewHolder(ViewGroup parent) {
                return createContentViewHolder(parent);
            }
        });
        options.setClickListener(new CalendarOptions.OnDayClickListener() {
            @Override
            public void onDayClick(View view, final View lastClickView) {
                // The subclass repaints the selection first; after that, the outside listener, if
                // one is set, receives the clicked view.
                onDaySelected(view, lastClickView);
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        // The adapter is built from the calendar held at this moment; a later setCalendar call
        // only replaces the field.
        adapter = new CalendarAdapter(calendar, options);
        rv.setAdapter(adapter);
    }

    public void setData(Object object) {
        // Data sent before onActivityCreated has no adapter to reach and is dropped.
        if (adapter != null) {
            adapter.setPayload(object);
        }
    }

    public void selectPosition(int position) {
        // Unlike setData, this has no null check, so it may only be called after
        // onActivityCreated.
        adapter.selectDay(position);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }


    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    protected abstract ContentViewHolder createContentViewHolder(ViewGroup parent);

    /**
     * 当选中一天时，重绘选中的背景颜色和字体颜色
     *
     * @param currentClickView 当前点击的view
     * @param oldClickView     上一次点击的view，第一次点击为null
     */
    protected abstract void onDaySelected(View currentClickView, View oldClickView);

}
