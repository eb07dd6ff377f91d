/*
 * Describes one deployment environment as mutable host fields plus release and reporting flags.
 * Each environment has a subclass whose constructor fills the fields. AppConfig builds one
 * instance and copies its fields into constants. CONFIG_LOCAL and CONFIG_DEBUG_CMS_STG extend
 * another preset: their super() call fills every field first, and they then overwrite some.
 * LOCAL_SERVER and local() move hosts onto a server named by a system property.
 */
package com.mivivik.library;

import com.mivivik.library.DataSources.DataSource;

import java.util.Collections;
import java.util.List;

public class AppConfigPreset {
    /**
     * ALLOW_REPORTING, isRELEASE and ONLINE_API_SSO are package-private, so only code in
     * com.mivivik.library reads them directly, as AppConfig does with the two flags.
     */
    boolean ALLOW_REPORTING;

    boolean isRELEASE;
    public String SERVER_APP_SOUP;

    public String SERVER_ONLINE_API;
    String ONLINE_API_SSO;

    public String SERVER_EHURT_MINE;

    public String BANNER_HOST;
    public String SERVER_MERGE_CART;
    public String CART_SOCKET_URL;
    public String BULLETIN_HOST;
    public String API_ON_LOGIN;
    public String BUTTON_GRID_URL;

    /**
     * Every preset shown sets this to Collections.emptyList(), which is immutable, so adding to it
     * throws UnsupportedOperationException.
     */
    public List<DataSource.Defaults> SYNC_BLACK_LIST;

    /**
     * The stand-in server from the system property mhurt.server (e.g. "http://127.0.0.1:8080/"),
     * without its trailing slash; null when the property is not set.
     */
    public static final String LOCAL_SERVER = System.getProperty("mhurt.server") == null ? null
            : System.getProperty("mhurt.server").replaceAll("/+$", "");

    /**
     * The url with its scheme and host replaced by LOCAL_SERVER when that is set, else the url.
     */
    public static String local(String url) {
        // With no local server, the url comes back unchanged.
        if (LOCAL_SERVER == null) return url;
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return LOCAL_SERVER + (path < 0 ? "" : url.substring(path));
    }

    /**
     * The release app (or with mhurt.debug the debug one) with every host on the stand-in server LOCAL_SERVER.
     */
    public static class CONFIG_LOCAL extends CONFIG_RELEASE {
        /**
         * Needs LOCAL_SERVER to be non-null, since the socket url calls substring on it; AppConfig
         * builds this preset only after that check.
         */
        public CONFIG_LOCAL() {
            // CONFIG_RELEASE runs first, setting both flags true and SYNC_BLACK_LIST empty. The
            // lines below then replace every host with the local server.
            super();
            SERVER_APP_SOUP = LOCAL_SERVER;
            SERVER_ONLINE_API = LOCAL_SERVER;
            ONLINE_API_SSO = LOCAL_SERVER;
            SERVER_EHURT_MINE = LOCAL_SERVER;
            CART_SOCKET_URL = "ws" + LOCAL_SERVER.substring(LOCAL_SERVER.indexOf(':')) + "/socketcommunication";
            SERVER_MERGE_CART = LOCAL_SERVER;
            BULLETIN_HOST = LOCAL_SERVER;
            API_ON_LOGIN = LOCAL_SERVER;
            BUTTON_GRID_URL = LOCAL_SERVER + "/assets/new_promotions.json";
            BANNER_HOST = LOCAL_SERVER;
            // -Dmhurt.debug=true: the debug build, which differs from release only in these two flags.
            if (Boolean.getBoolean("mhurt.debug")) isRELEASE = ALLOW_REPORTING = false;
        }
    }

    /**
     * Takes everything from CONFIG_DEBUG except the MiviVik host and the button grid, which point
     * at staging. super() runs first, so these two assignments override it.
     */
    public static class CONFIG_DEBUG_CMS_STG extends CONFIG_DEBUG {
        public CONFIG_DEBUG_CMS_STG() {
            super();
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_STG;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.STG;
        }
    }

    /**
     * Production hosts with both isRELEASE and ALLOW_REPORTING true.
     */
    public static class CONFIG_RELEASE extends AppConfigPreset {
        public CONFIG_RELEASE() {
            isRELEASE = true;
            ALLOW_REPORTING = true;
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_PROD;
            SERVER_ONLINE_API = AppConfigServers.OnlineApi.PROD;
            ONLINE_API_SSO = AppConfigServers.OnlineApiSso.PROD;
            SERVER_EHURT_MINE = AppConfigServers.EHurtMine.PROD;
            SYNC_BLACK_LIST = Collections.emptyList();
            CART_SOCKET_URL = AppConfigServers.CartSocket.PROD;
            SERVER_MERGE_CART = AppConfigServers.MergeCart.PROD;
            BULLETIN_HOST = AppConfigServers.BulletinHost.PROD;
            API_ON_LOGIN = AppConfigServers.ApiOnlineLogin.PROD;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.PROD;
            BANNER_HOST = AppConfigServers.BannerHost.PROD;
        }
    }

    /**
     * Same hosts as CONFIG_RELEASE; only isRELEASE and ALLOW_REPORTING differ, both false.
     */
    public static class CONFIG_DEBUG extends AppConfigPreset {
        public CONFIG_DEBUG() {
            isRELEASE = false;
            ALLOW_REPORTING = false;
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_PROD;
            SERVER_ONLINE_API = AppConfigServers.OnlineApi.PROD;
            ONLINE_API_SSO = AppConfigServers.OnlineApiSso.PROD;
            SERVER_EHURT_MINE = AppConfigServers.EHurtMine.PROD;
            SYNC_BLACK_LIST = Collections.emptyList();
            CART_SOCKET_URL = AppConfigServers.CartSocket.PROD;
            SERVER_MERGE_CART = AppConfigServers.MergeCart.PROD;
            BULLETIN_HOST = AppConfigServers.BulletinHost.PROD;
            API_ON_LOGIN = AppConfigServers.ApiOnlineLogin.PROD;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.PROD;
            BANNER_HOST = AppConfigServers.BannerHost.PROD;
        }
    }

    /**
     * The online API, SSO, cart, bulletin, login, button grid and banner hosts are preprod, while
     * the MiviVik and EHurtMine hosts stay on production. Reporting stays on even though isRELEASE
     * is false.
     */
    public static class CONFIG_PREPROD extends AppConfigPreset {
        public CONFIG_PREPROD() {
            isRELEASE = false;
            ALLOW_REPORTING = true;
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_PROD;
            SERVER_ONLINE_API = AppConfigServers.OnlineApi.PREPROD;
            ONLINE_API_SSO = AppConfigServers.OnlineApiSso.PREPROD;
            SERVER_EHURT_MINE = AppConfigServers.EHurtMine.PROD;
            SYNC_BLACK_LIST = Collections.emptyList();
            CART_SOCKET_URL = AppConfigServers.CartSocket.PREPROD;
            SERVER_MERGE_CART = AppConfigServers.MergeCart.PREPROD;
            BULLETIN_HOST = AppConfigServers.BulletinHost.PREPROD;
            API_ON_LOGIN = AppConfigServers.ApiOnlineLogin.PREPROD;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.PREPROD;
            BANNER_HOST = AppConfigServers.BannerHost.PREPROD;
        }
    }

    /**
     * Every host is staging except EHurtMine, which has only a PROD value; both flags are false.
     */
    public static class CONFIG_UAT extends AppConfigPreset {
        public CONFIG_UAT() {
            isRELEASE = false;
            ALLOW_REPORTING = false;
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_STG;
            SERVER_ONLINE_API = AppConfigServers.OnlineApi.STG;
            ONLINE_API_SSO = AppConfigServers.OnlineApiSso.STG;
            SERVER_EHURT_MINE = AppConfigServers.EHurtMine.PROD;
            SYNC_BLACK_LIST = Collections.emptyList();
            CART_SOCKET_URL = AppConfigServers.CartSocket.STG;
            SERVER_MERGE_CART = AppConfigServers.MergeCart.STG;
            BULLETIN_HOST = AppConfigServers.BulletinHost.STG;
            API_ON_LOGIN = AppConfigServers.ApiOnlineLogin.STG;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.STG;
            BANNER_HOST = AppConfigServers.BannerHost.STG;
        }
    }
}
