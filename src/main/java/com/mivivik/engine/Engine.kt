package com.mivivik.engine

import com.mivivik.engine.base.model.context.Params
import com.mivivik.engine.base.model.schema.Page
import com.mivivik.engine.base.model.schema.Schema
import com.mivivik.engine.configuration.registration.PluginDefinition
import com.mivivik.engine.configuration.registration.SpecialPageDefinition
import com.mivivik.engine.functional.navigation.NavigationRequest
import com.inverce.mod.core.Log
import kotlin.reflect.KClass

object Engine {
    var schema = Schema()

    /**
     * Plugin definitions by plugin base class (page, presenter or view adapter plugins).
     */
    val plugins = HashMap<KClass<*>, ArrayList<PluginDefinition>>()
    val specialPages = HashMap<String, SpecialPageDefinition>()

    /**
     * Given a uri, returns an action to run instead of opening it, or null to open it.
     */
    var deepLinkHandler: (String) -> Any? = { null }
    var makeUrl: (String?) -> String? = { it }
    var pageControllerCreator: (Page, Params) -> Any = { page, _ -> error("No page controller creator for page ${page.id}") }
    var navigator: (NavigationRequest) -> Unit = { Log.w("No navigator set, dropped $it") }

    /**
     * A slave template is negative: -(template * SLAVE_RANGE + slaveId).
     */
    private const val SLAVE_RANGE = 1000

    fun toSlave(template: Int, slaveId: Int) = -(template * SLAVE_RANGE + slaveId)

    fun fromSlave(template: Int) = -template / SLAVE_RANGE to -template % SLAVE_RANGE
}
