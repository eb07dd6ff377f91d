/*
 * Holds the plugins attached to one presenter. Construction enables each presenter plugin class in
 * the engine's registry, together with that entry's shouldEnable predicate, through the same
 * enablePlugin path that callers can use later.
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.Engine
import com.mivivik.engine.base.module.DynamicPresenter
import com.mivivik.engine.base.module.DynamicState
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class PresenterPluginContainer(val parent: () -> DynamicPresenter<out Any, out DynamicState>) : PluginContainer<PresenterPlugin<Any>>() {

    init {
        // Enable every plugin registered in the engine for presenters
        Engine.plugins[PresenterPlugin::class]?.forEach {
            enablePlugin(it.clazz as KClass<PresenterPlugin<Any>>, it.shouldEnable)
        }
    }

    /**
     * Called without a shouldEnable argument, the predicate simply returns true. The init loop
     * passes the registry's own predicate instead.
     */
    fun <API, T : PresenterPlugin<API>> enablePlugin(clazz: KClass<T>, shouldEnable: () -> Boolean = { true }): ReadOnlyProperty<Any, API> {
        return register(clazz, shouldEnable) {
            presenter = parent()
        }
    }
}
