/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind): the items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    /**
     * The item at a position; the wheel shows its toString().
     */
    T getItem(int index);
}
