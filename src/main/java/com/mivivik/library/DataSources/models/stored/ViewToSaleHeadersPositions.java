/*
 * Row model for a view joining each sale header (H) that passes ViewUtils.IS_NOT_PACKAGE with
 * every SaleBonuses ware (P) and every SaleContractor (C) sharing its promotionId. The result is
 * one row per bonus ware and contractor pair for each header, with all header columns kept.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ViewToSaleHeadersPositions extends SaleHeader {

    // Non-package sale headers joined with their bonus wares and contractors
    public static final Query QUERY = SQLite.select(
            DB.star("H"),
            DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"),
            DB.on(SaleBonuses_Table.saleWareId, "P").as("saleWareId")
    ).from(SaleHeader.class).as("H")
            .innerJoin(SaleBonuses.class).as("P")
            .on(
                    DB.on(SaleBonuses_Table.saleId, "P").eq(DB.on(SaleHeader_Table.promotionId, "H"))
            ).innerJoin(SaleContractor.class).as("C")
            .on(
                    DB.on(SaleContractor_Table.saleId, "C").eq(SaleHeader_Table.promotionId)
            ).where(ViewUtils.IS_NOT_PACKAGE);

    /**
     * saleWareId holds SaleBonuses.saleWareId and contractorId holds SaleContractor.contractorId,
     * each under the alias QUERY gives it.
     */
    String saleWareId;
    String contractorId;

    public String getSaleWareId() {
        return saleWareId;
    }

    /**
     * Unlike the conditions view, this model exposes contractorId through a getter.
     */
    public String getContractorId() {
        return contractorId;
    }
}
