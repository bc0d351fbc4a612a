package com.misaza.baseproject.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text for file names.
 */
public class DateUtil {
    /**
     * A new formatter per call, because SimpleDateFormat is not meant to be shared across threads.
     * The output is 17 digits, from year down to millisecond, in the device's time zone.
     */
    public static String longDate(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(date);
    }
}
