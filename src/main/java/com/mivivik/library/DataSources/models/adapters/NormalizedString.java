/*
 * DBFlow converter that stores strings in Unicode NFC form, so e followed by a combining acute
 * accent becomes one precomposed character, and reads them back unchanged.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.text.Normalizer;

public class NormalizedString extends TypeConverter<String, String> {
    @Override
    public String getDBValue(String model) {
        try {
            return Normalizer.normalize(model, Normalizer.Form.NFC);
        } catch (Exception e) {
            return model;
        }
    }

    @Override
    public String getModelValue(String data) {
        return data;
    }
}
