/*
 * Gson-mapped holder for three float statistics read from the JSON keys Stat15dni, Stat30dni and
 * Stat90dni, exposed only through getters.
 */
package com.mivivik.library.DataSources.models.in_memory;

import com.google.gson.annotations.SerializedName;

public class StatisticsDetails {
    /**
     * A key missing from the JSON leaves its field at 0.
     */
    @SerializedName("Stat15dni")
    float statistics15days;
    @SerializedName("Stat30dni")
    float statistics30days;
    @SerializedName("Stat90dni")
    float statistics90days;

    public float getStatistics15days() {
        return statistics15days;
    }

    public float getStatistics30days() {
        return statistics30days;
    }

    public float getStatistics90days() {
        return statistics90days;
    }
}
