/*
 * Holds one monthly statistic read from the JSON keys KD, MIESIAC and ROK and stored through
 * DBFlow. It exposes the value through StatisticSource, with a Date derived from month and year
 * and cached on first use.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.utils.StatisticSource;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class StatisticsCompletness extends BaseModel implements StatisticSource {
    /**
     * Being transient keeps id out of Gson serialization, yet it is still the table's primary key
     * column. setId returns this so calls can be chained.
     */
    public transient String id;
    @SerializedName("KD")
    double kd;
    @SerializedName("MIESIAC")
    String month;
    @SerializedName("ROK")
    String year;
    transient Date date;
    public String getId() {
        return id;
    }

    public StatisticsCompletness setId(String id) {
        this.id = id;
        return this;
    }

    public double getKd() {
        return kd;
    }

    public String getMonth() {
        return month;
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public Date getDate() {
        // Computed on the first call and cached, so later changes to month or year do not change
        // the returned date.
        if (date == null) {
            date = StatisticSource.Util.date(getMonth(), getYear());
        }
        return date;
    }

    @Override
    public float getPercentile() {
        // Narrows the double kd value to float.
        return (float) getKd();
    }

    @Override
    public int getMonthInt() {
        // parseInt throws NumberFormatException when month is null or not a plain integer.
        return Integer.parseInt(getMonth());
    }
}
