package com.mivivik.engine.configuration.dsl

import androidx.lifecycle.ViewModelProvider
import com.mivivik.engine.base.module.DynamicPresenter
import com.mivivik.engine.base.module.DynamicState
import com.mivivik.engine.base.module.DynamicViewAdapter
import kotlin.reflect.KClass

/**
 * A ViewModel state class is made by the page's ViewModelProvider instead of makeState.
 */
class TemplateSpec<P : DynamicPresenter<*, *>, V : DynamicViewAdapter<*, *>, S : DynamicState>(
        val classState: KClass<S>,
        val makeState: () -> S,
        val makeView: () -> V,
        val makePresenter: () -> P,
        val viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
)
