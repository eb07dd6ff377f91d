/*
 * Runs two independent inactivity countdowns in viewModelScope, each calling a reassignable
 * callback when it expires. A rerun method cancels the countdown's previous job before launching a
 * new one, so repeated calls only push the deadline back. Pending jobs are cancelled with the
 * scope when the view model is cleared.
 */
package com.mivivik.library.Modules.Order.details.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OrderDetailsViewModel: ViewModel() {
    companion object {
        /**
         * 300000 ms is five minutes; 60000 ms is one minute.
         */
        const val NO_USER_ACTION_MILLIS = 300000L
        const val NO_USER_ACTION_ON_TIMEOUT_DIALOG_MILLIS = 60000L
    }

    private var firstTimeoutDialogJob: Job? = null
    private var secondTimeoutDialogJob: Job? = null

    /**
     * The property is read when the timer fires, so reassigning it before expiry changes what
     * runs.
     */
    var firstTimeoutDialogJobAction: ()->Unit = FirstTimeoutDialogJobAction
    var secondTimeoutDialogJobAction: ()->Unit = SecondTimeoutDialogJobAction

    fun cancelAndRerunFirstTimeoutDialogJob() {
        cancelFirstTimeoutDialogJob()
        firstTimeoutDialogJob = viewModelScope.launch {
            delay(NO_USER_ACTION_MILLIS)
            if (isActive) {
                firstTimeoutDialogJobAction.invoke()
            }
        }
    }

    fun cancelAndRerunSecondTimeoutDialogJob() {
        cancelSecondTimeoutDialogJob()
        secondTimeoutDialogJob = viewModelScope.launch {
            delay(NO_USER_ACTION_ON_TIMEOUT_DIALOG_MILLIS)
            if (isActive) {
                secondTimeoutDialogJobAction.invoke()
            }
        }
    }

    fun cancelFirstTimeoutDialogJob() {
        firstTimeoutDialogJob?.cancel()
    }

    fun cancelSecondTimeoutDialogJob() {
        secondTimeoutDialogJob?.cancel()
    }
}
