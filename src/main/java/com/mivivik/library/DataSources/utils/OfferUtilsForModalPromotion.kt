/*
 * Decides whether onSuccess runs for a modal promotion. A null or empty id calls it at once.
 * Otherwise the item is loaded through ModalPromotionRepository on the io scheduler, and progress
 * is shown from subscription until termination on the main thread. onSuccess then runs only when
 * the item has a bonusType and the current time lies within its validity window. Failures are only
 * logged.
 */
package com.mivivik.library.DataSources.utils

import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionRepository
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OfferUtilsForModalPromotion {

    fun openModalPromotionWindow(promotionId: String?,
                                 offerUtilsProgress: OfferUtilsProgress,
                                 onSuccess: () -> Unit) {
        if (!promotionId.isNullOrEmpty()) {
            GlobalScope.launch {
                ModalPromotionRepository.getDeluxeItem(promotionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { offerUtilsProgress.showProgress(true) }
                        .doAfterTerminate { offerUtilsProgress.showProgress(false) }
                        .subscribe({ item ->
                            item.bonusType?.let {
                                val now = Tools.Time.getNow()
                                val validFrom = item.validFrom
                                val validTo = item.validTo
                                // Both bounds are inclusive: with validFrom 100 and validTo 200, a
                                // now of 200 still counts but 201 does not.
                                if (validFrom <= now && now <= validTo) {
                                    onSuccess()
                                }
                            }
                        }, { error ->
                            Log.e("OfferUtilsForModalPromo", error?.message ?: "")
                        })
            }
        } else {
            onSuccess()
        }
    }
}
