package com.mivivik.engine.content.plugins

/**
 * Named visibility rules; a rule's check may imply other rules through CompoundImpliesLambda.
 */
object VisibilityPlugin {
	class Rule(val allowed: () -> Boolean)

	val rules = HashMap<String, Rule>()

	operator fun get(name: String): Rule? = rules[name]
}
