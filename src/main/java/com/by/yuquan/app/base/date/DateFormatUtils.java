package com.by.yuquan.app.base.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" with time) in local time as epoch ms; 0 if unreadable.
     */
    public static long str2Long(String dateStr, boolean withTime) {
        try {
            return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
