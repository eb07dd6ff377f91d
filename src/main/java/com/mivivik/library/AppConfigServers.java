/*
 * Holds the literal host urls of each environment, grouped by service into interfaces of constants
 * with STG, PREPROD and PROD members where a service has them. AppConfigPreset's subclasses pick
 * one member from each group. Adding an environment therefore means adding a member here and
 * assigning it in a preset.
 */
package com.mivivik.library;

public class AppConfigServers {

    public static final String APP_SCHEMA = "fendedex://mhurt";
    @Deprecated
    public static final String APP_LOGOUT_SCHEMA = "lib://logout";

    public static final String PARAM_BUSINESS_UNIT = "$BUSINESS_UNIT";


    public interface Payment {
        String PAYMENT = "https://payments.shop.example";
    }

    public interface SuggesterUrl {
        String
                STG_UAT = "http://admin.vendor.example/suggester",
                PROD = "http://suggest.shop.example/suggester";
    }

    public interface MiviVik {
        String
                SOUP_STG = "https://api-stg.vendor.example",
                SOUP_PROD = "https://api-app.shop.example";
    }

    /**
     * Extends OnlineApi, so its own STG, PREPROD and PROD hide OnlineApi's constants of the same
     * names, while STG_VPN is inherited. BulletinHost.PROD is the leaflets host, not
     * OnlineApi.PROD.
     */
    public interface BulletinHost extends OnlineApi {
        String
                STG = "https://api-uat.shop.example/epl_leaflets_api",
                PREPROD = "https://preprod.shop.example",
                PROD = "https://leaflets-api.shop.example";
    }

    /**
     * Hides OnlineApi's STG, PREPROD and PROD the same way BulletinHost does; only STG_VPN comes
     * from OnlineApi.
     */
    public interface MergeCart extends OnlineApi {
        String
                STG = "https://api-uat.shop.example/epl_cart_sync",
                PREPROD = "https://api-preprod.shop.example/epl_cart_sync",
                PROD = "https://signalr.shop.example";
    }

    public interface CartSocket {
        String
                STG = "wss://api-uat.shop.example/epl_cart_sync/socketcommunication",
                PREPROD = "https://api-preprod.shop.example/epl_cart_sync_signalr/socketcommunication",
                PROD = "https://signalr.shop.example/socketcommunication";
    }

    /**
     * PREPROD and PROD name the same prod assets file, so the preprod preset reads production
     * button data.
     */
    public interface ButtonGrid {
        String
                STG = "https://assets.shop.example/bin/epl/mobile/assets/stg/new_promotions.json",
                PREPROD = "https://assets.shop.example/bin/epl/mobile/assets/prod/new_promotions.json",
                PROD = "https://assets.shop.example/bin/epl/mobile/assets/prod/new_promotions.json";
    }

    /**
     * PREPROD and PROD are the same host.
     */
    public interface BannerHost {
        String
                STG = "https://uat.shop.example",
                PREPROD = "https://www.shop.example",
                PROD = "https://www.shop.example";
    }

    public interface ApiOnlineLogin {
        String
                STG = "https://login-uat.shop.example",
                PREPROD = "https://login-preprod.shop.example",
                PROD = "https://login.shop.example";
    }

    /**
     * Has only a PROD value, used by every preset except CONFIG_LOCAL, which substitutes the local
     * server.
     */
    public interface EHurtMine {
        String
                PROD = "https://api-my.shop.example";
    }

    public interface OnlineApiSso {
        String
                STG = "https://uat.shop.example",
                PREPROD = "https://sso-preprod.shop.example",
                PROD = "https://sso.shop.example";
    }

    /**
     * STG_VPN is plain http on port 8080, and it is also reachable through BulletinHost and
     * MergeCart by inheritance.
     */
    public interface OnlineApi {
        String
                STG = "https://api-uat.shop.example",
                PREPROD = "https://api-preprod.shop.example",
                PROD = "https://api.shop.example",
                STG_VPN = "http://dev.shop.example:8080";
    }
}
