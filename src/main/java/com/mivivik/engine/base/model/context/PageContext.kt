/*
 * Holds the modules built for a page, each as a BuildInfo.
 */
package com.mivivik.engine.base.model.context

import com.mivivik.engine.base.model.page.BuildInfo

class PageContext(val build: List<BuildInfo>)
