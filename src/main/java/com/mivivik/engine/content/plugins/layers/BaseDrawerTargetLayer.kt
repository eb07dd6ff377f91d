/*
 * Runs a navigation drawer layer for a page. It finds the drawer layout and the drawer's recycler
 * in the page view, and locks or unlocks the drawer depending on whether any modules were built.
 * It also opens, closes or hides drawers on request. onResume binds drawerLayout, attaches this
 * object as a drawer listener and registers it on the event bus for DrawerLayerEvents and
 * NavigationWatchListener. onPause undoes all of that and clears drawerLayout, so
 * toggleVisibility, hide and onBackPressed do nothing while paused. Drawer state changes become
 * DrawerVisibility values posted through DrawerVisibilityChangedEvent.
 */
package com.mivivik.engine.content.plugins.layers

import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.engine.R
import com.mivivik.engine.base.model.page.BuildInfo
import com.mivivik.engine.functional.navigation.BaseFragment
import com.mivivik.engine.functional.navigation.CancellationToken
import com.mivivik.engine.functional.navigation.NavigationWatchListener
import com.mivivik.engine.functional.utility.addDrawerListener
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

open class BaseDrawerTargetLayer(layer: TargetLayer, recyclerView: RecyclerView) : LayerInfo(layer, recyclerView), DrawerLayerEvents, NavigationWatchListener, DrawerLayout.DrawerListener {

    /**
     * Non-null only between onResume and onPause; the drawer operations use a null-safe apply, so
     * they become no-ops outside that window.
     */
    var drawerLayout: DrawerLayout? = null

    /**
     * Refreshed by findViews on every lifecycle call, separately from drawerLayout.
     */
    protected var viewDrawerLayout: DrawerLayout? = null
    protected var viewRecyclerDrawer: RecyclerView? = null

    companion object {
        /**
         * When this returns a non-null width, onModulesReady applies it to the drawer recycler;
         * the default returns null, leaving the width as laid out.
         */
        var widthOverride: (() -> Int?)? = { null }
    }

    /**
     * START and END are first resolved against layout direction, so START in a right-to-left
     * layout counts as RIGHT. The cast assumes the child sits directly inside a DrawerLayout.
     */
    fun isDrawer(child: View): Boolean {
        val gravity = (child.layoutParams as DrawerLayout.LayoutParams).gravity
        val absGravity = GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(child))
        return absGravity and Gravity.LEFT != 0 || absGravity and Gravity.RIGHT != 0
    }

    override fun toggleVisibility() {
        drawerLayout?.apply {
            val drawers = (0 until childCount).map { i -> getChildAt(i) }.filter { isDrawer(it) }
            // If any drawer is open, all are closed; otherwise drawers are tried in child order
            // and the method returns after the first one that opens without throwing.
            if (drawers.any { isDrawerOpen(it) }) {
                closeDrawers()
            } else {
                // open the first drawer that can be opened
                drawers.forEach { drawer ->
                    try {
                        openDrawer(drawer, true)
                        return
                    } catch (ex: Exception) {
                        Log.w("Failed to open drawer")
                    }
                }
            }
        }
    }

    override fun hide(showAnimation: Boolean) {
        drawerLayout?.apply {
            val drawers = (0 until childCount).map { i -> getChildAt(i) }.filter { isDrawer(it) }
            if (drawers.any { isDrawerOpen(it) }) {
                // The animated path closes only the left and right gravity drawers, one by one;
                // the non-animated path closes every drawer at once.
                if (showAnimation) {
                    if (isDrawerOpen(Gravity.LEFT)) closeDrawer(Gravity.LEFT, true)
                    if (isDrawerOpen(Gravity.RIGHT)) closeDrawer(Gravity.RIGHT, true)
                } else {
                    closeDrawers()
                }

            }
        }
    }

    fun findViews(view: View) {
        viewRecyclerDrawer = view.findViewById<RecyclerView>(R.id.dynamic_recycler_drawer)
        viewDrawerLayout = view.findViewById<DrawerLayout>(R.id.dynamic_drawer_layout)
    }

    override fun onModulesReady(view: View, recyclerView: RecyclerView, list: List<BuildInfo>) {
        findViews(view)

        // The main recycler is shown only when at least one module was built.
        Ui.visible(recyclerView, list.isNotEmpty())

        widthOverride?.invoke()?.also { width ->
            viewRecyclerDrawer?.apply {
                Ui.Layout.on(this)
                    .width(width, true)
                    .done()
            }
        }

        viewDrawerLayout?.also { drawerLayout ->
            if (list.isEmpty()) {
                // With no modules the drawer is locked closed, so it cannot be swiped open empty.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            drawerLayout.closeDrawer(GravityCompat.START)

            // The layout request flag is true while the drawer is dragging or settling and false
            // once it is idle.
            drawerLayout.addDrawerListener { state ->
                ContentViewEvents.requestLayout(list, state == DrawerLayout.STATE_DRAGGING || state == DrawerLayout.STATE_SETTLING)
            }

        }
    }

    override fun onResume(view: View, recycler: RecyclerView) {
        findViews(view)

        // Looks up the same id as viewDrawerLayout; this reference is the one cleared again in
        // onPause.
        drawerLayout = view.findViewById<DrawerLayout>(R.id.dynamic_drawer_layout)
        drawerLayout?.addDrawerListener(this)
        viewDrawerLayout?.closeDrawer(GravityCompat.START, false)
        Event.Bus.register(DrawerLayerEvents::class.java, this)
        Event.Bus.register(NavigationWatchListener::class.java, this)
    }

    override fun onPause(view: View, recycler: RecyclerView) {
        findViews(view)
        drawerLayout?.removeDrawerListener(this)
        drawerLayout = null
        viewDrawerLayout?.closeDrawer(GravityCompat.START, false)
        Event.Bus.unregister(DrawerLayerEvents::class.java, this)
        Event.Bus.unregister(NavigationWatchListener::class.java, this)
    }

    override fun requestNavigation(token: CancellationToken, fragment: BaseFragment) {}
    /**
     * Back is consumed only when a drawer is open: the drawer closes with animation and the token
     * is cancelled to stop navigation. Otherwise the token is left untouched.
     */
    override fun onBackPressed(token: CancellationToken) {
        drawerLayout?.apply {
            val drawers = (0 until childCount).map { i -> getChildAt(i) }.filter { isDrawer(it) }
            if (drawers.any { isDrawerOpen(it) }) {
                hide(true)
                token.cancel().addMsg("Canceled by visible menu")
            }

        }
    }

    override fun onDrawerStateChanged(newState: Int) {
        // Any state other than dragging or settling, meaning idle, is posted as IDLE.
        DrawerVisibilityChangedEvent.postState(when(newState) {
            DrawerLayout.STATE_DRAGGING -> DrawerVisibility.DRAGGING
            DrawerLayout.STATE_SETTLING -> DrawerVisibility.SETTLING
            else -> DrawerVisibility.IDLE
        })
    }
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) { }
    override fun onDrawerClosed(drawerView: View) {
        DrawerVisibilityChangedEvent.postState(DrawerVisibility.CLOSED)
    }
    override fun onDrawerOpened(drawerView: View) {
        DrawerVisibilityChangedEvent.postState(DrawerVisibility.OPEN)
    }

}
