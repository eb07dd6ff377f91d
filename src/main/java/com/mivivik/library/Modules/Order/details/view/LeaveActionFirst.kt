/*
 * Wraps a callback so that invoking this object simply runs it.
 */
package com.mivivik.library.Modules.Order.details.view

internal class LeaveActionFirst(private val actionOnLeave: ()->Unit): ()->Unit {
    override fun invoke() {
        actionOnLeave.invoke()
    }
}
