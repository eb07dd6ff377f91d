/*
 * No-argument callback that performs no work when it is invoked.
 */
package com.mivivik.library.Core.search_filters.online

private object ImportAllNoOp : () -> Unit { override fun invoke() = Unit }
