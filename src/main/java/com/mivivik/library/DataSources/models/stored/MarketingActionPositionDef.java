/*
 * Plain record whose fields Gson fills from JSON and DBFlow stores through
 * MarketingActionPositionDef_Table. The getters and setters only read and write the fields, with
 * no checks.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Opis: typ stanowi definicję pozycji wiersza z akcji
 */
public class MarketingActionPositionDef extends BaseModel {

    @SerializedName("IdPozDef")
    int idPositionDef;
    @SerializedName("AkcjaNagId")
    int actionHeaderId;
    @SerializedName("Rodzaj")
    String kind;
    @SerializedName("NumerKolumny")
    int columnNumber;
    @SerializedName("Format")
    String format;
    @SerializedName("Grupowanie")
    String groupBy;
    @SerializedName("Nazwa1")
    String name1;
    @SerializedName("RodzajKlucza")
    String keyType;
    @SerializedName("RodzajPola")
    String fieldType;
    @SerializedName("Kolejnosc")
    int orderBy;

    /**
     * Setters store any value unchecked. Changing idPositionDef on a saved object makes later
     * updates and deletes target a different row.
     */
    public int getIdPositionDef() {
        return idPositionDef;
    }

    public void setIdPositionDef(int idPositionDef) {
        this.idPositionDef = idPositionDef;
    }

    public int getActionHeaderId() {
        return actionHeaderId;
    }

    public void setActionHeaderId(int actionHeaderId) {
        this.actionHeaderId = actionHeaderId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
