/*
 * Gson adapter between epoch-millisecond Long values and server date strings, where a fixed
 * placeholder day written in three layouts reads as DeliverySchedule.REPEAT_DATE.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeliveryTimestampAdapter extends TypeAdapter<Long> {
    /**
     * Both formats are clones, so parsing here never touches the shared AppConfig SimpleDateFormat
     * instances, which keep mutable state while parsing.
     */
    SimpleDateFormat inFormat = (SimpleDateFormat) AppConfig.Server.DATE_IN_FORMAT.clone();
    SimpleDateFormat inFormat2 = (SimpleDateFormat) AppConfig.Server.DATE_IN_2_FORMAT.clone();

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(inFormat.format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        String date = in.nextString();
        // Only exact matches count; the same day with any other time or layout falls through to
        // normal parsing.
        if (date.equals("1900-01-01 00:00:00")) {
            return DeliverySchedule.REPEAT_DATE;
        } else if (date.equals("1900-01-01T00:00:00") || date.equals("1900-01-01")) {
            return DeliverySchedule.REPEAT_DATE;
        } else {
            // Tries inFormat, then inFormat2; if both fail the method returns 0L.
            try {
                return inFormat.parse(date).getTime();
            } catch (Exception e) {
                try {
                    return inFormat2.parse(date).getTime();
                } catch (Exception ignore) {

                }
            }
        }
        return 0L;
    }
}
