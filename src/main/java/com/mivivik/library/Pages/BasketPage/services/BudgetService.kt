/*
 * Saves and shows budget prices for cart items that are in a budget promotion and not fair items.
 * bindBudget wires the drop and reset buttons and the price edit field to onPriceDrop and
 * onPriceReset. Those check connectivity and order blockade, then call saveBudget. saveBudget
 * sends the price to the server, which may retry once, and also builds a local response at once.
 * Both results go through onBudgetSaved, which hides progress, updates the cart repository or
 * shows an error, and calls itemPriceChanged.
 */
package com.mivivik.library.Pages.BasketPage.services

import com.mivivik.library.AppConfigStore
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Custom.view.BudgetPriceEditText
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Events.ReducingBudgetArrowPage
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.budget.BudgetRequest
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse
import com.mivivik.library.Rest.model.budget.BudgetSaveResponseData
import com.mivivik.library.Utility.ProductPriceWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.Utility.filtering.v2.utils.hideSoftAndClearFocus
import com.mivivik.library.Utility.filtering.v2.utils.priceToDouble
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.compareToTwoDecimalPlaces
import com.inverce.mod.core.IM

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object BudgetService {
  const val DEBUG_SHOW_FOR_BASKET_ITEMS = false

  /**
   * Used by the button variant of onPriceDrop: a stored budget price of 5.00 becomes a request for
   * 4.90.
   */
  const val DIFF_DROP: Double = 0.10 // Obniżka o 10gr, przypadek wywołania z przycisku
  const val DIFF_MAX_DROP: Double = 0.20 // Maksymalna obnizka o 20gr

  /**
   * getMessageToShow uses these as filters: a server message is shown only if it contains the
   * localized text of one of these resources.
   */
  val POSSIBLE_ERROR_MESSAGES = listOf(
    R.string.budget_service_price_drop_too_low,
    R.string.budget_service_budget_exceeded,
    R.string.budget_service_budget_too_high,
    R.string.error_occurred
  )

  /**
   * Treats a stored count of zero or less as "not in cart": 0.0 gives null, 2.0 gives 2.0. A
   * missing count also gives null. saveBudget relies on this null to refuse saving.
   */
  @JvmStatic
  fun cartCount(isFair: Boolean, wareId: String): Double? {
    val cartItemCount = CartManager.getCartRepository(isFair).getCartItemCount(wareId)
    return if (cartItemCount != null && cartItemCount <= 0) {
      null
    } else {
      cartItemCount
    }
  }

  /**
   * A missing count counts as 0.0, so only a positive quantity means in cart.
   */
  @JvmStatic
  fun inCart(isFair: Boolean, wareId: String): Boolean {
    return (CartManager.getCartRepository(isFair).getCartItemCount(wareId) ?: 0.0) > 0.0
  }

  /**
   * Same rule as cartCount: a stored budget price of 0 or below gives null, so callers fall back
   * to the offer's nettoPrice.
   */
  @JvmStatic
  fun budgetPrice(isFair: Boolean, wareId: String): Double? {
    val cartItemBudgetPrice = CartManager.getCartRepository(isFair).getCartItemBudgetPrice(wareId)
    return if (cartItemBudgetPrice != null && cartItemBudgetPrice <= 0) {
      null
    } else {
      cartItemBudgetPrice
    }
  }

  /**
   * Equivalent to !isFair && offer.isBudgetPromotion.
   */
  @JvmStatic
  fun isInBudget(isFair: Boolean, offer: OffersModel): Boolean {
    return !(isFair || !offer.isBudgetPromotion)
  }

  /**
   * Metoda bindująca dla promocji budzetowych. Działa tylko gdy produkt nie jest targowiskowy
   * Wygląda to tak:
   *
   * Edycja w widoku priceWrapper -> po zmianie ceny wywołuje onPriceDrop
   * Ikonka obniżki -> Wywołuje metodę onPriceDrop
   * Ikonka reset  -> Wywołuje metode onPriceReset
   * productCounterView -> jeśli jest podany, to on pokazuje progress zamiast ikonek
   */
  @JvmStatic
  @JvmOverloads
  fun <T: OffersModel> bindBudget(priceWrapper: ProductPriceWrapper?,
                                  productBudgetIcons: ProductBudgetIcons?,
                                  productCounterView: ProductCounterView?,
                                  isFair: Boolean,
                                  offer: T,
                                  itemPriceChanged: Runnable,
                                  blockBudget: Boolean = false,
                                  refresh: Boolean = true,
                                  reducingBudgetArrowPage: ReducingBudgetArrowPage = ReducingBudgetArrowPage.DEFAULT): Boolean {
    // blockBudget can switch the budget UI off even for a budget promotion. The icons' visibility
    // is set before the fair check, so fair items also get their icons hidden.
    var inBudget = isInBudget(isFair, offer) && !blockBudget
    // ukrywamy widoki dolne, nie trzeba wyciągać go osobno
    productBudgetIcons?.setVisible(inBudget)
    // Fair items get no listeners and no edit field setup. The result false tells callers the
    // budget UI is not active.
    if (isFair) {
      return false
    }

    productBudgetIcons?.setProgressVisibility(false)
    // The icons keep the callback so they can report the price change themselves.
    productBudgetIcons?.itemPriceChanged = itemPriceChanged
    // Click listeners are set again on every bind, replacing those from an earlier offer bound to
    // the same view.
    productBudgetIcons?.budgetDropBtn?.setOnClickListener {
      Tools.getReporter().reportReducingBudgetByArrow(offer.wareName ?: "")
      Tools.getReporter().reportNSReducingBudgetByArrow(reducingBudgetArrowPage)
      onPriceDrop(isFair, offer, itemPriceChanged, productBudgetIcons, productCounterView)
    }
    productBudgetIcons?.budgetResetBtn?.setOnClickListener {
      Tools.getReporter().reportResetBudgetArrow(offer.wareName ?: "")
      Tools.getReporter().reportNSResetBudgetArrow()
      onPriceReset(isFair, offer, itemPriceChanged, productBudgetIcons, productCounterView)
    }

    // Only a BudgetPriceEditText gets budget editing. Any other price view, or a null wrapper,
    // skips the edit path below.
    val budgetPriceEditText = priceWrapper?.price as? BudgetPriceEditText
    budgetPriceEditText?.wareId = offer.wareId
    budgetPriceEditText?.refresh(inBudget, refresh)
    budgetPriceEditText?.setProgressVisibility(false)

    // The blockade is checked at bind time. When editing is not allowed, the else branch installs
    // a no-op callback.
    if (inBudget && !OrderBlockade.hasOrderBlockade()) {
      budgetPriceEditText
        ?.focusEditedPriceCallback = { hasFocus, v ->
        if (hasFocus) {
          // Focus on a product that is not in the cart is dropped right away, so the user cannot
          // type a price that saveBudget would reject.
          if (cartCount(isFair, offer.wareId) == null) {
            v?.hideSoftAndClearFocus()
            Tools.clearCurrentFocus()
          }
        } else {
          // On focus loss a save happens only if the parsed text differs from the value before
          // editing. Leaving the field unchanged sends no request.
          if (budgetPriceEditText?.preEditValue.priceToDouble() != priceWrapper?.price?.text.priceToDouble()) {
            // The typed value is what the user sees. When the NETTO setting is non-zero it is
            // converted with the offer's VAT before sending.
            var newBudgetPrice = priceWrapper?.price?.text.priceToDouble()
            // najpierw sprawdzamy czy netto czy nie
            if (AppConfigStore.NETTO.get() != 0) {
              // iff netto
              newBudgetPrice = Tools.computeNettoPrice(newBudgetPrice, offer.vat)
            }
            (v)?.hideSoftAndClearFocus()
            // Focus is cleared before saving, so this callback does not fire again for the same
            // edit.
            Tools.clearCurrentFocus()

            Tools.getReporter().reportReducingBudgetByText(offer.wareName ?: "")
            Tools.getReporter().reportNSReducingBudgetByText()
            // The typed price goes straight to the shared overload, without DIFF_DROP.
            onPriceDrop(newBudgetPrice, isFair, offer, itemPriceChanged, productBudgetIcons, productCounterView)
          }
        }
      }
    } else {
      // Assigning an empty callback overwrites any earlier one from a previous bind of the same
      // view.
      budgetPriceEditText
        ?.focusEditedPriceCallback = { hasFocus, v -> }
    }

    return inBudget
  }

  /**
   * 1. Jeśli brak produktu w koszyku, to wyświetlamy "produkt nie jest w koszyku" i przerywamy akcje
   * 2. Pobieramy cenę budżetową z koszyka (lub cenę netto) i pomniejszamy o DIFF_DROP
   * 3. Wywołujemy saveBudget
   */
  @JvmStatic
  fun <T: OffersModel> onPriceDrop(isFair: Boolean,
                                   offer: T,
                                   itemPriceChanged: Runnable,
                                   productBudgetIcons: ProductBudgetIcons?,
                                   productCounterView: ProductCounterView?) {
    // 2. Pobieramy cenę budżetową z koszyka (lub cenę netto) i pomniejszamy o DIFF_DROP
    val newBudgetPrice = budgetPrice(isFair, offer.wareId) ?: offer.nettoPrice
    // With no stored budget price, nettoPrice is the base: a nettoPrice of 3.50 sends 3.40. With a
    // stored 4.90, it sends 4.80.
    onPriceDrop(newBudgetPrice - DIFF_DROP, isFair, offer, itemPriceChanged, productBudgetIcons, productCounterView)
  }

  /**
   * Shared by the button and the text edit. The connectivity and blockade checks must pass before
   * saveBudget shows any progress.
   */
  fun <T: OffersModel> onPriceDrop(reducedPrice: Double,
                                   isFair: Boolean,
                                   offer: T,
                                   itemPriceChanged: Runnable,
                                   productBudgetIcons: ProductBudgetIcons?,
                                   productCounterView: ProductCounterView?) {
    // Offline, only a dialog is shown. No progress, no cart change, and itemPriceChanged is not
    // called.
    if (!Tools.isOnline()) {
      InfoDialog.show(R.string.budget_service_price_change_no_internet)
      return
    }

    // The blockade helper shows its own dialog and returns true when saving must stop.
    if (OrderBlockade.showOrderBlockadeDialog()) {
      return
    }

    saveBudget(reducedPrice, isFair, offer, productBudgetIcons, productCounterView, itemPriceChanged)
  }

  /**
   * 1. Jeśli brak produktu w koszyku, to wyświetlamy "produkt nie jest w koszyku" i przerywamy akcje
   * 2. Wywołujemy saveBudget z ceną regularną produktu
   */
  @JvmStatic
  fun <T: OffersModel> onPriceReset(isFair: Boolean,
                                    offer: T,
                                    itemPriceChanged: Runnable,
                                    productBudgetIcons: ProductBudgetIcons?,
                                    productCounterView: ProductCounterView?) {
    // Same guards as onPriceDrop. A reset is also a save and needs the server.
    if (!Tools.isOnline()) {
      InfoDialog.show(R.string.budget_service_price_change_no_internet)
      return
    }

    if (OrderBlockade.showOrderBlockadeDialog()) {
      return
    }

    // A reset sends the regular nettoPrice as the new budget price.
    saveBudget(offer.nettoPrice, isFair, offer, productBudgetIcons, productCounterView, itemPriceChanged)
  }

  /**
   * Metoda zapisująca cene targowiska. Wygląda to tak:
   *  - Pobiera ilość produktu w koszyku
   *  - Jeśli ilość = null (niema jej w koszyku), to pokazuje popup i przerywa pracę
   *  - Wyświetla progressBar
   *  - saveBudgetRequest
   *  - saveBudgetOffline ( "cache ratunkowy")
   */
  fun <T: OffersModel> saveBudget(newPrice: Double,
                                  isFair: Boolean,
                                  offer: T,
                                  productBudgetIcons: ProductBudgetIcons?,
                                  productCounterView: ProductCounterView?,
                                  itemPriceChanged: Runnable?,
                                  finished: () -> Unit = {}) {
    // The count is read once and sent in both the server request and the local response.
    val cartCount = cartCount(isFair, offer.wareId)
    // 0.0 means no price was given and becomes the regular nettoPrice.
    val budgetPrice = if (newPrice == 0.0) {
      offer.nettoPrice
    } else {
      newPrice
    }
    // raczej nie powinno wystapic wiec nie wyswietlamy progressBara itp
    if (cartCount == null) {
      // Returns before any progress is shown, so no view is left in a loading state.
      InfoDialog.show(R.string.budget_not_in_card)
      return
    }

    // saveBudgetRequest shows progress as well. Setting it here covers the moment before the
    // request starts.
    setProgressVisibility(true, productBudgetIcons, productCounterView)

    // Runs asynchronously. Its result reaches onBudgetSaved through the callbacks below.
    saveBudgetRequest(false, budgetPrice, isFair, offer, productBudgetIcons, productCounterView, itemPriceChanged, finished)

    // The locally built response goes through the same success path as the server reply, so the
    // cart price is set and the progress hidden at once, possibly before the server answers.
    // onBudgetSaved then runs again for the server result, so itemPriceChanged can run more than
    // once per change.
    saveBudgetOffline(
      BudgetRequest(
        offer.wareId,
        budgetPrice,
        cartCount,
        offer.budgetPromotionId,
        offer.vat
      )
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { t: BudgetSaveResponse? -> onBudgetSaved(true, productBudgetIcons, productCounterView, isFair, budgetPrice, itemPriceChanged, t, offer) },
        { onBudgetSaved(false, productBudgetIcons, productCounterView, isFair, budgetPrice, itemPriceChanged, null, offer) }
      )
  }

  /**
   * Metoda zapisująca cene targowiska do serwera.
   * Przy rozbieżności zwróconej ceny lub błędzie ponawia zapytanie jeden raz.
   *
   * Wykona onBudgetSaved na succ/fail z cenami targowisk
   */
  @JvmOverloads
  fun <T: OffersModel> saveBudgetRequest(repeatedRequest: Boolean = false,
                                         newPrice: Double,
                                         isFair: Boolean,
                                         offer: T,
                                         productBudgetIcons: ProductBudgetIcons?,
                                         productCounterView: ProductCounterView?,
                                         itemPriceChanged: Runnable?,
                                         finished: () -> Unit = {}) {
    // A retry calls this method again, so the count is read afresh. Missing is sent as 0.0 instead
    // of stopping.
    val cartCount = cartCount(isFair, offer.wareId) ?: 0.0

    setProgressVisibility(true, productBudgetIcons, productCounterView)

    // observeOn comes before map, so the null-data fix below runs on the main thread.
    Rest.apiOnline()
      .saveBudget(
        BudgetRequest(
          offer.wareId,
          newPrice,
          cartCount,
          offer.budgetPromotionId,
          offer.vat
        )
      )

      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        if (it.data == null) {
          it.data = BudgetSaveResponseData(
                offer.wareId,
                offer.nettoPrice,
                true,
                listOf(getStr(R.string.error_occurred)))
        }

        it
      }
      .subscribe(
        { response ->
          val shouldRepeatRequest = shouldRepeatRequest(repeatedRequest, response, newPrice)
          // Retries once with the price the server returned. For example, 4.90 is sent, 5.00 comes
          // back, and 5.00 is sent with repeatedRequest true. The retry's answer then never
          // repeats.
          if (shouldRepeatRequest) {
            // shouldRepeatRequest is true only when budgetPrice is non-null, so the 0.0 fallback
            // is not reached on this path.
            val repeatRequestWithPrice = response?.data?.budgetPrice ?: 0.0
            saveBudgetRequest(true, repeatRequestWithPrice, isFair, offer, productBudgetIcons, productCounterView, itemPriceChanged, finished)
          }

          // Only the last answer fetches budget stats. A response that starts a retry sets false,
          // and the retry's answer sets true.
          response?.data?.fetchBudgetStats = !shouldRepeatRequest // chcemy wywolac tylko jeden z dwoch, raczej wystarczy powtorzyc request

          // This runs even when a retry was just started. It hides the progress that the retry
          // showed and calls itemPriceChanged before the retry ends.
          onBudgetSaved(true, productBudgetIcons, productCounterView, isFair, newPrice, itemPriceChanged, response, offer)
        },
        { error ->
          if (!repeatedRequest) {
            // After a failure the retry sends nettoPrice, which resets the price, not the one the
            // user asked for. A second failure does not retry.
            saveBudgetRequest(true, offer.nettoPrice, isFair, offer, productBudgetIcons, productCounterView, itemPriceChanged, finished)
          }

          // The failure is handled even when a retry is pending. The cart is reset to nettoPrice
          // if the device is online.
          onBudgetSaved(false, productBudgetIcons, productCounterView, isFair, newPrice, itemPriceChanged, null, offer)
        }
    )
  }

  /**
   * Compares to two decimals, so 4.9 sent and 4.90 returned count as equal and give no retry. A
   * null response, null data or null price also gives false.
   */
  private fun shouldRepeatRequest(repeatedRequest: Boolean,
                                  response: BudgetSaveResponse?,
                                  priceSentInRequest: Double): Boolean {
    return if (repeatedRequest) {
      false
    } else {
      (response?.data?.budgetPrice)?.let {
        !priceSentInRequest.compareToTwoDecimalPlaces(it)
      } ?: false
    }
  }

  /**
   * Never fails. It echoes the requested ware and price with success true, so the cart shows the
   * new price without waiting for the server.
   */
  fun saveBudgetOffline(request: BudgetRequest): Single<BudgetSaveResponse> {
    return Single.just(BudgetSaveResponse(BudgetSaveResponseData(
                                          request.wareId,
                                          request.budgetPrice,
                                          false,
                                     ), true))
  }

  /**
   * Ukrywa progress i obsługuje wynik zapisu ceny budżetowej
   */
  fun onBudgetSaved(success: Boolean,
                        productBudgetIcons: ProductBudgetIcons?,
                        productCounterView: ProductCounterView?,
                        isFair: Boolean,
                        newPrice: Double,
                        itemPriceChanged: Runnable?,
                        it: BudgetSaveResponse?,
                        offer: OffersModel
  ) {
    // Progress is hidden for both outcomes, before any dialog or callback.
    setProgressVisibility(false, productBudgetIcons, productCounterView)
    if (success) {
      onBudgetPriceChangeSuccess(it, isFair, newPrice, itemPriceChanged)
    } else {
      onBudgetPriceChangeError(itemPriceChanged, offer)
    }
  }

  /**
   * When a counter view is given it shows the progress, and the icons' progress is left as it is.
   */
  private fun setProgressVisibility(visibility: Boolean,
                                    productBudgetIcons: ProductBudgetIcons?,
                                    productCounterView: ProductCounterView?) {
    if (productCounterView == null) {
      productBudgetIcons?.setProgressVisibility(visibility)
    } else {
      productCounterView.showProgress(visibility)
    }
  }

  private fun onBudgetPriceChangeSuccess(
    response: BudgetSaveResponse?,
    isFair: Boolean,
    budgetPrice: Double,
    itemPriceChanged: Runnable?
  ) {

    // Only an explicit success true updates the cart. A false or null response shows the generic
    // error, and itemPriceChanged still runs.
    if (response?.success != true) {
      showError()
    } else {
      // bez danych w odpowiedzi odświeżamy cały koszyk
      response?.data?.let {
        // The server's price wins. The price that was sent is used only when the response has
        // none.
        CartManager.getCartRepository(isFair).setCartItemBudgetPrice(it.wareId, it.budgetPrice ?: budgetPrice)
      } ?: run {
        CartManager.refreshDbCartBg()
      }

      // Only messages matching a known text are shown. Checking for the last dialog asks
      // InfoDialog to avoid showing one on top of another.
      getMessageToShow(response?.data)?.let {
        InfoDialog.create()
          .setMessage(it)
          .setCheckIfIsLastDialog(true)
          .show()
      }

      // The local response never sets this flag, so stats are fetched only for a server answer.
      if (response?.data?.fetchBudgetStats == true) {
        CartSyncManager.fetchAndRefreshBudgetStats()
      }
    }

    // Runs on success and on server-reported failure alike, so callers redraw the price in both
    // cases.
    itemPriceChanged?.run()

  }

  private fun showError() {
    InfoDialog.create()
      .setMessage(R.string.error_occurred)
      .setCheckIfIsLastDialog(true)
      .show()
  }

  /**
   * Offline, the local value stays and no dialog appears. Online, the item's budget price in the
   * repository for isFair=false is reset to nettoPrice and the cart is reloaded.
   */
  private fun onBudgetPriceChangeError(itemPriceChanged: Runnable?, offer: OffersModel) {
    if (NetUtil.isOnline()) {
      CartManager.getCartRepository(false).setCartItemBudgetPrice(offer.wareId, offer.nettoPrice)
      CartManager.refreshDbCart()

      showError()
    }

    // Called even offline, so the view still redraws after a failed save.
    itemPriceChanged?.run()
  }

  /**
   * Each server message is checked against every known text. A message is kept once for each known
   * text it contains, so it can appear twice. For example, messages A and B where only A matches
   * give "A", and both matching give "A. B". No match gives null and no dialog.
   */
  private fun getMessageToShow(data: BudgetSaveResponseData?): String? {
    val messages = mutableListOf<String>()
    data?.messages?.forEach { message ->
      POSSIBLE_ERROR_MESSAGES.forEach { messageId ->
        if (message.contains(IM.context().getString(messageId))) {
          messages.add(message)
        }
      }
    }

    return if (messages.isNotEmpty()) {
      messages.joinToString(separator = ". ")
    } else {
      null
    }
  }
}
