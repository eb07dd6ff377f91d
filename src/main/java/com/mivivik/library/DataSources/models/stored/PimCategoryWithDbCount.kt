/*
 * Reads offer_pim_category rows with caching disabled, and adds counted, which is loaded from the
 * table's column named "count". toString shows counted next to the inherited count.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table

@Table(
        name = "offer_pim_category",
        database = DB::class,
        cachingEnabled = false)
class PimCategoryWithDbCount(): PimCategory() {

    @SerializedName("counted")
    @Column(name = "count")
    var counted: Int? = null

    override fun toString(): String {
        return "OfferPimCategory(rowId=${subcategorySAP}, id1='${level1PimId}', id2='${level2PimId}', id3='${level3PimId}', name1='${level1Name}', name2='${level2Name}', name3='${level3Name}', sapSubCategoryId='${subcategorySAP}', counted='$counted', count='$count')"
    }
}
