/*
 * Navigation reporting for clicks on menus, tabs, boxes and the bottom bar, for budget and payment
 * entry points, and for section views.
 */
package com.mivivik.library.Events

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Modules.Offer.OfferSource

interface ReportActionsNavigation {
    fun reportGoToPaymentPlatformClick()
    fun reportTop10OfficeModuleClicked()
    fun reportOfficeProductBoxHeaderClick(boxName: String)
    fun reportMenuItemClick(menuItem: String)
    fun reportBottomBarClick(menuName: String?)
    fun reportHomeTabClicked(tabName: String)
    fun reportReportsTabBoxClick(clickedBox: String)
    fun reportClickShoppingListBox(name: String)
    fun reportBudgetBoxClick()
    fun reportShowBudgetDetailsClick(budgetId: String)
    /**
     * Every argument is nullable, so an implementation must handle a section report that has no
     * page, name, caller id or source.
     */
    fun reportSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?)
    fun allowRaportSameSectionNameOnce()
}
