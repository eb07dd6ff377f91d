/*
 * Base of page plugins; page holds the host DynamicPage and starts as null.
 */
package com.mivivik.engine.base.plugins

import com.mivivik.engine.base.page.DynamicPage

abstract class DynamicPagePlugin<API> {
    var page: DynamicPage? = null
}
