/*
 * Navigation action that sends a go-back request when invoked. It has no state, so equality and
 * hashing depend only on the runtime class.
 */
package com.mivivik.engine.content.actions

import com.mivivik.engine.base.actions.ActionContext
import com.mivivik.engine.base.actions.DynamicAction
import com.mivivik.engine.functional.navigation.NavigationRequest

class GoBackAction : DynamicAction {
    override fun invoke(context: ActionContext) {
        // The ActionContext is not used; the request is built and sent at once.
        NavigationRequest.goBack().go()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
