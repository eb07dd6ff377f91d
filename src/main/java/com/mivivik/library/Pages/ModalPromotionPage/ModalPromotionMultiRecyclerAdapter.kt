/*
 * Shows a mixed list of promotion rows in a RecyclerView: plain promotions, deluxe promotion items
 * and dividers, each matched by its runtime type to its own view binding and bind method. Callers
 * can pass the raw list through mapData to insert dividers, and should set isFair, offerPriceNetto
 * and offerSource before rows bind, because the bind methods read them. Binding a plain promotion
 * queries its sale row in the local database to decide whether a tap navigates or shows an info
 * dialog, and colours the lowest qualifying net price green. Deluxe items show their bonus as a
 * budget amount or as free wares, and a tap opens a details page.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import android.content.res.ColorStateList
import android.os.Build
import android.util.TypedValue
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.modalPromotion.ModalPromotion
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.ItemDeluxeModalPromotionRecyclerBinding
import com.mivivik.library.databinding.ItemDividerModalPromotionRecyclerBinding
import com.mivivik.library.databinding.ItemOtherModalPromotionRecyclerBinding
import com.mivivik.library.decimal
import com.mivivik.library.getColor
import com.mivivik.library.getColorInt
import com.mivivik.library.getContext
import com.mivivik.library.registerBinding
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.Locale
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionSaleType.Companion.isPackage
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionSaleType.Companion.showFairPromotionIcon

class ModalPromotionMultiRecyclerAdapter : MultiRecyclerAdapter<Any>() {

  /**
   * Switches plain rows between fair and regular mode: icon choice, the table queried for sale
   * data, the target page and the navigation parameter.
   */
  var isFair = false
  /**
   * Reference price for the green highlight, used only when a promotion has no day-hit price of
   * its own.
   */
  var offerPriceNetto: Double? = null
  var productKind = ""
  /**
   * Passed through OfferSource.mapSourceForDeluxePromotion when a deluxe details page opens.
   */
  var offerSource: OfferSource? = null

  /**
   * Each registration pairs a type check with a layout and a binder, so every item in the Any list
   * is bound by whichever registration accepts its class.
   */
  init {
    registerBinding<Any, ModalPromotion, ItemOtherModalPromotionRecyclerBinding> (
      checkType = { it is ModalPromotion },
      binder = this::bindOtherPromotion,
      createBinding = ItemOtherModalPromotionRecyclerBinding::inflate
    )

    registerBinding<Any, ModalPromotionDeluxeItem, ItemDeluxeModalPromotionRecyclerBinding> (
      checkType = { it is ModalPromotionDeluxeItem },
      binder = this::bindDeluxeItem,
      createBinding = ItemDeluxeModalPromotionRecyclerBinding::inflate
    )

    registerBinding<Any, ModalPromotionDivider, ItemDividerModalPromotionRecyclerBinding> (
      checkType = { it is ModalPromotionDivider },
      binder = this::bindDivider,
      createBinding = ItemDividerModalPromotionRecyclerBinding::inflate
    )
  }


  private fun bindOtherPromotion(bvh: BVH<ItemOtherModalPromotionRecyclerBinding>, item: ModalPromotion, position: Int) = with(bvh.bindings) {
    promotionTitle.text = item.name
    promotionDescription.text = item.description
    promotionDescription.setVisible(!item.description.isNullOrEmpty())
    promotionDateTo.text = "do %s".format(Tools.convertDate(item.dateTo, AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_OUT_REVERSE_FORMAT))
    promotionPriceNetto.text = getStr(R.string.modal_promotion_netto_price).format(Tools.asPrice(item.priceNetto ?: 0.0))

    val modalPromotionSaleType = ModalPromotionSaleType.forType(item.kind)

    // Package sale types are never highlighted. The reference price is the item's day-hit price,
    // falling back to offerPriceNetto, and the highlight set is recomputed over the whole list on
    // every bind.
    if (!modalPromotionSaleType.isPackage() && getIndexForGreenPrice(item.dayHit?.hitNettoPrice ?: offerPriceNetto).contains(position)) {
      // The single-argument setTextAppearance exists only from API 23, so older devices use the
      // overload that takes a context.
      if (Build.VERSION.SDK_INT >= 23) promotionPriceNetto.setTextAppearance(R.style.AppLib_Roboto_Bold) else promotionPriceNetto.setTextAppearance(getContext(), R.style.AppLib_Roboto_Bold)
      promotionPriceNetto.setTextColor(getColor(R.color.modal_promotion_green))
    }else {
      // Rows are recycled, so the regular style and black colour must be restored here, or a
      // previously green row would keep its highlight.
      if (Build.VERSION.SDK_INT >= 23) promotionPriceNetto.setTextAppearance(R.style.AppLib_Roboto_Regular14) else promotionPriceNetto.setTextAppearance(getContext(), R.style.AppLib_Roboto_Regular14)
      promotionPriceNetto.setTextColor(getColor(R.color.l_black_text))
    }

    // Applied after the text appearance so the size stays 14sp, whatever size the chosen style
    // would set.
    promotionPriceNetto.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

    // A null package price counts as 0.0, so the package price line shows only for a strictly
    // positive value.
    val packagePrice = (item.pricePackage ?: 0.0) > 0

    if (modalPromotionSaleType.isPackage()) {
      if (packagePrice) {
        promotionPricePackageNetto.text = getStr(R.string.modal_promotion_netto_package_price).format(Tools.asPrice(item.pricePackage ?: 0.0))
        promotionPricePackageNetto.setVisible(true)
      }else {
        promotionPricePackageNetto.setVisible(false)
      }

      promotionIcon.setBackgroundResource(R.drawable.promo_package_promo_xxxhdpi)
      promotionIcon.backgroundTintList = ColorStateList.valueOf(getColorInt(R.color.modal_promotion_package_brown))

    } else if (modalPromotionSaleType.showFairPromotionIcon() && isFair) {
      promotionPricePackageNetto.setVisible(false)
      promotionIcon.setBackgroundResource(R.drawable.ic_fair_promotion)
    } else {
      promotionPricePackageNetto.setVisible(false)
      promotionIcon.setBackgroundResource(R.drawable.promo_price_promo_xxxhdpi)
    }

    // The page is a var because a regular sale row with package type "94" redirects the click to
    // HitsDetails.
    var page = if (isFair) SpecialPage.FairPromotion else SpecialPage.Promotion
    // Runs synchronously during binding; hasData is true only if a row exists for this promotion
    // and the current contractor.
    val hasData = if (isFair) {
      SQLite.select().from(ViewFairSaleOffer::class.java)
        .where(ViewSaleInfo_ViewTable.promotionId.eq(item.promotionId))
        .and(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
        .querySingle() != null
    }else {
      val data = SQLite.select().from(ViewSaleInfo::class.java)
        .where(ViewSaleInfo_ViewTable.promotionId.eq(item.promotionId))
        .and(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
        .querySingle()

      if ("94" == data?.packageType) {
        page = SpecialPage.HitsDetails
      }
      
      data != null
    }

    // The listener captures hasData and page as computed at bind time, not at click time.
    promotionContainer.setOnClickListener {
      if (hasData) {
        if (isFair) {
          NavigationRequest.toPage(page)
            .setCaller(item.promotionId)
            .addParam("fair_sale_type", modalPromotionSaleType)
            .go()

        }else {
          NavigationRequest.toPage(page)
            .setCaller(item.promotionId)
            .addParam("source", OfferSource.OFFER_PROMOTIONS)
            .go()
        }
      }else {
        // With no local sale row, tapping shows a message instead of opening an empty page.
        InfoDialog.show(R.string.modal_promotion_no_data)
      }
    }
  }

  private fun bindDeluxeItem(bvh: BVH<ItemDeluxeModalPromotionRecyclerBinding>, item: ModalPromotionDeluxeItem, position: Int) = with(bvh.bindings) {

    promotionTitle.text = item.deluxeItem.promotionName
    promotionDescription.text = if (item.deluxeItem.description.isNullOrEmpty()) getStr(R.string.modal_promotion_empty_description) else item.deluxeItem.description

    // Uses the single-format overload of convertDate and appends " r." to the formatted date.
    promotionDate.text = "%s".format(Tools.convertDate(item.deluxeItem.validTo, AppConfig.Server.DATE_OUT_REVERSE_FORMAT))  + " r."

    modalPromotionBudgetProgressView.bind(item)

    when (item.deluxeItem.bonusType) {
      BonusType.Budget -> {
        // Clearing any pending Glide request stops an image loaded earlier for a Ware row from
        // landing on this recycled view.
        GlideApp.with(IM.context()).clear(iconWallet)
        iconWallet.setImageDrawable(null)
        iconWallet.setBackgroundResource(R.drawable.ic_budget_no_item)
        iconWallet.imageTintList = ColorStateList.valueOf(getColorInt(R.color.modal_promotion_green))

        promotionBenefitValue.text = item.deluxeItem.bonus.asPrice(decimalFormat = "#,##0.##")
        promotionBenefitDescription.text = getStr(R.string.modal_promotion_benefit_description)
      }

      BonusType.Ware -> {

        // Undoes the background and tint the Budget branch may have left on this recycled view.
        iconWallet.setBackgroundResource(0)
        iconWallet.imageTintList = null
        // A null wareId is looked up as an empty id; if no offer is found, the null image URL
        // leaves the placeholder showing.
        val offer = OffersModel.findByOfferModel(item.deluxeItem.wareId ?: "")
        GlideApp.with(IM.context())
          .load(Rest.makeUrl(offer?.image))
          .placeholder(R.drawable.no_image)
          .dontAnimate()
          .fitCenter()
          .into(iconWallet)


        // Formats the bonus with "#,##0.##" and appends " x gratis", so a bonus of 2.0 reads "2 x
        // gratis".
        promotionBenefitValue.text = item.deluxeItem.bonus.decimal("#,##0.##") + " x gratis"
        promotionBenefitDescription.text = ViewOffersModel.from(item.deluxeItem.wareId)?.wareName?.uppercase(Locale.getDefault())
      }
      else -> {}
    }

    when {
      // Order matters: an active check wins. The third branch applies exactly when the first two
      // fail, that is, when the bonus is met but not active.
      item.deluxeCheck.isActive -> {
        promotionYouGet.setVisible(true)
        promotionYouGetValue.setVisible(true)
        checkBudgetPromotion.text = getStr(R.string.modal_promotion_check)

        val profit = when (item.deluxeItem.bonusType) {
          BonusType.Budget -> item.deluxeCheck.profit.asPrice(decimalFormat = "#,##0.##")
          // Ware profit is a whole count, so 3.0 displays as "3".
          BonusType.Ware -> item.deluxeCheck.profit.toInt().toString()
          else -> ""
        }

        // Only Ware bonuses show a maximum. With a profit of 3 and a bonusMax of 5, the value
        // reads "3/5", where "3" is green and "/5" is black.
        val budget = if (item.deluxeItem.bonusType == BonusType.Ware) "/" + item.deluxeItem.bonusMax else ""

        SpanUtils.on(promotionYouGetValue)
          .coloredText(profit, R.color.modal_promotion_green)
          .coloredText(budget, R.color.l_black_text)
          .done()
      }

      !item.deluxeCheck.bonusMet -> {
        promotionYouGet.setVisible(false)
        promotionYouGetValue.setVisible(false)
        checkBudgetPromotion.text = getStr(R.string.modal_promotion_check)
      }

      item.deluxeCheck.bonusMet && !item.deluxeCheck.isActive -> {
        promotionYouGet.setVisible(false)
        promotionYouGetValue.setVisible(false)
        checkBudgetPromotion.text = getStr(R.string.modal_promotion_to_activate)
      }
    }

    checkBudgetPromotion.setOnClickListener { openPromotionDetailsPage(item) }
    container.setOnClickListener { openPromotionDetailsPage(item) }

  }

  private fun openPromotionDetailsPage( item: ModalPromotionDeluxeItem) {
    // Without a promotion id, nothing opens and the tap is ignored.
    val promotionId = item.deluxeItem.promotionId ?: return
    NavigationRequest.toPage(
      DeluxeActionDetailsPage.newInstance(promotionId, item.deluxeItem, offerSource = OfferSource.mapSourceForDeluxePromotion(offerSource))
    ).go()
  }

  // Puts a divider after every promotion that is not the last item
  fun mapData(items: List<Any>?): List<Any>? {
    // Only the last index skips the divider, so [P, P, X] becomes [P, divider, P, divider, X]. A
    // null list yields null.
    return items?.flatMapIndexed { index, item ->
      when (item) {
        is ModalPromotion -> if (index < items.size - 1) listOf(item, ModalPromotionDivider()) else listOf(item)
        else -> listOf(item)
      }
    }
  }

  // Positions of promotions with the lowest net price that is not above the given price
  private fun getIndexForGreenPrice(offerPriceNetto: Double?): List<Int> {
    val returnValue = mutableListOf<Int>()

    // Indices come from the adapter's current data, so they match the bind position only when data
    // holds the list being displayed.
    val items = data

    // Minimum over priced promotions only. For example, with prices 10, 8 and 8 and a reference of
    // 9, both 8s qualify; with a reference of 7, none do.
    val minPromotion = items
      .filterIsInstance<ModalPromotion>()
      .filter { it.priceNetto != null }
      .minByOrNull { it.priceNetto ?: -1.0 }

    items.forEachIndexed { index, item ->
      if (item is ModalPromotion) {
        // A null reference counts as 0.0, so only prices of zero or less qualify. If no promotion
        // has a price, minPromotion is null, and every unpriced promotion matches whenever the
        // reference is at least zero.
        if ((item.priceNetto ?: 0.0) <= (offerPriceNetto ?: 0.0) && item.priceNetto == minPromotion?.priceNetto) {
          returnValue += index
        }
      }
    }

    return returnValue
  }

  /**
   * The divider layout needs no data, so binding leaves the view as inflated.
   */
  private fun bindDivider(bvh: BVH<ItemDividerModalPromotionRecyclerBinding>, item: ModalPromotionDivider, position: Int) {

  }
}
