/*
 * Holds the aggregated promotion columns of one offer and exposes them through getters only.
 * Static helpers classify a comma-separated kinds string with SaleType.countType and split a
 * comma-separated id list.
 */
package com.mivivik.library.DataSources.models.stored;

import android.text.TextUtils;

import com.mivivik.library.DataSources.types.SaleType;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read-only holder for the extra promotion columns of an offer.
 */
public class OffersModelsExtraReadOnly {
    /**
     * Package-private fields with no setters, so code outside this package can only read the
     * values.
     */
    String extBestPromotionId;
    double extBestPromotionPrice;
    String extAllKinds;
    int extPromotionsCount;
    String extSinglePromotionId;
    String extSinglePromotionKind;
    String extSinglePromotionType;

    String extWareId;
    String extContractorId;

    String extAllPromotions;

    public String getExtContractorId() {
        return extContractorId;
    }

    public String getExtWareId() {
        return extWareId;
    }

    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    public String getExtAllKinds() {
        return extAllKinds;
    }

    public int getExtPromotionsCount() {
        return extPromotionsCount;
    }

    public String getExtSinglePromotionId() {
        return extSinglePromotionId;
    }

    public String getExtSinglePromotionKind() {
        return extSinglePromotionKind;
    }

    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }

    public static boolean isExtPricePromotion(String extAllKinds) {
        return SaleType.countType(SaleType.TYPE_PRICE_OR_RABATE, extAllKinds, ",") > 0;
    }

    /**
     * Counts the price-or-rebate kinds in the comma-separated list and needs at least two. A list
     * with two such kinds gives 2 > 1, while a list with one passes only isExtPricePromotion.
     */
    public static boolean isExtMultiPromotion(String extAllKinds) {
        return SaleType.countType(SaleType.TYPE_PRICE_OR_RABATE, extAllKinds, ",") > 1;
    }

    public static boolean isExtPackagePromotion(String extAllKinds) {
        return SaleType.countType(SaleType.TYPE_PACKAGE, extAllKinds, ",") > 0;
    }

    public static boolean isExtFairPackagePromotion(String extAllKinds) {
        return SaleType.countType(SaleType.TYPE_FAIR_PACKAGE, extAllKinds, ",") > 0;
    }

    public static List<String> getExtPromotionIds(String it) {
        // Null or empty input gives a new empty ArrayList. Otherwise the ids come back in a
        // fixed-size list backed by the split array, so callers that add or remove must copy it
        // first. For example, "a,b" yields [a, b].
        if (Conditions.nullOrEmpty(it)) return new ArrayList<>();
        return Arrays.asList(TextUtils.split(it, ","));
    }
}
