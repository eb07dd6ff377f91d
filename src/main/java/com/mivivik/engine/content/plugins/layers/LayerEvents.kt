/*
 * Event interfaces for drawer and content layers, carried on Event.Bus. The companions post
 * through the bus, so a caller can call ContentViewEvents.requestLayout or
 * DrawerVisibilityChangedEvent.postState without holding a reference to any listener.
 */
package com.mivivik.engine.content.plugins.layers

import com.mivivik.engine.base.model.page.BuildInfo
import com.inverce.mod.events.Event

/**
 * Registered on Event.Bus by the drawer layer while its page is resumed.
 */
interface DrawerLayerEvents {
    fun toggleVisibility()
    fun hide(showAnimation: Boolean)
}

interface ContentViewEvents {
    fun requestLayout(list: List<BuildInfo>, animating: Boolean)

    companion object : ContentViewEvents {
        override fun requestLayout(list: List<BuildInfo>, animating: Boolean) =
                Event.Bus.post(ContentViewEvents::class.java).requestLayout(list, animating)
    }
}

/**
 * The states that a drawer reports through postState.
 */
enum class DrawerVisibility { DRAGGING, SETTLING, IDLE, OPEN, CLOSED }

interface DrawerVisibilityChangedEvent {
    fun onDrawerVisibilityChanged(state: DrawerVisibility)

    companion object {
        fun postState(state: DrawerVisibility) =
                Event.Bus.post(DrawerVisibilityChangedEvent::class.java).onDrawerVisibilityChanged(state)
    }
}
