/*
 * Reports a scanned product, passed as its OffersModel.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.OffersModel

interface ReportActionScanner {
    fun reportScanProduct(offer: OffersModel)
}
