/*
 * Fetches inbox messages on an IO thread, then on the main thread keeps only popup messages that
 * are unread and inside their date window, and shows a dialog for them if any remain. The callback
 * gets true only when the dialog was shown; an empty result or a request error gives false.
 */
@file:JvmName("CommuniquesUtilKt")

package com.mivivik.library.Utility.communique

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Pages.Inbox.model.BaseMessage
import com.mivivik.library.Pages.Inbox.model.ShortMessage
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.verification.Conditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun showCommuniquePopupDialogIfNeeded(onRequestFinished: (Boolean) -> Unit) {
    Rest.apiOnline().getInboxMessagesRx(
        User.getInstance().businessUnit,
        DataSource.CONTRACTOR.get()
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            getPopupList(ShortMessage::class.java, it).run {
                if (!Conditions.nullOrEmpty(this)) {
                    CommuniquesFacade.SHOW_DIALOG = true

                    CommuniqueDialog.newInstance(this).show()
                    onRequestFinished(true)
                } else {
                    onRequestFinished(false)
                }
            }
        }, {
        onRequestFinished(false)
    })
}

fun <T : BaseMessage> getPopupList(clazz: Class<T>, messages: List<T>?): List<T> {
    val now = Tools.Time.getNow()
    // A null list gives an empty list, never null, so callers need no null check.
    return messages
        ?.filterNotNull()
        ?.filter { it.isPopup && it.isUnread }
        ?.filter {
            // Both bounds are exclusive, so a message whose dateFrom equals now is not yet shown.
            now > it.dateFrom && now < it.dateTo
        }
        ?: emptyList()
}
