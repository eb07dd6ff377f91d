/*
 * Asks the server whether an Android app version is still valid. Both calls hit the same path, one
 * through an RxJava Single and one as a suspend function for coroutines.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.Rest.model.ValidVersionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiNoAuth {

    @GET("/api/mobile/valid/validVersionECT/{appVersion}/Android")
    fun checkIfVersionValid(@Path("appVersion") appVersion: String): Single<ValidVersionResponse>

    @GET("/api/mobile/valid/validVersionECT/{appVersion}/Android")
    suspend fun checkIfVersionValidSuspend(@Path("appVersion") appVersion: String): ValidVersionResponse
}
