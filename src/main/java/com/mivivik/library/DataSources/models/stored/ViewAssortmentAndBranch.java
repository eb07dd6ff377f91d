/*
 * Holds one row of a view that left-joins each Assortment to the OffersModel rows sharing its
 * offer type. Each row adds the offer's contractor, executing branch and offer type to the
 * inherited Assortment fields.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ViewAssortmentAndBranch extends Assortment {

    public static ViewAssortmentAndBranch EMPTY = new ViewAssortmentAndBranch();

    /**
     * Grouping by assortment id, branch and contractor gives one row per distinct branch and
     * contractor pair for each assortment. An assortment with no matching offer still gives one
     * row, with null offer columns.
     */
    public static final Query QUERY = SQLite.select(DB.on("O", OffersModel_Table.contractorId),
            DB.on("O", OffersModel_Table.executingBranch),
            DB.on("O", OffersModel_Table.offerTypeSecond).as("extOfferType"),
            DB.star("A"))
            .from(Assortment.class).as("A")
            .leftOuterJoin(OffersModel.class).as("O")
            .on(DB.on("A", Assortment_Table.offerType).eq(DB.on("O", OffersModel_Table.offerTypeSecond)))
            .groupBy(DB.on("A", Assortment_Table.id),
                    DB.on("O", OffersModel_Table.executingBranch),
                    DB.on("O", OffersModel_Table.contractorId));

    long id;
    String contractorId;
    long extOfferType;
    String executingBranch;

    public long getId() {
        return id;
    }

    public String getContractorId() {
        return contractorId;
    }

    public long getExtOfferType() {
        return extOfferType;
    }

    public String getExecutingBranch() {
        return executingBranch;
    }
}
