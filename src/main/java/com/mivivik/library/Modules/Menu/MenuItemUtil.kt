/*
 * Gives a visibility check for each of four menu element types. Each check judges only its own
 * type, asking a repository, the fair button data or the current user. Every other element type
 * passes with true, so a caller can apply all four checks to the same list in any order.
 */
package com.mivivik.library.Modules.Menu

import com.mivivik.library.Modules.Menu.drawer.FairMenuButtonUtil
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiLevelMenuElementType
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository
import com.mivivik.library.Singletons.User.User

object MenuItemUtil {

    fun shelfAllowed(p: MultiElement): Boolean {
        return when (p.elementType) {
            // Shelf entries show only when shelves or a planogram exist.
            MultiLevelMenuElementType.SHELF -> ShelfRepository.hasShelvesOrPlanogram()
            else -> true
        }
    }

    fun bargainAllowed(p: MultiElement): Boolean {
        return when (p.elementType) {
            MultiLevelMenuElementType.BARGAIN -> BargainZoneRepository.getBargainAvailability()
            else -> true
        }
    }

    fun fairAllowed(p: MultiElement): Boolean {
        return when (p.elementType) {
            // Fair entries show only when a stored market button has a name, a deeplink and an
            // icon.
            MultiLevelMenuElementType.EC_FAIR -> FairMenuButtonUtil.displayFairItemInDrawerMenu()
            else -> true
        }
    }

    fun complaintAllowed(p: MultiElement): Boolean {
        return when (p.elementType) {
            // Complaint entries are hidden for users flagged isKHClickAndCollect.
            MultiLevelMenuElementType.COMPLAINT -> !User.getInstance().isKHClickAndCollect
            else -> true
        }
    }

}
