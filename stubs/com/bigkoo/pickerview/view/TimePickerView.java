// Plain stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker. type[] tells which fields are picked: year, month, day, hours, minutes,
 * seconds; a date picker is shown when any of the first three is picked, a time picker when hours
 * or minutes are. Fields not picked are zero (time) or today (date); seconds are always 0.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener timeSelectListener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int submitColor, int cancelColor) {
        super(context);
        this.timeSelectListener = listener;
        this.type = type;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    /** The time the picker opens on. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : date;
    }

    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = null;
        timePicker = null;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        return layout;
    }

    @Override
    protected void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        Calendar now = Calendar.getInstance();
        picked.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, type[3] ? timePicker.getHour() : 0);
            picked.set(Calendar.MINUTE, type[4] ? timePicker.getMinute() : 0);
        }
        date = picked;
        if (timeSelectListener != null) {
            Date selected = picked.getTime();
            timeSelectListener.onTimeSelect(selected, clickView);
        }
    }
}
