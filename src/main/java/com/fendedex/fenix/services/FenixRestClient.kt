/*
 * Builds one Retrofit service over OkHttp and exposes the Fenix API calls as suspend functions of
 * RestApi. Each call takes its endpoint from config.endpoints and adds a Bearer header where a
 * token is given. It then goes through call, which turns the raw response or a thrown exception
 * into a FenixModelAndErrorResponse typed by the expected success and error bodies.
 */
package com.fendedex.fenix.services

import com.fendedex.fenix.FenixConfig
import com.fendedex.fenix.data.model.ApplicationInfoResponse
import com.fendedex.fenix.data.model.UserData
import com.fendedex.fenix.data.model.login.FenixLoginRequest
import com.fendedex.fenix.data.model.login.FenixLoginResponse
import com.fendedex.fenix.data.model.login.FenixRefreshLoginRequest
import com.fendedex.fenix.data.model.password.reset.ChangePasswordByCodeRequest
import com.fendedex.fenix.data.model.password.reset.ResetPasswordRequest
import com.fendedex.fenix.data.model.password.reset.UserChangePasswordRequest
import com.fendedex.fenix.data.model.password.reset.ResetPasswordResponse
import com.fendedex.fenix.data.model.password.reset.VerifyCodeRequest
import com.fendedex.fenix.data.model.password.reset.VerifyCodeResponse
import com.fendedex.fenix.presentation.errorCommunicate.FenixUpsArgs
import com.fendedex.fenix.services.core.FenixModelAndErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException

/**
 * Talks HTTP to the Fenix API at config.baseUrl, on the paths of config.endpoints.
 */
class FenixRestClient(private val config: FenixConfig) {

    /**
     * Every method returns the raw body, so call does the response parsing; Retrofit's Gson
     * converter only serializes the request bodies.
     */
    private interface Service {
        @POST
        suspend fun post(@Url url: String, @Body body: Any): Response<ResponseBody>

        @POST
        suspend fun post(@Url url: String, @Header("Authorization") authorization: String, @Body body: Any): Response<ResponseBody>

        @GET
        suspend fun get(@Url url: String, @Query("clientId") clientId: String): Response<ResponseBody>

        @GET
        suspend fun getAuthorized(@Url url: String, @Header("Authorization") authorization: String): Response<ResponseBody>
    }

    /**
     * A base URL without a trailing slash gets one, as Retrofit requires. A base ending in /api
     * becomes /api/, so a relative endpoint resolves under it instead of replacing the api
     * segment.
     */
    private val service: Service = Retrofit.Builder()
        .baseUrl(config.baseUrl.let { if (it.endsWith("/")) it else "$it/" })
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(Service::class.java)

    val restApi = RestApi()

    inner class RestApi {
        private val endpoints get() = config.endpoints

        suspend fun userLogin(request: FenixLoginRequest) =
            call<FenixLoginResponse, FenixLoginResponse> { service.post(endpoints.userLogin, request) }

        suspend fun refreshLogin(request: FenixRefreshLoginRequest) =
            call<FenixLoginResponse, FenixLoginResponse> { service.post(endpoints.refreshLogin, request) }

        suspend fun resetPassword(request: ResetPasswordRequest) =
            call<ResetPasswordResponse, FenixUpsArgs.ApiError> { service.post(endpoints.recoverPassword, request) }

        suspend fun verifyCode(request: VerifyCodeRequest) =
            call<VerifyCodeResponse, FenixUpsArgs.ApiError> { service.post(endpoints.codeVerification, request) }

        // Calls whose success body is not used parse it as Any, so any JSON is accepted.
        suspend fun changePasswordByCode(request: ChangePasswordByCodeRequest) =
            call<Any, FenixUpsArgs.ApiError> { service.post(endpoints.changePasswordByCode, request) }

        suspend fun userChangePassword(token: String, request: UserChangePasswordRequest) =
            call<Any, FenixUpsArgs.ApiError> { service.post(endpoints.userChangePassword, "Bearer $token", request) }

        suspend fun requiredFields(token: String) =
            call<UserData, FenixUpsArgs.ApiError> { service.getAuthorized(endpoints.requiredFields, "Bearer $token") }

        suspend fun saveUserData(token: String, request: UserData) =
            call<Any, FenixUpsArgs.ApiError> { service.post(endpoints.saveUserData, "Bearer $token", request) }

        // @Body needs a value, so an empty object is sent, which Gson writes as {}.
        suspend fun revokeUserApplicationAccess(token: String) =
            call<Any, FenixUpsArgs.ApiError> { service.post(endpoints.revokeUserApplicationAccess, "Bearer $token", Any()) }

        suspend fun applicationInfo() =
            call<ApplicationInfoResponse, FenixUpsArgs.ApiError> { service.get(endpoints.getApplicationInfo, config.clientId) }
    }

    /**
     * Runs the call and reads the body as SUCCESS; an error body is left for
     * FenixModelAndErrorResponse to read as ERROR. A thrown exception becomes its exception.
     */
    private suspend inline fun <reified SUCCESS, reified ERROR> call(
        crossinline block: suspend () -> Response<ResponseBody>
    ): FenixModelAndErrorResponse<SUCCESS, ERROR> {
        // Reified types let these anonymous TypeToken subclasses capture the full generic types,
        // such as a List element type, for Gson.
        val successType = object : TypeToken<SUCCESS>() {}.type
        val errorType = object : TypeToken<ERROR>() {}.type
        return try {
            val raw = block()
            val response: Response<SUCCESS> = if (raw.isSuccessful) {
                // A missing or blank body gives a null success value instead of a Gson error; a
                // 204 response yields Response.success(null), for example.
                val body: SUCCESS? = raw.body()?.string()?.takeIf { it.isNotBlank() }?.let { gson.fromJson<SUCCESS>(it, successType) }
                Response.success(body, raw.raw())
            } else {
                // A missing error body is replaced by an empty one, since Response.error needs a
                // body.
                Response.error(raw.errorBody() ?: "".toResponseBody(), raw.raw())
            }
            FenixModelAndErrorResponse(null, response, successType, errorType)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other throwable, such as a timeout, an I/O failure or a Gson parse error of a
            // success body, is returned together with the types.
            FenixModelAndErrorResponse(t, null, successType, errorType)
        }
    }

    companion object {
        /**
         * Shared by the converter factory and call; it lives in the companion, so it exists before
         * the service property is built.
         */
        val gson: Gson = Gson()
    }
}
