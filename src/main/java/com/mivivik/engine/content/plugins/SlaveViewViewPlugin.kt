/*
 * Adapter-side twin of SlaveViewPresenterPlugin. On attach it locates the slave view adapter among
 * the page's built entries and exposes it through SlaveApi, and on detach it drops it. The slave
 * template is derived from the module's template and slaveId, with slaveId itself as the fallback
 * match.
 */
package com.mivivik.engine.content.plugins

import com.mivivik.engine.Engine
import com.mivivik.engine.base.model.context.PageContext
import com.mivivik.engine.base.model.schema.Module
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter
import com.mivivik.engine.base.plugins.ViewAdapterPlugin

class SlaveViewViewPlugin<T : DynamicViewAdapter<out Any, out DynamicState>>(val slaveId: Int = 1) : ViewAdapterPlugin<SlaveApi<T>>(), SlaveApi<T> {
	override var isSlave: Boolean = false
	override var slave: T? = null

	override fun onAttach(presenter: Any, pageContext: PageContext, module: Module) {
		super.onAttach(presenter, pageContext, module)
		// Engine.fromSlave decodes only negative templates into a main id. Non-negative ones are
		// taken as the main id unchanged.
		val (mId, _) = if (module.template < 0) Engine.fromSlave(module.template) else module.template to -1
		val mainSlaveId = Engine.toSlave(mId, slaveId)
		// If the module matches the slave template, this plugin's own view is used. Otherwise the
		// first built entry with that template is cast, and a mismatch leaves slave null.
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

	override fun onDetach(presenter: Any, pageContext: PageContext) {
		super.onDetach(presenter, pageContext)
		// Resetting here means that after detach, slave stays null until the next attach resolves
		// it again.
		this.slave = null
	}
}
