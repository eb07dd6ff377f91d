/*
 * Builds unexecuted HTTP calls for the online API, filling in the current business unit and
 * contractor id read from User and DataSource at call time. Methods that start from the Retrofit
 * interface in Rest.apiOnline() take only its Request and rerun it as a plain OkHttp Call on
 * Rest.clientOnlineApi(), except getProductsForPhraseNew, which returns the Retrofit call itself.
 * Download-style requests use a per-call client derived with newBuilder() plus a
 * ProgressInterceptor, and JSON bodies are serialized with Rest's shared Gson. The caller must
 * execute or enqueue every returned call.
 */
package com.mivivik.library.Rest.apis;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.searchProduct.Filter;
import com.mivivik.library.DataSources.models.rest.searchProduct.PaginationOptions;
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductResponse;
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductsRequest;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interceptors.ProgressInterceptor;
import com.mivivik.library.Rest.interfaces.IProgressListener;
import com.mivivik.library.Rest.model.ContractorIdBodyKt;
import com.mivivik.library.Rest.model.ContractorsBURequest;
import com.mivivik.library.Rest.model.complaint.ComplaintHistoryRequest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.core.verification.Conditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiEkontrahent {

	public ApiEkontrahent() {
	}


	/**
	 * The Retrofit call only assembles the request for the current business unit; its Request is
	 * then run on the online client, so the caller gets an untyped OkHttp Call.
	 */
	public Call retrieveContractorData() {
		Request rrequest = Rest.apiOnline().getContractors(User.getInstance().getBusinessUnit()).request();
		return Rest.clientOnlineApi().newCall(rrequest);
	}


	/**
	 * FORCE_NETWORK makes OkHttp skip its cache and always go to the server. The
	 * ProgressInterceptor is added to a newBuilder() copy of the default client, so the listener
	 * sees only this call.
	 */
	public Call requestGetNoCache(String url, IProgressListener progressListener) {
		Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
		OkHttpClient client = Rest.clientDefault().newBuilder().addInterceptor(new ProgressInterceptor(progressListener)).build();
		return client.newCall(request);
	}

	public Call requestGetNoCacheOnline(String url, IProgressListener progressListener) {
		Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
		OkHttpClient client = Rest.clientOnlineApi().newBuilder().addInterceptor(new ProgressInterceptor(progressListener)).build();
		return client.newCall(request);
	}


	public Call checkOffers() {
		Request request =  Rest.apiOnline().checkOffers(User.getInstance().getBusinessUnit(), ContractorIdBodyKt.currentKhBody()).request();
		return Rest.clientOnlineApi().newCall(request);
	}


	public Call getOffers(IProgressListener progressListener) {
		// Fills the {contractorId} and {bu} placeholders of the template; String.replace throws
		// NullPointerException if either value is null.
		String getUrl = AppConfig.Server.ApiOnline.FOR_YOU_OFFER_DATA_URL
			.replace("{contractorId}", DataSource.CONTRACTOR.get())
			.replace("{bu}", User.getInstance().getBusinessUnit());

		Request request = new Request.Builder().get().url(getUrl).cacheControl(CacheControl.FORCE_NETWORK).build();
		OkHttpClient client = Rest.clientOnlineApi().newBuilder().addInterceptor(new ProgressInterceptor(progressListener)).build();
		return client.newCall(request);
	}


	/**
	 * Serializes data with Rest's Gson into a UTF-8 JSON body and posts it to url exactly as
	 * given, with no progress reporting.
	 */
	public <T> Call postONWithData(String url, T data) {
		OkHttpClient client = Rest.clientOnlineApi();
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String json = Rest.getGson().toJson(data);
		RequestBody body = RequestBody.create(JSON, json);
		Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).post(body).build();
		return client.newCall(request);
	}


	public retrofit2.Call<SearchProductResponse> getProductsForPhraseNew(String phrase, SortBy sortBy, int page, int itemsPerPage, boolean marketOffer, String category) {
		PaginationOptions paginationOptions = new PaginationOptions(page, itemsPerPage, true);
		// Any nonzero NETTO value switches price sorting to the net price field: PRICE_DESC maps
		// to "-netPrice" when NETTO is 1 and to "-price" when it is 0, a leading minus marking
		// descending order.
		boolean isNetPrice = AppConfigStore.NETTO.get() != 0;
		Map<SortBy, String> sortMap = MapMaker.New(SortBy.PRICE_ASC, isNetPrice ? "netPrice" : "price")
			.put(SortBy.PRICE_DESC, isNetPrice ? "-netPrice" : "-price")
			.put(SortBy.NAME_ASC, "name")
			.put(SortBy.NAME_DESC, "-name")
			.put(SortBy.DEFAULT, "score")
			.build();

		Filter filter = new Filter();
		filter.setSearch(phrase);
		filter.setMarketOffer(marketOffer);
		// A null category or sortBy leaves that filter field unset.
		if (category != null) {
			filter.setCategory(category);
		}
		if (sortBy != null) {
			filter.setSort(Conditions.firstNonNull(sortMap.get(sortBy)));
		}

		SearchProductsRequest searchRequest = new SearchProductsRequest(paginationOptions, filter);
		return Rest.apiOnline().getSearchProducts(searchRequest);
	}


	public RequestBody createContractorBURequest() {
		// Takes the business unit from User.LAST_BUSINESS_UNIT, not the live User instance, and
		// wraps the single contractor id in a one-element list.
		ContractorsBURequest request = new ContractorsBURequest(User.LAST_BUSINESS_UNIT.get(), Collections.singletonList(DataSource.CONTRACTOR.get()));
		String jsonData = Rest.getGson().toJson(request);
		return RequestBody.create(MediaType.parse("application/json"), jsonData);
	}


	public <T extends RequestBody> Call sendPostWithBody(DataSource.Defaults base, T requestBody) {
		OkHttpClient onlineClient = Rest.clientOnlineApi();
		// The service url goes through Rest.makeUrl; the caller supplies a ready body, for example
		// from createContractorBURequest.
		Request request = new Request.Builder().url(Rest.makeUrl(base.url())).post(requestBody).cacheControl(CacheControl.FORCE_NETWORK).build();
		return onlineClient.newCall(request);
	}


	public Call sendPostWithContractor(DataSource.Defaults service, boolean list) {

		// the contractor id is sent either as a one-element array or as a single object
		String data = list ? "[{\"KontrahentId\": \"%s\"}]" : "{\"KontrahentId\": \"%s\"}";

		OkHttpClient onlineClient = Rest.clientOnlineApi();
		// The id is inserted unescaped: for id 42 and list true the body is [{"KontrahentId":
		// "42"}], and a null id becomes the text null.
		String dataParam = String.format(data, DataSource.CONTRACTOR.get());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataParam);
		Request request = new Request.Builder().url(Rest.makeUrl(service.url())).post(body).cacheControl(CacheControl.FORCE_NETWORK).build();
		return onlineClient.newCall(request);
	}


	public Call getAlcoCategories(DataSource.Defaults service) {
				  String url = service.url();
		// {typ} is replaced with the getAlcoLevel() value; a null service url becomes an empty
		// string rather than failing here.
		if (url != null)  url = url.replace("{typ}", String.valueOf(User.getInstance().getAlcoLevel()));
		if (url == null)  url =  "";
		Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
		return Rest.clientOnlineApi().newCall(request);
	}


	/**
	 * Wraps each value in a one-entry map from key to String.valueOf(value): key "id" with [1, 2]
	 * gives [{id=1}, {id=2}]. A null list yields an empty list, and a null element maps to "null".
	 */
	public <T> List<HashMap<String, String>> toDictList(String key, List<T> values) {
		return Stream.ofNullable(values)
			.map(value -> (HashMap<String, String>) MapMaker.New(key, String.valueOf(value)).build())
			.toList();
	}


	public Call getMarketButton() {
		Request request = Rest.apiOnline().getMarketButton().request();
		return Rest.clientOnlineApi().newCall(request);
	}


	public Call getComplaintsHistory() {
		// Requests history from two weeks ago up to now, both dates formatted with
		// DATE_IN_2_FORMAT, passing "DataRej", "desc" and null as the remaining arguments.
		ComplaintHistoryRequest requestBodyBuilder = new ComplaintHistoryRequest(
			AppConfig.Server.DATE_IN_2_FORMAT.format(Tools.Time.getTwoWeeksAgo()),
			AppConfig.Server.DATE_IN_2_FORMAT.format(Tools.Time.getNow()),
			"DataRej",
			"desc",
			null
		);

		retrofit2.Call<?> call = Rest.apiOnline().getComplaintHistoryCall(requestBodyBuilder);
		Request request = call.request();
		return Rest.clientOnlineApi().newCall(request);
	}

}
