/*
 * Mutable settings for CalendarAdapter and CalendarUtils. By default the grid is Monday-first with
 * a header, shows padding days and has no highlights. setCalendar builds the week-start mode into
 * the layout, so set that mode before calling it.
 */
package com.lanravik.oa.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 选项配置
 */
public class CalendarOptions implements CalendarConstants {
    /**
     *
     * 返回周几开始排序
     *
     */
    public int getWeekStartMode() {
        return weekStartMode;
    }

    /**
     * 设置周几开始
     *
     */
    public void setWeekStartMode(int weekStartMode) {
        this.weekStartMode = weekStartMode;
    }

    public int getContentMode() {
        return contentMode;
    }

    public void setContentMode(int contentMode) {
        this.contentMode = contentMode;
    }

    /**
     * Returns the live list, not a copy; values are column weekdays, 1 = Monday through 7 =
     * Sunday.
     */
    public ArrayList<Integer> getHighlightedDays() {
        return highlightedDays;
    }

    public void addHighlightedDay(int day) {
        highlightedDays.add(day);
    }

    public String[] getWeekNames() {
        return weekNames;
    }

    /**
     * Needs seven entries; index 0 is Monday, and CalendarUtils rotates the index to match the
     * first column.
     */
    public void setWeekNames(String[] weekNames) {
        this.weekNames = weekNames;
    }

    public ViewHolderFactory getViewHolderFactory() {
        return viewHolderFactory;
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * 日期变化监听
     */
    public interface OnDayClickListener {
        /**
         * 点击日期回调
         *
         * @param v                点击的view
         * @param lastSelectedView 上次选中的view
         */
        void onDayClick(View v, View lastSelectedView);
    }

    /**
     * 内容 viewholder 工厂
     */
    public interface ViewHolderFactory {
        /**
         * The returned holder's tvDay must be set, because the adapter writes its text and color.
         */
        ContentViewHolder createViewHolder(ViewGroup parent);
    }

    private int weekStartMode = MODE_WEEK_DEFAULT;
    private int contentMode = MODE_SHOW_CONTENT;
    private ArrayList<Integer> highlightedDays = new ArrayList<>();
    private String[] weekNames;
    private ViewHolderFactory viewHolderFactory;
    private OnDayClickListener clickListener;
    private boolean hasTitleRow = true;

    /**
     * Before onDayClick the adapter stores the tapped day of month as an Integer tag on v; without
     * a listener, taps and selectDay do nothing.
     */
    public OnDayClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnDayClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public boolean hasTitleRow() {
        return hasTitleRow;
    }

    public void setHasTitleRow(boolean hasTitleRow) {
        this.hasTitleRow = hasTitleRow;
    }
}
