/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date/time picker
 * (see BasePickerView) with one wheel per column the type shows (year, month, day, hour, minute,
 * second), each with its label. Years run over the range (1900..2100 without one); at the
 * range's first and last year and month the months and days stop at the range's days, and the
 * days follow the month's length. The range limits days only: hours, minutes and seconds always
 * run over the whole day (and wrap around). Columns not shown keep the value of setDate (or of the
 * moment the picker was built). Confirm gives the listener the picked Date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;
    private static final int COLUMNS = 6;

    /** year, month (0-based), day of month, hour of day, minute, second */
    private final int[] value = new int[COLUMNS];
    private final WheelView[] wheels = new WheelView[COLUMNS];
    private final List<List<Integer>> rows = new ArrayList<>();
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = dayOf(options.startDate != null ? options.startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1));
        end = dayOf(options.endDate != null ? options.endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31));
        for (int column = 0; column < COLUMNS; column++) {
            rows.add(new ArrayList<>());
            if (column < options.type.length && options.type[column]) {
                final int c = column;
                wheels[column] = addWheel(options.timeLabels[column], column >= HOUR);
                wheels[column].setOnItemSelectedListener(index -> {
                    value[c] = rows.get(c).get(index);
                    update();
                });
            }
        }
        setDate(Calendar.getInstance());
    }

    /**
     * The date and time the wheels show; a day outside the range goes to the nearest end.
     */
    public void setDate(Calendar date) {
        value[YEAR] = date.get(Calendar.YEAR);
        value[MONTH] = date.get(Calendar.MONTH);
        value[DAY] = date.get(Calendar.DAY_OF_MONTH);
        value[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        value[MINUTE] = date.get(Calendar.MINUTE);
        value[SECOND] = date.get(Calendar.SECOND);
        if (compareDay(value, start) < 0) {
            System.arraycopy(start, 0, value, 0, 3);
        } else if (compareDay(value, end) > 0) {
            System.arraycopy(end, 0, value, 0, 3);
        }
        update();
    }

    @Override
    protected void returnData(View clickView) {
        for (int column = 0; column < COLUMNS; column++) {
            if (wheels[column] != null && !rows.get(column).isEmpty()) {
                value[column] = rows.get(column).get(wheels[column].getCurrentItem());
            }
        }
        update();
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(value[YEAR], value[MONTH], value[DAY], value[HOUR], value[MINUTE], value[SECOND]);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }

    /**
     * Brings month and day back into their ranges, then refills the wheels.
     */
    private void update() {
        value[MONTH] = clamp(value[MONTH], low(MONTH), high(MONTH));
        value[DAY] = clamp(value[DAY], low(DAY), high(DAY));
        for (int column = 0; column < COLUMNS; column++) {
            List<Integer> values = rows.get(column);
            values.clear();
            for (int v = low(column); v <= high(column); v++) {
                values.add(v);
            }
            WheelView wheel = wheels[column];
            if (wheel != null) {
                List<String> texts = new ArrayList<>();
                for (int v : values) {
                    texts.add(text(column, v));
                }
                wheel.setAdapter(new ArrayWheelAdapter<>(texts));
                wheel.setCurrentItem(values.indexOf(value[column]));
            }
        }
    }

    private int low(int column) {
        switch (column) {
            case YEAR:
                return start[YEAR];
            case MONTH:
                return value[YEAR] == start[YEAR] ? start[MONTH] : Calendar.JANUARY;
            case DAY:
                return value[YEAR] == start[YEAR] && value[MONTH] == start[MONTH] ? start[DAY] : 1;
            default:
                return 0;
        }
    }

    private int high(int column) {
        switch (column) {
            case YEAR:
                return end[YEAR];
            case MONTH:
                return value[YEAR] == end[YEAR] ? end[MONTH] : Calendar.DECEMBER;
            case DAY: {
                int length = new GregorianCalendar(value[YEAR], value[MONTH], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                return value[YEAR] == end[YEAR] && value[MONTH] == end[MONTH] ? Math.min(length, end[DAY]) : length;
            }
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private static String text(int column, int v) {
        switch (column) {
            case MONTH:
                return String.valueOf(v + 1);
            case HOUR:
            case MINUTE:
            case SECOND:
                return String.format(Locale.ROOT, "%02d", v);
            default:
                return String.valueOf(v);
        }
    }

    private static int[] dayOf(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static int compareDay(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private static int clamp(int v, int low, int high) {
        return Math.max(low, Math.min(high, v));
    }
}
