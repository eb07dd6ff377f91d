/*
 * A DBFlow table row that holds a complaint count, also Serializable so it can be kept or passed
 * as one object.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import java.io.Serializable

@Table(database = DB::class)
data class ComplaintCount(
    @PrimaryKey(autoincrement = true) var id: Long = 0,
    var count: Int? = null
) : BaseModel(), Serializable {
    /**
     * Leaves id at 0 for the autoincrement key and sets only count, which may be null.
     */
    constructor(count: Int?) : this() {
        this.count = count
    }
}
