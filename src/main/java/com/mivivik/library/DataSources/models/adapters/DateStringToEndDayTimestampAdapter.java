/*
 * Reads dates through DateStringToTimestampAdapter and moves each to the last second of its local
 * day; write undoes that shift before formatting.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateStringToEndDayTimestampAdapter extends TypeAdapter<Long> {
    DateStringToTimestampAdapter adapter = new DateStringToTimestampAdapter();

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // 86399000 ms is 23:59:59, so a stored end-of-day time of 23:59:59.000 is written as
        // 00:00:00.000 of the same day.
        adapter.write(out, value - 86399000L);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        long time = adapter.read(in);
        // 0 marks an unparseable date and is returned unchanged.
        if(time != 0) {
            time = toEndDay(time);
        }
        return time;
    }

    /**
     * Milliseconds are kept from the input, so 10:30:00.250 becomes 23:59:59.250.
     */
    public static long toEndDay(long time){
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(time);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime().getTime();
    }

}
