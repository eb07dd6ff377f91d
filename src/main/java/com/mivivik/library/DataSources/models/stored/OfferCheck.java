/*
 * Holds two long values, date and checkDate, per contractor id in the `OfferCheck` table.
 * getCurrent loads the row for the contractor returned by DataSource.CONTRACTOR.get(), or builds
 * an unsaved default when there is none. deleteOfferCheck clears the whole table.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class OfferCheck extends BaseModel {
    
    /**
     * Fields are package-private so OfferCheck_Table, in the same package, can read and write them
     * directly.
     */
    String contractorId;
    
    long date;

    long checkDate;

    
    public String getContractorId() {
        return contractorId;
    }
    
    /**
     * These setters return this so calls can chain, as getCurrent does; setCheckDate returns
     * nothing.
     */
    public OfferCheck setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }
    
    public long getDate() {
        return date;
    }
    
    public OfferCheck setDate(long date) {
        this.date = date;
        return this;
    }

    public long getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(long checkDate) {
        this.checkDate = checkDate;
    }
    public static OfferCheck getCurrent() {
        OfferCheck offerCheck = SQLite.select()
                .from(OfferCheck.class)
                .where(OfferCheck_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
        // When no row exists, the new object is not saved; its date is 0 and checkDate keeps the
        // long default of 0.
        if(offerCheck == null) {
            offerCheck = new OfferCheck()
                    .setContractorId(DataSource.CONTRACTOR.get())
                    .setDate(0);
        }
        
        return offerCheck;
    }
    public static void deleteOfferCheck() {
        // With no where clause, every contractor's row is removed, not only the current one.
        SQLite.delete()
                .from(OfferCheck.class)
                .execute();
    }

}
