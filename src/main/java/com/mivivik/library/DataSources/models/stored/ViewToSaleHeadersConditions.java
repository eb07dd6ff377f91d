/*
 * Row model for a view that pairs each sale header (H), filtered by ViewUtils.IS_PACKAGE, with
 * every SaleConditions ware (P) and every SaleContractor (C) of the same promotionId. One header
 * therefore yields one row per condition ware and contractor pair, carrying all header columns
 * plus the ware and contractor ids.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ViewToSaleHeadersConditions extends SaleHeader {

    // Package sale headers joined with their condition wares and contractors
    public static final Query QUERY = SQLite.select(
            DB.star("H"),
            DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"),
            DB.on(SaleConditions_Table.wareId, "P").as("saleWareId")
    ).from(SaleHeader.class).as("H")
            .innerJoin(SaleConditions.class).as("P")
            .on(
                    DB.on(SaleConditions_Table.saleId, "P").eq(DB.on(SaleHeader_Table.promotionId, "H"))
            ).innerJoin(SaleContractor.class).as("C")
            .on(
                    DB.on(SaleContractor_Table.saleId, "C").eq(SaleHeader_Table.promotionId)
            ).where(ViewUtils.IS_PACKAGE);

    /**
     * These receive the saleWareId and contractorId aliases from QUERY. contractorId has no getter
     * in this class.
     */
    String saleWareId;
    String contractorId;

    public String getSaleWareId() {
        return saleWareId;
    }
}
