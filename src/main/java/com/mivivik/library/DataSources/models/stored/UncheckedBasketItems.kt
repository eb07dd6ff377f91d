/*
 * Persists basket entries keyed jointly by ware id and contractorWithLogin, so each pair appears
 * at most once in uncheckedBasketItems.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
        name = "uncheckedBasketItems",
        database = DB::class)
data class UncheckedBasketItems(
        @PrimaryKey
        var wareId: String = "",
        @PrimaryKey
        var contractorWithLogin: String? = null
) : BaseModel()
