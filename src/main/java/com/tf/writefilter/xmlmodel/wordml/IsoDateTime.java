/*
 * Wraps a GregorianCalendar fixed to UTC and formats its instant as text. toIsoString and toString
 * both produce the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. For example, millis 0 becomes
 * 1970-01-01T00:00:00Z.
 */
package com.tf.writefilter.xmlmodel.wordml;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class IsoDateTime {
    // the written time is UTC ('Z')
    private GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));

    public IsoDateTime(long millis) {
        calendar.setTimeInMillis(millis);
    }
    public IsoDateTime(Date d) {
        calendar.setTime(d);
    }
    public IsoDateTime(int year, int month, int day, int hour, int minute, int second) {
        // Calendar.set takes a zero-based month. It leaves fields that are not passed, such as
        // milliseconds, at whatever the calendar already held.
        calendar.set(year, month, day, hour, minute, second);
    }

    public void setMillis(long millis) {
        calendar.setTimeInMillis(millis);
    }
    public void setDate(Date d) {
        calendar.setTime(d);
    }
    public void setFields(int year, int month, int day, int hour, int minute, int second){
        calendar.set(year, month, day, hour, minute, second);
    }

    public long getMillis() {
        return calendar.getTimeInMillis();
    }
    public Date getDate() {
        return calendar.getTime();
    }

    public String toIsoString() {
        return format2("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }
    public String format2(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // The formatter takes the calendar's UTC zone, so the hours it prints match the literal
        // 'Z'.
        formatter.setTimeZone(calendar.getTimeZone());
        return formatter.format(calendar.getTime());
    }
    public String toString() {
        return format2( "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }
}
