/*
 * Holds one sale text record that Gson fills from the JSON keys named in @SerializedName and that
 * DBFlow stores through SaleTexts_Table. That table keys rows on the auto-incremented id, which
 * has no getter or setter here.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleTexts extends BaseModel {

    @SerializedName("Numer")
    String number;

    @SerializedName("PromocjaId")
    String saleId;

    @SerializedName("TekstId")
    String textId;

    @SerializedName("Tekst")
    String text;

    /**
     * Set by SaleTexts_Table after an insert and when loading from a cursor; the adapter's exists
     * treats 0 as not yet stored.
     */
    long id;

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
