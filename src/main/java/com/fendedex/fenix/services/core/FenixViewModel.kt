/*
 * Turns a failed Fenix call into one FenixUpsArgs on apiError, and apiErrorShown clears it to null
 * so that an observer that subscribes again gets null instead of the old error.
 */
package com.fendedex.fenix.services.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendedex.fenix.presentation.errorCommunicate.FenixUpsArgs
import com.fendedex.fenix.presentation.errorCommunicate.FenixUpsType

/**
 * Base of the module's view models: a failed call is posted on apiError, which the fragments turn
 * into the error screen.
 */
open class FenixViewModel : ViewModel() {
    private val _apiError = MutableLiveData<FenixUpsArgs?>()
    val apiError: LiveData<FenixUpsArgs?> get() = _apiError

    protected fun postApiException(exception: FenixApiException) {
        // The raw body is read as an ApiError; a body that is not valid JSON gives null instead of
        // throwing.
        val error = exception.errorRaw?.let {
            kotlin.runCatching { com.fendedex.fenix.services.FenixRestClient.gson.fromJson(it, FenixUpsArgs.ApiError::class.java) }.getOrNull()
        }
        // The error type is API_ERROR only when the parsed body names an exceptionType; otherwise
        // it is EXCEPTION.
        _apiError.postValue(
            FenixUpsArgs(
                errorUpsType = if (error?.exceptionType != null) FenixUpsType.API_ERROR else FenixUpsType.EXCEPTION,
                apiException = exception,
                statusCode = exception.code,
                error = error,
                uuid = error?.uuid,
            )
        )
    }

    fun apiErrorShown() {
        // This sets value directly, so it must run on the main thread.
        _apiError.value = null
    }
}
