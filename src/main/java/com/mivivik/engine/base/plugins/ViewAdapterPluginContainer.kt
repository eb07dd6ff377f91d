/*
 * Holds the plugins attached to one view adapter. Init enables every view adapter plugin class the
 * engine lists, and each one gets a setup block that assigns view from parent().
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.Engine
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * parent is a function rather than a value, so the adapter is read each time a setup block runs,
 * not when the container is built.
 */
class ViewAdapterPluginContainer(val parent: () -> DynamicViewAdapter<out Any, out DynamicState>) : PluginContainer<ViewAdapterPlugin<Any>>() {

    init {
        // Enable every plugin registered in the engine for view adapters
        Engine.plugins[ViewAdapterPlugin::class]?.forEach {
            enablePlugin(it.clazz as KClass<ViewAdapterPlugin<Any>>, it.shouldEnable)
        }
    }

    fun <API, T : ViewAdapterPlugin<API>> enablePlugin(clazz: KClass<T>, shouldEnable: () -> Boolean = { true }): ReadOnlyProperty<Any, API> {
        return register(clazz, shouldEnable) {
            view = parent()
        }
    }
}
