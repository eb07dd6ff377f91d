/*
 * A call's outcome: Success carries data, Failure carries the error.
 */
package com.fendedex.fenix.data.model

sealed class LoadResult<out DATA, out ERROR> {
    data class Success<DATA>(val data: DATA) : LoadResult<DATA, Nothing>()
    data class Failure<ERROR>(val error: ERROR) : LoadResult<Nothing, ERROR>()
}
