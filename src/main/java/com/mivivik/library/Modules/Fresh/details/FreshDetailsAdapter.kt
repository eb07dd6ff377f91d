/*
 * Renders fresh-product rows and a "no items" placeholder in one multi-type recycler adapter. The
 * `status` field is shared by all product rows and is read each time a row binds. It chooses which
 * declaration count each estimation line shows and whether the declaration button appears, so
 * setting it affects only rows bound afterwards. Tapping a product name opens the product page,
 * and tapping the declaration button passes the item to `onPlaceDeclarationClick`.
 */
package com.mivivik.library.Modules.Fresh.details

import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Fresh.list.FreshStatusType
import com.mivivik.library.Modules.Fresh.list.isTwoCunters
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fresh.FreshProduct
import com.mivivik.library.Utility.ProductPriceWrapperNoOffer
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.presentation.base.BaseFilterAdapter
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.ItemFreshProductBinding
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FreshDetailsAdapter : MultiRecyclerAdapter<Any>() {

  /**
   * Null hides the declaration button on every product row, because `isFinishedStatus` requires a
   * non-null status.
   */
  var status: String? = null
  /**
   * Defaults to a no-op, so declaration taps do nothing until the owner assigns a handler.
   */
  var onPlaceDeclarationClick: (FreshProduct) -> Unit = {}

  init {
    registerBinding<Any, FreshProduct, ItemFreshProductBinding>(
      checkType = { it is FreshProduct },
      binder = { item, pos ->
        with(bindings) {
          freshProductIndex.text = str(
            R.string.index_string,
            Tools.deleteLeadingZeroes(item.wareId.orEmpty())
          )
          freshProductName.text = item.wareName.orEmpty()
          freshProductName.setOnClickListener {
            // Rows with a null `wareId` ignore the tap instead of navigating without an id.
            item.wareId?.let { id ->
              NavigationRequest.toPage(SpecialPage.ProductPage)
                .addParam("caller_sid", id)
                .go()
            }
          }
          // Only the first row (position 0) hides its separator, so separators appear only between
          // rows.
          UI.visible(separator, pos != 0)

          SpanUtils.on(freshProductDesc2).apply {
            // Null estimations are dropped first, so the last-line check below compares against
            // the filtered size.
            val estimations = item.ectimations?.filterNotNull()
            estimations?.forEachIndexed { i, it ->
              val declarationCount = if (status.isTwoCunters()) {
                it.declarationCountChange ?: 0.0
              } else {
                it.declarationCount ?: 0.0
              }

              normalText(R.string.fresh_prod_delivery_part1).space()
                .boldText(it.deliveryDate?.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT).orEmpty()).space()
                .normalText(R.string.fresh_prod_delivery_part2).space()
                .boldText(Tools.decimalFormat("0.##", declarationCount.toFloat()))
              // A line break is added only between estimations, e.g. three estimations give two
              // breaks and no trailing one.
              if (i < estimations.size - 1) {
                enter()
              }
            }
          }.done()
          // The field is hidden when there are no estimations, since no text was appended.
          Ui.visible(freshProductDesc2, freshProductDesc2.text.isNotEmpty())

          // A missing estimation percent is shown as 0 rather than left blank.
          freshProductDesc1.text = str(
            R.string.fresh_prod_desc1,
            item.jM.orEmpty(),
            (item.ectimationPercent ?: 0).toString()
          )

          val priceNetto = ProductPriceWrapperNoOffer(itemListBasketPagePrice, itemListBasketPageNetto)
          val nettoValue = ProductPriceWrapperNoOffer(freshProductValuePrice, freshProductValueLabel)
          // The net pair receives 0.0 as its gross argument, while the gross pair below receives
          // 0.0 as its net argument, so each pair shows only one side.
          priceNetto.bindPrice((item.priceNetto ?: 0.0), 0.0, useLabels = true, paddNettoOrBruttoSign = true)
          nettoValue.bindPrice((item.nettoValue ?: 0.0), 0.0, isEstimation = true, useLabels = true, paddNettoOrBruttoSign = true)


          // Gross rows pass this fixed text color as `noOfferColor` and turn labels off.
          val textColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.ek_text_color, null))
          val priceBrutto = ProductPriceWrapperNoOffer(itemListBasketPagePriceBrutto, itemListBasketPageBrutto)
          val bruttoValue = ProductPriceWrapperNoOffer(freshProductBruttoValuePrice, freshProductBruttoValueLabel)
          priceBrutto.bindPrice(0.0, (item.priceBrutto ?: 0.0), useLabels = false, noOfferColor = textColor, paddNettoOrBruttoSign = true)
          bruttoValue.bindPrice(0.0, (item.bruttoValue ?: 0.0), isEstimation = true, useLabels = false, noOfferColor = textColor, paddNettoOrBruttoSign = true)

          // True only when a status is set, that status is neither finished nor not active, and
          // the item has at least one estimation.
          val isFinishedStatus = status != null && status != FreshStatusType.FINISHED.statusName &&
            status != FreshStatusType.NOT_ACTIVE.statusName && !item.ectimations.isNullOrEmpty()

          UI.visible(freshPlaceDeclaration, isFinishedStatus)
          freshPlaceDeclaration.setOnClickListener {
            onPlaceDeclarationClick(item)
          }
        }
      },
      createBinding = { layoutInflater, parent, attachRoot -> ItemFreshProductBinding.inflate(layoutInflater, parent, attachRoot) }
    )

    // The placeholder row has no bind logic; its layout is static.
    register<FreshNoItems, BaseFilterAdapter.VH>(
      { it is FreshNoItems },
      { vh, item, pos -> },
      { BaseFilterAdapter.VH(it) },
      R.layout.item_fresh_product_no_items
    )
  }
}
