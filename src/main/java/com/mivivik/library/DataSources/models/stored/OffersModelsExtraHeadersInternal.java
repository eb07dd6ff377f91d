/*
 * Stores SaleHeader data in its own table, keyed by the pair of contractor id and sale ware id, so
 * one ware can have one row per contractor; the table is created together with the database.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = DB.class, allFields = true, useBooleanGetterSetters = false,
        createWithDatabase = true)
public class OffersModelsExtraHeadersInternal extends SaleHeader{
    @Column
    @PrimaryKey
    String contractorId;

    @Column
    @PrimaryKey
    String saleWareId;
}
