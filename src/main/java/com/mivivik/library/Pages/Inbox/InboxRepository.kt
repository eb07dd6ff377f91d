/*
 * Reads inbox alerts and messages from the online REST API, scoped to the current user's
 * businessUnit and DataSource.CONTRACTOR. It returns each as a Single and leaves the schedulers to
 * the caller.
 */
package com.mivivik.library.Pages.Inbox

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Pages.Inbox.model.Alert
import com.mivivik.library.Pages.Inbox.model.ShortMessage
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User

import io.reactivex.Single

class InboxRepository {


    fun getAlerts(): Single<List<Alert>> {
        return Rest.apiOnline().getInboxAlertsAsSingle(User.getInstance().businessUnit, DataSource.CONTRACTOR.get())
    }

    fun getMessages(): Single<List<ShortMessage>> {
        return Rest.apiOnline().getInboxMessagesAsSingle(User.getInstance().businessUnit, DataSource.CONTRACTOR.get())
    }


}
