/*
 * Gson-mapped holder for a JSON object with a list of string IDs under "PimIdPoziom2" and an
 * integer under "Typ"; the list stays null when the key is absent.
 */
package com.mivivik.library.DataSources.models.in_memory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlkoCategories {
    @SerializedName("PimIdPoziom2")
    public List<String> pimIdPoziom2 = null;
    @SerializedName("Typ")
    public int typ;

    public List<String> getPimIdPoziom2() {
        return pimIdPoziom2;
    }
}
