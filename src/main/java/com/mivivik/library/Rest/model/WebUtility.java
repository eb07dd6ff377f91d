/*
 * Rewrites query parameters in URL strings with regular expressions; setParam first removes the
 * parameter, then appends it with the new value.
 */
package com.mivivik.library.Rest.model;

public class WebUtility {

    public static final String XH_TAG_BR_S_REGEX = "(<br[^>]*> *)(<br[^>]*> *)*";
    public static final String XH_TAG_ANY_REGEX = "<[^>]*>";
    public static final String PARAM_REGEX = "=([^&]*)";

    public static String setParam(String makeStaticUrl, String param, String value) {
        String baseUrl = removeParam(makeStaticUrl, param);
        return baseUrl + (baseUrl.contains("?") ? "&" : "?") + param + "=" + value;
    }

    public static String removeParam(String makeStaticUrl, String param) {
        if (makeStaticUrl.contains(param)) {
            // The lookbehind matches the name only at the start or right after "?" or "&", and the
            // match removes name=value up to the next "&". For example, removing b from
            // "u?a=1&b=2&c=3" gives "u?a=1&&c=3", which the next line collapses to "u?a=1&c=3".
            makeStaticUrl = makeStaticUrl.replaceAll("(?<![^?&])" + param + PARAM_REGEX, "");
            makeStaticUrl = makeStaticUrl.replaceAll("&{2,}", "&");
        }
        return makeStaticUrl;
    }
}
