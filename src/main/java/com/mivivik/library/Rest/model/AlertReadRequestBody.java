/*
 * Gson-serialized body holding an alert id, a user id and a read date under the SerializedName
 * keys. The setters fill them, and any int left unset serializes as 0.
 */
package com.mivivik.library.Rest.model;

import com.google.gson.annotations.SerializedName;

public class AlertReadRequestBody {

    @SerializedName("AlertId")
    int alertId;

    @SerializedName("UzytkownikId")
    int userId;

    @SerializedName("DataOdczytu")
    String readDate;

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }
}
