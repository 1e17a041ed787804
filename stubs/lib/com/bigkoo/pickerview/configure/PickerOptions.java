/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings a builder collects and
 * its picker view reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int dialogGravity = Gravity.BOTTOM;
    public Integer textColorCenter;

    /** Options picker: selected position of the column, and its label. */
    public int option1;
    public String label1;

    /** Time picker: shown columns (year, month, day, hour, minute, second) and their labels. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = {"", "", "", "", "", ""};
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
