/*
 * Query model that reads every OffersModel row followed by every OffersModelExcluded row, joined
 * by UNION ALL so duplicate rows are kept.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

public class ViewOffersModelExcluded extends OffersModel {

    @Column
    String wareId;
    public static final Query QUERY = new StringQuery<>(OffersModel.class,
            "SELECT * FROM OffersModel UNION ALL SELECT * FROM OffersModelExcluded");
}
