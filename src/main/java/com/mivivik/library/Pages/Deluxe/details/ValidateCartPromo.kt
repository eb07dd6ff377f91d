/*
 * Checks the promotions tied to the selected cart items against the online API and decides which
 * dialogs, if any, appear before an order goes ahead. checkDeluxePromotion fetches the status list
 * on an IO thread and splits it on the main thread into valid ids, expired entries and
 * valid-but-unmet entries. It then calls the caller's proceedOrder either directly or from a
 * dialog's ignore action. Both dialog helpers post through onUi and make the dialog
 * non-cancelable, so the user must pick a button.
 */
package com.mivivik.library.Pages.Deluxe.details

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deluxe.PromotionValidate
import com.mivivik.library.Pages.Deluxe.info.DeluxeDialog
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Utility.Tools
import com.mivivik.library.onUi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ValidateCartPromo {
    /**
     * Returns the first entry whose bonusMet or propomotionValid is exactly false, or null when
     * every entry passes or the list is empty; null flags do not count as failures.
     */
    private fun validate(): Single<PromotionValidate?> {
        return Rest.apiOnline()
                .validateCartPromo(DataSource.CONTRACTOR.get())
                .map { list ->
                    list.firstOrNull(){it.bonusMet == false || it.propomotionValid == false}
                }
    }

    private fun validate(checkedIds: List<String>): Single<PromotionValidate?> {
        return Rest.apiOnline()
                .validateCartPromo(DataSource.CONTRACTOR.get(), checkedIds)
                .map { list ->
                    list.firstOrNull(){it.bonusMet == false || it.propomotionValid == false}
                }
    }


    /**
     * Unlike the validate overloads, passes the whole list through unfiltered, so the caller can
     * sort every entry itself.
     */
    private fun validateALl(checkedIds: List<String>): Single<List<PromotionValidate>> {
        return Rest.apiOnline()
                .validateCartPromo(DataSource.CONTRACTOR.get(), checkedIds)
    }

    fun checkDeluxePromotion(checkedIds: List<String>,
                             goBackToCart: () -> Unit,
                             onLeavePage: () -> Unit,
                             proceedOrder: (orderIds: List<String>?) -> Unit) {
        validateALl(checkedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                               val validList= if (list != null){
                                   // Only entries with both flags exactly true give ids, and
                                   // entries without a promotionId are dropped.
                                   list.filter {promotion -> promotion.bonusMet == true}
                                       .filter { promotionStatus -> promotionStatus.propomotionValid == true }
                                       .mapNotNull { promotionStatus -> promotionStatus.promotionId }
                               } else null
                    val expired = list.orEmpty().filter {promotion -> promotion.propomotionValid == false  }
                    // Requiring propomotionValid true keeps an entry out of both expired and
                    // notFulfilled at once.
                    val notFulfilled = list.orEmpty().filter {promotion -> promotion.bonusMet == false && promotion.propomotionValid == true }
                               when{
                                   // validList is null only when the list itself is null.
                                   validList == null -> proceedOrder(null)
                                   // Example: A valid and met, B valid but not met, C invalid
                                   // gives validList [A]. B's dialog shows first, ignoring it
                                   // opens the expired dialog, and ignoring that calls
                                   // proceedOrder([A]).
                                   notFulfilled.isNotEmpty() && expired.isNotEmpty() ->
                                       showDialogPromotionNotFulfilled(notFulfilled.first().promotionId?: ""
                                       ,onLeavePage){
                                           showDialogPromotionExpired(goBackToCart){proceedOrder(validList)}}
                                   notFulfilled.isNotEmpty() -> showDialogPromotionNotFulfilled(notFulfilled.first().promotionId?: "",onLeavePage){proceedOrder(validList)}
                                   expired.isNotEmpty() -> showDialogPromotionExpired(goBackToCart){proceedOrder(validList)}
                                   else -> proceedOrder(validList)

                               }

                }, {
                    // A failed request still lets the order go ahead, but with null ids.
                    proceedOrder(null)
                })
    }

    /**
     * Prezentowane dla uzytkownika, gdy
     * sprawdzenie statusu promocji zwroci false w polu propomotionValid (model PromotionValidate).
     */
    internal fun showDialogPromotionExpired(onBackToCartAction: () -> Unit,
                                            onIgnore: () -> Unit){
        onUi{   DeluxeDialog.showBundleNoLongerAvailable(
                onBackToCartAction,
                onIgnore
                )
                .setCancelable(false)
        }
    }

    /**
     * Prezentowane dla uzytkownika, gdy
     * sprawdzenie statusu promocji zwroci false w polu bonusMet (model PromotionValidate).
     */
    internal fun showDialogPromotionNotFulfilled(promotionId: String?,
                                                 onOK: () -> Unit,
                                                 onIgnore: () -> Unit){
        onUi{  DeluxeDialog.showBundleDisabled(
                {promotionId?.let {Tools.reporter.reportDeluxeSeePromotionDetails(it);
                    NavigationRequest.toPage(SpecialPage.DeluxeDetails)
                            .setCaller(it)
                            .go();
                    onOK()}
                }
                ,onIgnore
        )
                .setCancelable(false) }

    }
}
