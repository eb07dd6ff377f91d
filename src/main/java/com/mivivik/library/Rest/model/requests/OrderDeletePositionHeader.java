/*
 * Adds a ware id under key TowarId, so a serialized body carries both ZamNagId and TowarId.
 */
package com.mivivik.library.Rest.model.requests;

import com.google.gson.annotations.SerializedName;

public class OrderDeletePositionHeader extends BaseOrderHeader {
    @SerializedName("TowarId")
    String wareId;

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }
}
