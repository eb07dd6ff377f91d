/*
 * Holds a bulletin whitelist and id; the check passes only when the list is non-empty and the id
 * is set.
 */
package com.mivivik.library.Modules.Offer.normal

data class BulletinParams(
    val whiteListBulletin: List<String>?,
    val bulletinId: Int?
) {
    fun isNotNullOrEmpty(): Boolean {
        return whiteListBulletin != null && whiteListBulletin.isNotEmpty() && bulletinId != null
    }
}
