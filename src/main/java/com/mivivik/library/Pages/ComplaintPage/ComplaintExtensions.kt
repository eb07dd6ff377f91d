/*
 * Fills in complaint position images in place from stored offers, matching productId to wareId in
 * one database query.
 */
package com.mivivik.library.Pages.ComplaintPage

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.raizlabs.android.dbflow.sql.language.SQLite

fun List<ComplaintPosition>?.applyImageFromOffer(): List<ComplaintPosition>? {
    val wareIds = this?.mapNotNull { it.productId }
    // Images are only touched when at least one position has a product id
    if (!wareIds.isNullOrEmpty()) {
        val wareIdToImage = SQLite.select()
            .from(OffersModel::class.java)
            .where(OffersModel_Table.wareId.`in`(wareIds))
            .queryList()
            .map { it.wareId to it.image }
            .toMap()
        // A position whose id has no stored offer gets a null image; the same list is returned.
        this?.forEach { position ->
            if (position.productId != null) {
                position.image = wareIdToImage[position.productId]
            }
        }
    }
    return this
}

/**
 * A null position yields null; otherwise it is wrapped in a one-item list and taken back out.
 */
fun ComplaintPosition?.applyImageFromOffer() =
    this?.let { listOf(it).applyImageFromOffer() }?.first()
