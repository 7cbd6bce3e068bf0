/*
 * Compares two yyyy-MM-dd strings chronologically and returns a negative, zero or positive value.
 * If either string fails to parse, the ParseException is swallowed and the result stays 0, as if
 * the dates were equal.
 */
package com.bravatro.mobile.consumer.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringComparator {
    public static int  compare(String strDate1, String strDate2) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        Date date2;
        int result = 0;
        try {
            date1 = sdf.parse(strDate1);
            date2 = sdf.parse(strDate2);
            result = date1.compareTo(date2);
        } catch (ParseException e) {
        }

        return result;
    }
}
