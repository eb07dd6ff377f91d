package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the `AdditionalPayment` table. The fields are package-private so the adapter in this
 * package reads and writes them directly.
 */
public class AdditionalPayment extends BaseModel {

    /**
     * Assigned by the database on insert; 0 means the row was never saved.
     */
    @PrimaryKey(autoincrement = true)
    long additionalPaymentId;
    @Column
    String dateTo;
    @Column
    String dateFrom;
    @Column
    String contractorId;
    @Column
    String modification;
    @Column
    String description;
    @Column
    String level;
    @Column
    String statement;
}
