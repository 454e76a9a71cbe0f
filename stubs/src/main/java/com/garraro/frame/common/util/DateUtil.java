// Stand-in for the maker's frame library: date arithmetic.
package com.garraro.frame.common.util;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateUtil {

    /**
     * Calendar days from one date to the other, whatever the time of day: from 23:00 to 01:00
     * the next morning is one day.
     */
    public static int differentDays(Date from, Date to) {
        ZoneId zone = ZoneId.systemDefault();
        return (int) ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(), to.toInstant().atZone(zone).toLocalDate());
    }
}
