/*
 * Holds one Conssesion record: Gson fills it from JSON, and Conssesion_Table stores it, reading
 * these package-private fields directly.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Conssesion extends BaseModel {

  int conssesionId;

  @SerializedName("KontrahentId")
  String contractorId;

  @SerializedName("Rodzaj")
  String kind;

  @SerializedName("DataOd")
  @JsonAdapter(DateStringToTimestampAdapter.class)
  long dateFrom;

  @SerializedName("DataDo")
  @JsonAdapter(DateStringToTimestampAdapter.class)
  long dateTo;

  public int getConssesionId() {
    return conssesionId;
  }

  public long getDateTo() {
    return dateTo;
  }

  public long getDateFrom() {
    return dateFrom;
  }

  public String getContractorId() {
    return contractorId;
  }

  public String getKind() {
    return kind;
  }
}
