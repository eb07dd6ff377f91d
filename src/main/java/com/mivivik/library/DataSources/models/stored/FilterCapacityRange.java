/*
 * Holds one capacity filter range and its display label. Gson fills the fields from the JSON keys
 * named in SerializedName, and Serializable lets instances be passed where Java serialization is
 * needed.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class FilterCapacityRange extends BaseModel implements Serializable{

	@SerializedName("PojemnoscOd")
	public double min;

	@SerializedName("PojemnoscDo")
	public double max;

	@SerializedName("FiltrNazwa")
	public String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public double getMax() {
		return max;
	}

	public double getMin() {
		return min;
	}
}
