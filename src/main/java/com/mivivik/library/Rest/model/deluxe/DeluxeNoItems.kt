/*
 * Holds optional search text and category; both default to null.
 */
package com.mivivik.library.Rest.model.deluxe

data class DeluxeNoItems(
	val search: String? = null,
	val category: String? = null
)
