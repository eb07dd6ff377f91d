/*
 * No-op default for the view model's second-timeout callback, doing nothing.
 */
package com.mivivik.library.Modules.Order.details.view

internal object SecondTimeoutDialogJobAction: () -> Unit {
    override fun invoke() {}
}
