/*
 * Builds and holds the app's shared HTTP stack. init creates several OkHttpClient variants, most
 * sharing one cookie jar, each with its own interceptor chain, and binds each Retrofit API
 * interface to a base URL and client. Everything is kept in static fields, so init must run before
 * the getters or request helpers are used; until then they return null. Helpers build module-data
 * requests, turn relative paths into absolute URLs, cancel calls, close responses, parse JSON with
 * a shared Gson and check module URLs against a blacklist.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.AppConfig;
import com.mivivik.library.AppConfigPreset;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.DataSources.models.adapters.DecimalSerializer;
import com.mivivik.library.DataSources.models.stored.OrderStatuses;
import com.mivivik.library.Debug.DebugApi;
import com.mivivik.library.Rest.apis.ApiMiviVik;
import com.mivivik.library.Rest.apis.ApiEkontrahent;
import com.mivivik.library.Rest.apis.ApiFair;
import com.mivivik.library.Rest.apis.ApiNoAuth;
import com.mivivik.library.Rest.apis.ApiOnLogin;
import com.mivivik.library.Rest.apis.ApiOnline;
import com.mivivik.library.Rest.apis.ApiPush;
import com.mivivik.library.Rest.apis.FenixApiOnline;
import com.mivivik.library.Rest.interceptors.MiviVikInterceptor;
import com.mivivik.library.Rest.interceptors.AuthTokenEhurtApiInterceptor;
import com.mivivik.library.Rest.interceptors.AuthTokenPushInterceptor;
import com.mivivik.library.Rest.interceptors.BusinessUnitInterceptor;
import com.mivivik.library.Rest.interceptors.CachesUILInterceptor;
import com.mivivik.library.Rest.interceptors.ClientAplicationHeaderInterceptor;
import com.mivivik.library.Rest.interceptors.FairAuthInterceptor;
import com.mivivik.library.Rest.interceptors.FenixAuthTokenEhurtApiInterceptor;
import com.mivivik.library.Rest.interceptors.ParamKHIdComplaintInterceptor;
import com.mivivik.library.Rest.interceptors.UatApiMobUrlInterceptor;
import com.mivivik.library.Rest.interfaces.CallToIRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IProgressListener;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Utility.SchemaHelper;
import com.mivivik.library.Utility.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.Log;
import com.inverce.mod.integrations.bugfixes.okhttp.TLS12OkHttpSupport;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Rest {

    private static List<String> blackList = new ArrayList<>();

    public static List<String> getBlackList() {
        return blackList;
    }

    private static Gson gson;
    private static Gson gsonSerializeNulls;

    /**
     * Created on first use and reused; HTML escaping is off so characters such as '<' and '=' stay
     * literal, and OrderStatuses, Double and Float use custom adapters.
     */
    public static Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(OrderStatuses.class, new OrderStatuses.Parser())
                    .registerTypeAdapter(Double.class, new DecimalSerializer<Double>())
                    .registerTypeAdapter(Float.class, new DecimalSerializer<Float>())
                    .create();

        return gson;
    }

    /**
     * Same settings as getGson, but null fields are written as JSON null instead of being left
     * out; the Retrofit converters do not use this instance.
     */
    public static Gson getGsonSerializeNulls() {
        if (gsonSerializeNulls == null)
            gsonSerializeNulls = new GsonBuilder()
                    .disableHtmlEscaping()
                    .serializeNulls()
                    .registerTypeAdapter(OrderStatuses.class, new OrderStatuses.Parser())
                    .registerTypeAdapter(Double.class, new DecimalSerializer<Double>())
                    .registerTypeAdapter(Float.class, new DecimalSerializer<Float>())
                    .create();

        return gsonSerializeNulls;
    }

    private static ApiMiviVik apiMiviVik;
    private static ApiOnline apiOnline;
    private static ApiEkontrahent ek;
    private static ApiPush apiPush;
    private static ApiNoAuth apiNoAuth;
    private static ApiFair apiFair;
    private static ApiOnLogin apiOnLogin;

    private static FenixApiOnline fenixApiOnline;

    /**
     * Holds only the instance made by the last createRetrofit call; after init that is the
     * ApiOnLogin one, which getDefaultRetrofit and prepareErrorConverter return or use.
     */
    private static Retrofit retrofit;
    private static OkHttpClient clientDefault;

    private static OkHttpClient clientOnlineApi;
    private static OkHttpClient clientFair;
    private static OkHttpClient clientPush;
    private static OkHttpClient clientNoAuth;
    private static OkHttpClient clientFenixOnlineApi;
    private static OkHttpClient clientCartSocket;

    public static void init() {

        // One manager accepting all cookies backs the jar given to both builders, so cookies set
        // through one client are sent by every client built from simple or base.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);

        // simple carries timeouts, cookies and a pool keeping up to 10 idle connections for 30
        // seconds; base adds the business-unit, MiviVik and debug interceptors on top of the same
        // settings.
        OkHttpClient.Builder simple = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .connectionPool(new ConnectionPool(10, 30, TimeUnit.SECONDS));

        OkHttpClient.Builder base = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .connectionPool(new ConnectionPool(10, 30, TimeUnit.SECONDS))
                .addInterceptor(new BusinessUnitInterceptor())
                .addInterceptor(new MiviVikInterceptor())
                .addInterceptor(DebugApi.INSTANCE);

        // base.build().newBuilder() copies base's settings into a fresh builder, so the cache
        // interceptor is added to this client only, not to base.
        clientDefault = TLS12OkHttpSupport.enableTls12OnPreLollipop(base.build().newBuilder()
                .addInterceptor(new CachesUILInterceptor(84960000L)))
                .build();

        // sets the ping interval on the shared base builder, so clients built from it afterwards keep it
        clientCartSocket = TLS12OkHttpSupport.enableTls12OnPreLollipop(base
                .pingInterval(30, TimeUnit.SECONDS)
                .build()
                .newBuilder())
                .build();

        // Interceptors run in the order added, after base's three; the last one passes each
        // request URL through AppConfigPreset.local before it is sent.
        clientOnlineApi = base.build().newBuilder()
                .addInterceptor(new ParamKHIdComplaintInterceptor())
                .addInterceptor(new AuthTokenEhurtApiInterceptor())
                .addInterceptor(new UatApiMobUrlInterceptor())
                .addInterceptor(new ClientAplicationHeaderInterceptor())
                // The news calls name their own host: on the stand-in server it takes them too.
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(AppConfigPreset.local(chain.request().url().toString())).build()))
                .build();

        // Built from simple, so it has none of base's interceptors, only the fair authorization
        // one.
        clientFair = simple.build().newBuilder()
                .addInterceptor(new FairAuthInterceptor())
                .build();

        clientPush = TLS12OkHttpSupport.enableTls12OnPreLollipop(base.build().newBuilder()
                .addInterceptor(new AuthTokenPushInterceptor()))
                .build();

        // Has no cookie jar and the default connection pool, and only the debug interceptor.
        clientNoAuth = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(DebugApi.INSTANCE)
                .build().newBuilder()
                .build();
        // Built from simple, so it skips the business-unit and MiviVik interceptors but adds its
        // own token, URL and debug interceptors.
        clientFenixOnlineApi = simple.build().newBuilder()
                .addInterceptor(new FenixAuthTokenEhurtApiInterceptor())
                .addInterceptor(new UatApiMobUrlInterceptor())
                .addInterceptor(DebugApi.INSTANCE)
                .build();

        // Each call overwrites the retrofit field, so this order decides which instance
        // getDefaultRetrofit returns; apiOnline, apiNoAuth and fenixApiOnline share a base URL but
        // differ in client.
        apiMiviVik = createRetrofit(ApiMiviVik.class, AppConfig.SERVER_APP_SOUP, clientDefault);
        apiOnline = createRetrofit(ApiOnline.class, AppConfig.SERVER_ONLINE_API, clientOnlineApi);
        apiFair = createRetrofit(ApiFair.class, AppConfig.SERVER_EHURT_MINE, clientFair);
        apiPush = createRetrofit(ApiPush.class, AppConfigPreset.local("https://pushapi.example"), clientPush);
        apiNoAuth = createRetrofit(ApiNoAuth.class, AppConfig.SERVER_ONLINE_API, clientNoAuth);
        fenixApiOnline = createRetrofit(FenixApiOnline.class, AppConfig.SERVER_ONLINE_API, clientFenixOnlineApi);
        apiOnLogin = createRetrofit(ApiOnLogin.class, AppConfig.API_ON_LOGIN, clientOnlineApi);
    }


    /**
     * Uses the non-null-serializing Gson for bodies, and the RxJava2 adapter lets API methods
     * return RxJava2 types as well as Call.
     */
    private static <T> T createRetrofit(Class<T> apiClass, String endpoint, OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(apiClass);
    }

    public static Retrofit getDefaultRetrofit() {
        return retrofit;
    }

    public static OkHttpClient clientDefault() {
        return clientDefault;
    }

    public static OkHttpClient clientCartSocket() {
        return clientCartSocket;
    }

    public static ApiOnline apiOnline() {
        return apiOnline;
    }

    public static FenixApiOnline fenixApiOnline() {
        return fenixApiOnline;
    }

    public static OkHttpClient clientOnlineApi() {
        return clientOnlineApi;
    }

    public static ApiMiviVik apiMiviVik() {
        return apiMiviVik;
    }

    public static ApiPush apiPush() {
        return apiPush;
    }

    /**
     * Created on first use rather than in init.
     */
    public static ApiEkontrahent apiMain() {
        if (ek == null)
            ek = new ApiEkontrahent();
        return ek;
    }

    /**
     * Passes the current schema URL and the progress listener to ApiEkontrahent.requestGetNoCache.
     */
    public static Call requestSchemaNoCache(IProgressListener progressListener) {
        return apiMain().requestGetNoCache(AppConfig.Server.SCHEMA_URL.get(), progressListener);
    }

    @Deprecated
    public static Call getPagesDataAsync(final IRestAsyncCompleted<String> callback) {
        // Goes through clientDefault, so base's interceptors and the cache interceptor apply.
        Request request = new Request.Builder().tag("getModule").url(AppConfig.Server.SCHEMA_URL.get()).build();
        Call call = clientDefault().newCall(request);
        call.enqueue(new CallToIRestAsyncCompleted(callback));
        return call;
    }

    public static Call getModuleDataAsync(BaseModuleInfo module, final IRestAsyncCompleted<String> callback) {
        // A null module or URL reports the error to the callback synchronously on the calling
        // thread and returns null, so callers must expect a null Call.
        if (module == null || module.getJsonUrl() == null) {
            callback.requestComplete(null, new ConnectionManagerException("Cant download data for null module"));
            return null;
        }

        Call call = getModuleDataCall(module, false);
        call.enqueue(new CallToIRestAsyncCompleted(callback));
        return call;
    }

    /**
     * Same checks as getModuleDataAsync, but the caller chooses whether to bypass the cache and
     * whether to use the authorized online client.
     */
    public static Call getModuleDataAsyncNoWrap(BaseModuleInfo module, boolean forceRefresh, final IRestAsyncCompleted<String> callback, boolean isOnlineApi) {
        if (module == null || module.getJsonUrl() == null) {
            callback.requestComplete(null, new ConnectionManagerException("Cant download data for null module"));
            return null;
        }

        Call call = getModuleDataCall(module, forceRefresh, isOnlineApi);
        call.enqueue(new CallToIRestAsyncCompleted(callback));
        return call;
    }

    public static Call getModuleDataCall(BaseModuleInfo module, boolean forceRefresh) {
        return getModuleDataCall(module, forceRefresh, false);
    }

    /**
     * The module URL is completed with the selected server, so a relative "x.json" becomes
     * SELECTED_APP_SOUP followed by "x.json"; absolute URLs pass through.
     */
    public static Call getModuleDataCall(BaseModuleInfo module, boolean forceRefresh, boolean isOnlineApi) {
        if (module == null || module.getJsonUrl() == null) return null;

        String url = makeUrl(module.getJsonUrl());
        Request.Builder request = new Request.Builder().tag("getModule").url(url);
        // FORCE_NETWORK skips the HTTP cache and always asks the server.
        if (forceRefresh)
            request.cacheControl(CacheControl.FORCE_NETWORK);

        if (isOnlineApi) { // online api has required authorization
            return clientOnlineApi().newCall(request.build());
        }
        return clientDefault().newCall(request.build());
    }

    /**
     * Only calls already executed and not yet canceled are canceled; a null array or null entries
     * are skipped.
     */
    public static void cancelIfPossible(retrofit2.Call<?>... calls) {
        if (calls != null)
            for (retrofit2.Call call : calls)
                if (call != null && call.isExecuted() && !call.isCanceled())
                    call.cancel();
    }

    /**
     * OkHttp counterpart of the Retrofit variant above, with the same checks.
     */
    public static void cancelIfPossible(Call... calls) {
        if (calls != null)
            for (Call call : calls)
                if (call != null && call.isExecuted() && !call.isCanceled())
                    call.cancel();
    }

    public static String makeUrl(String url) {
        return makeUrl(url, AppConfig.Server.SELECTED_APP_SOUP.get());
    }

    /**
     * The path fills %s and makeFendedexUrl's 200 fills %d, so path "abc" yields the pattern with
     * "abc.ashx?h=200".
     */
    public static String makeFendedexImageUrl(String path) {
        return makeFendedexUrl(AppConfigPreset.local("http://shop.example/images/%s.ashx?h=%d"), path);
    }

    public static String makeFendedexImageFullUrl(String path) {
        // This pattern has no %d, so the 200 passed by makeFendedexUrl is ignored.
        return makeFendedexUrl(AppConfigPreset.local("http://shop-uat.example/ZdjeciaFull/AukcjeBelgijskie/%s.ashx"), path);
    }

    private static String makeFendedexUrl(String fendedexUrl, String path) {
        // Null, empty or the literal text "null" yields null, and an already absolute path is
        // returned unchanged.
        if (path == null || path.length() == 0 || "null".equals(path)) return null;

        if (isValidUrl(path)) return path;
        return String.format(fendedexUrl, path, 200);
    }

    /**
     * Makes and validates url. If url is already valid {@param api}
     * is ignored and url is returned unmodified else it is added to the
     * end of {@param api}
     */
    public static String makeUrl(String url, String api) {
        if (url == null || url.length() == 0 || "null".equals(url)) return null;

        if (isValidUrl(url)) return url;
        return api + url;
    }

    private static boolean isValidUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("tel:") || url.startsWith("drawable://") || url.startsWith(SchemaHelper.SCHEMA);
    }

    public static String hostUrl(String url) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            return httpUrl.scheme() + "://" + httpUrl.host();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closing the body frees the connection; a failure is logged and not rethrown.
     */
    public static void close(Response response) {
        if (response != null) {
            try {
                response.body().close();
            } catch (Exception e) {
                Log.exs(e);
            }
        }
    }

    public static <T extends BaseModuleInfo> boolean blackListContains(T model) {
        if (model != null && !Util.nullOrEmpty(model.getJsonUrl())) {
            try {
                HttpUrl httpUrl = HttpUrl.parse(model.getJsonUrl());
                return getBlackList().contains(baseUrl(httpUrl));
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * TypeToken builds List<valueType> at runtime because generic types are erased; any failure is
     * logged and an empty list returned. The stream is not closed here, so the caller must close
     * it.
     */
    public static <T> List<T> parseArray(Class<T> valueType, InputStream in) {
        try {
            TypeToken<?> val = TypeToken.getParameterized(List.class, valueType);
            return getGson().fromJson(new InputStreamReader(in), val.getType());
        } catch (Exception e) {
            Log.ex("Parse array", e);
            return new ArrayList<>();
        }
    }

    /**
     * Returns null on any parse or read failure; the stream is left open for the caller to close.
     */
    public static <T> T parse(Class<T> valueType, InputStream in) {
        try {
            return getGson().fromJson(new InputStreamReader(in), valueType);
        } catch (Exception e) {
            Log.ex("Parse array", e);
            return null;
        }
    }

    /**
     * Uses the converter of the last Retrofit instance created, so init must have run first or
     * retrofit is null.
     */
    public static <T> Converter<ResponseBody, T> prepareErrorConverter(Class<T> errorType) {
        return retrofit.responseBodyConverter(errorType, new Annotation[0]);
    }

    public static OkHttpClient getClientDefault() {
        return clientDefault;
    }

    public static ApiNoAuth getApiNoAuth() {
        return apiNoAuth;
    }

    public static ApiFair getApiFair() {
        return apiFair;
    }


    public static ApiOnLogin getApiOnLogin() {
        return apiOnLogin;
    }

    /**
     * Joins scheme, host and encoded path, leaving out port and query, to match the format of the
     * blacklist entries.
     */
    private static String baseUrl(HttpUrl url) {
            return url.scheme() + "://" + url.host() + url.encodedPath();
    }
}
