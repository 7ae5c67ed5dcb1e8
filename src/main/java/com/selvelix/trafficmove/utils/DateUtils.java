/*
 * Static helpers for calendar values and for turning epoch timestamps and date strings into
 * display text. The String timestamp methods differ by unit: formatDateTimeMinutes and formatTime
 * read milliseconds, while formatDate, formatShortDate and formatDateTimeSeconds read seconds and
 * multiply by 1000. getWeekday yields 0 for Sunday through 6 for Saturday, the same numbering
 * getWeekdayName accepts. Every SimpleDateFormat here uses the device's default time zone and
 * locale.
 */
package com.selvelix.trafficmove.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    /**
     * Month is 1-based, and any value outside 1..12 returns 0.
     */
    public static int getDaysInMonth(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12: {
                days = 31;
                break;
            }
            case 4:
            case 6:
            case 9:
            case 11: {
                days = 30;
                break;
            }
            case 2: {
                // This is the Gregorian leap rule: year 8 gives 29, year 100 gives 28 (divisible
                // by 100 but not by 400), and year 400 gives 29.
                days = (year % 400 != 0 && (year % 4 != 0 || year % 100 == 0)) ? 28 : 29;
                break;
            }
        }
        return days;
    }

    /**
     * Expects 0 for Sunday through 6 for Saturday, as getWeekday returns, and gives the Chinese
     * weekday name; any other value yields an empty string.
     */
    public static String getWeekdayName(int day) {

        String weekName = "";
        switch (day) {
            case 1: {
                weekName = "星期一";
                break;
            }
            case 2:
                weekName = "星期二";
                break;
            case 3:
                weekName = "星期三";
                break;
            case 4:
                weekName = "星期四";
                break;
            case 5:
                weekName = "星期五";
                break;
            case 6:
                weekName = "星期六";
                break;
            case 0:
                weekName = "星期日";
                break;
        }
        return weekName;
    }

    public static String formatMonthDay(long seconds) {
        // The argument goes straight to DateFormat.format, which reads a Number as epoch
        // milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd号");
        return dateFormat.format(seconds);
    }

    public static String dateToTimestamp(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date mDate;
        try {
            mDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The parsed value is midnight of that day in the default time zone, and dividing by 1000
        // gives epoch seconds. Unparseable input returns an empty string rather than throwing.
        long timestamp = mDate.getTime() / 1000;
        return String.valueOf(timestamp);
    }

    public static boolean isInTimeRange(Date date, String startTime, String maxTime) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = timeFormat.format(date);
        // The current time is read from fixed positions of its "yyyy-MM-dd HH:mm:ss" text, and
        // both bounds are read as "HH:mm" from positions 0-2 and 3-5.
        int currentHour = Integer.parseInt(dateTime.substring(11, 13));
        int currentMinute = Integer.parseInt(dateTime.substring(14, 16));
        int startHour = Integer.parseInt(startTime.substring(0, 2));
        int startMinute = Integer.parseInt(startTime.substring(3, 5));
        int endHour = Integer.parseInt(maxTime.substring(0, 2));
        int endMinute = Integer.parseInt(maxTime.substring(3, 5));
        // An end hour earlier than the start hour is taken as past midnight: start 22 with end 06
        // makes endHour 30.
        if (endHour < startHour) {
            endHour += 24;
        }
        if (currentHour < startHour || currentHour > endHour) { //时间小于开始或者结束的时间
            return false;
        }
        if (currentHour > startHour && currentHour < endHour) { //时间大于开始 小于 结束时间
            return true;
        }


        // Trace with start "08:30" and end "17:45". At 17:50 the hour equals endHour, so the
        // endHour check returns true. At 08:15 the hour equals startHour, but the minute is below
        // 30 and the hour is not endHour, so the result is false.
        if (currentHour == startHour && currentMinute >= startMinute) {
            return true;
        }

        if (currentHour == startHour && currentMinute == startMinute) {
            return true;
        }

        if (currentHour >= startHour && currentHour == endHour) {
            return true;
        }


        if (currentHour >= startHour && currentHour == endHour && currentMinute == endMinute) {
            return true;
        }


        return false;
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getActualMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Setting the day to 1 keeps a current day such as 31 from rolling a short target month
        // like February into the next month before the maximum is read.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String formatMinutesToHours(int minutes) {
        if (minutes == 0) {
            return "0";
        }

        // 90 minutes gives 1.5, and 100 minutes gives 1.666…, printed as "1.7". Zero returns "0"
        // rather than "0.0".
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        float hours = (float) minutes / 60;
        return decimalFormat.format(hours);
    }

    public static String formatDateTimeMinutes(String date){
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Input is epoch milliseconds; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        return sdf.format(Long.parseLong(date));
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static String formatTime(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // There is no empty check here, so an empty or null string reaches Long.parseLong and
        // throws.
        return simpleDateFormat.format(Long.parseLong(date));
    }

    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(Long.parseLong(date) * 1000);
    }

    public static String formatShortDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(Long.parseLong(date) * 1000);
    }

    public static String formatDateTimeSeconds(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(Long.parseLong(date) * 1000);
    }

    public static int getWeekday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            Date curdate = format.parse(date);
            c.setTime(curdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6. If
        // parsing fails, the calendar still holds the current time, so today's weekday is
        // returned.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }


}
