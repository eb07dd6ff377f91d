/*
 * Stateless singleton leave action whose invocation does nothing at all.
 */
package com.mivivik.library.Modules.Order.details.view

internal object NoOpLeaveAction: ()->Unit {
    override fun invoke() {}
}
