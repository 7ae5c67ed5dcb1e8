package com.selvelix.trafficmove.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Index just after the count-th '_' in a recording name such as "CH1_F_20190521143025.mp4",
     * i.e. where its date part starts; 0 when the name has fewer.
     */
    public static int getNameDateIndex(String name, int count) {
        int index = -1;
        for (int i = 0; i < count; i++) {
            index = name.indexOf('_', index + 1);
            if (index < 0) {
                return 0;
            }
        }
        return index + 1;
    }

    /**
     * Reads yyyyMMddHHmmss from the digits of text (separators ignored); the epoch when there is no such date.
     */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(text.replaceAll("\\D", ""));
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
