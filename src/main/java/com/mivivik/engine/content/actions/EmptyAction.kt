/*
 * A DynamicAction that does nothing but log an info message when invoked, with a shared instance
 * kept in the companion. Other classes can extend it, as InvalidAction does.
 */
package com.mivivik.engine.content.actions

import com.mivivik.engine.base.actions.ActionContext
import com.mivivik.engine.base.actions.DynamicAction
import com.inverce.mod.core.Log

open class EmptyAction : DynamicAction {
    companion object {
        val instance = EmptyAction()
    }

    override fun invoke(context: ActionContext) {
        Log.i("Invoked empty action")
    }

    /**
     * All EmptyAction objects of the same runtime class are equal, since there are no fields to
     * compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "EmptyAction()"
    }
}
