/*
 * Holds one result row with two string columns, value1 and value2.
 */
package com.mivivik.library.DataSources.models.query.model;

public class StringStringQuery {

    String value1;
    String value2;

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }
}
