package com.priraro.livefit.widget.view;

import java.util.Locale;

/**
 * Labels the hour axis of a LineChartView: hour h gets "hh:00" when it is a multiple of the
 * interval and no label otherwise. new XAxisValueFormatter(3) labels 00:00, 03:00 ... 21:00.
 */
public class XAxisValueFormatter {
    private final int interval;

    public XAxisValueFormatter(int interval) {
        this.interval = interval <= 0 ? 1 : interval;
    }

    public String getFormattedValue(float value) {
        int hour = Math.round(value);
        if (hour % interval != 0) return "";
        return String.format(Locale.ROOT, "%02d:00", hour);
    }
}
