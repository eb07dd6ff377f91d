/*
 * Base of presenter plugins: presenter holds the presenter the plugin serves and starts as null,
 * while onAttach and onDetach are empty hooks that a plugin overrides to react when its module
 * view comes and goes.
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.base.model.context.PageContext
import com.mivivik.engine.base.model.schema.Module
import com.mivivik.engine.base.module.DynamicPresenter
import com.mivivik.engine.base.module.DynamicState

abstract class PresenterPlugin<API> {
    var presenter: DynamicPresenter<out Any, out DynamicState>? = null

    open fun onAttach(view: Any, pageContext: PageContext, module: Module, position: Int) {}
    open fun onDetach(view: Any, pageContext: PageContext) {}
}
