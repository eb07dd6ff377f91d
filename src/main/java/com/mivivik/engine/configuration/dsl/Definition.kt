/*
 * Pairs a TemplateSpec with type and template ids and exposes factories for state, view and
 * presenter. The state is made first. The view and presenter then each receive it through
 * onStateReceived.
 */
package com.mivivik.engine.configuration.dsl

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.mivivik.engine.base.module.DynamicPresenter
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter
import com.mivivik.engine.base.page.DynamicPage
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

class Definition(
    val type: Int,
    val template: Int,
    val spec: TemplateSpec<*, *, *>
) {
    /**
     * A ViewModel state comes from the page's viewModelStore with the spec's factory, so repeat
     * calls on one page reuse an instance. Any other state comes fresh from makeState(). typeId is
     * ignored, and the page must be a Fragment.
     */
    @Suppress("UNCHECKED_CAST")
    val onCreateState: (page: DynamicPage, typeId: Int) -> DynamicState = { page, _ ->
        if (spec.classState.isSubclassOf(ViewModel::class))  {
            (page as Fragment).createViewModelLazy(
                spec.classState as KClass<out ViewModel>,
                { page.viewModelStore },
                spec.viewModelFactoryProducer
            ).value as DynamicState
        } else spec.makeState()
    }

    /**
     * The cast is unchecked, so a spec whose view has other generic types fails only when it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    val onCreateView: (DynamicState) -> DynamicViewAdapter<DynamicPresenter<*, *>, DynamicState> = { state ->
        (spec.makeView() as DynamicViewAdapter<DynamicPresenter<*, *>, DynamicState>).apply { onStateReceived(state) }
    }

    @Suppress("UNCHECKED_CAST")
    val onCreatePresenter: (DynamicState) -> DynamicPresenter<DynamicViewAdapter<*, *>, DynamicState> = { state ->
        (spec.makePresenter() as DynamicPresenter<DynamicViewAdapter<*, *>, DynamicState>).apply { onStateReceived(state) }
    }
}
