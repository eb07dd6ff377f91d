/*
 * Countdown entry parsed from JSON. It holds a start_date number and a place string on top of the
 * fair filtering fields from BaseFairFilterableElement. Its setters return the same instance so
 * calls can be chained.
 */
package com.mivivik.library.Modules.FairModule.model;

import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.google.gson.annotations.SerializedName;

public class Countdown extends BaseFairFilterableElement {
    @SerializedName("start_date")
    private long startDate;

    @SerializedName("place")
    private String place;

    public String getPlace() {
        return place;
    }

    public Countdown setPlace(String place) {
        this.place = place;
        return this;
    }

    public long getStartDate() {
        return startDate;
    }

    public Countdown setStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }
}
