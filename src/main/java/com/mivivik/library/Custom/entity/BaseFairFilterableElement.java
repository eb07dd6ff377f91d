/*
 * Carries the macroregion and department lists that limit which contractors an element applies to.
 * The lists are filled from comma-separated strings, either by Gson through CommaSeparatedToArray
 * or by parse from a JSONObject.
 */
package com.mivivik.library.Custom.entity;

import com.mivivik.library.DataSources.models.adapters.CommaSeparatedToArray;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaseFairFilterableElement {

    @JsonAdapter(CommaSeparatedToArray.class)
    @SerializedName("macroregion")
    public List<String> macroRegions;

    @JsonAdapter(CommaSeparatedToArray.class)
    @SerializedName("department")
    public List<String> departments;

    /**
     * A null contractor never matches. A null or empty list places no limit; otherwise the
     * contractor's value must be in it. For example, an empty macroRegions and departments ["A"]
     * match any contractor whose department is "A".
     */
    public boolean allowForContractorAnd(Contractor contractor) {
        return contractor != null
                && (!Conditions.notNullOrEmpty(macroRegions) || macroRegions.contains(contractor.getRegion()))
                && (!Conditions.notNullOrEmpty(departments) || departments.contains(contractor.getDepartment()));
    }

    public void parse(JSONObject o) {
        // An explicit JSON null gives an empty list. A missing key goes through optString as "" to
        // CommaSeparatedToArray.parse.
        macroRegions = o.has("macroregion") && o.isNull("macroregion") ? new ArrayList<>() : CommaSeparatedToArray.parse(o.optString("macroregion"));
        departments = o.has("department") && o.isNull("department") ? new ArrayList<>() : CommaSeparatedToArray.parse(o.optString("department"));
    }
}
