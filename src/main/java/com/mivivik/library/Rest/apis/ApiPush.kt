/*
 * Declares Retrofit calls to the push-notification service. Login and register send no header.
 * Every later user and push call carries tokenJwt as the Authorization header. For the push host,
 * AuthTokenPushInterceptor replaces that value with the stored JWT when it contains "Bearer", and
 * it repeats the call once after a re-login on a 401.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.pushNotification.ChangeTokenRequest
import com.mivivik.library.pushNotification.LoginRequest
import com.mivivik.library.pushNotification.LoginResponse
import com.mivivik.library.pushNotification.PushIdRequest
import com.mivivik.library.pushNotification.PushUpdateUserRequest
import com.mivivik.library.pushNotification.RegisterRequest
import com.mivivik.library.pushNotification.SwitchSapIdRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface ApiPush {
    @POST("/api/v1/user/login")
    fun pushLogin(@Body loginRequest: LoginRequest): Single<LoginResponse>

    @POST("/api/v1/user/register")
    fun pushRegister(@Body registerRequest: RegisterRequest): Single<Any>

    /**
     * tokenJwt is the complete header value, so it must include the "Bearer" marker if the
     * interceptor is to swap in the stored JWT.
     */
    @POST("/api/v1/user/changeToken")
    fun pushChangeToken(@Header("Authorization") tokenJwt: String, @Body changeTokenRequest: ChangeTokenRequest): Single<Any>

    @PUT("/api/v1/user/update")
    fun pushUpdateUser(@Header("Authorization") tokenJwt: String, @Body request: PushUpdateUserRequest): Single<Any>

    @POST("/api/v1/user/switchSapid")
    fun pushSwitchSapId(@Header("Authorization") tokenJwt: String, @Body switchSapIdRequest: SwitchSapIdRequest): Single<Any>

    /**
     * Returns the raw Response with no body, so callers can read the status code without any
     * parsing.
     */
    @POST("/api/v1/push/linkClicked")
    fun pushLinkClicked(@Header("Authorization") tokenJwt: String, @Body pushIdRequest: PushIdRequest): Single<Response<Void>>

    @POST("/api/v1/push/pushSeen")
    fun pushSeen(@Header("Authorization") tokenJwt: String, @Body pushIdRequest: PushIdRequest) : Single<Response<Void>>

    @POST("/api/v1/user/resign")
    fun pushResign(@Header("Authorization") tokenJwt: String): Single<String>
}
