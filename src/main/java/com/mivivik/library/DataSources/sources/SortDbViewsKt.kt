/*
 * Orders a database definition's model view adapters so that those whose model class carries
 * SortDbViews come first, by ascending priority, followed by all unannotated ones in their
 * original order.
 */
@file:JvmName("SortDbViewsKt")

package com.mivivik.library.DataSources.sources

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.structure.ModelViewAdapter

fun sortViews(def: DatabaseDefinition): List<ModelViewAdapter<*>> {
    val models = def.modelViewAdapters
    return models
            .map { it to it.modelClass.annotations.toList().filterIsInstance<SortDbViews>().firstOrNull() }
            .filter { pair -> pair.second != null }
            .let { annotatedViews ->
                val unannotatedViews = models - annotatedViews.map { it.first }.toSet()

                // sortedBy is stable, so views with equal priority keep their definition order;
                // the zero fallback never applies because null annotations were filtered out
                // above.
                return@let annotatedViews
                        .sortedBy { (_, annotation) -> annotation?.priority ?: 0 }
                        .map { (view, _) -> view } + unannotatedViews
            }
}
