/*
 * Holds a single int result column named "value".
 */
package com.mivivik.library.DataSources.models.query.model;

public class IntQuery {

    int value;

    public int getValue() {
        return value;
    }
}
