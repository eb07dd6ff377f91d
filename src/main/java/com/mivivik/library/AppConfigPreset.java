package com.mivivik.library;

import com.mivivik.library.DataSources.DataSource;

import java.util.Collections;
import java.util.List;

/**
 * Holds one environment's hosts and flags. Subclass constructors assign each field, and a field
 * left unassigned stays null or false and is copied into AppConfig as-is.
 */
public class AppConfigPreset {
    /**
     * Package-private, so AppConfig reads these directly from the same package.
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

    public List<DataSource.Defaults> SYNC_BLACK_LIST;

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
     * Differs from CONFIG_DEBUG only in isRELEASE and ALLOW_REPORTING. Every host is production.
     */
    public static class CONFIG_RELEASE extends AppConfigPreset {
        public CONFIG_RELEASE() {
            isRELEASE = true;
            ALLOW_REPORTING = true;
            SERVER_APP_SOUP = AppConfigServers.MiviVik.SOUP_PROD;
            SERVER_ONLINE_API = AppConfigServers.OnlineApi.PROD;
            ONLINE_API_SSO = AppConfigServers.OnlineApiSso.PROD;
            SERVER_EHURT_MINE = AppConfigServers.EHurtMine.PROD;
            // Collections.emptyList() is immutable, so adding to it throws
            // UnsupportedOperationException. Assign a new list instead of mutating this one.
            SYNC_BLACK_LIST = Collections.emptyList();
            CART_SOCKET_URL = AppConfigServers.CartSocket.PROD;
            SERVER_MERGE_CART = AppConfigServers.MergeCart.PROD;
            BULLETIN_HOST = AppConfigServers.BulletinHost.PROD;
            API_ON_LOGIN = AppConfigServers.ApiOnlineLogin.PROD;
            BUTTON_GRID_URL = AppConfigServers.ButtonGrid.PROD;
            BANNER_HOST = AppConfigServers.BannerHost.PROD;
        }
    }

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
     * Pre-production APIs with reporting on, while SERVER_APP_SOUP and SERVER_EHURT_MINE stay on
     * production.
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
     * Staging hosts throughout, except SERVER_EHURT_MINE, for which only PROD exists.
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
