/*
 * Reporting contract whose calls parallel those in the other report interfaces under an NS prefix,
 * most of them with fewer or no arguments.
 */
package com.mivivik.library.Events

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain

interface ReportNewStrategyActionsOther {
    fun reportNSSDCBoxSwipe()
    fun reportNSPromoIconClick( iconType: PromoIconType)
    fun reportNSCreateNewListClick()
    fun reportNSCouponBoxHeader()
    fun reportNSMenuBottomItemClick(menuName: String?)
    /**
     * Takes the action as a string, whereas ReportActionCoupon has a separate method for each
     * coupon action.
     */
    fun reportNSCoupon(coupon: Coupon?, couponSource: CouponSource, action: String)
    fun reportNSBudgetBoxClick()
    fun reportNSGoToPaymentPlatformClick()
    fun reportNSOrderButtonClick()
    fun reportNSSmallCartClick()
    fun reportNSCancelCartClick()
    fun reportNSOfficeProductBoxHeaderClick(promotionType: String?)
    fun reportNSComplaintsTabBoxClick(clickedBox: String)
    fun reportNSComplaintsSendClick()
    fun reportNSCartClearAll()
    /**
     * Takes the same nullable arguments as reportSection in ReportActionsNavigation.
     */
    fun reportNSSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?)
    fun reportNSMenuItemClick(menuItem: String)
    /**
     * Takes only the main tab, unlike top10SliderArrowClick, which also takes the category,
     * bestseller, position and direction.
     */
    fun reportNSTop10SliderArrowClick(mainTab: BestsellerCategoryMain)
    fun reportNSShowBudgetDetailsClick()
    fun reportNSPromotionGridClickEnteredFromBottomBar(name: String?)
    fun reportNSReducingBudgetByText()
    fun reportNSResetBudgetArrow()
    /**
     * The page enum carries a category string, BASKET or DEFAULT, for the report.
     */
    fun reportNSReducingBudgetByArrow(reducingBudgetArrowPage: ReducingBudgetArrowPage)
}
