/*
 * Turns one Retrofit call outcome, a Response or a Throwable, into a success body, an error body
 * parsed by Gson into errorType, or an exception, all fixed once in init. Callers then pass three
 * callbacks to use, or to useNoContent for bodiless replies, and the matching when branch calls
 * one of them. Status code and endpoint branches come first, so their order decides which callback
 * wins.
 */
package com.fendedex.fenix.services.core

import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.services.FenixRestClient
import java.lang.reflect.Type
import java.net.ConnectException
import retrofit2.Response

class FenixModelAndErrorResponse<SUCCESS, ERROR>(
    throwable: Throwable?,
    response: Response<SUCCESS>?,
    val successType: Type,
    val errorType: Type
    ) {

    /**
     * With no response the safe calls yield null and toString gives the text "null", so endpoint
     * is always a String and the contains checks simply fail to match.
     */
    val endpoint = response?.raw()?.request?.url.toString()
    val code = response?.code()
    private var errorRaw: String? = null

    val body: SUCCESS?
    val error: ERROR?
    val exception: Throwable?

    init {
        var exception: Throwable? = throwable
        var errorBody: ERROR?
        var body: SUCCESS? = null
        // A successful reply keeps only its body; a failed one with an error body is read and
        // parsed, and a read or parse failure replaces any given throwable.
        if (response?.isSuccessful == true) {
            body = response.body()
            errorBody = null
        } else if (response?.errorBody() != null) {
            try {
                errorRaw = response.errorBody()?.string()
                errorBody = FenixRestClient.gson.fromJson<ERROR>(errorRaw, errorType)
            } catch (t: Throwable) {
                exception = t
                errorBody = null
            }
        } else {
            errorBody = null
        }

        this.body = body
        this.error = errorBody
        // An exception is produced only when neither body nor error exists, e.g. a 204 with no
        // body gets an IllegalStateException.
        this.exception = when {
            exception != null -> exception
            this.body != null || this.error != null -> null
            else -> IllegalStateException("Not enough information to provide proper exception")
        }
    }

    val isSuccess: Boolean
        get() {
            // Elvis binds tighter than the comparisons, so a missing code counts as 0 and fails
            // the 200..299 range.
            return body != null && code ?: 0 >= 200 && code ?: 0 < 300
        }


    fun <T> use(success: (SUCCESS) -> T,
                error: (ERROR) -> T,
                exception: (FenixApiException) -> T
    ): T = when {
        code != null && code >= 500 -> exception(
            FenixApiException(IllegalStateException(), code, errorRaw, endpoint))

        // A 400 from these four endpoints goes to error only when its body parsed; otherwise later
        // branches decide.
        !isSuccess && endpoint != null && (endpoint.contains(Fenix.instance.config.endpoints.userChangePassword)
                || endpoint.contains(Fenix.instance.config.endpoints.changePasswordByCode)
                || endpoint.contains(Fenix.instance.config.endpoints.requiredChangePassword)
                || endpoint.contains(Fenix.instance.config.endpoints.validityUserInfo)) && code == 400 && this.error != null -> error(
            this.error)

        !isSuccess && code in 401..404 && endpoint != null && endpoint.contains(Fenix.instance.config.endpoints.refreshLogin) ->
            exception(FenixApiException(ConnectException(), this.code, errorRaw, this.endpoint))

        // Refresh covers 401..404 but login only 402..404, so a 401 from userLogin falls through
        // to error when its body parsed.
        !isSuccess && code in 402..404 && endpoint != null && endpoint.contains(Fenix.instance.config.endpoints.userLogin)  ->
            exception(FenixApiException(ConnectException(), this.code, errorRaw, this.endpoint))

        !isSuccess && code == 400 && endpoint != null
                && !endpoint.contains(Fenix.instance.config.endpoints.userLogin)
                && !endpoint.contains(Fenix.instance.config.endpoints.refreshLogin) ->
            exception(FenixApiException(ConnectException(), this.code, errorRaw, this.endpoint))

        isSuccess && this.body != null -> success(this.body)
        this.error != null -> error(this.error)
        this.exception != null -> exception(FenixApiException(this.exception, code, errorRaw, endpoint))
        else -> exception(FenixApiException(IllegalStateException(), code, errorRaw, endpoint))
    }

    /**
     * Like use, but any 2xx code means success even with no body, which init would have turned
     * into an IllegalStateException.
     */
    fun <T> useNoContent(success: () -> T,
                         error: (ERROR) -> T,
                         exception: (FenixApiException) -> T
    ): T = when {
        code != null && code >= 500 -> exception(
            FenixApiException(IllegalStateException(), code, errorRaw, endpoint))

        code ?: 0 >= 200 && code ?: 0 < 300 -> success()

        !isSuccess && endpoint != null && (endpoint.contains(Fenix.instance.config.endpoints.userChangePassword)
                || endpoint.contains(Fenix.instance.config.endpoints.changePasswordByCode)
                || endpoint.contains(Fenix.instance.config.endpoints.requiredChangePassword)
                || endpoint.contains(Fenix.instance.config.endpoints.validityUserInfo)) && code == 400 && this.error != null -> error(
            this.error)

        // Here it is 401, not 400, that is forced to exception on endpoints other than login and
        // refresh; a 400 there falls to the parsed error or stored exception.
        !isSuccess && code == 401 && endpoint != null
                && !endpoint.contains(Fenix.instance.config.endpoints.userLogin)
                && !endpoint.contains(Fenix.instance.config.endpoints.refreshLogin) ->
            exception(FenixApiException(ConnectException(), this.code, errorRaw, this.endpoint))

        this.error != null -> error(this.error)
        this.exception != null -> exception(FenixApiException(this.exception, code, errorRaw, endpoint))
        else -> exception(FenixApiException(IllegalStateException(), code, errorRaw, endpoint))
    }
}
