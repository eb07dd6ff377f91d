/*
 * Carries the Params a DynamicAction gets when invoked; empty by default.
 */
package com.mivivik.engine.base.actions

import com.mivivik.engine.base.model.context.Params

class ActionContext(val params: Params = Params())
