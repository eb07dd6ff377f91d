/*
 * Page plugin that holds the page's layers and serves as its own api.
 */
package com.mivivik.engine.content.plugins.layers

import com.mivivik.engine.base.plugins.DynamicPagePlugin

class LayerManagerPlugin : DynamicPagePlugin<LayerManagerPlugin>() {
    val layers = ArrayList<LayerInfo>()
}
