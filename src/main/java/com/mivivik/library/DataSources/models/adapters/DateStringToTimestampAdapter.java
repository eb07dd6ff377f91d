/*
 * Gson adapter between epoch milliseconds and server date strings; it writes with
 * AppConfig.Server.DATE_IN_FORMAT and reads with that format or two fallbacks.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.mivivik.library.AppConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class DateStringToTimestampAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(AppConfig.Server.DATE_IN_FORMAT.format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        String t = in.nextString();
        // Formats are tried in the order DATE_IN_FORMAT, DATE_IN_FORMAT_RAW, DATE_IN_2_FORMAT and
        // the first that parses wins; if none does, 0L is returned, which the start-of-day and
        // end-of-day adapters treat as no date.
        try {
            return AppConfig.Server.DATE_IN_FORMAT.parse(t).getTime();
        }catch (Exception e){
            try {
                return AppConfig.Server.DATE_IN_FORMAT_RAW.parse(t).getTime();
            }catch (Exception ex) {
                try {
                    return AppConfig.Server.DATE_IN_2_FORMAT.parse(t).getTime();
                }catch (Exception na){
                    return 0L;
                }
            }
        }
    }
}
