/*
 * Declares an event listener with one callback, onMinLogAlertClick.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.inverce.mod.events.annotation.Listener

interface AlertMinLogEvent: Listener {

    fun onMinLogAlertClick()

}
