/*
 * Builds the offer-related snackbar models and swaps them in a SnackBarManager. Each factory fills
 * a SnackbarImageModel with text, icon, action, colour and one of four ids. Each show method first
 * removes the other three offer ids and then adds its own. Every helper returns early on a null
 * manager, and all except hideAllOfferSnackBars also return early when the user is not logged in.
 * A flag in User decides whether the finished banner appears, and that flag is cleared afterwards.
 */
package com.mivivik.library.Utility.dialogs.snackbar

import com.mivivik.library.Actions.ActionRefreshCrmOffer
import com.mivivik.library.Actions.ActionRefreshDataSources
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarImageModel
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import kotlin.jvm.JvmStatic

object SnackBarPresets {
    /**
     * These ids are what removeSnackbars matches on. They are mutable JVM fields, so they must
     * stay distinct, or removing one state would also remove another.
     */
    @JvmField
    var NEW_OFFER = 1
    @JvmField
    var NEW_OFFER_CRM = 2
    @JvmField
    var NEW_OFFER_CRM_IN_PROGRESS = 3
    @JvmField
    var NEW_OFFER_CRM_FINISHED = 4

    /**
     * Returns a new empty ArrayList on every access.
     */
    @JvmStatic
    val items: List<SnackbarModel>
        get() = ArrayList()

    @JvmStatic
    fun createNewOffersReminder(): SnackbarModel {
        return SnackbarImageModel().apply {
            title = IM.resources().getString(R.string.new_offer)
            description = IM.resources().getString(R.string.download_update)
            image = R.drawable.download_icon
            action = ActionRefreshDataSources()
            backgroundColor = R.color.firebrick
            id = NEW_OFFER
            isUnique = true
            isRight = true
        }
    }

    @JvmStatic
    fun createNewOffersCrmReminder(): SnackbarModel {
        return SnackbarImageModel().apply {
            title = IM.resources().getString(R.string.no_offer)
            description = IM.resources().getString(R.string.no_offer_desc)
            image = R.drawable.download_icon
            action = ActionRefreshCrmOffer()
            backgroundColor = R.color.firebrick
            id = NEW_OFFER_CRM
            isUnique = true
            isRight = true
        }
    }

    /**
     * Has no action and an animated refresh icon; icAnimate makes SnackbarDialogImageRight spin
     * the image while the refresh runs.
     */
    @JvmStatic
    fun createNewOffersCrmReminderInProgress(): SnackbarModel {
        return SnackbarImageModel().apply {
            title = IM.resources().getString(R.string.no_offer)
            description = IM.resources().getString(R.string.no_offer_desc_in_progress)
            image = R.drawable.ic_refresh
            action = null
            backgroundColor = R.color.firebrick
            id = NEW_OFFER_CRM_IN_PROGRESS
            isUnique = true
            isRight = true
            icAnimate = true
        }
    }

    /**
     * The description is empty and noDesc is true, so the description view is hidden;
     * showTimeInSecs is set to 60.
     */
    @JvmStatic
    fun createGreenOfferFinished(): SnackbarModel {
        return SnackbarImageModel().apply {
            title = IM.resources().getString(R.string.no_offer_actualization_finished)
            description = ""
            noDesc = true
            image = R.drawable.ic_deluxe_completed
            action = null
            backgroundColor = R.color.complaint_green
            id = NEW_OFFER_CRM_FINISHED
            isUnique = true
            isRight = true
            showTimeInSecs = 60
        }
    }

    @JvmStatic
    fun showCRMNoOffer(sbm: SnackBarManager?) {
        if (sbm == null || !User.getInstance().isLoggedIn) {
            return
        }
        sbm.removeSnackbars(NEW_OFFER, NEW_OFFER_CRM_IN_PROGRESS, NEW_OFFER_CRM_FINISHED)
        sbm.addSnackbar(createNewOffersCrmReminder())
    }

    @JvmStatic
    fun showOfferExpired(sbm: SnackBarManager?) {
        if (sbm == null || !User.getInstance().isLoggedIn) {
            return
        }
        sbm.removeSnackbars(NEW_OFFER_CRM, NEW_OFFER_CRM_IN_PROGRESS, NEW_OFFER_CRM_FINISHED)
        sbm.addSnackbar(createNewOffersReminder())
    }

    @JvmStatic
    fun showOfferOnDemandProgressDialog(sbm: SnackBarManager?) {
        if (sbm == null || !User.getInstance().isLoggedIn) {
            return
        }
        sbm.removeSnackbars(NEW_OFFER, NEW_OFFER_CRM, NEW_OFFER_CRM_FINISHED)
        sbm.addSnackbar(createNewOffersCrmReminderInProgress())
    }

    /**
     * Skips the login check, so the banners can still be cleared after the user logs out.
     */
    @JvmStatic
    fun hideAllOfferSnackBars(sbm: SnackBarManager?) {
        if (sbm == null) {
            return
        }
        sbm.removeSnackbars(NEW_OFFER, NEW_OFFER_CRM, NEW_OFFER_CRM_IN_PROGRESS, NEW_OFFER_CRM_FINISHED)
    }

    /**
     * Removes only the in-progress banner and leaves any other offer banner in place.
     */
    @JvmStatic
    fun removeOfferOnDemandProgressDialog(sbm: SnackBarManager?) {
        if (sbm == null || !User.getInstance().isLoggedIn) {
            return
        }
        sbm.removeSnackbars(NEW_OFFER_CRM_IN_PROGRESS)
    }

    /**
     * Returns true only when the flag is set, the manager is non-null and the user is logged in.
     * The flag is cleared on every path, so a banner that is skipped, for example because the
     * manager is null, is not retried later.
     */
    @JvmStatic
    fun showGreenOfferDialogIfNeeded(sbm: SnackBarManager?): Boolean {
        if (User.SHOW_OFFER_GREEN_BANNER.get() as Boolean)  {
            Log.e("TTTT", " show green ")
            if (sbm != null && User.getInstance().isLoggedIn) {
                sbm.removeSnackbars(NEW_OFFER, NEW_OFFER_CRM, NEW_OFFER_CRM_IN_PROGRESS)
                sbm.addSnackbar(createGreenOfferFinished())
                User.SHOW_OFFER_GREEN_BANNER.setValue(false)
                return true
            }
        }
        // Reached when the flag is false or the banner could not be shown; the flag is reset
        // either way.
        User.SHOW_OFFER_GREEN_BANNER.setValue(false)
        return false
    }
}
