package com.priraro.livefit.widget.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import com.priraro.livefit.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TimeClickView's periods: the time it reports to the screens, which count back from it to the
 * period's first day, and the span it hands the charts tied to it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeClickViewTest {

    private static final long DAY = 86_400_000L;

    /** {position, time} per report, {start, day count} per period a tied chart hears of. */
    private final List<long[]> reported = new ArrayList<>();
    private final List<long[]> periods = new ArrayList<>();

    private TimeClickView view(int type) {
        Context context = RuntimeEnvironment.getApplication();
        TimeClickView view = new TimeClickView(context);
        view.setTimeType(context, type);
        view.setOnTimeChangeListener((position, time) -> reported.add(new long[]{position, time}));
        view.addOnPeriodChangeListener((timeType, start, dayCount) -> periods.add(new long[]{start, dayCount}));
        return view;
    }

    private long last(List<long[]> list, int index) {
        return list.get(list.size() - 1)[index];
    }

    private static long midnight(Calendar c) {
        return TimeUtils.getStartTimeStampOfDay(c.getTime());
    }

    @Test
    public void todayStartsEachModeOlderWeeksKeepTheWeekdayAndOlderMonthsTheFirst() {
        Calendar c = Calendar.getInstance();
        long today = midnight(c);

        TimeClickView week = view(TimeClickView.TYPE_WEEK);
        week.setSelectedPosition(0);
        assertEquals(today, last(reported, 1));
        week.setSelectedPosition(2);
        c.add(Calendar.DAY_OF_MONTH, -14);
        long time = last(reported, 1);
        assertEquals(midnight(c), time);
        // The week fragments go back (weekday index - 1) days from the reported time.
        long start = TimeUtils.getStartTimeStampOfDay(new Date(time - (TimeUtils.getWeekIndex(new Date(time)) - 1) * DAY));
        assertEquals(start, last(periods, 0));
        assertEquals(7, last(periods, 1));

        TimeClickView month = view(TimeClickView.TYPE_MONTH);
        month.setSelectedPosition(1);
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        assertEquals(midnight(c), last(reported, 1));
        assertEquals(midnight(c), last(periods, 0));
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), last(periods, 1));
        month.setSelectedPosition(0);
        assertEquals(today, last(reported, 1));

        view(TimeClickView.TYPE_DAY).setSelectedPosition(1);
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(midnight(c), last(reported, 1));
        assertEquals(1, last(periods, 1));
    }

    @Test
    public void theLeftArrowGoesBackAndTheRightOneStopsAtTheCurrentPeriod() {
        TimeClickView day = view(TimeClickView.TYPE_DAY);
        day.layout(0, 0, 300, 40);
        float[] taps = {290, 10, 10, 150, 290};
        for (float x : taps) {
            day.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
        }
        assertEquals(3, reported.size());
        assertEquals(1, reported.get(0)[0]);
        assertEquals(2, reported.get(1)[0]);
        assertEquals(1, reported.get(2)[0]);
    }
}
