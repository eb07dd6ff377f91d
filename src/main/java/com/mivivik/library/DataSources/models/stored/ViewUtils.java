/*
 * Holds shared query pieces for sale headers: two reusable conditions on promotionKind that split
 * headers by sale type, plus a fixed list of codes.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.types.SaleType;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import java.util.Arrays;
import java.util.List;

public class ViewUtils {
    /**
     * Matches a header whose promotionKind equals any of the six listed types, so each type added
     * here needs a matching notEq line in IS_PACKAGE.
     */
    public static OperatorGroup IS_NOT_PACKAGE = OperatorGroup.clause()
            .or(SaleHeader_Table.promotionKind.eq(SaleType.RABAT1.type))
            .or(SaleHeader_Table.promotionKind.eq(SaleType.RABAT2.type))
            .or(SaleHeader_Table.promotionKind.eq(SaleType.RABAT3.type))
            .or(SaleHeader_Table.promotionKind.eq(SaleType.BUDGET.type))
            .or(SaleHeader_Table.promotionKind.eq(SaleType.PRICE.type))
            .or(SaleHeader_Table.promotionKind.eq(SaleType.PRICE2.type));

    /**
     * This is the De Morgan negation of IS_NOT_PACKAGE, but a row with a NULL promotionKind
     * matches neither group, since SQL comparisons with NULL are never true.
     */
    public static OperatorGroup IS_PACKAGE = OperatorGroup.clause()
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.RABAT1.type))
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.RABAT2.type))
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.RABAT3.type))
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.BUDGET.type))
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.PRICE.type))
            .and(SaleHeader_Table.promotionKind.notEq(SaleType.PRICE2.type));

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<String> FAIR_PACKAGE = Arrays.asList("ZTP4", "ZCR4", "ZCR5");
}
