/*
 * Pairs ware ids with a bulletin id; both fields are nullable and mutable.
 */
package com.mivivik.library.Modules.Offer

data class BulletinData(
    var ids: List<String>?,
    var bulletinId: Int?
)
