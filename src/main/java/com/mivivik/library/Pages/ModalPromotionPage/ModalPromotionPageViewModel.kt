/*
 * Combines four repository Singles (promotion grid, coupons, deluxe item and deluxe check) into
 * one result and builds the list of boxes posted to modalPromotionBoxes. The isFair flag switches
 * coupons, deluxe item and deluxe check to their fair repository variants, so it must be set
 * before loading. getDataFromApi stores promotionId, and refreshDeluxeCheck later reuses it, so
 * that refresh belongs after an initial load. Every subscription goes into one CompositeDisposable
 * that is cleared in onCleared, and every error path only logs.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Utility.Tools

import com.inverce.mod.core.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

class ModalPromotionPageViewModel : ViewModel() {

    /**
     * Read on each getCoupons, getDeluxeItem and getDeluxeCheck call, so a change affects only
     * later requests.
     */
    var isFair = false
    var modalPromotionBoxes = MutableLiveData<List<ModalPromotionBox>>()
    var updateCouponBox = MutableLiveData<ModalPromotionBox>()
    /**
     * Starts true so a spinner shows before the first load; only getDataFromApi toggles it.
     */
    var progress = MutableLiveData<Boolean>(true)
    /**
     * Posted only by the non-fair getDeluxeCheck path, so fair checks never reach observers here.
     */
    val check = MutableLiveData<DeluxeCheck>()
    val item = MutableLiveData<DeluxeItem>()
    var dispose = CompositeDisposable()

    override fun onCleared() {
        // Clearing drops pending requests so no callback posts after the ViewModel is gone, while
        // the container stays reusable.
        dispose.clear()
        super.onCleared()
    }

    /**
     * Stays empty until getDataFromApi runs, and refreshDeluxeCheck sends this value.
     */
    private var promotionId = ""

    fun getDataFromApi(productId : String, promotionId : String, rel : String) {
        this.promotionId = promotionId

        // Each zipWith nests a Pair, giving Pair(Pair(Pair(promotions, coupons), deluxeItem),
        // deluxeCheck), which is why the result is unpacked through first and second; one failing
        // source fails the whole zip.
        getModalPromotions(productId, rel)
            .zipWith(getCoupons(productId))
            .zipWith(getDeluxeItem(promotionId))
            .zipWith(getDeluxeCheck(promotionId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.postValue(true)
            }
            .doAfterTerminate {
                // Runs after success or error, so the spinner clears either way.
                progress.postValue(false)
            }
            .subscribe({
                val promotionBoxes = it.first.first.first
                val couponsBox = it.first.first.second
                val deluxeItem = it.first.second
                val deluxeCheck = it.second

                val deluxeBox = ModalPromotionBox(
                    title = getStr(R.string.modal_promotion_gratis_box_title),
                    image = R.drawable.icon_promotion_with_gratis,
                    items = listOf(ModalPromotionDeluxeItem(
                        deluxeItem.apply {
                            // Mutates the received DeluxeItem in place so it carries the promotion
                            // id it was loaded for.
                            this.promotionId = promotionId
                        },
                        deluxeCheck
                    ))
                )

                // Boxes keep a fixed order: promotions, coupons, then deluxe; a box is added only
                // when its items list is non-null and non-empty.
                val boxes = arrayListOf<ModalPromotionBox>()
                promotionBoxes.items?.takeIf { it.isNotEmpty() }?.let {
                    boxes.addAll(listOf(promotionBoxes))
                }
                couponsBox.items?.takeIf { it.isNotEmpty() }?.let {
                    boxes.addAll(listOf(couponsBox))
                }
                // The deluxe box also needs an inclusive validity window: with validFrom 100 and
                // validTo 200, now 200 shows it, but now 201 does not.
                if (!deluxeItem.wareId.isNullOrEmpty() && deluxeItem.bonusType != null) {
                    val from = deluxeItem.validFrom
                    val to = deluxeItem.validTo
                    val now = Tools.Time.getNow()
                    if (from <= now && now <= to) {
                        boxes.addAll(listOf(deluxeBox))
                    }
                }

                // An empty list is still posted when no box qualifies.
                modalPromotionBoxes.postValue(boxes)
            },
            {
                Log.e("ModalPromotion", "${it?.message ?: ""}")
            })
            .addTo(dispose)
    }

    /**
     * The fair variant ignores productId.
     */
    private fun getCoupons(productId: String) : Single<ModalPromotionBox> {
        return if (isFair) {
            return ModalPromotionRepository.getCouponsFair()
        } else {
            ModalPromotionRepository.getCoupons(productId)
        }
    }

    private fun getModalPromotions(productId : String, rel : String) : Single<ModalPromotionBox> {
        return ModalPromotionRepository.getPromotionMobileGrid(productId, rel)
    }

    private fun getDeluxeItem(promoId : String) : Single<DeluxeItem> {
        return if (isFair) {
            ModalPromotionRepository.getDeluxeItemFair()
        } else {
            ModalPromotionRepository.getDeluxeItem(promoId)
        }
    }

    private fun getDeluxeCheck(promoId : String) : Single<DeluxeCheck> {
        return if (isFair) {
            ModalPromotionRepository.getDeluxeCheckFair()
        } else {
            // Posting to check happens here, inside the Single, so any subscriber's success also
            // updates observers.
            ModalPromotionRepository.getDeluxeCheck(promoId)
                .doOnSuccess {
                    check.postValue(it)
                }
        }
    }

    /**
     * Publishes to updateCouponBox for a single-box update instead of rebuilding the whole list;
     * progress is left untouched.
     */
    fun refreshCoupons(productId: String) {
        getCoupons(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doAfterTerminate {  }
            .subscribe({

                updateCouponBox.postValue(it)

            }, {

                Log.e("ModalPromotion", "${it?.message ?: ""}")

            }).addTo(dispose)
    }

    fun refreshDeluxeCheck() {
        // The success handler is empty: the fresh value reaches observers only through the post
        // inside getDeluxeCheck.
        getDeluxeCheck(promotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .doAfterTerminate {  }
            .subscribe({

            }, {
                Log.e("ModalPromotion", "${it?.message ?: ""}")
            }).addTo(dispose)
    }
}
