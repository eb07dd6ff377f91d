/*
 * Holds a single float result column named "value".
 */
package com.mivivik.library.DataSources.models.query.model;

public class FloatQuery {

    float value;

    public float getValue() {
        return value;
    }
}
