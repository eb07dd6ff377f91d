/*
 * Presenter for a module view of type V that receives state S.
 */
package com.mivivik.engine.base.module

interface DynamicPresenter<V : Any, S : DynamicState> {
    fun onStateReceived(state: S)
}
