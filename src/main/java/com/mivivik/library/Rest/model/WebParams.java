/*
 * Collects string key-value pairs and joins them into a URL query string. param puts a pair and
 * returns the same map, so calls can be chained. toEncodedUrlParams encodes values as UTF-8 and
 * toUrlParams leaves them raw. Pairs come out in HashMap order, not insertion order.
 */
package com.mivivik.library.Rest.model;

import com.inverce.mod.core.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebParams extends HashMap<String, String> {

    public static WebParams create(String key, String value) {
        return new WebParams().param(key, value);
    }

    public WebParams param(String key, String value) {
        put(key, value);
        return this;
    }

    /**
     * Only values are encoded, never keys, and a null value becomes the text "null". For example,
     * {a="x y"} encoded gives "a=x+y".
     */
    private String toParams(String encoding) {
        String result = "";
        for (Map.Entry<String, String> entry : entrySet()) {
            try {
                if (result.length() > 0) {
                    result += "&";
                }
                result += entry.getKey() + "=";
                if (encoding != null) {
                    result += URLEncoder.encode(String.valueOf(entry.getValue()), encoding);
                } else {
                    result += entry.getValue();
                }
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the exception is logged and the "key=" already appended
                // stays, with an empty value.
                Log.ex(e);
            }
        }
        return result;
    }

    public String toEncodedUrlParams() {
        return toParams("UTF-8");
    }

    public String toUrlParams() {
        return toParams(null);
    }
}
