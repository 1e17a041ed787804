/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind): told which item a WheelView settled
 * on after the user scrolled it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
