/*
 * Stateless no-argument callback; calling invoke leaves everything as it was.
 */
package com.mivivik.library.Core.search_filters.online

private object ImportNoOp : () -> Unit { override fun invoke() = Unit }
