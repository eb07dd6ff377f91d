package com.mivivik.library.Core.search_filters.base

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable

/**
 * Uses DBFlow's flowQueryList when flowQueryMode is true, otherwise plain queryList.
 */
fun <TModel> BaseModelQueriable<TModel>.flowQueryList(flowQueryMode: Boolean): List<TModel> =
    if (flowQueryMode) flowQueryList() else queryList()
