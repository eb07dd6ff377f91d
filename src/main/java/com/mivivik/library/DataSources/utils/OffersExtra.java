/*
 * Getter contract for extra offer data: day-hit state and promotion, shop limits, bulletin benefit
 * and image, and Ext-prefixed promotion and order fields. Only getHitStateEnum has a body, so
 * implementers supply the raw hit state string and get the enum for free.
 */
package com.mivivik.library.DataSources.utils;

import com.mivivik.library.Pages.DayHits.DayHitAvailability;
import com.mivivik.library.Pages.DayHits.DayHitAvailabilityKt;

import java.util.List;

public interface OffersExtra {
    String getHitState();

    /**
     * Maps the raw getHitState string through DayHitAvailabilityKt.getState on every call.
     */
    default DayHitAvailability getHitStateEnum(){
        return DayHitAvailabilityKt.getState(getHitState());
    };

    String getHitPromotionName();

    String getHitPromotionId();

    String getHitDescription();

    Double getHitNettoPrice();

    Double getShopLimitAmount();

    String getShopLimitUnit();

    Long getHitDateTo();

    Double getBulletinBenefit();

    Double getBulletinPriceAfter();

    String getBulletinImage();

    boolean isDayHit();

    String getExtWareId();

    String getExtSinglePromotionId();

    String getExtSinglePromotionType();

    String getExtSinglePromotionKind();

    double getExtQuantity();

    double getExtBestPromotionPrice();

    long getExtOrderDate();

    String getExtBestPromotionId();

    int getExtPromotionsCount();

    List<String> getExtPromotionIds();

    String getExtContractorId();

    boolean isExtPricePromotion();

    boolean isExtMultiPromotion();

    boolean isExtPackagePromotion();
}
