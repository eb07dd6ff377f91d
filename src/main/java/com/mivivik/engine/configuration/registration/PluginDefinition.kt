/*
 * A plugin class listed in Engine.plugins; it is enabled unless shouldEnable returns false.
 */
package com.mivivik.engine.configuration.registration

import kotlin.reflect.KClass

class PluginDefinition(val clazz: KClass<*>, val shouldEnable: () -> Boolean = { true })
