/*
 * Builds a two-line label: "page " and the page id, then the page tag.
 */
package com.mivivik.engine.commoncontent.plugins.debugInfo

import com.mivivik.engine.base.page.DynamicPage
import com.mivivik.engine.functional.navigation.BaseFragment

internal object PageDebugLabel : (BaseFragment) -> String {

    override fun invoke(fragment: BaseFragment): String {
        return buildString {
            append("page ")
            // The safe cast means a fragment that is not a DynamicPage gets "page null" and
            // "null".
            appendLine((fragment as? DynamicPage)?.page?.id)
            append((fragment as? DynamicPage)?.page?.tag)
        }
    }
}
