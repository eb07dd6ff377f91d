/*
 * Replaces the literal $BUSINESS_UNIT placeholder in each outgoing URL with the user's business
 * unit before the request proceeds.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.verification.Conditions;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BusinessUnitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String oldUrl = chain.request().url().toString();
        String businessUnit;
        // Falls back to "ECT" when the user has no unit or the URL contains "sprlogowanie3". Every
        // occurrence of the placeholder is replaced, and URLs without it pass through unchanged.
        if (oldUrl.contains("sprlogowanie3") || Conditions.nullOrEmpty(User.getInstance().getBusinessUnit())){
            businessUnit = "ECT";
        } else {
            businessUnit = User.getInstance().getBusinessUnit();
        }
        String newUrl = oldUrl.replace("$BUSINESS_UNIT", businessUnit);
        Request newRequest = chain.request().newBuilder().url(newUrl).build();
        return chain.proceed(newRequest);
    }
}
