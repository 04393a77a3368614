// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): a date picker and/or a time picker, as the type
// flags ask, kept within the range given to the builder.
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        boolean[] type = pickerOptions.type;
        datePicker = new DatePicker(context);
        if (pickerOptions.startDate != null) datePicker.setMinDate(pickerOptions.startDate.getTimeInMillis());
        if (pickerOptions.endDate != null) datePicker.setMaxDate(pickerOptions.endDate.getTimeInMillis());
        if (type[0] || type[1] || type[2]) contentContainer.addView(datePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (type[3] || type[4]) contentContainer.addView(timePicker);
        setDate(pickerOptions.date);
    }

    /** Shows this date (now when null); a date out of the range is brought into it. */
    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        if (mPickerOptions.startDate != null && mDate.before(mPickerOptions.startDate)) {
            mDate.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mDate.after(mPickerOptions.endDate)) {
            mDate.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        datePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(mDate.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(mDate.get(Calendar.MINUTE));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        boolean[] type = mPickerOptions.type;
        Calendar c = (Calendar) mDate.clone();
        c.set(type[0] ? datePicker.getYear() : c.get(Calendar.YEAR),
                type[1] ? datePicker.getMonth() : c.get(Calendar.MONTH),
                type[2] ? datePicker.getDayOfMonth() : c.get(Calendar.DAY_OF_MONTH));
        if (type[3]) c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        if (type[4]) c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView());
    }
}
