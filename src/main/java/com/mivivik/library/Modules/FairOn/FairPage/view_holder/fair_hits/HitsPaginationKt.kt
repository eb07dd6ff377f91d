/*
 * Shared page size for hits pagination.
 */
@file:JvmName("HitsPaginationKt")

package com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits

const val HITS_PAGINATION_PAGE_SIZE = 30
