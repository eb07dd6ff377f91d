/*
 * Passes when its own check passes, or else when the registered check of any implied key in
 * VisibilityPlugin passes.
 */
package com.mivivik.engine.content.plugins

internal class CompoundImpliesLambda(private val allowed: () -> Boolean, private val implies: List<String>) : () -> Boolean {
    override fun invoke(): Boolean {
        if (allowed.invoke()) {
            return true
        }
        if (implies.isEmpty()) {
            return false
        }
        implies.forEach {
            // A key with no entry, or an entry with no check, counts as not allowed.
            if (VisibilityPlugin[it]?.allowed?.invoke() == true) {
                return true
            }
        }
        return false
    }
}
