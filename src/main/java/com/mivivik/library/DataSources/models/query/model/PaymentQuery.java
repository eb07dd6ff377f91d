/*
 * Holds one result row pairing an int day with a float sum.
 */
package com.mivivik.library.DataSources.models.query.model;

public class PaymentQuery {

    int day;
    float sum;

    public int getDay() {
        return day;
    }

    public float getSum() {
        return sum;
    }
}
