/*
 * DBFlow converter storing an integer list as one semicolon-joined column and parsing it back on
 * read.
 */
package com.mivivik.library.DataSources.models.adapters;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.List;

public class StoreIntAsStringConverter extends TypeConverter<String, List<Integer>> {

    @Override
    public String getDBValue(List<Integer> model) {
        try {
            return TextUtils.join(";", model);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public List<Integer> getModelValue(String data) {
        try {
            // TextUtils.isEmpty covers both null and the empty string, each giving an empty list.
            if (TextUtils.isEmpty(data)) {
                return new ArrayList<Integer>(0);
            }
            return Stream.of(data.split(";")).map(this::parseInt).toList();
        } catch (Exception e) {
            return new ArrayList<Integer>(0);
        }
    }

    /**
     * Unparseable entries become 0 instead of failing the whole list, so "3;x;;5" reads as [3, 0,
     * 0, 5].
     */
    private int parseInt(String entry) {
        try {
            return Integer.parseInt(entry);
        } catch (Exception e) {
            return 0;
        }
    }
}
