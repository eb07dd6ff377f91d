/*
 * DBFlow converter storing a string list as one semicolon-joined column and splitting it back on
 * read.
 */
package com.mivivik.library.DataSources.models.adapters;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreAsStringConverter extends TypeConverter<String, List<String>> {

    @Override
    public String getDBValue(List<String> model) {
        try {
            return TextUtils.join(";", model);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public List<String> getModelValue(String data) {
        try {
            // String.split drops trailing empty items, so "a;;b;" reads as [a, , b]; null data
            // throws into the catch and gives an empty list.
            if (data.isEmpty()) {
                return new ArrayList<String>(0);
            }
            return Arrays.asList(data.split(";"));
        } catch (Exception e) {
            return new ArrayList<String>(0);
        }
    }
}
