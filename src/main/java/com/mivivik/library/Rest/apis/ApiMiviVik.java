/*
 * Declares a Retrofit interface for generic GET, form-encoded POST and PUT calls to a
 * caller-supplied URL, each also offered in a variant that adds a Cache-Control: no-cache header.
 * Form fields come from the @FieldMap map.
 */
package com.mivivik.library.Rest.apis;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiMiviVik {

	@GET
	Call<ResponseBody> get(@Url String url, @QueryMap HashMap<String, String> headers);

	@FormUrlEncoded
	@POST
	Call<ResponseBody> post(@Url String url, @QueryMap HashMap<String, String> headers, @FieldMap HashMap<String, String> data);

	@FormUrlEncoded
	@PUT
	Call<ResponseBody> put(@Url String url, @QueryMap HashMap<String, String> headers, @FieldMap HashMap<String, String> data);

	@Headers("Cache-Control: no-cache")
	@GET
	Call<ResponseBody> getNoCache(@Url String url, @QueryMap HashMap<String, String> headers);

	@FormUrlEncoded
	@Headers("Cache-Control: no-cache")
	@POST
	Call<ResponseBody> postNoCache(@Url String url, @QueryMap HashMap<String, String> headers, @FieldMap HashMap<String, String> data);

	@FormUrlEncoded
	@Headers("Cache-Control: no-cache")
	@PUT
	Call<ResponseBody> putNoCache(@Url String url, @QueryMap HashMap<String, String> headers, @FieldMap HashMap<String, String> data);
}
