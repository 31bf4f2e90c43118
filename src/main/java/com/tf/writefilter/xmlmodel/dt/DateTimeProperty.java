/*
 * Holds a named custom document property with a date-time value, written under the "dateTime.tz"
 * type name. The value can be given as a Date or parsed from a year-month-day string. The shared
 * formatDate helper renders any Date in UTC with a literal Z suffix; DocumentProperties also uses
 * it.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.writefilter.xmlmodel.o.CustomProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class DateTimeProperty extends CustomProperty {

    public static final String TYPE_NAME = "dateTime.tz";
    private static final String FORMAT_PATTERN = "yyyy-MM-dd'T'HH':'mm':'ss'Z'";

    private Date value;
    private String name;

	public DateTimeProperty(String name, Date value) {
		setName(name);
		setValue(value);
	}

    /**
	 * Parses a date given as year-month-day.
	 */
	public DateTimeProperty(String name, String dateString) {

        StringTokenizer st = new StringTokenizer(dateString, "-");
        Date v = new Date(0, 0, 1);

        try {
            // Years
            v.setYear(Integer.parseInt(st.nextToken()) - 1900);
            // Months
            v.setMonth(Integer.parseInt(st.nextToken()) - 1);
            // Days
            v.setDate(Integer.parseInt(st.nextToken()));

            setName(name);
            setValue(v);
        }
        catch (NoSuchElementException nsee) {
            throw new IllegalArgumentException("Not a year-month-day date: " + dateString, nsee);
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Not a year-month-day date: " + dateString, nfe);
        }
	}

	public void setValue(Date value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getValueString() {
		return formatDate(value);
	}

	public String getTypeName() {
		return TYPE_NAME;
	}

	public String getName() {
		return name;
	}
    
    /**
     * Builds a new formatter on each call and fixes it to UTC, so the output does not depend on
     * the default time zone.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

}
