/*
 * Gson adapter converting epoch-millisecond Long values to and from strings in
 * AppConfig.Server.DATE_IN_FORMAT_RAW.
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

public class DateLongToTimestampAdapter extends TypeAdapter<Long> {
    /**
     * This is the shared AppConfig instance itself, not a copy, so every instance of this adapter
     * parses through the same SimpleDateFormat object.
     */
    private SimpleDateFormat format = AppConfig.Server.DATE_IN_FORMAT_RAW;

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(format.format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        // An unparseable string gives 0L rather than an exception.
        String str = in.nextString();
        try {
            return format.parse(str).getTime();
        } catch (ParseException pe) {
            try {
                return format.parse(str).getTime();
            } catch (Exception e) {
                return 0L;
            }
        }
    }
}
