/*
 * Declares Retrofit calls for trade-fair pages, fair URLs and tagged news. Each call returns an
 * RxJava Single that emits one parsed response or an error.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.DataSources.models.rest.NewsResponse
import com.mivivik.library.Rest.model.fair.FairPageResponse
import com.mivivik.library.Rest.model.fair.FairUlrResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiFair {

    /**
     * Has no relative path. The whole address comes from the url argument, and the three query
     * values are appended to it.
     */
    @GET
    fun getFairMainPage(@Url url: String, @Query("contractor_id") contractorId: String, @Query("NIP") nip:String, @Query("mobile") mobile:Boolean): Single<FairPageResponse>

    @GET("/trade-fairs")
    fun getFairUrls(@Query("contractor_id") contractorId: String, @Query("NIP") nip:String, @Query("mobile") mobile:Boolean): Single<FairUlrResponse>

    @GET("news/get")
    fun getNewsByTags(@Query("tags") tags: String,
                      @Query("full_body") fullBody: String,
                      @Query("contractor") contractor: String): Single<NewsResponse>

}
