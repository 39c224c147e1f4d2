/*
 * Pairs each validity unit with a label and a Calendar field, so n units are added as
 * calendar.add(unit.toCalendarField(), n); for example, 3 and MONTH move the date three months.
 */
package com.solneto.xbqcore.constants;

import java.util.Calendar;

/**
 * 有效期单位
 */
public enum TimeUnitEnum {
    DAY("天", Calendar.DAY_OF_MONTH),
    MONTH("个月", Calendar.MONTH),
    YEAR("年", Calendar.YEAR);

    private final String desc;
    private final int calendarField;

    TimeUnitEnum(String desc, int calendarField) {
        this.desc = desc;
        this.calendarField = calendarField;
    }

    public String getDesc() {
        return desc;
    }

    public int toCalendarField() {
        return calendarField;
    }
}
