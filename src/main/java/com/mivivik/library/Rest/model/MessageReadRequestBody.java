/*
 * Request payload that Gson serializes under the JSON keys given in the annotations, filled only
 * through setters for contractor, message, user and read date.
 */
package com.mivivik.library.Rest.model;

import com.google.gson.annotations.SerializedName;

public class MessageReadRequestBody {

    @SerializedName("KontrahentId")
    String contractorId;
    /**
     * As a primitive int, an unset messageId is serialized as 0, never omitted.
     */
    @SerializedName("KomunikatId")
    int messageId;
    /**
     * The read date goes out exactly as the caller's string; no format is applied here.
     */
    @SerializedName("DataOdczytania")
    String readDate;
    @SerializedName("UzytkownikId")
    String userId;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }
}
