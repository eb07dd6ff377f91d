/*
 * An action that runs with the params of its ActionContext.
 */
package com.mivivik.engine.base.actions

interface DynamicAction {
    fun invoke(context: ActionContext)
}
