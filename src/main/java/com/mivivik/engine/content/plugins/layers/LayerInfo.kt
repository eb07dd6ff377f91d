/*
 * Holds the state of one content layer: its RecyclerView, the modules built for it, the lifecycle
 * state it has reached and its adapter. Subclasses override the empty hooks to react when modules
 * are ready, on resume and on pause.
 */
package com.mivivik.engine.content.plugins.layers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.engine.base.model.page.BuildInfo
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

open class LayerInfo(val layer: TargetLayer, val recyclerView: RecyclerView) {
    val features = LayerFeatures()
    var build: List<BuildInfo> = emptyList()
    /**
     * Starts at INITIALIZED, before any resume.
     */
    var state = Lifecycle.State.INITIALIZED
    var adapter: LayerAdapter? = null

    open fun onModulesReady(view: View, recyclerView: RecyclerView, list: List<BuildInfo>) {}
    open fun onResume(view: View, recycler: RecyclerView) {}
    open fun onPause(view: View, recycler: RecyclerView) {}
}

class LayerFeatures {
    val features = ArrayList<Any>()
}

class LayerAdapter : MultiRecyclerAdapter<BuildInfo>() {
    /**
     * A read-only view of the adapter's data list.
     */
    val list: List<BuildInfo> get() = data
}
