/** Stand-in for the com.jaydenxiao.common base library (not served): dates as text and their comparison. */
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** 1 when the first date is later, -1 when it is earlier, 0 when equal or unreadable. */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMDHMS, Locale.CHINA);
        try {
            return Integer.signum(format.parse(date1).compareTo(format.parse(date2)));
        } catch (ParseException e) {
            return 0;
        }
    }
}
