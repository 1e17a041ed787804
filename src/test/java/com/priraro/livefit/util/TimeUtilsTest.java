package com.priraro.livefit.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The time keys the band's records are stored and looked up under. */
public class TimeUtilsTest {

    @Test
    public void keysArePaddedAndTheDayFinishesAtItsLastQuarterHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 4, 5, 6, 7);
        long time = calendar.getTimeInMillis();
        assertEquals("2026-03-04", TimeUtils.getYYYYMMdd(time));
        assertEquals("2026-03-04 05:06", TimeUtils.getYYYYMMddHHmm(time));
        assertEquals("2026-03-04 23:45", TimeUtils.getDataFinishedTime(time));
        calendar.set(2026, Calendar.MARCH, 4, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        assertEquals(calendar.getTimeInMillis(), TimeUtils.getStartTimeStampOfDay(new Date(time)));
    }
}
