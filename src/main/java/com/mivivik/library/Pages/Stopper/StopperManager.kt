/*
 * Decides when each variant of StopperDialog may appear. refreshFromApi stores a server flag in
 * SharedStopperStorage. Each showDialogXIfNeeded reads that flag plus a per-variant counter and
 * last-shown date, and posts the show to the UI thread only if all checks pass. Showing records
 * the date and raises the counter, and a false flag resets both variants.
 */
package com.mivivik.library.Pages.Stopper

import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.SharedStopperStorage
import com.mivivik.library.Utility.Tools
import com.mivivik.library.onUi
import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object StopperManager {

    val TAG = "StopperManager"

    private var disposable: Disposable? = null

    @Synchronized
    fun refreshFromApi() {
        // The request runs on the io scheduler and its result is handled on the main thread, and
        // each call replaces the stored disposable. On error the stored flag keeps its previous
        // value.
        disposable = Rest.apiOnline().getShowPopupNewCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shouldShow: Boolean ->
                SharedStopperStorage.shouldShowDialogFromApi = shouldShow
                if(!shouldShow){
                    // Because of this reset, each variant gets a fresh three showings once the
                    // flag turns true again.
                    restartFlags()
                }
            }, { t ->
                Log.e(TAG, t.toString())
            })
    }

    // Shown at most three times, no more than once a day
    fun showDialogAIfNeeded() {
        if(!SharedStopperStorage.shouldShowDialogFromApi){
            return
        }

        // Example: a counter of 2 passes, showDialogA raises it to 3, and later calls stop here
        // until restartFlags runs.
        if(SharedStopperStorage.STOPPER_A_COUNTER.get() >= 3){
            return
        }

        val todayIsStopperShownDay = Tools.Time.isDateToday(SharedStopperStorage.STOPPER_A_LAST_SHOWN_DATE.get())
        if(todayIsStopperShownDay) {
            return
        }

        onUi {
            showDialogA()
        }
    }

    // Shown at most three times, no more than once a day
    fun showDialogBIfNeeded() {
        if(!SharedStopperStorage.shouldShowDialogFromApi){
            return
        }

        if(SharedStopperStorage.STOPPER_B_COUNTER.get() >= 3){
            return
        }

        val todayIsStopperShownDay = Tools.Time.isDateToday(SharedStopperStorage.STOPPER_B_LAST_SHOWN_DATE.get())
        if(todayIsStopperShownDay) {
            return
        }

        onUi {
            showDialogB()
        }
    }

    internal fun showDialogA() {
        StopperDialog.showA()
        // The date and counter are written right after showA is called.
        SharedStopperStorage.STOPPER_A_LAST_SHOWN_DATE.setValue(Tools.Time.getNow())
        SharedStopperStorage.STOPPER_A_COUNTER.setValue(SharedStopperStorage.STOPPER_A_COUNTER.get() + 1)
    }

    internal fun showDialogB() {
        StopperDialog.showB()
        SharedStopperStorage.STOPPER_B_LAST_SHOWN_DATE.setValue(Tools.Time.getNow())
        SharedStopperStorage.STOPPER_B_COUNTER.setValue(SharedStopperStorage.STOPPER_B_COUNTER.get() + 1)
    }

    internal fun restartFlags() {
        SharedStopperStorage.STOPPER_A_COUNTER.setValue(0)
        SharedStopperStorage.STOPPER_A_LAST_SHOWN_DATE.setValue(0)
        SharedStopperStorage.STOPPER_B_COUNTER.setValue(0)
        SharedStopperStorage.STOPPER_B_LAST_SHOWN_DATE.setValue(0)
    }
}
