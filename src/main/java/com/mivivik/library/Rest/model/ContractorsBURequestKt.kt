/*
 * Builds a request from the user's business unit and a one-item contractor list, both read anew
 * each call.
 */
@file:JvmName("ContractorsBURequestKt")

package com.mivivik.library.Rest.model

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Singletons.User.User

fun currentKhBodyWithBUSingle() = ContractorsBURequest(
        User.getInstance().businessUnit,
        listOf(DataSource.CONTRACTOR.get())
)
