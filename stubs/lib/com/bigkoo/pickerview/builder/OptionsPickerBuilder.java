/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): collects the settings of an options
 * picker (a one-column list picker, see OptionsPickerView) and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /**
     * Position selected when the list is set (out-of-range positions go to the nearest end).
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.option1 = option1;
        return this;
    }

    /**
     * Taken and not applied, as the wheel's own setting (see WheelView).
     */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /**
     * The picker always opens as a dialog (the app asks for nothing else).
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    /**
     * Gravity of the dialog window, e.g. Gravity.BOTTOM.
     */
    public OptionsPickerBuilder setDialogGravity(int gravity) {
        options.dialogGravity = gravity;
        return this;
    }

    /**
     * Text after the column (such as a unit); there are no columns 2 and 3 here.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.label1 = label1;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /**
     * Divider colour, line spacing, typeface: taken and not applied, as the wheel's own settings
     * (see WheelView).
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        return this;
    }

    /**
     * Taken and not applied: the label always stands after the column.
     */
    public OptionsPickerBuilder isFixNum(boolean isFixNum) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
