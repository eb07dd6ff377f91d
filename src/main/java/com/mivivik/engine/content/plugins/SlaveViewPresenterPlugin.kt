/*
 * Finds the slave view adapter tied to this plugin's module among the page's built entries and
 * exposes it through SlaveApi. The slave is resolved on attach and cleared on detach. Lookup first
 * tries a slave template built from the module's template and slaveId, then matches slaveId
 * directly.
 */
package com.mivivik.engine.content.plugins

import com.mivivik.engine.Engine
import com.mivivik.engine.base.model.context.PageContext
import com.mivivik.engine.base.model.schema.Module
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter
import com.mivivik.engine.base.plugins.PresenterPlugin

class SlaveViewPresenterPlugin<T : DynamicViewAdapter<out Any, out DynamicState>>(val slaveId: Int = 1) : PresenterPlugin<SlaveApi<T>>(), SlaveApi<T> {
	override var isSlave: Boolean = false
	override var slave: T? = null

	override fun onAttach(view: Any, pageContext: PageContext, module: Module, position: Int) {
		super.onAttach(view, pageContext, module, position)
		// A negative template is decoded by Engine.fromSlave and its first part is kept as the
		// main id. A non-negative template is itself the main id.
		val (mId, _) = if (module.template < 0) Engine.fromSlave(module.template) else module.template to -1
		val mainSlaveId = Engine.toSlave(mId, slaveId)
		// When the module already carries the slave template, its own view is the slave. Otherwise
		// the first built entry with that template supplies it, and a failed cast yields null.
		isSlave = module.template == mainSlaveId
		this.slave = if (!isSlave)
			pageContext.build.firstOrNull { it.info.template == mainSlaveId }?.view as? T
		else
			view as? T
		// No slave found for the resolved template: fall back to the plain slave id
		if (this.slave == null) {
			isSlave = module.template == this.slaveId
			this.slave = if (!isSlave)
				pageContext.build.firstOrNull { it.info.template == this.slaveId }?.view as? T
			else
				view as? T
		}
	}

	override fun onDetach(view: Any, pageContext: PageContext) {
		super.onDetach(view, pageContext)
		// Clearing the reference means no adapter from the old page is reachable after detach.
		this.slave = null
	}
}
