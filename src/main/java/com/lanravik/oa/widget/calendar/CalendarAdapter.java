/*
 * Lays out one month as a seven-column RecyclerView grid, optionally topped by a row of weekday
 * names, and pads the first and last weeks with days of the adjacent months. setCalendar works out
 * the grid's shape from the given date and stores it in fields: the weekday of the 1st and of the
 * last day, the previous month's length, the leading and trailing cell counts and the number of
 * weeks. getItemCount, getItemViewType and onBindViewHolder then turn each position into a title,
 * a padding day or a current-month day using those fields. CalendarOptions chooses the first
 * weekday column, whether padding days are drawn, highlighted columns, the cell holder factory and
 * the click listener. Taps and selectDay pass the new cell and the previous selection to the
 * listener and remember the new one.
 */
package com.lanravik.oa.widget.calendar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * recyclerview adapter
 */
public class CalendarAdapter extends RecyclerView.Adapter implements CalendarConstants {
    private static final String TAG = "RvAdapter";
    /**
     * The optional header row of weekday names takes the first seven positions; every other
     * position is a day cell.
     */
    private static final int VIEW_TYPE_TITLE = 1001;
    private static final int VIEW_TYPE_CONTENT = 1002;

    /**
     * Without options the grid starts on Monday, has a header row and shows padding days.
     */
    public CalendarAdapter(Calendar calendar) {
        setCalendar(calendar);
    }

    public CalendarAdapter(Calendar calendar, CalendarOptions options) {
        // options must be set before setCalendar, which reads the week-start mode.
        this.options = options;
        setCalendar(calendar);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for selectDay, which posts to this view and looks up its children.
        this.recyclerView = recyclerView;
    }

    /**
     * The cell last passed to the click listener and its adapter position; only the position's
     * column (mod 7) is used later, to test for a highlighted column.
     */
    private View selectedView;
    private int selectedPosition;
    private RecyclerView recyclerView;
    /**
     * Day number shown in day cell 0; a cell shows a previous-month day while firstCellDay + index
     * <= previousMonthDays, so a value above previousMonthDays means there are no leading cells.
     */
    private int firstCellDay;
    private int previousMonthDays;
    /**
     * Number of day rows; getItemCount adds one row for the header.
     */
    private int weekCount;
    /**
     * Cells after the last day, numbered 1, 2, ... from the next month.
     */
    private int trailingEmptyCells;
    /**
     * Weekday of the 1st and of the last day, 1 for Monday through 7 for Sunday.
     */
    private int firstWeekday;
    private int lastWeekday;
    private CalendarOptions options;
    /**
     * Handed unchanged to bindPayload of every current-month cell.
     */
    private Object payload;

    /**
     * A null calendar leaves the previous layout as it is. Only the year and month matter, and the
     * work is done on a new Calendar. No change is notified here, so the grid is redrawn only by a
     * later notify, such as the one in setPayload.
     */
    public void setCalendar(Calendar calendar) {
        if (calendar != null) {
            Calendar temp = Calendar.getInstance();
            temp.setTimeInMillis(calendar.getTimeInMillis());
            temp.set(Calendar.DAY_OF_MONTH, 1);// 设置当前月的第一天
            // DAY_OF_WEEK is 1 for Sunday; subtracting 1 and mapping 0 to 7 gives 1 = Monday
            // through 7 = Sunday.
            firstWeekday = temp.get(Calendar.DAY_OF_WEEK) - 1;
            firstWeekday = firstWeekday == 0 ? 7 : firstWeekday;
            // One day back is the previous month's last day, whose day number is that month's
            // length.
            temp.add(Calendar.DAY_OF_MONTH, -1);
            previousMonthDays = temp.get(Calendar.DAY_OF_MONTH);
            // In the Monday-first default there are firstWeekday - 1 leading cells. E.g. with a
            // 30-day previous month and the 1st on a Wednesday (3): 30 - 3 + 2 = 29, so cells 0
            // and 1 show 29 and 30, and cell 2 shows 1.
            firstCellDay = temp.get(Calendar.DAY_OF_MONTH) - firstWeekday + 2;
            if (options != null && options.getWeekStartMode() != MODE_WEEK_DEFAULT) {
                // Sunday-first adds one leading cell (29 becomes 28) unless the 1st is a Sunday,
                // which then has none. WEEK_START_MONDAY adds two, so column 0 is Saturday. A
                // month starting on Saturday then has no leading cells, and one starting on Sunday
                // has one.
                if (options.getWeekStartMode() == WEEK_START_SUNDAY) {
                    firstCellDay -= 1;
                    if (firstWeekday == 7) {
                        firstCellDay += 7;
                    }
                } else if (options.getWeekStartMode() == WEEK_START_MONDAY) {
                    firstCellDay -= 2;
                    if (firstWeekday >= 6) {
                        firstCellDay += 7;
                    }
                }
            }
            // Back to the 1st, forward a month (December rolls over to January) and back a day:
            // temp is now this month's last day, and its day number is the month's length.
            temp.add(Calendar.DAY_OF_MONTH, 1);
            temp.set(Calendar.MONTH, temp.get(Calendar.MONTH) + 1);
            temp.add(Calendar.DAY_OF_MONTH, -1);
            lastWeekday = temp.get(Calendar.DAY_OF_WEEK) - 1;
            lastWeekday = lastWeekday == 0 ? 7 : lastWeekday;
            // Trailing cells fill the last row. In the default grid a month ending on Friday (5)
            // gets 2. The other modes shift this count by their column offset, mod 7, so a row
            // that is already full gets 0.
            trailingEmptyCells = 7 - lastWeekday;
            if (options != null && options.getWeekStartMode() != MODE_WEEK_DEFAULT) {
                if (options.getWeekStartMode() == WEEK_START_SUNDAY) {
                    trailingEmptyCells = (7 - 1 + trailingEmptyCells) % 7;
                } else if (options.getWeekStartMode() == WEEK_START_MONDAY) {
                    trailingEmptyCells = (7 - 2 + trailingEmptyCells) % 7;
                }
            }
            // Leading cells + days + trailing cells make whole rows. Default with the 1st on a
            // Wednesday and 31 days ending on a Friday: (3 + 31 + 2 - 1) / 7 = 5 weeks. The mode
            // branches replace firstWeekday - 1 with that mode's leading-cell count.
            weekCount = (firstWeekday + temp.get(Calendar.DAY_OF_MONTH) + trailingEmptyCells - 1) / 7;
            if (options != null && options.getWeekStartMode() != MODE_WEEK_DEFAULT) {
                if (options.getWeekStartMode() == WEEK_START_SUNDAY) {
                    if (firstWeekday == 7) {
                        weekCount = (firstWeekday + temp.get(Calendar.DAY_OF_MONTH) + trailingEmptyCells - 1 - 6) / 7;
                    } else {
                        weekCount = (firstWeekday + temp.get(Calendar.DAY_OF_MONTH) + trailingEmptyCells - 1 + 1) / 7;
                    }
                } else if (options.getWeekStartMode() == WEEK_START_MONDAY) {
                    if (firstWeekday == 6 || firstWeekday == 7) {
                        weekCount = (firstWeekday + temp.get(Calendar.DAY_OF_MONTH) + trailingEmptyCells - 1 - 5) / 7;
                    } else {
                        weekCount = (firstWeekday + temp.get(Calendar.DAY_OF_MONTH) + trailingEmptyCells - 1 + 2) / 7;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null only for a view type that getItemViewType never produces.
        if (viewType == VIEW_TYPE_TITLE)
            return new CalendarTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_calendar_title, parent, false));
        else if (viewType == VIEW_TYPE_CONTENT)
            return createContentViewHolder(parent);

        return null;
    }

    /**
     * 创建内容 viewholder
     *
     * @param parent 父view
     * @return viewholder实例
     */
    private RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        // A factory from options replaces the default layout. Its holder is cast to
        // ContentViewHolder on bind, and the adapter writes to its tvDay.
        return options != null && options.getViewHolderFactory() != null ? options.getViewHolderFactory().createViewHolder(parent) : new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_calendar_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_TITLE) {
            CalendarTitleViewHolder viewHolder = (CalendarTitleViewHolder) holder;
            viewHolder.titleText.setText(CalendarUtils.getWeekName(position, options));
        } else if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            final ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // Index among the day cells, with the header row taken out.
            int temp2Position = position;
            if (hasTitleRow()) {
                temp2Position -= 7;
            }
            // Three cases: previous-month padding, next-month padding, then the current month.
            // Under MODE_HIDE_CONTENT padding is invisible but keeps its space; otherwise it is
            // drawn gray with no background.
            if (firstCellDay + temp2Position <= previousMonthDays) {
                if (!isContentVisible()) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                    setTextIfChanged(viewHolder.tvDay, String.valueOf(firstCellDay + temp2Position));
                    viewHolder.tvDay.setTextColor(CommonUtil.getColor2(R.color.grayCalendar));
                    clearBackground(viewHolder.tvDay);
                }
            } else if (temp2Position >= this.getItemCount() - trailingEmptyCells - (hasTitleRow() ? 7 : 0)) {
                if (!isContentVisible()) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                    // Next-month cells count from 1. E.g. 35 day cells with 2 trailing: index 33
                    // shows 1 and index 34 shows 2.
                    setTextIfChanged(viewHolder.tvDay, String.valueOf(temp2Position - (this.getItemCount() - trailingEmptyCells - (hasTitleRow() ? 7 : 0)) + 1));
                    clearBackground(viewHolder.tvDay);
                    viewHolder.tvDay.setTextColor(CommonUtil.getColor2(R.color.grayCalendar));
                }
            } else {
                // Subtracts the leading-cell count and adds 1. Default with the 1st on a
                // Wednesday: index 2 gives 2 - 3 + 2 = 1. Sunday-first with the 1st on a Sunday:
                // index 0 gives 0 - 7 + 2 + 6 = 1.
                int temp = temp2Position - firstWeekday + 2;
                if (options != null && options.getWeekStartMode() != MODE_WEEK_DEFAULT) {
                    if (options.getWeekStartMode() == WEEK_START_SUNDAY) {
                        if (firstWeekday == 7) {
                            temp += 6;
                        } else {
                            temp -= 1;
                        }
                    } else if (options.getWeekStartMode() == WEEK_START_MONDAY) {
                        if (firstWeekday == 6 || firstWeekday == 7) {
                            temp += 5;
                        } else {
                            temp -= 2;
                        }
                    }
                }
                setTextIfChanged(viewHolder.tvDay, String.valueOf(temp));
                // Current-month days in a highlighted column are gray and others black; the
                // background is left to the click listener.
                if (isDayHighlighted(position)) {
                    viewHolder.tvDay.setTextColor(CommonUtil.getColor2(R.color.grayCalendar));
                } else {
                    viewHolder.tvDay.setTextColor(CommonUtil.getColor2(R.color.blackCalendar));
                }
                viewHolder.bindPayload(temp, payload);
                viewHolder.itemView.setVisibility(View.VISIBLE);

                final int dayNumber = temp;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, taps do nothing and the selection is not updated.
                        if (options != null && options.getClickListener() != null) {
                            v.setTag(dayNumber);
                            options.getClickListener().onDayClick(v, selectedView);
                            // After the listener runs, a previous selection in a highlighted
                            // column loses its background and gets its gray color back; in other
                            // columns the listener must restore it.
                            if (isDayHighlighted(selectedPosition) && selectedView != null) {
                                selectedView.findViewById(R.id.tv_day).setBackground(null);
                                ((TextView) selectedView.findViewById(R.id.tv_day)).setTextColor(CommonUtil.getColor2(R.color.grayCalendar));
                            }
                            selectedView = v;
                            // Adapter position including the header row.
                            selectedPosition = position;
                        }
                    }
                });
            }
        }
    }

    /**
     * 选中日期
     *
     */
    public void selectDay(final int day) {
        // The adapter must be attached first, because recyclerView is used to post. Posting runs
        // the lookup after the pending layout.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && options != null && options.getClickListener() != null) {
                    int temp = day + (hasTitleRow() ? 7 : 0);
                    // Places day 1 after firstWeekday leading cells, or after none when the 1st is
                    // a Sunday; weekStartMode is not read. E.g. with the 1st on a Wednesday and a
                    // header: 1 + 7 = 8, then 8 + 3 - 1 = 10.
                    int pos = firstWeekday == 7 ? temp - 1 : temp + firstWeekday - 1;
                    // getChildAt counts laid-out children, so pos equals an adapter position only
                    // while the grid's first cell is the first child.
                    View v = recyclerView.getChildAt(pos);
                    v.setTag(day);
                    options.getClickListener().onDayClick(v, selectedView);
                    selectedView = v;
                    selectedPosition = pos;
                }
            }
        });
    }

    /**
     * Clears only when a background is set, so a rebind doesn't reset it for nothing.
     */
    private void clearBackground(TextView textView) {
        if (textView.getBackground() != null) {
            textView.setBackground(null);
        }
    }

    /**
     * Skips setText when the text is the same, so a rebind leaves identical text alone.
     */
    private void setTextIfChanged(TextView textView, String text) {
        if (!TextUtils.equals(textView.getText(), text)) {
            textView.setText(text);
        }
    }

    /**
     * 判断该位置所在列的星期是否在配置的星期列表中
     *
     */
    private boolean isDayHighlighted(int childPosition) {
        // False when options are null or no days are set.
        boolean result = false;
        if (options != null && options.getHighlightedDays().size() > 0) {
            ArrayList<Integer> highlightedDays = options.getHighlightedDays();
            // The header is exactly seven cells, so the column is childPosition mod 7 in any case.
            // It becomes a weekday (1 = Monday through 7 = Sunday) to compare with each configured
            // day. Sunday-first maps column 0 to 7; WEEK_START_MONDAY maps columns 0 and 1 to 6
            // and 7 and column 2 to 1. Any other mode leaves curDay at 0.
            int temp = childPosition % 7;
            for (Integer day : highlightedDays) {
                int curDay = 0;
                switch (options.getWeekStartMode()) {
                    case MODE_WEEK_DEFAULT:
                        curDay = temp + 1;
                        break;
                    case WEEK_START_SUNDAY:
                        if (temp == 0) {
                            curDay = 7;
                        } else {
                            curDay = temp;
                        }
                        break;
                    case WEEK_START_MONDAY:
                        if (temp == 0 || temp == 1) {
                            curDay = temp + 6;
                        } else {
                            curDay = temp - 1;
                        }
                        break;
                }
                if (curDay == day) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否显示内容
     *
     * @return 是否显示
     */
    private boolean isContentVisible() {
        // Only MODE_HIDE_CONTENT hides anything, and then only the padding cells.
        return options == null || options.getContentMode() != MODE_HIDE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // E.g. 5 weeks with a header: (5 + 1) * 7 = 42.
        return (weekCount + (hasTitleRow() ? 1 : 0)) * 7;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 7 && hasTitleRow()) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_CONTENT;
    }

    /**
     * head title
     *
     */
    private boolean hasTitleRow() {
        // With no options there is a header row.
        return options == null || options.hasTitleRow();
    }

    public void setPayload(Object payload) {
        this.payload = payload;
        // Redraws every cell, so each current-month holder gets the new payload through
        // bindPayload.
        this.notifyDataSetChanged();
    }


}
