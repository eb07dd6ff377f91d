/*
 * Gson model for a JSON message response; each field takes the JSON key named in its
 * SerializedName annotation and is exposed only through a getter.
 */
package com.mivivik.library.Rest.model;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class RodoResponse {

    @SerializedName("Data")
    String data;
    @SerializedName("Tresc")
    String content;
    @SerializedName("Tytul")
    String title;
    @SerializedName("RodoWersja")
    String rodoVersion;
    @SerializedName("KomunikatId")
    int messageId;

    /**
     * Both date fields are converted by DateStringToTimestampAdapter into long values during
     * parsing; a missing key leaves them at 0.
     */
    @JsonAdapter(DateStringToTimestampAdapter.class)
    @SerializedName("DataDo")
    long dateTo;
    @JsonAdapter(DateStringToTimestampAdapter.class)
    @SerializedName("DataOd")
    long dateFrom;

    public String getData() {
        return data;
    }

    public long getDateTo() {
        return dateTo;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getRodoVersion() {
        return rodoVersion;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
