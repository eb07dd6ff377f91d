/*
 * Groups exception, bulletin and add-to-cart reporting with key setup and a generic reportMivivik
 * call that takes a method name and a parameter map.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Modules.Offer.OfferSource

interface ReportActionDeprecatedMethods {
    fun reportException(e: Throwable)
    fun reportBulletin(bulletinName: String?)

    fun setFenixCustomKeys(uuid: String?, userId: String?)
    fun setUserFirebaseDebugData()

    /**
     * Receives both the previous and the new quantity plus the list position; page may be omitted
     * and defaults to null.
     */
    fun reportAddItemToCart(offer: OffersModel, oldCount: Double, count: Double, source: OfferSource?, position: Int, page: ReportPage? = null)
    fun reportMivivik(method: String, map: Map<String, Any>)
}
