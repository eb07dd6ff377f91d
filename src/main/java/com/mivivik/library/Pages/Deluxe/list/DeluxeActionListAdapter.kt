/*
 * Binds a mixed recycler list in which DeluxeItem entries become promotion tiles and String
 * entries become a fixed empty-state row. For each tile, bindAction fills the title, benefit and
 * subtitle according to the bonus type, then the end date, progress bars, badge and button. The
 * badge step can turn the card's stroke back on after bindAction has cleared it, so the two calls
 * must stay in that order. A tap on the tile always opens the details page and carries offerSource
 * along. A tap on the button either passes the item to the owner's activatePromotion callback or
 * opens the same page.
 */
package com.mivivik.library.Pages.Deluxe.list

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.deluxe.BadgeStatus
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Rest.model.deluxe.fromDeluxeItem
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.setBackgroundTint
import com.mivivik.library.databinding.PageDeluxeListItemBinding
import com.mivivik.library.databinding.PageDeluxeListNoItemsBinding
import com.mivivik.library.asPrice
import com.mivivik.library.decimal
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.plural
import com.mivivik.library.registerBinding
import com.google.android.material.card.MaterialCardView
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

open class DeluxeActionListAdapter: MultiRecyclerAdapter<Any>() {
    /**
     * Passed unchanged into every details page this adapter opens; it stays null unless the owner
     * sets it.
     */
    var offerSource: OfferSource? = null

    init {
        // Each list element is tested against these predicates to pick its layout; for String
        // elements the value itself is ignored, because bindNoItem always shows the same
        // no-promotions text.
        registerBinding({ it is DeluxeItem }, ::bindAction, PageDeluxeListItemBinding::inflate)
        registerBinding({ it is String }, ::bindNoItem, PageDeluxeListNoItemsBinding::inflate)
    }

    /**
     * Owner-supplied activation handler; the default does nothing, so until it is set an
     * activation tap only disables the button.
     */
    var activatePromotion: (DeluxeItem) -> Unit = { }

    fun bindNoItem(vh: BVH<PageDeluxeListNoItemsBinding>, item: String, position: Int) {
        vh.bindings.deluxeNoData.setText(R.string.deluxe_no_promotions.getStr())
    }

    open fun bindAction(vh: BVH<PageDeluxeListItemBinding>, item: DeluxeItem, position: Int) {
        vh.bindings.apply {
            // Bonus types other than Budget and Ware blank the three text fields so a recycled
            // view keeps no stale text; the image is not reset in that branch.
            when (item.bonusType) {
                BonusType.Budget -> {
                    actionTitle.setText(item.promotionName ?: R.string.deluxe_tile_budget.getStr())
                    SpanUtils.on(actionBenefit)
                            .normalText(R.string.deluxe_tile_received_budget)
                            .enter()
                            .normalText(item.bonus.asPrice(decimalFormat = "#,##0.##"), 1.5f)
                            .done()
                    SpanUtils.on(actionSubtitle)
                            .normalText(R.string.deluxe_tile_gain_even)
                            .enter()
                            .normalText(item.bundleMax.asPrice(decimalFormat = "#,##0.##"))
                            .done()

                    GlideApp.with(vh.itemView).load(R.drawable.ic_budget_no_item).into(vh.bindings.actionImage)
                }
                BonusType.Ware -> {
                    actionTitle.setText(item.promotionName ?: R.string.deluxe_tile_bonus.getStr())
                    SpanUtils.on(actionBenefit)
                            .boldText("${item.bonus.decimal(format = "#,##0.##")}x", 1.5f)
                            .space()
                            .normalText(R.string.deluxe_tile_received_bonus)
                            .done()

                    // bundleMax serves both as the quantity that picks the plural form and as the
                    // number formatted into it.
                    actionSubtitle.setText(R.plurals.deluxe_tile_gain_even_bonus.plural(item.bundleMax, item.bundleMax))

                    // A null image is replaced by the literal string "empty" so a load request is
                    // still made, with no_image as the placeholder.
                    GlideApp.with(vh.itemView).load(item.getImage() ?: "empty")
                            .placeholder(R.drawable.no_image).placeholder(R.drawable.no_image)
                            .into(vh.bindings.actionImage)
                }
                else -> {
                    actionBenefit.setText("")
                    actionTitle.setText("")
                    actionSubtitle.setText("")
                }
            }

            actionDescription.setText(item.description ?: "")

            // The converted end date gets a " r." suffix and appears in bold between the two fixed
            // text parts.
            val validTo = Tools.convertDate(item.validTo, AppConfig.Server.DATE_OUT_REVERSE_FORMAT) + " r."
            SpanUtils.on(actionDate)
                    .normalText(R.string.deluxe_tile_date_from_part_1)
                    .space()
                    .boldText(validTo)
                    .space()
                    .normalText(R.string.deluxe_tile_date_from_part_2)
                    .done()

            // The bars take a check derived from the item together with the item itself; their top
            // text is turned off for tiles.
            deluxeBars.run {
                removeRootPadding()
                allowTopText = false
                refresh {
                    it.check = item.fromDeluxeItem()
                    it.item = item
                }
            }

            // Because this is constant false, the call below always removes the stroke first;
            // setupBadge then restores it only for the two activated badge states.
            val hasItemGuaranteed = false
            enableGreenFrame(this@apply.cardView, hasItemGuaranteed)
            setupBadge(this, item)
            val taskFulfilled = item.bonusMet ?: false
            // The elvis operator binds tighter than &&, so this reads (isActive?.not() ?: true) &&
            // taskFulfilled. For example, isActive=false with bonusMet=true gives true, while
            // isActive=null with bonusMet=null gives false.
            val taskActivable = item.isActive?.not() ?: true && taskFulfilled

            actionButton.setText(if (taskActivable) { R.string.deluxe_activate_promotion.getStr() } else {  R.string.deluxe_see_promotion.getStr() })
            root.setOnClickListener {
                navigateToDetails(item)
            }
            // The button is re-enabled on every bind because a recycled view may still be disabled
            // by an earlier activation tap.
            actionButton.isEnabled = true
            actionButton.setOnClickListener {
                if (taskActivable) {
                    activatePromotion(item)
                    // The button stays disabled, which blocks repeated activation, until the row
                    // is bound again.
                    actionButton.isEnabled = false
                } else {
                    navigateToDetails(item)
                }
            }
        }
    }

    private fun enableGreenFrame(cardView: MaterialCardView, enable: Boolean) {
        // 1dp is converted to pixels; a width of 0 hides the stroke.
        cardView.strokeWidth = if (enable) Screen.dpToPx(1f) else 0
    }

    open fun navigateToDetails(item: DeluxeItem) {
        Tools.reporter.reportDeluxeSeePromotionDetails(item.promotionId.orEmpty())
        // With a null promotionId nothing opens, but the report above has already been sent with
        // an empty id.
        NavigationRequest.toPage(DeluxeActionDetailsPage.newInstance(item.promotionId ?: return, item, offerSource = offerSource)).go()
    }

    /**
     * Inside the class, the call activatePromotion(item) resolves to this member function rather
     * than the property, and this function forwards to the owner's callback.
     */
    private fun activatePromotion(item: DeluxeItem) {
        activatePromotion.invoke(item)
    }

    private fun setupBadge(bindings: PageDeluxeListItemBinding, deluxeItem: DeluxeItem) {
        // The badge is visible for any non-null status.
        Ui.visible(bindings.deluxeBadge, deluxeItem.badgeStatus != null)

        bindings.actionButton.setActivated(true)
        val colorPrimarySemiTransparent = R.color.fresh_header_text_colour.getColorInt()
        val colorPrimary = R.color.complaint_green.getColorInt()

        // The two ACTIVATED states turn the green stroke on; READY_FOR_ACTIVATION and
        // PARTIALLY_FULFILLED keep the stroke removed by bindAction.
        when (deluxeItem.badgeStatus) {
            BadgeStatus.ACTIVATED_LIMIT_USED -> {
                bindings.deluxeBadge.let {
                    it.setText(R.string.deluxe_badge_activated_limit_used.getStr())
                    it.setBackgroundTint(colorPrimarySemiTransparent)
                    it.setTextColor(R.color.progress_semi_transparent.getColorInt())
                    enableGreenFrame(bindings.cardView, true)
                }
            }
            BadgeStatus.ACTIVATED -> {
                bindings.deluxeBadge.let {
                    it.setText(R.string.deluxe_badge_activated.getStr())
                    it.setBackgroundTint(colorPrimary)
                    it.setTextColor(R.color.white.getColorInt())
                    enableGreenFrame(bindings.cardView, true)
                }
            }
            BadgeStatus.READY_FOR_ACTIVATION -> {
                bindings.deluxeBadge.let {
                    it.setText(R.string.deluxe_badge_ready_for_activation.getStr())
                    it.setBackgroundTint(colorPrimary)
                    it.setTextColor(R.color.white.getColorInt())
                }
            }
            BadgeStatus.PARTIALLY_FULFILLED -> {
                bindings.deluxeBadge.let {
                    it.setText(R.string.deluxe_badge_partially_fulfilled.getStr())
                    it.setBackgroundTint(colorPrimarySemiTransparent)
                    it.setTextColor(R.color.white.getColorInt())
                }
            }
            // With a null status, the badge keeps whatever text and colours it had from earlier
            // binds, but it stays hidden.
            null -> {}
        }
    }
}
