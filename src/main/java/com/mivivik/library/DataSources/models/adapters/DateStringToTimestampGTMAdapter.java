/*
 * Converts between epoch-millisecond Long values and date strings, using the shared formats from
 * AppConfig.Server, each cloned and switched to GMT before use. Reading tries three formats in
 * order and returns the first successful parse.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.mivivik.library.AppConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Same formats as DateStringToTimestampAdapter, but the date string is read and written in GMT.
 */
public class DateStringToTimestampGTMAdapter extends TypeAdapter<Long> {

    private static SimpleDateFormat gmt(SimpleDateFormat format) {
        // The clone keeps the shared format objects' own time zone unchanged.
        SimpleDateFormat f = (SimpleDateFormat) format.clone();
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f;
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // Writing always uses DATE_IN_FORMAT, whichever format the value was read with.
        out.value(gmt(AppConfig.Server.DATE_IN_FORMAT).format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        String t = in.nextString();
        for (SimpleDateFormat format : new SimpleDateFormat[]{AppConfig.Server.DATE_IN_FORMAT, AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_IN_2_FORMAT}) {
            try {
                return gmt(format).parse(t).getTime();
            } catch (Exception e) {
                // next format
            }
        }
        // A string that no format accepts is read as 0, the epoch, instead of failing the
        // response.
        return 0L;
    }
}
