/*
 * Builds a one-element request body from DataSource.CONTRACTOR.get() at each call.
 */
@file:JvmName("ContractorIdBodyKt")

package com.mivivik.library.Rest.model

import com.mivivik.library.DataSources.DataSource

fun currentKhBody() = listOf(ContractorIdBodyItem(
        DataSource.CONTRACTOR.get()
))
