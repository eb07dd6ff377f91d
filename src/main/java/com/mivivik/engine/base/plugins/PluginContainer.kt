package com.mivivik.engine.base.plugins

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * Plugins are made through their no-argument constructor; only enabled ones join plugins, but
 * each registration's property still hands out its plugin as its api.
 */
abstract class PluginContainer<P : Any> {
    val plugins = ArrayList<P>()

    @Suppress("UNCHECKED_CAST")
    protected fun <API, T : Any> register(clazz: KClass<T>, shouldEnable: () -> Boolean, init: T.() -> Unit): ReadOnlyProperty<Any, API> {
        val plugin = clazz.java.newInstance().apply(init)
        if (shouldEnable()) plugins.add(plugin as P)
        return ReadOnlyProperty { _, _ -> plugin as API }
    }
}
