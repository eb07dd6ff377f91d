/*
 * Base of view adapter plugins: view holds the adapter the plugin serves and starts as null, while
 * onAttach and onDetach are empty hooks, given the presenter, for a plugin to override.
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.base.model.context.PageContext
import com.mivivik.engine.base.model.schema.Module
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter

abstract class ViewAdapterPlugin<API> {
    var view: DynamicViewAdapter<out Any, out DynamicState>? = null

    open fun onAttach(presenter: Any, pageContext: PageContext, module: Module) {}
    open fun onDetach(presenter: Any, pageContext: PageContext) {}
}
