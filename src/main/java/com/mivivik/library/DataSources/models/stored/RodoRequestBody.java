/*
 * Holds the fields of a JSON request body, which Gson writes under the name given in each
 * SerializedName. The first six fields have setters that return this, so calls can be chained,
 * while the other fields use plain void setters.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class RodoRequestBody extends BaseModel {
    @SerializedName("PlatnikId") String payerId;
    @SerializedName("PlatnikNIP") String payerNIP;
    @SerializedName("DuzeAKW") String bigAKW;
    @SerializedName("RangaId") String rangeId;
    @SerializedName("TypId") String typeId;
    @SerializedName("UrTransport") String urTransport;

    /**
     * Among the fields from here to messageId, only messageId has a getter, so the rest are filled
     * only through their setters.
     */
    @SerializedName("Aplikacja") String appName;
    @SerializedName("RodoWersja") String rodoVersion;
    @SerializedName("KontrahentId") String contractorId;
    @SerializedName("Nip") String nipNumber;
    @SerializedName("Adres") String adress;
    @SerializedName("Telefon") String phoneNumber;
    @SerializedName("Email") String email;
    /**
     * Being an int, this is 0 when never set, whereas the String fields stay null.
     */
    @SerializedName("KomunikatId") int messageId;

    /**
     * transient keeps Gson from reading or writing login, so it stays on the object but never
     * appears in the JSON.
     */
    transient  String login;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setRodoVersion(String rodoVersion) {
        this.rodoVersion = rodoVersion;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public void setNipNumber(String nipNumber) {
        this.nipNumber = nipNumber;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Returns this so calls can chain, as in new RodoRequestBody().setPayerId(a).setTypeId(b).
     */
    public RodoRequestBody setBigAKW(String bigAKW) {
        this.bigAKW = bigAKW;
        return this;
    }

    public RodoRequestBody setPayerId(String payerId) {
        this.payerId = payerId;
        return this;
    }

    public RodoRequestBody setPayerNIP(String payerNIP) {
        this.payerNIP = payerNIP;
        return this;
    }

    public RodoRequestBody setRangeId(String rangeId) {
        this.rangeId = rangeId;
        return this;
    }

    public RodoRequestBody setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public RodoRequestBody setUrTransport(String urTransport) {
        this.urTransport = urTransport;
        return this;
    }
}
