/*
 * Holds a single string result column named "value".
 */
package com.mivivik.library.DataSources.models.query.model;

public class StringQuery {

    String value;

    public String getValue() {
        return value;
    }
}
