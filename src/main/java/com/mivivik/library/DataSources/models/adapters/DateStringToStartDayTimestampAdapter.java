/*
 * Reads dates through DateStringToTimestampAdapter and moves each to 00:00:00 local time of its
 * day; write passes the value straight to that adapter.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateStringToStartDayTimestampAdapter extends TypeAdapter<Long> {
    DateStringToTimestampAdapter adapter = new DateStringToTimestampAdapter();

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        adapter.write(out, value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        long time = adapter.read(in);

        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(time);

        // Milliseconds are not cleared, so a parsed 10:30:00.250 becomes 00:00:00.250.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // 0 from a failed parse is returned as is; otherwise the calendar would turn it into a
        // local midnight.
        return time != 0 ? calendar.getTime().getTime() : time;
    }
}
