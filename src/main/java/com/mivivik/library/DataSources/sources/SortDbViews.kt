package com.mivivik.library.DataSources.sources

/**
 * Allows proper sorting of database views.
 * Priority determines order, from lowest to highest; views without this annotation come last.
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SortDbViews(val priority: Int = 0);
