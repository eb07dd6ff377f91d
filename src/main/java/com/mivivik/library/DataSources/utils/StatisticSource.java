/*
 * Contract for a statistics entry with percentile, year, month and date, plus Util helpers that
 * parse strings and fall back to a default instead of throwing.
 */
package com.mivivik.library.DataSources.utils;

import com.inverce.mod.core.Log;

import java.util.Calendar;
import java.util.Date;

public interface StatisticSource {
    class Util {
        /**
         * The month goes straight into zero-based Calendar.MONTH, so "0" gives January; clear()
         * leaves day 1 at midnight, and a parse failure logs and returns the current time.
         */
        public static Date date(String month, String year) {
            try {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(Calendar.MONTH, Integer.parseInt(month));
                c.set(Calendar.YEAR, Integer.parseInt(year));
                return c.getTime();
            } catch (Exception e) {
                Log.e("StatisticsCompletness", "error while parse date");
                return new Date();
            }
        }

        /**
         * Returns defValue on any failure, e.g. "abc" or null gives defValue.
         */
        public static int parse(String source, int defValue) {
            try {
                return Integer.parseInt(source);
            } catch (Exception e) {
                Log.e("StatisticsCompletness", "error while parse date");
                return defValue;
            }
        }
    }

    float getPercentile();

    String getYear();
    int getMonthInt();
    Date getDate();
}
