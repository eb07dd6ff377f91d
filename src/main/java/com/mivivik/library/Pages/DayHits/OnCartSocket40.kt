/*
 * Refreshes the day-hits cart for the given product ids on an IO thread. Back on the main thread,
 * it posts a cart-sync-finished event and refreshes the stored cart in the background. It may then
 * warn that availability dropped, but only when the list is non-empty and the user is on neither
 * the cart page nor the order summary page.
 */
package com.mivivik.library.Pages.DayHits

import com.mivivik.library.Core.page.Page
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage
import com.mivivik.library.Pages.DayHits.dialogs.DayHitsAvailabilityDroppedDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object OnCartSocket40
{
    fun onCartSocket40(productsId: List<String>)
    {
        DayHitsRepository.refreshHitsCart(productsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           // Listeners such as DayHitDetailsPage redraw on this event before the
                           // background cart refresh is started.
                           SyncCartFinishedEvent.post().onCartSyncFinished(true)
                           CartManager.refreshDbCartBg()
                           showDialogLowAvailabilityIfNeeded(productsId)
                       }, { })
    }

    private fun showDialogLowAvailabilityIfNeeded(productsId: List<String>)
    {
        if (productsId.isNotEmpty())
        {
            val isCartPage = Page.isOnPage(-1, SpecialPage.Cart) || Page.page() is OrderSummaryPage
            if (!isCartPage)
                DayHitsAvailabilityDroppedDialog.show(productsId)
        }
    }
}
