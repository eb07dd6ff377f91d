/*
 * Holds the unread communiqués count in an AtomicInteger, changed by direct calls and replaced by
 * a server fetch. It also holds the SHOW_DIALOG flag that CommuniqueDialog clears.
 */
package com.mivivik.library.Utility.communique

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Unread communiqués count shown on the drawer badge, and the flag that brings the popup
 * communiqués back until their dialog is closed.
 */
object CommuniquesFacade {
    @JvmField
    var SHOW_DIALOG = false

    @JvmField
    val COMMUNIQUES_COUNT = AtomicInteger(0)

    @JvmStatic
    fun clearCommuniquesCount() = COMMUNIQUES_COUNT.set(0)

    @JvmStatic
    fun addCommuniquesCount(count: Int) {
        COMMUNIQUES_COUNT.addAndGet(count)
    }

    @JvmStatic
    fun decreaseCommuniquesCount() {
        // Floors at zero: 3 becomes 2, and 0 stays 0.
        COMMUNIQUES_COUNT.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    @JvmStatic
    fun refreshCommuniquesCount() {
        // Fetched on the io scheduler and applied on the main thread. The count is replaced, not
        // added to. Errors are ignored and leave the old count.
        Rest.apiOnline().getInboxMessagesRx(User.getInstance().businessUnit, DataSource.CONTRACTOR.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> COMMUNIQUES_COUNT.set(list.count { it.isUnread }) }, {})
    }

    @JvmStatic
    fun showCommuniquesDialogIfNeeded(onRequestFinished: (Boolean) -> Unit) =
        showCommuniquePopupDialogIfNeeded(onRequestFinished)
}
