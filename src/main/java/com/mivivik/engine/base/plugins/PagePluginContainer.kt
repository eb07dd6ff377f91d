/*
 * Holds the plugins attached to one page. On construction it enables every page plugin class the
 * engine has registered, and each enablement passes register a setup block that sets page from
 * parent().
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.Engine
import com.mivivik.engine.base.page.DynamicPage
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class PagePluginContainer(val parent: () -> DynamicPage) : PluginContainer<DynamicPagePlugin<Any>>() {

    init {
        // Enable every plugin registered in the engine for pages
        Engine.plugins[DynamicPagePlugin::class]?.forEach {
            enablePlugin(it.clazz as KClass<DynamicPagePlugin<Any>>, it.shouldEnable)
        }
    }

    /**
     * Returns the delegate from register, so a caller can write a property as by
     * enablePlugin(...).
     */
    fun <API, T : DynamicPagePlugin<API>> enablePlugin(clazz: KClass<T>, shouldEnable: () -> Boolean = { true }): ReadOnlyProperty<Any, API> {
        return register(clazz, shouldEnable) {
            page = parent()
        }
    }
}
