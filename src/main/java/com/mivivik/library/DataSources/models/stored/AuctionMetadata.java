/*
 * Keeps, for each auction and the current contractor, whether the terms notification has been
 * shown, as a row keyed on both values. get looks that row up and, when it is missing, creates and
 * saves a default one, so callers always receive a stored object. The setter writes each change
 * straight to the database.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class AuctionMetadata extends BaseModel {

    int auctionId;

    String contractorId;

    boolean termsNotificationShown;

    public static AuctionMetadata get(int auctionId) {
        AuctionMetadata auctionMetadata = SQLite.select()
                .from(AuctionMetadata.class)
                .where(AuctionMetadata_Table.auctionId.eq(auctionId))
                .and(AuctionMetadata_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
        // With no row yet, the new record starts with termsNotificationShown false. It is saved
        // before being returned, so the next get for the same auction and contractor finds it
        // instead of creating another.
        if (auctionMetadata == null) {
            auctionMetadata = new AuctionMetadata();
            auctionMetadata.auctionId = auctionId;
            auctionMetadata.contractorId = DataSource.CONTRACTOR.get();
            auctionMetadata.save();
        }

        return auctionMetadata;
    }

    public int getAuctionId() {
        return auctionId;
    }

    public boolean isTermsNotificationShown() {
        return termsNotificationShown;
    }

    public void setTermsNotificationShown(boolean termsNotificationShown) {
        this.termsNotificationShown = termsNotificationShown;
        // save writes the change at once, so no separate commit step is needed.
        save();
    }

}
