/*
 * Holds a fair schedule window parsed from JSON and decides whether the current contractor may see
 * it right now. Both dates arrive as strings and become long timestamps through
 * DateStringToTimestampAdapter. allowForContractorAnd adds a time-window test to the base
 * contractor check, and acceptAnyAnd applies it across a list for Contractor.current().
 */
package com.mivivik.library.Modules.FairModule.model;

import com.annimon.stream.Stream;
import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Rest.Rest;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

public class FairSchedule extends BaseFairFilterableElement {
    @SerializedName("date_from")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    public long dateFrom;

    @SerializedName("date_to")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    public long dateTo;

    @Override
    public boolean allowForContractorAnd(Contractor c) {
        if (c == null)
            return false;

        // Both bounds are exclusive, so a schedule whose dateFrom equals now is not yet active.
        long now = System.currentTimeMillis();
        return super.allowForContractorAnd(c) && dateTo > now && dateFrom < now;
    }

    public static List<FairSchedule> from(String data) {
        try {
            return Rest.getGson().fromJson(data, TypeToken.getParameterized(ArrayList.class, FairSchedule.class).getType());
        } catch (Exception e) {
            // Malformed JSON gives an empty list instead of an exception.
            return new ArrayList<>();
        }
    }

    public static boolean acceptAnyAnd(List<FairSchedule> schedules) {
        Contractor contractor = Contractor.current();
        // If Conditions.notNullOrEmpty reports no entries, the check passes. Otherwise one
        // schedule that is open now for the contractor is enough.
        return !Conditions.notNullOrEmpty(schedules) || Stream.ofNullable(schedules).anyMatch(s -> s.allowForContractorAnd(contractor));
    }
}
