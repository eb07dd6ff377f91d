/*
 * Decides whether the fair item appears in the drawer menu by reading the first stored
 * MarketButtonData row and checking that it is complete.
 */
package com.mivivik.library.Modules.Menu.drawer

import com.mivivik.library.DataSources.models.rest.MarketButtonData
import com.raizlabs.android.dbflow.sql.language.SQLite

object FairMenuButtonUtil {

    fun getMarketButton(): MarketButtonData? {
        return SQLite.select().from(MarketButtonData::class.java).limit(1).querySingle()
    }

    fun marketButtonIsCorrect(marketButtonData: MarketButtonData?): Boolean {
        // It is complete only when the name, deeplink and icon URL are all non-null; a missing row
        // counts as incomplete.
        return marketButtonData?.run { name != null && deeplink != null && urlIcon != null } ?: false
    }

    fun displayFairItemInDrawerMenu() = getMarketButton().run { marketButtonIsCorrect(this) }
}
