/*
 * Gson-mapped record pairing a contractor ID string with two StatisticsDetails blocks, read from
 * the JSON keys Kompletnosc and Terminowosc.
 */
package com.mivivik.library.DataSources.models.in_memory;

import com.google.gson.annotations.SerializedName;

public class DeliveryStatistics {
    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("Kompletnosc")
    StatisticsDetails completeness;

    /**
     * The Terminowosc block is returned by getStatisticsDetails, whose name does not match the
     * JSON key.
     */
    @SerializedName("Terminowosc")
    StatisticsDetails statisticsDetails;

    public StatisticsDetails getCompleteness() {
        return completeness;
    }

    public StatisticsDetails getStatisticsDetails() {
        return statisticsDetails;
    }

    public String getContractorId() {
        return contractorId;
    }
}
