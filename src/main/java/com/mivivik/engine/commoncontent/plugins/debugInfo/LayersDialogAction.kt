/*
 * Shows a debug dialog that lists the page's layers as pretty-printed JSON. Each entry holds the
 * layer's feature class names, build count, state and adapter list size.
 */
package com.mivivik.engine.commoncontent.plugins.debugInfo

import com.mivivik.engine.base.page.DynamicPage
import com.mivivik.library.Debug.MagnetoDialog
import com.mivivik.engine.content.plugins.layers.LayerManagerPlugin
import com.mivivik.engine.functional.navigation.BaseFragment
import com.mivivik.engine.functional.parsing.Parsers

internal class LayersDialogAction(private val page: BaseFragment) : () -> Unit {

    override fun invoke() {
        // The hard casts throw ClassCastException unless the page is a DynamicPage whose layers is
        // a LayerManagerPlugin. toMap keeps the last entry when two layers share an id.
        val layers = ((page as DynamicPage).layers as LayerManagerPlugin)
            .layers.map { it.layer.id to mapOf(
                "features" to it.features.features.map { it::class.java.simpleName },
                "builds" to it.build.size,
                "state" to it.state,
                "adapter.size" to it.adapter?.list?.size
            ) }
            .toMap()
        MagnetoDialog().title("Layers Date")
            .content(Parsers.gsonPretty.toJson(layers)).show()
    }
}
