/*
 * Pages through months in a practically endless pager. Position 480 shows baseDate's month, and
 * each step left or right moves one month. Pages take fragments from the supplied list in turn,
 * and each fragment gets its page's month through setCalendar before it is returned.
 */
package com.lanravik.oa.widget.calendar.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanravik.oa.widget.calendar.fragment.newCalendar.NewCalendarFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日历适配器
 */

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<NewCalendarFragment> fragments;

    private Calendar baseDate;

    public CalendarPagerAdapter(FragmentManager fm, ArrayList fragments, Calendar baseDate) {
        super(fm);
        this.fragments = fragments;
        this.baseDate = baseDate;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with three fragments, position 481 uses index 1 and the month after baseDate,
        // while position 479 uses index 2 and the month before.
        int index = position % fragments.size();
        NewCalendarFragment calendarFragment = fragments.get(index);
        // A new Calendar for each page leaves baseDate itself unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseDate.getTimeInMillis());
        //480为基准位置，根据position去递增或者减少月份
        calendar.add(Calendar.MONTH, position - 480);
        calendarFragment.setCalendar(calendar);
        return calendarFragment;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the page count practically unbounded, so paging can run far in
        // either direction from position 480. Positions below 480 give earlier months.
        return Integer.MAX_VALUE;
    }

}
