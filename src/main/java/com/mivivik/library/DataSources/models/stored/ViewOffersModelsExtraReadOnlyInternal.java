/*
 * Builds a DBFlow query that collapses promotion header rows into one row per contractor and ware,
 * with each row joined to the cheapest matching package-promotion price. The fields mirror the
 * ext* column aliases the query produces. The static initializers must run in their written order,
 * because QUERY is built from queryBestPrice and selection.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.types.SaleType;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class ViewOffersModelsExtraReadOnlyInternal {
    String extContractorId;

    String extWareId;

    String extBestPromotionId;

    double extBestPromotionPrice;

    String extAllKinds;

    int extPromotionsCount;

    String extSinglePromotionId;

    String extSinglePromotionKind;

    String extSinglePromotionType;

    String extAllPromotions;

    /**
     * Subquery: for each ware and contractor it keeps the minimum price among non-giveaway bonuses
     * of package-type promotions. In SQLite, the bare promotionId next to MIN() comes from the row
     * holding that minimum.
     */
    private static Where<?> queryBestPrice = SQLite.select(
            ViewSaleInfo_ViewTable.contractorId.as("exContractor"),
            SaleBonuses_Table.saleWareId.as("exWareId"),
            ViewSaleInfo_ViewTable.promotionId.withTable().as("extBestPromotionId"),
            Method.min(SaleBonuses_Table.price.withTable()).as("extBestPromotionPrice"))
            .from(SaleBonuses.class)
            .innerJoin(ViewSaleInfo.class).on(
                    SaleBonuses_Table.saleId.withTable().eq(ViewSaleInfo_ViewTable.promotionId.withTable()))
            .where(SaleBonuses_Table.giveaway.eq(0.0))
            .and(ViewSaleInfo_ViewTable.promotionKind.in(SaleType.getPackageTypes()))
            .groupBy(SaleBonuses_Table.saleWareId.withTable(), ViewSaleInfo_ViewTable.contractorId.withTable());

    /**
     * The ext-single columns are read outside any aggregate, so they come from one row of the
     * group; they describe the group fully only when extPromotionsCount is 1. Both group_concat
     * calls join their values with a quote-comma-quote separator.
     */
    private static IProperty[] selection = {
            OffersModelsExtraHeadersInternal_Table.contractorId.withTable().as("extContractorId"),
            OffersModelsExtraHeadersInternal_Table.saleWareId.withTable().as("extWareId"),
            ViewOffersModelsExtraReadOnlyInternal_ViewTable.extBestPromotionId,
            ViewOffersModelsExtraReadOnlyInternal_ViewTable.extBestPromotionPrice,
            Method.count().as("extPromotionsCount"),
            Method.group_concat(OffersModelsExtraHeadersInternal_Table.promotionKind.withTable(), DB.rawValue("\",\"")).as("extAllKinds"),
            OffersModelsExtraHeadersInternal_Table.promotionId.as("extSinglePromotionId"),
            OffersModelsExtraHeadersInternal_Table.promotionKind.as("extSinglePromotionKind"),
            OffersModelsExtraHeadersInternal_Table.promotionType.as("extSinglePromotionType"),
            Method.group_concat(OffersModelsExtraHeadersInternal_Table.promotionId.withTable(), DB.rawValue("\",\"")).as("extAllPromotions")
    };


    /**
     * A left outer join keeps wares that have no qualifying package promotion, and their
     * best-promotion columns are null.
     */
    public static final Query QUERY = SQLite.select(
            selection)
            .from(OffersModelsExtraHeadersInternal.class)
            .leftOuterJoin(queryBestPrice).on(DB.property("exContractor").eq(OffersModelsExtraHeadersInternal_Table.contractorId), DB.property("exWareId").eq(OffersModelsExtraHeadersInternal_Table.saleWareId))
            .groupBy(OffersModelsExtraHeadersInternal_Table.contractorId.withTable(), OffersModelsExtraHeadersInternal_Table.saleWareId.withTable())
            ;
}
