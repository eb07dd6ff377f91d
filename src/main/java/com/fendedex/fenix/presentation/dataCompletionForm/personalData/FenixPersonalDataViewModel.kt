/*
 * Loads the application info from the API, keeps it in the shared credentials, and exposes both
 * the registration link parsed from it and the whole load result. regUrl starts from the info
 * already held in the credentials. fetchAppInfo replaces it only on success, and it publishes the
 * link before the result.
 */
package com.fendedex.fenix.presentation.dataCompletionForm.personalData

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendedex.fenix.data.model.ApplicationInfoResponse
import com.fendedex.fenix.data.model.LoadResult
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.services.core.FenixApiException
import com.fendedex.fenix.services.core.FenixViewModel
import kotlinx.coroutines.launch

/**
 * Shared by the pages of one activity: the application info (kept in the credentials) and the
 * registration link it names.
 */
class FenixPersonalDataViewModel : FenixViewModel() {

    var regUrl: Uri? = Fenix.instance.credentials.appInfo?.registerUrl?.let { Uri.parse(it) }
        private set

    private val _regUrlEvent = MutableLiveData<Uri?>()
    val regUrlEvent: LiveData<Uri?> get() = _regUrlEvent

    private val _appInfoEvent = MutableLiveData<LoadResult<ApplicationInfoResponse, FenixApiException>>()
    val appInfoEvent: LiveData<LoadResult<ApplicationInfoResponse, FenixApiException>> get() = _appInfoEvent

    fun fetchAppInfo() {
        viewModelScope.launch {
            // A parsed API error is wrapped as a FenixApiException around an IllegalStateException
            // carrying its message, so observers get both kinds of failure as one type.
            val result: LoadResult<ApplicationInfoResponse, FenixApiException> =
                Fenix.instance.restClient.restApi.applicationInfo().use(
                    { appInfo -> LoadResult.Success(appInfo) },
                    { error -> LoadResult.Failure(FenixApiException(IllegalStateException(error.exceptionMessage), null, null, null)) },
                    { exception -> LoadResult.Failure(exception) }
                )
            if (result is LoadResult.Success) {
                Fenix.instance.credentials.appInfo = result.data
                regUrl = result.data.registerUrl?.let { Uri.parse(it) }
                // A success without registerUrl publishes null and clears any link held before.
                _regUrlEvent.value = regUrl
            }
            // A failure leaves regUrl and the credentials as they were.
            _appInfoEvent.value = result
        }
    }

    /** Drops what the shared pages left behind: a pending error. */
    fun clear() {
        apiErrorShown()
    }
}
