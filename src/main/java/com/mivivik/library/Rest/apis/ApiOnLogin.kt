/*
 * Posts a UrlWithAuthRequest to the auto-login token endpoint and emits the resulting
 * UrlWithAuthResponse once through an RxJava Single.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.Rest.model.UrlWithAuthRequest
import com.mivivik.library.Rest.model.UrlWithAuthResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiOnLogin {
    @POST("/Api/AutoLogin/Token")
    fun getUrlWithAuth(@Body body: UrlWithAuthRequest): Single<UrlWithAuthResponse>
}
