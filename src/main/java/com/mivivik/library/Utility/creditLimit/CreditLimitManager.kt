/*
 * Tracks whether the logged-in user is blocked by a credit limit: it fetches the limit from the
 * REST API, mirrors it into the local database, and raises events and dialogs when the blockade or
 * its type changes. refreshCreditLimitBlockade runs one request at a time and queues callers'
 * callbacks until that request ends. Once start() registers the object for small-cart refreshes,
 * it keeps the latest cart value and the one before it. For in-app blockade types, it uses these
 * to recompute the blockade locally against leftLimit. clear() resets the cached state, and stop()
 * unregisters the listener.
 */
package com.mivivik.library.Utility.creditLimit

import android.content.Intent
import android.net.Uri
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.load.DbParserKt
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Office.creditLimit.CreditLimitDialog
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.CreditLimitExceeded
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Singletons.User.UserStateService
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.creditBlockade.CreditBlockadeDialog
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("MemberVisibilityCanPrivate")
object CreditLimitManager : RefreshSmallCartListener {

    /**
     * Apart from clear(), this is written only through changeCreditLimitBlockade, so each change
     * posts an event.
     */
    var creditLimitBlockade: Boolean = false
    var creditLimit: CreditLimitExceeded? = null
    /**
     * The latest cart value seen, with previousStartCartValue holding a copy of the one before it;
     * both are loaded from the local cart while either is null.
     */
    var startCartValue: CartValue? = null
    var previousStartCartValue: CartValue? = null
    /**
     * The blockageId of the last applied limit, used to detect a change of blockade type. It
     * starts null, so the first fetch never counts as a change.
     */
    var lastCreditLimitBlockageId: Int? = null
    /**
     * Callbacks waiting on the request in flight; each is called once with the outcome, then the
     * set is cleared.
     */
    var callbacks = mutableSetOf<(Result<CreditLimitExceeded>) -> Unit>()

    val TAG = "creditLimit"
    val EMAIL = "credit-requests@company.example"
    /**
     * The blockage id whose dialog button opens an email chooser instead of the finance page.
     */
    val EMAIL_TYPE = 2

    /**
     * The current request's subscription; while it is not disposed, further refresh calls only
     * queue their callbacks.
     */
    private var disposable: Disposable? = null

    /**
     * Does nothing, and never calls the callback, when the user is logged out or syncing. Results
     * arrive on the main thread: on success the fetched limit is applied and callbacks get
     * Result.success.
     */
    @JvmOverloads
    @Synchronized fun refreshCreditLimitBlockade(callback: (Result<CreditLimitExceeded>) -> Unit = {}) {
        if (userNotLoggerOrInSync()) return
        updateCartValuesIfNull()
        callbacks.add(callback)
        // a request already in flight will serve the queued callback
        if (disposable?.isDisposed == false) {
            Log.v(TAG,"credit blockade refresh already run")
            return
        }
        disposable = Rest.apiOnline().creditLimit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onCreditLimitFetched(it)
                callbacks.forEach{ callback -> callback(Result.success(it))}
                callbacks.clear()
            }, {
                // On error the limit stored in the database is applied instead, so blockade state
                // and dialogs follow the last known value, while callers still receive
                // Result.failure.
                val creditLimit = getCreditLimitFromDb()
                onCreditLimitFetched(creditLimit)
                callbacks.forEach{callback -> callback(Result.failure(it))}
                callbacks.clear()
                Log.e(TAG, it.toString())
            })
    }

    fun userNotLoggerOrInSync(): Boolean {
        // no limit calls when not logged in or while syncing
        return if (UserStateService.state.isInSync || !User.getInstance().isLoggedIn) {
            Log.e(TAG, "limit blockade user in sync on not logged")
            return true
        } else false
    }

    /**
     * Reads the cart value on a background thread and returns before it is set, so the fields may
     * still be null right after this call.
     */
    private fun updateCartValuesIfNull() {
        if (userNotLoggerOrInSync()) return
        if (startCartValue != null && previousStartCartValue != null) return
        IM.onBg().execute {
            val cartValueDb = CartManager.getCartRepository(false).getCartValueDb()
            Log.e(TAG, "creditLimit updated CartValue ${DataSource.CONTRACTOR.get()} to $cartValueDb")
            startCartValue = cartValueDb
            previousStartCartValue = cartValueDb.copy()
        }
    }

    /**
     * A null limit means no blockade. Example: last id 3 and new id 5 makes newCreditBlockageType
     * true, so the dialog shows even if it was already shown today and a type-changed event is
     * posted. Last id null gives false.
     */
    fun onCreditLimitFetched(creditLimit: CreditLimitExceeded?) {
        updateDB(creditLimit)
        this.creditLimit = creditLimit
        val blockage = creditLimit?.blockage ?: false
        changeCreditLimitBlockade(blockage)
        val newCreditBlockageType = lastCreditLimitBlockageId != null &&
                lastCreditLimitBlockageId != this.creditLimit?.blockageId
        showDialogIfNeeded(creditLimit, newCreditBlockageType)
        if (newCreditBlockageType)
            CreditLimitEvent.post().onCreditLimitBlockageTypeChanged()
        lastCreditLimitBlockageId = creditLimit?.blockageId
    }

    /**
     * Used when the blockade is computed locally; it fills both texts with the app's offline
     * defaults so the dialog has text, and forces it.
     */
    private fun showLimitDialogFromApp(creditLimit: CreditLimitExceeded) {
        creditLimit.blockadeText1 = str(R.string.default_credit_limit_offline_text1)
        creditLimit.blockadeText2 = str(R.string.default_credit_limit_offline_text2)
        showDialogIfNeeded(creditLimit, true)
    }

    internal fun getCreditLimitFromDb(): CreditLimitExceeded? {
        return SQLite.select().from(CreditLimitExceeded::class.java)
            .querySingle()
    }

    /**
     * Shows nothing without both texts. The once-a-day check is kept per blockage id, with null
     * counted as 0. Id 2 gets the email button and openEmail, while any other id navigates to
     * finance. The date is stored after showing.
     */
    private fun showDialogIfNeeded(limit: CreditLimitExceeded?, forceShowMoreThanOnceADay: Boolean = false) {
        if (userNotLoggerOrInSync()) return
        limit ?: return
        if (limit.blockadeText1.isNullOrEmpty() || limit.blockadeText2.isNullOrEmpty()) return

        val blockageId = limit.blockageId ?: 0
        val shownToday = Tools.Time.isDateToday(SharedUtils.getLastDateOfCreditLimitDialogShown(blockageId))
        val isEmailTypeBlockade = blockageId == EMAIL_TYPE

        if (shownToday && !forceShowMoreThanOnceADay) return
        val title = getTitleForDialog(blockageId)
        val desc = limit.blockadeText1 ?: ""
        val explanation = limit.blockadeText2 ?: ""
        CreditBlockadeDialog.show(
            title,
            desc,
            explanation,
            if(isEmailTypeBlockade) str(R.string.dialog_credit_blockade_button_email) else str(R.string.dialog_credit_blockade_button_ok),
            { if (isEmailTypeBlockade) openEmail() else navigateToFinance() },
            str(R.string.dialog_credit_blockade_button_understand),
            {},
            {})
        SharedUtils.setLstDateOfCreditLimitDialogShown(Tools.Time.getNow(), blockageId)
    }

    /**
     * Ids 0, 3 and 4 share the limit title, 6 and 5 have their own titles, and EMAIL_TYPE and any
     * other id use the generic title.
     */
    private fun getTitleForDialog(type: Int): String {
        return str(when (type) {
            0 -> R.string.dialog_credit_blockade_title_limit
            3 -> R.string.dialog_credit_blockade_title_limit
            4 -> R.string.dialog_credit_blockade_title_limit
            6 -> R.string.dialog_credit_blockade_title_invoice
            5 -> R.string.dialog_credit_blockade_title_order_blockage
            EMAIL_TYPE -> R.string.dialog_credit_blockade_title
            else -> R.string.dialog_credit_blockade_title
        })
    }

    /**
     * Blockage ids for which cart changes recompute the blockade in the app.
     */
    val IN_APP_BLOCKADE_TYPES = listOf(0, 4)

    internal fun navigateToFinance() {
        NavigationRequest.toPage(SpecialPage.FinanceDetails).go()
    }

    internal fun openEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:" + EMAIL)
        // When IM.activity() returns null, no chooser is started.
        IM.activity()?.startActivity(Intent.createChooser(intent, str(R.string.service_write_to_us)))
    }

    /**
     * listOfNotNull turns a null limit into an empty list before it is passed to refreshData.
     */
    private fun updateDB(creditLimit: CreditLimitExceeded?) {
        DB.executeTransaction { db ->
            DbParserKt.refreshData(CreditLimitExceeded::class.java, listOfNotNull(creditLimit), db) }
    }

    private fun changeCreditLimitBlockade(blockage: Boolean) {
        if (creditLimitBlockade != blockage) {
            // Set before posting: listeners on the UI thread run at once and read the field.
            creditLimitBlockade = blockage
            CreditLimitEvent.post().onCreditLimitBlockageChanged(blockage)
        }
    }

    /**
     * Resets the flag directly, so no blockade-changed event is posted.
     */
    fun clear() {
        disposable?.dispose()
        creditLimitBlockade = false
        creditLimit = null
        startCartValue = null
        previousStartCartValue = null
    }

    /**
     * SharedUtils decides whether to show the dialog; the callback tells the caller whether it was
     * shown.
     */
    fun showCreditLimitInfoDialogOncePerLogin(callback: (Boolean) -> Unit = {}) {
        val shouldShow = SharedUtils.shouldShowCreditLimitInfoDialogPerLogin()
        if (shouldShow) {
            CreditLimitDialog.show()
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Must precede cart refreshes being handled; stop() undoes the registration.
     */
    fun start() {
        Event.Bus.register(RefreshSmallCartListener::class.java, this)
        updateCartValuesIfNull()
    }

    fun stop() {
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
    }

    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        // Fair updates, a null cart and a not-yet-loaded startCartValue are ignored.
        if (isFair || cartValue == null || startCartValue == null) return
        val changedValue = startCartValue!!.valueNetto != cartValue.valueNetto || startCartValue!!.valueBrutto != cartValue.valueBrutto
        if (!changedValue) return
        Log.e(TAG, "onSmallCartRefreshed limit$cartValue")
        // Shifts the values: the old start becomes the previous one as a copy, and the new cart
        // becomes the start.
        startCartValue?.let { previousStartCartValue = it.copy() }
        startCartValue = cartValue
        val blockageId = creditLimit?.blockageId
        if (blockageId in IN_APP_BLOCKADE_TYPES) {
            onCreditLimitChangedInAppTypeBlockade(previousStartCartValue, cartValue, creditLimit)
        }
    }

    /**
     * Example: leftLimit 100 with previous netto 80 gives 20, so not blocked. Current netto 130
     * gives -30, so blocked: the flag is set and the dialog forced. If the cart was already over
     * the limit before, only the flag is updated. A null limit or leftLimit returns early and
     * leaves the flag unchanged.
     */
    private fun onCreditLimitChangedInAppTypeBlockade(previousCart: CartValue?, currentCart: CartValue, limit: CreditLimitExceeded?) {
        val leftLimit = limit?.leftLimit ?: return
        val previousLeft = leftLimit - (previousCart?.valueNetto ?: 0.0)
        val wasBlocked = previousLeft < 0

        val currentLeft = leftLimit - currentCart.valueNetto
        val currentBlocked = currentLeft < 0
        changeCreditLimitBlockade(currentBlocked)

        if (!wasBlocked && currentBlocked) {
            showLimitDialogFromApp(limit)
        }
    }
}
