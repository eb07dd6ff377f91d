/*
 * No-op callback used as the view model's default first-timeout action.
 */
package com.mivivik.library.Modules.Order.details.view

internal object FirstTimeoutDialogJobAction: () -> Unit {
    override fun invoke() {}
}
