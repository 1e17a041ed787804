/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): gets the time picked in a
 * TimePickerView when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the picked fields; the columns not shown keep the value of setDate (or of the
     *             moment the picker was built)
     * @param v    the view given to show(View), or null after show()
     */
    void onTimeSelect(Date date, View v);
}
