/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): gets the options picked in an
 * OptionsPickerView when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 position picked in the first (here the only) column
     * @param options2 second column: always 0 (the pickers here have one column)
     * @param options3 third column: always 0
     * @param v        the view given to show(View), or null after show()
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
