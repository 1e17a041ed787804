/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a one-column
 * list picker (see BasePickerView) over the list given to setPicker; each item shows as its
 * toString(), with the label after the wheel. Confirm gives the listener the selected position.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(options.label1, false);
    }

    /**
     * The items to pick from; the builder's (or setSelectOptions') position is selected.
     */
    public void setPicker(List<T> items) {
        this.items = items;
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(mPickerOptions.option1);
    }

    /**
     * Selects a position (out-of-range positions go to the nearest end).
     */
    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        if (items != null) {
            wheel.setCurrentItem(option1);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }
}
