/*
 * Lists promotion kinds, each pairing an external type code with a display name and a drawable.
 * forId maps a code to its constant, falling back to DEFAULT. The static TYPE_ lists group
 * constants into families that the is-checks and countType test against. countType counts how many
 * codes in a string holding one or several separated codes belong to a given list.
 */
package com.mivivik.library.DataSources.types;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.mivivik.library.R;
import com.inverce.mod.core.verification.Conditions;

import java.util.Arrays;
import java.util.List;

public enum SaleType {
    RABAT1("ZTP1", "Rabatowa z bonifikatą", R.drawable.promo_budget_promo_xxxhdpi),
    RABAT2("ZTP2", "Rabatowa bez bonifikaty", R.drawable.promo_budget_promo_xxxhdpi),
    RABAT3("ZCR1", "Rabatowa", R.drawable.promo_budget_promo_xxxhdpi),

    BUDGET("ZTPB", "Budżetowa", R.drawable.promo_budget_promo_xxxhdpi),
    PRICE("ZTP3", "Cenowa", R.drawable.promo_price_promo_xxxhdpi),
    PACKAGE_4("ZTP4", "Pakietowa", R.drawable.promo_package_promo_xxxhdpi),

    PRICE2("ZCR3", "Cenowa", R.drawable.promo_price_promo_xxxhdpi),
    PACKAGE_RABAT("ZCR4", "Pakietowa rabatowa", R.drawable.promo_package_promo_xxxhdpi),
    PACKAGE_PRICE("ZCR5", "Pakietowa cenowa", R.drawable.promo_package_promo_xxxhdpi),


    /**
     * Several constants share one type code and forId returns the first match in declaration
     * order. Only MULTIPLE is found by that code, so forId never returns SALE, NEW_PROMO, FAIR or
     * NONE.
     */
    MULTIPLE("", "Pakietowa", R.drawable.promo_many_promo_xxxhdpi),
    SALE("", "Wyprzedaż", R.drawable.promo_sale_xxxhdpi),

    DEFAULT("", "Pakietowa", R.drawable.promo_package_promo_xxxhdpi),
    NEW_PROMO("", "Nowa", R.drawable.promo_products_new_xxxhdpi),
    FAIR("", "Targowa", R.drawable.ic_fair_promotion),

    NONE("", "", 0);

    public String type;
    public String name;
    int icon;

    SaleType(String type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Linear scan in declaration order. A null or unknown id matches nothing and yields DEFAULT;
     * for example forId("XYZ") returns DEFAULT, which counts as a package type.
     */
    public static SaleType forId(String id) {
        return Stream.of(Arrays.asList(values()))
                .filter(t -> t.type.equals(id))
                .findFirst().orElse(DEFAULT);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isPackage() {
        return TYPE_PACKAGE.contains(this);
    }

    public boolean isPrice() {
        return TYPE_PRICE.contains(this);
    }

    public boolean isRabat() {
        return TYPE_RABAT.contains(this);
    }

    public boolean isPriceOrRabat() {
        return isPrice() || isRabat();
    }

    /**
     * DEFAULT is in TYPE_PACKAGE but not in TYPE_FAIR_PACKAGE, so unknown codes count as packages
     * only against the first list.
     */
    public static final List<SaleType> TYPE_PACKAGE = Arrays.asList(PACKAGE_PRICE, PACKAGE_RABAT, DEFAULT, PACKAGE_4);
    public static final List<SaleType> TYPE_FAIR_PACKAGE = Arrays.asList(PACKAGE_PRICE, PACKAGE_RABAT, PACKAGE_4);
    public static final List<SaleType> TYPE_PRICE = Arrays.asList(PRICE, PRICE2);
    public static final List<SaleType> TYPE_RABAT = Arrays.asList(RABAT1, RABAT2, RABAT3);
    /**
     * Holds the members of TYPE_PRICE plus TYPE_RABAT, the same set isPriceOrRabat tests.
     */
    public static final List<SaleType> TYPE_PRICE_OR_RABATE = Arrays.asList(PRICE, PRICE2, RABAT1, RABAT2, RABAT3);

    public static int countType(List<SaleType> saleType, String promotionId, String separator) {
        if (Conditions.nullOrEmpty(promotionId)){
            return 0;
        }else if (Conditions.nullOrEmpty(separator)) {
            return saleType.contains(SaleType.forId(promotionId)) ? 1 : 0;
        } else {
            // TextUtils.split treats the separator as a regular expression and keeps empty pieces.
            // For example, countType(TYPE_PRICE, "ZTP3,ZCR3,ZTP1", ",") maps to PRICE, PRICE2 and
            // RABAT1 and returns 2. An unknown piece maps to DEFAULT and is counted when matched
            // against TYPE_PACKAGE.
            return (int) Stream.of(Arrays.asList(TextUtils.split(promotionId, separator)))
                    .map(SaleType::forId)
                    .filter(saleType::contains)
                    .count();
        }
    }

    public static List<String> getPackageTypes(){
        // Includes DEFAULT's code, so the result has four entries in list order: ZCR5, ZCR4,
        // DEFAULT's code, then ZTP4.
        return Stream.of(TYPE_PACKAGE).map(SaleType::getType).toList();
    }
}
