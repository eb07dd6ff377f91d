/*
 * Gson adapter between epoch milliseconds and compact eight-digit year-month-day strings, with
 * AppConfig.Server.DATE_IN_2_FORMAT as a fallback on read.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.mivivik.library.AppConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateShortToTimestampAdapter extends TypeAdapter<Long> {
    /**
     * Parsed days land at local midnight in the device's default time zone, and write drops the
     * time of day.
     */
    SimpleDateFormat format = new  SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(format.format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        String t = in.nextString();

        try {
            return format.parse(t).getTime();
        }catch (ParseException e){
            // Returns 0L when neither format parses the string.
            try {
                return AppConfig.Server.DATE_IN_2_FORMAT.parse(t).getTime();
            }catch (Exception exc){
                return 0L;
            }
        }
    }
}
