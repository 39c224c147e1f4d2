package com.solneto.xbqcore.utils;

import com.solneto.xbqcore.constants.TimeUnitEnum;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /*获取当前时间的时间戳*/
    public static Timestamp currentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * 偏移的时间戳
     *
     * @param offsetTime 偏移的时间
     * @param field 偏移的单位,对应 Calendar 的常量
     */
    public static Timestamp offsetTimestampByField(int offsetTime, int field) {
        // The offset starts from the current moment and uses the default time zone's calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(field, offsetTime);
        return  new Timestamp(calendar.getTime().getTime());
    }

    public static Timestamp offsetTimestamp(int offsetTime, TimeUnitEnum timeUnit) {
        // The enum is turned into a Calendar field constant, the same kind of value
        // offsetTimestampByField takes.
        int field = timeUnit.toCalendarField();
        return offsetTimestampByField(offsetTime, field);
    }

    // 格式化为 mm:ss
    public static String formatMinutesSeconds(long ms) {
        // Minutes are not capped at 59. Example: 125600 ms gives minute 2 and round(5.6) = 6
        // seconds, so "02:06". Seconds that round up to 60 carry into the minute: 59500 ms gives
        // "01:00".
        long minute = (ms + 500) / 60000;
        long seconds = Math.round((ms % 60000) / 1000f) % 60;
        String str = "";
        if (minute < 10) {
            str += "0";
        }
        str += minute + ":";
        if (seconds < 10) {
            str += "0";
        }
        str += seconds;
        return str;
    }
}
