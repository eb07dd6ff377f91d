/*
 * Holds one result row with a string column value1 and an int column value2.
 */
package com.mivivik.library.DataSources.models.query.model;

public class StringIntQuery {

    String value1;
    int value2;

    public String getValue1() {
        return value1;
    }

    public int getValue2() {
        return value2;
    }
}
