/*
 * Holds one record that Gson fills from JSON, each field bound to a key by @SerializedName and
 * each with a plain getter and setter. It extends BaseModel, but none of its fields carries a
 * DBFlow column annotation. Keys missing from the JSON leave int fields at 0 and String fields at
 * null, so callers cannot tell an absent number from a real zero. Dates and links are kept as the
 * raw strings received; nothing here parses or checks them.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class MarketingAction extends BaseModel {

    /**
     * Named with a capital letter, unlike the other fields; getId and setId read and write it.
     */
    @SerializedName("Id")
    int Id;
    @SerializedName("Nazwa")
    String name;
    @SerializedName("DataOd")
    String dateFrom;
    @SerializedName("DataDo")
    String dateTo;
    @SerializedName("Opis")
    String description;
    @SerializedName("ZasadaLink")
    String ruleLink;
    @SerializedName("ZasadaNazwa")
    String ruleName;
    @SerializedName("DaneDataOd")
    String dataDateFrom;
    @SerializedName("DaneDataDo")
    String dateDateFrom;
    @SerializedName("AdresUrlDoZasad")
    String rulesUrl;
    @SerializedName("Plik")
    String file;
    @SerializedName("Typ")
    String type;
    /**
     * Size and image dimensions; 0 when the key is absent.
     */
    @SerializedName("Rozmiar")
    int size;
    @SerializedName("Szerokosc")
    int width;
    @SerializedName("Wysokosc")
    int height;

    /**
     * Plain int copied from JSON; this class does not resolve it to any other object.
     */
    @SerializedName("AkcjaNagId")
    int actionHeaderId;

    /**
     * Keeps the capitalised name of its JSON key; getIdPozDef and setIdPozDef reach it.
     */
    @SerializedName("IdPozDef")
    int IdPozDef;

    @SerializedName("Rodzaj")
    String kind;

    /**
     * Column number, format and grouping are copied as received; nothing here validates them.
     */
    @SerializedName("NumerKolumny")
    int columnNumber;
    @SerializedName("Format")
    String format;
    @SerializedName("Grupowanie")
    String groupBy;

    /**
     * These four fields are public, so other code may read or write them directly as well as
     * through their accessors.
     */
    @SerializedName("Nazwa1")
    public String name1;

    @SerializedName("RodzajKlucza")
    public String keyType;

    @SerializedName("RodzajPola")
    public String fieldType;

    /**
     * Defaults to 0 when absent, so records without this key all share the same order value.
     */
    @SerializedName("Kolejnosc")
    public int orderBy;

    public int getId() {
        return Id;
    }

    /**
     * Writes the capitalised Id field, which the parameter name id does not shadow.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRuleLink() {
        return ruleLink;
    }

    public void setRuleLink(String ruleLink) {
        this.ruleLink = ruleLink;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getDataDateFrom() {
        return dataDateFrom;
    }

    public void setDataDateFrom(String dataDateFrom) {
        this.dataDateFrom = dataDateFrom;
    }

    public String getDateDateFrom() {
        return dateDateFrom;
    }

    public void setDateDateFrom(String dateDateFrom) {
        this.dateDateFrom = dateDateFrom;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIdPozDef() {
        return IdPozDef;
    }

    /**
     * Writes the IdPozDef field; the lower-case parameter keeps it distinct from the field.
     */
    public void setIdPozDef(int idPozDef) {
        IdPozDef = idPozDef;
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
