/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone and locale, using a
 * new formatter on each call.
 */
package com.fendato.encryption.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats file times for the lists. */
public class TimeUtil {
    public static String getDate2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
