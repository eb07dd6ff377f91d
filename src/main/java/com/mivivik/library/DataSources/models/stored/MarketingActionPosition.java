package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One cell of a marketing action's table: its row and column number and value, tied to the
 * header by actionHeaderId. The fields are package-private so the adapter in this package reads
 * and writes them directly.
 */
public class MarketingActionPosition extends BaseModel {

    @PrimaryKey
    int Id;
    @Column
    int columnNumber;
    @Column
    String value;
    @Column
    int actionHeaderId;
    @Column
    String tableType;
    @Column
    boolean active;
    @Column
    int row;
    @Column
    String modification;
}
