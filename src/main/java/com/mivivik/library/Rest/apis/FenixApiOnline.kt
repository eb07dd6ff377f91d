/*
 * Suspend Retrofit calls that fetch the contractors of a business unit and check a login by
 * posting a list of user properties. The {bu} path segment is filled from the wareId argument.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.Rest.model.ContractorsResponse
import com.mivivik.library.Rest.model.UserProperty
import com.mivivik.library.Rest.model.UserPropertyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FenixApiOnline {

    @GET("/api/mobile/contractors/getContractors/{bu}")
    suspend fun getContractorsSuspend(@Path("bu") wareId: String): Response<ContractorsResponse>

    @POST("/api/mobile/user/checkLogin/{bu}")
    suspend fun checkLoginSuspend(@Path("bu") wareId: String, @Body prepareAppInfo: List<UserProperty>): UserPropertyResponse
}
