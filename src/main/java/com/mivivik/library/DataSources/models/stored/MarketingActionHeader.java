/*
 * Holds one header record that Gson fills from JSON through @SerializedName keys, including a
 * nested list of position definitions. It has no accessors, so only code in this package reads its
 * package-private fields; keys missing from the JSON leave ints at 0 and strings at null.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class MarketingActionHeader extends BaseModel {

    @SerializedName("Id")
    int Id;
    /**
     * Gson builds one MarketingActionPositionDef per element of the JSON array; the list is null
     * when the key is absent.
     */
    @SerializedName("PozycjeDef")
    List<MarketingActionPositionDef> postitionsDef;
    @SerializedName("DaneDataOd")
    String dataDateFrom;

    @SerializedName("DaneDataDo")
    String dataDateTo;

    @SerializedName("DataOd")
    String dateFrom;

    @SerializedName("DataDo")
    String dateTo;
    @SerializedName("Nazwa")
    String name;
    @SerializedName("Opis")
    String description;
    @SerializedName("Plik")
    String file;
    @SerializedName("Szerokosc")
    int width;
    @SerializedName("Wysokosc")
    int height;
    @SerializedName("Rozmiar")
    int size;
    @SerializedName("Typ")
    String type;
    @SerializedName("AdresUrlDoZasad")
    String ruleUrl;
    @SerializedName("ZasadaLink")
    String ruleLink;
    @SerializedName("ZasadaNazwa")
    String ruleName;
}
