/*
 * Adds token and customer headers to calls bound for a fixed set of backend hosts, on top of the
 * requests FenixAuthInterceptor already accepts. shouldIntercept decides which requests qualify.
 * The parent then supplies a token to setJwtToken, which rewrites both authorization headers and
 * may add a KHid header. Tokens the parent renews come back through the callback set in the
 * constructor, which stores them on User and broadcasts a NEW_FENIX_TOKEN state.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.FenixEctConfig;
import com.mivivik.library.Singletons.User.State;
import com.mivivik.library.Singletons.User.StateType;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Singletons.User.UserStateService;
import com.mivivik.library.Utility.Tools;
import com.fendedex.fenix.services.auth.FenixAuthInterceptor;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public class AuthTokenEhurtApiInterceptor extends FenixAuthInterceptor implements Interceptor {

    /**
     * These hosts are matched exactly against request hosts and are built once per instance from
     * config. The two HttpUrl.parse entries need http or https URLs, because parse returns null
     * for other schemes and construction would then fail.
     */
    private final String[] hosts = {
        host(FenixEctConfig.INSTANCE.getConfig().getBaseUrl()),
        host(AppConfig.PRESET.BULLETIN_HOST),
        host(AppConfig.PRESET.CART_SOCKET_URL),
            host(AppConfig.PRESET.SERVER_APP_SOUP),
            host(AppConfig.PRESET.SERVER_EHURT_MINE),
        HttpUrl.parse(AppConfig.PRESET.SERVER_MERGE_CART).host(),
        host(AppConfig.PRESET.SERVER_ONLINE_API),
        HttpUrl.parse(AppConfig.PRESET.API_ON_LOGIN).host(),
    };

    /** The host of a configured URL (the socket URL may use ws/wss), compared with request hosts. */
    private static String host(String url) {
        return URI.create(url).getHost();
    }

    public AuthTokenEhurtApiInterceptor() {
        // Only the access token is kept; the refresh token passed to this callback is not stored
        // here.
        setNewTokenCallback((token, refreshToken) -> {
            User.EHURT_BEARER_TOKEN.setValue(token);
            UserStateService.propagate(Arrays.asList(new State<>(StateType.NEW_FENIX_TOKEN, token)));
        });
    }

    @Override
    public Request setJwtToken(Chain chain, String token) {
        // With no token, the request goes on unchanged and no authorization headers are touched.
        if (token == null) {
            return chain.request();
        }
        Request request = chain.request();
        try {
            request = changeToken(request, token);
            request = addBusinessUnitHeader(request);
        } catch (Exception e) {
            String msg = "AuthTokenEhurtApiInterceptor setJwtToken Url: " + request.url().toString();
            Tools.getReporter().reportException(new Exception(msg, e));
        }
        return request;
    }

    private static Semaphore lock = new Semaphore(1);

    @Override
    public boolean shouldIntercept(Chain chain) {
        try {
            // A request qualifies if the parent accepts it or its host is in hosts. Any exception
            // is reported and counts as not qualifying, so that request goes out without a token.
            return super.shouldIntercept(chain) || Arrays.asList(hosts).contains(chain.request().url().host());
        } catch (Exception e) {
            String msg = "AuthTokenEhurtApiInterceptor Url: " + chain.request().url().toString();
            Tools.getReporter().reportException(new Exception(msg, e));
            return false;
        }
    }

    private Request changeEhurtApi(HttpUrl url, Request request) {
        if (url.host().equals("preprod-api.example")) {
            url = url.newBuilder()
                    .host("uat-api.example")
                    .build();

            request = request.newBuilder()
                    .url(url)
                    .build();
        }
        return request;
    }

    private Request changeToken(Request request, String token) {
        // Each header is removed before it is added because addHeader appends and would leave two
        // values. Both header names receive the same raw token.
        return request.newBuilder()
                .removeHeader("Authorization-Mobile")
                .addHeader("Authorization-Mobile", token)
                .removeHeader("Authorization")
                .addHeader("Authorization", token)
                .build();
    }


    private Request addBusinessUnitHeader(Request request) throws IOException {
        // KHid is added only when a current contractor with an id exists. Its value is the id, a
        // colon, then the business unit or an empty string; for example, id 123 with no unit gives
        // "123:".
        Contractor customer = Contractor.current();
        if (customer != null && customer.getId() != null) {
            String bu = User.getInstance().getBusinessUnit() != null ? User.getInstance().getBusinessUnit() : "";
            return request.newBuilder()
                    .removeHeader("KHid")
                    .addHeader("KHid",
                            customer.getId().concat(":")
                                    .concat(bu))
                    .build();
        }

        return request;
    }
}
