/*
 * Extends OffersModel with fields for promotion, validity date, box, package type and stable
 * prices, each readable through a getter, and bases the hash only on the inherited ware id.
 */
package com.mivivik.library.DataSources.models.stored;

public class ViewSalePositionsInternal2Table extends OffersModel {
    String promotionId;
    String promotionKind;
    String promotionType;

    String validFrom;
    String box;
    String packageType;
    boolean stablePricesWLC;

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getBox() {
        return box;
    }

    public String getPackageType() {
        return packageType;
    }

    public boolean getStablePricesWLC() {
        return stablePricesWLC;
    }

    /**
     * Rows with the same ware id get the same hash whatever their promotion fields hold, and a
     * null ware id hashes to 0.
     */
    @Override
    public int hashCode() {
        return this.getWareId() != null ? this.getWareId().hashCode() : 0;
    }

}
