/*
 * Read-only accessors a sale view offers callers: day-hit details, the hit sync flag, display text
 * and name, promotion id and validity range.
 */
package com.mivivik.library.DataSources.models.stored;

public interface ViewSaleInfoExtra {
    String getHitDescription();
    String getHitPromotionName();
    Long getHitDateTo();
    String getHitState();
    String getHitShopLimitUnit();
    Double getHitShopLimitAmount();

    Boolean isHitSync();

    String getText();
    String getPromotionName();
    String getPromotionId();

    long getValidTo();
    long getValidFrom();
}
