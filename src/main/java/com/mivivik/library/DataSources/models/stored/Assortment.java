/*
 * Stored assortment record that Gson fills from the JSON keys on its fields and that DBFlow
 * persists through Assortment_Table. Static constants group offer type codes. FRESH_TYPES holds 2,
 * 3 and 9, and isFreshType checks an offer type against that list. getLogisticNameAlternative
 * prefers a display name resolved from the offer type and falls back to the stored logisticName.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.Pages.DeliverySchedule.DeliveryScheduleDataUtils;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Assortment extends BaseModel implements Serializable {

    public static transient int OFFER_TYPE_MEAT = 9;
    public static transient int OFFER_TYPE_CENTRAL = 11;
    public static transient int OFFER_TYPE_FRUITS = 3;
    /**
     * isFreshType(9) and isFreshType(3) return true; isFreshType(11) returns false because
     * OFFER_TYPE_CENTRAL is not in this list.
     */
    public static transient List<Integer> FRESH_TYPES = new ArrayList<>(Arrays.asList(2, OFFER_TYPE_FRUITS, OFFER_TYPE_MEAT));
    public static transient int FRESH_TYPE_TO_CHECK_MIN_LOG = 9;
    public static transient String FRESH_TYPE_NAME = "Produkty \u015bwie\u017ce";

    /**
     * The database key written by Assortment_Table's auto-increment handling; it has no
     * SerializedName.
     */
    long id;
    @SerializedName("Data")
    String date;
    @SerializedName("Nazwa")
    String name;
    @SerializedName("TypOferty")
    long offerType;
    @SerializedName("NazwaLogistyczna")
    String logisticName;

    /**
     * Shared instance with every field left at its default.
     */
    public static Assortment EMPTY = new Assortment();

    public Assortment() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOfferType() {
        return offerType;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public String getLogisticNameAlternative() {
        // offerType + "" turns the number into decimal text, e.g. 9 becomes "9", before the
        // lookup.
        DeliveryScheduleDataUtils.OfferLayoutPreference forType = DeliveryScheduleDataUtils.OfferLayoutPreference.forType(offerType+"", null);
        if (forType != null) {
            // Only a matched preference gives the string resource of its displayName; a null
            // result falls through to the plain name.
            return IM.context().getString(forType.displayName);
        }
        return getLogisticName();
    }

    public Boolean isFreshType() {
        // The cast keeps the low 32 bits of the long offer type before the list check.
        return isFreshType((int) offerType);
    }

    public static Boolean isFreshType(int offerType) {
        // The int is autoboxed to Integer, so contains compares by value.
        return FRESH_TYPES.contains(offerType);
    }
}
