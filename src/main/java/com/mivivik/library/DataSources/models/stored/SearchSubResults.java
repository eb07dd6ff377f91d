/*
 * Holds one ware line of a search result, filled by Gson from the JSON keys in @SerializedName and
 * stored as a DBFlow model. searchHash ties the rows of one search together, and clear deletes all
 * rows sharing a hash.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SearchSubResults extends BaseModel {

    long searchRawId;

    /**
     * No JSON key; setHash sets it, and clear deletes rows by it.
     */
    String searchHash;

    @SerializedName("TowarId")
    String searchWareId;

    @SerializedName("TowarNazwa")
    String searchWareName;

    @SerializedName("OstatnieZamowienie")
    String lastOrder;

    @SerializedName("IleDni")
    int days;

    public String getWareId() {
        return searchWareId;
    }

    public String getWareName() {
        return searchWareName;
    }

    public String getHash() {
        return searchHash;
    }

    public String getLastOrder() {
        return lastOrder;
    }

    public int getDays() {
        return days;
    }

    public SearchSubResults setHash(String searchHash) {
        this.searchHash = searchHash;
        return this;
    }

    /**
     * Deletes every row whose searchHash equals the argument; nothing is removed when no row
     * matches.
     */
    public static void clear(String searchHash) {
        SQLite.delete()
                .from(SearchSubResults.class)
                .where(SearchSubResults_Table.searchHash.eq(searchHash))
                .execute();
    }
}
