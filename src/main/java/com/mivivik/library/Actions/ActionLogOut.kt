/*
 * Logs the user out when performed: calls the logout service, dismisses snackbars, informs push
 * handling, clears user and data-source state, opens the login activity, then resets the units
 * setting, credit limits and offer filters. ActionLogOut implements KoinComponent so that it can
 * resolve ActivityNavHelper with get().
 */
package com.mivivik.library.Actions

import android.view.View

import com.mivivik.library.AppConfigStore
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.Singletons.User.LoginService
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener
import com.mivivik.library.di.ActivityNavHelper
import com.mivivik.library.pushNotification.PushHelper
import com.inverce.mod.events.Event

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ActionLogOut : IAction, KoinComponent {
    constructor(json: JSONObject?) : super(json)

    constructor() : super()

    public override fun performAction(v: View?, wrapper: ActionWrapper) {
        LoginService.fenixLogout()
        // Broadcasts over the event bus, so each registered SnackbarListener is told to remove all
        // of its snackbars.
        Event.Bus.post(SnackbarListener::class.java).removeAll()
        PushHelper.onUserLogout()
        Tools.getUser().clearAll()
        DataSource.reset()

        get<ActivityNavHelper>().startLoginActivity(false, true)
        // isEcm is read after clearAll, so it reflects the user object after clearing. Units
        // become 1 when it is false and 0 when it is true.
        AppConfigStore.UNITS.set(if (!User.getInstance().isEcm) 1 else 0)
        CreditLimitManager.clear()
        OfferFilterStorage.clearStorage()
    }
}
