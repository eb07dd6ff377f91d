/*
 * A page shown by the engine: its schema Page, possibly null, and its layers.
 */
package com.mivivik.engine.base.page

import com.mivivik.engine.base.model.schema.Page

interface DynamicPage {
    val page: Page?
    val layers: Any?
}
