/*
 * Gathers the app's build-wide settings. A single preset object is built when the interface is
 * first initialized, and the host constants below are copied out of it, so the app sees one
 * environment. The preset is CONFIG_LOCAL when the mhurt.server system property was set at load
 * time, and CONFIG_RELEASE otherwise. The nested Server types join those hosts with fixed endpoint
 * paths, either into absolute urls at initialization or as relative paths. The other nested types
 * hold flags, slot codes and limits read as plain constants.
 */
package com.mivivik.library;

import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.core.configuration.Value;
import com.inverce.mod.core.configuration.primitive.StringValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("SameParameterValue")
public interface AppConfig {
	// API CONSTANTS
	AppConfigPreset PRESET = AppConfigPreset.LOCAL_SERVER != null ? new AppConfigPreset.CONFIG_LOCAL() : new AppConfigPreset.CONFIG_RELEASE();

	/**
	 * Read from PRESET once; later writes to the preset object's fields do not reach these
	 * constants.
	 */
	boolean isRELEASE = PRESET.isRELEASE;
	boolean ALLOW_REPORTING = PRESET.ALLOW_REPORTING;

	String SERVER_APP_SOUP = PRESET.SERVER_APP_SOUP;
	String SERVER_ONLINE_API = PRESET.SERVER_ONLINE_API;
	String SERVER_EHURT_MINE = PRESET.SERVER_EHURT_MINE;

	String API_ON_LOGIN = PRESET.API_ON_LOGIN;
	/**
	 * The PROD prefixes add a leading m to the STG ones; getComplaintAttachmentUrl makes the same
	 * /api versus /m/api choice from the host.
	 */
	String API_ON_STG_PATH = "api/mobile";
	String API_ON_STG_PATH_COUPON = "/api";
	String API_ON_PROD_PATH = "m/api/mobile";
	String API_ON_PROD_PATH_COUPON = "/m/api";

	String CART_SOCKET_URL = PRESET.CART_SOCKET_URL;
	/**
	 * Takes the preset's SERVER_MERGE_CART under another name; ApiOnlineCart prefixes its
	 * OfflineSync paths with it.
	 */
	String MERGE_CART_URL = PRESET.SERVER_MERGE_CART;

	String BULLETIN_HOST = PRESET.BULLETIN_HOST;

	String FENDEDEX_MARKET_INVOICE_URL = "https://shop.example/market/moje-konto/faktury";
	String HUAWEI_STORE_LINK = "https://appgallery.cloud.huawei.com/marketshare/app/APP_ID";
	/**
	 * Ends in id=, so an application id must be appended to form a usable store link.
	 */
	String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";

	String BUTTON_GRID_URL = PRESET.BUTTON_GRID_URL;
	String BANNER_HOST = PRESET.BANNER_HOST;

	boolean SMARTLOOK_ENABLED = true;

	String
			SERVER_PUSH = "https://push-api.shop.example";

	// SETTINGS ------------------
	boolean CHECK_FOR_UNUSED = false;

	boolean IGNORE_SYNC_ERRORS = false && !CHECK_FOR_UNUSED;
	boolean LOG_VERBOSE_SOCKETS = true;

	String DEBUG_CONTRACTOR = isRELEASE ? "" : "";

	interface BusinessUnit {
		String ECM = "ECM";
		String ECT = "ECT";
	}

	interface Promo {
		String DELUXE_TYPE_PROMO = "DLX";
		String HIT_TYPE_PROMO = "HIT";
	}

	class Server {
		public static final boolean DOWNLOAD_SCHEMA_ON_ACTIVITY = false;

		/**
		 * Starts with the preset's MiviVik host. SCHEMA_URL reads it through get() each time its
		 * getter runs, so whatever it holds at that moment decides the schema url.
		 */
		public static Value<String> SELECTED_APP_SOUP = new StringValue(SERVER_APP_SOUP);

		/**
		 * Every formatter is built with the default locale as it was when Server first
		 * initialized. The _RAW patterns need a literal T between the date part and the time part.
		 */
		public static SimpleDateFormat DATE_IN_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		public static SimpleDateFormat DATE_IN_FORMAT_2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		public static SimpleDateFormat DATE_IN_FORMAT_RAW = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		public static SimpleDateFormat DATE_IN_FORMAT_2_RAW = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault());
		public static SimpleDateFormat DATE_IN_2_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		public static SimpleDateFormat DATE_OUT_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		public static SimpleDateFormat DATE_OUT_2_FORMAT = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		public static SimpleDateFormat DATE_OUT_REVERSE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		public static SimpleDateFormat DATE_DOT_HOURS = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		public static SimpleDateFormat DATE_DOT_HOURS_REVERSE = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
		public static SimpleDateFormat HOUR_ONLY_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
		public static SimpleDateFormat DAY_MONTH_ONLY_FORMAT = new SimpleDateFormat("MM-dd", Locale.getDefault());
		public static SimpleDateFormat DAY_MONTH_FORMAT = new SimpleDateFormat("dd.MM", Locale.getDefault());
		/**
		 * EEE and MMM print day and month names, so this output follows the default locale
		 * captured at initialization.
		 */
		public static SimpleDateFormat DATE_FORMAT_DAY_WEEK = new SimpleDateFormat("EEE MMM d yyyy", Locale.getDefault());
		public static SimpleDateFormat DATE_IN_FORMAT_2_COMMA = new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault());
		/**
		 * The first lambda rebuilds the url on every call, so for a host H it returns
		 * H/gzip/schema. The second lambda discards whatever it is given.
		 */
		public static Value<String> SCHEMA_URL = new Value<>(
				() -> SELECTED_APP_SOUP.get() + "/gzip/schema",
				s -> {
				}
		);

		/**
		 * The /m/api prefix is used only when SERVER_ONLINE_API equals the OnlineApi.PROD value.
		 * Every other host gets /api, including a local server, since CONFIG_LOCAL replaces that
		 * host. The result is host + prefix + COMPLAINT_IMAGE_SUFFIX and ends with a slash.
		 */
		public static String getComplaintAttachmentUrl() {
			return SERVER_ONLINE_API.equals("https://api.shop.example") ?
					SERVER_ONLINE_API + "/m/api" + ApiOnline.COMPLAINT_IMAGE_SUFFIX :
					SERVER_ONLINE_API + "/api" + ApiOnline.COMPLAINT_IMAGE_SUFFIX;
		}

		/**
		 * Uses the same host test as getComplaintAttachmentUrl but ends in
		 * COMPLAINT_CENTRAL_ASSORTMENT_IMAGE_SUFFIX.
		 */
		public static String getCentralAssortmentComplaintAttachmentUrl() {
			return SERVER_ONLINE_API.equals("https://api.shop.example") ?
					SERVER_ONLINE_API + "/m/api" + ApiOnline.COMPLAINT_CENTRAL_ASSORTMENT_IMAGE_SUFFIX :
					SERVER_ONLINE_API + "/api" + ApiOnline.COMPLAINT_CENTRAL_ASSORTMENT_IMAGE_SUFFIX;

		}

		public interface ApiOnline {

			/**
			 * These are String.format patterns. IMAGES needs a string for the name and an integer
			 * for h; FULL_IMAGES needs only the string.
			 */
			String
					IMAGES = "http://www.shop.example/images/%s.ashx?h=%d",
					FULL_IMAGES = "http://uat.shop.example/ZdjeciaFull/AukcjeBelgijskie/%s.ashx";

			/**
			 * Relative paths. Braced segments such as {couponId} and {orderHeadId} must be
			 * replaced before a request is sent.
			 */
			String
					ACTIVATE_COUPON = "/api/coupons/activateCoupon/mobile",
					DEACTIVATE_COUPON = "/api/coupons/deactivateCoupon/mobile/{couponId}",
					CLAIM_COUPON = "/api/coupons/claimCoupon/mobile/{couponId}/{orderHeadId}",
					GET_DASHBOARD_COUPONS = "/api/Dashboard/getDashboardCoupons/{amount}/mobile",
					GET_COUPONS = "/api/coupons/getCoupons/mobile";

			String PUSH_CODE = "/api/mobile/user/getPushSecretCode";

			String
					GET_BELGIAN_AUCTIONS = "/api/belgianAuctions/getBelgianAuctionsHeaders",
					GET_AUCTION_HISTORY = "/api/belgianAuctions/auctionHistory",
					GET_BELGIAN_AUCTION_DETAILS = "/api/belgianAuctions/getBelgianAuctionsDetails/{auctionId}",
					DEFAULT_WATCH_URL = "/api_socketio?KHid={contractorId}",
					DEFAULT_NOTICE_URL = "/api/belgianAuctions/updateFollowBelgianAuction/{auction_id}/{follow}",
					DEFAULT_BID_URL = "/api/belgianAuctions/buyNow",
					DEFAULT_REGULATIONS_URL = "https://api-my.shop.example/uploads/b5/b54625f722e3ef3ae4a07d67018e8447/regulamin_licytacji.pdf";

			/**
			 * Absolute, because SERVER_ONLINE_API is joined in when ApiOnline initializes; {bu}
			 * and {contractorId} remain to be filled.
			 */
			String FOR_YOU_OFFER_DATA_URL = SERVER_ONLINE_API + "/api/mobile/offer/Offer/{bu}/{contractorId}";
			String PAYMENT_PLATFORM = SERVER_ONLINE_API + "/api/mobile/finances/PaymentPlatformUrl/{bu}/{contractorId}";
			String COMPLAINT_IMAGE_SUFFIX = "/complaint/getFreshComplaintAttachment/";
			String COMPLAINT_CENTRAL_ASSORTMENT_IMAGE_SUFFIX = "/complaint/getComplaintAttachment/";

			String OFFERS_SEARCH = "/api/offer/getOfferListWithPromotions";

			// Auth
			Map<String, String> AUTH_DEFULTS = MapMaker.New("grant_type", "password")
					.put("client_id", "CLIENT_ID")
					.put("client_secret", "CLIENT_SECRET")
					.put("scope", "openid profile email")
					.build();

			// NewsLetter API
			String
					NEWSLETTER_LIST = BULLETIN_HOST + "/api/Leaflets/getLeaflets/{contractorId}/{bu}",
					NEWSLETTER_GENERATE_PAGES = BULLETIN_HOST + "/api/Leaflets/generatePagesSvg";
		}

		public interface ApiOnlineCart {

			/**
			 * Only MERGE_CART and MERGE_CART_ACKNOWLEDGE_DELETION carry a host, MERGE_CART_URL.
			 * The others are relative paths, and SOCKET_URL is the preset's complete socket url.
			 */
			String
					ADD_TO_CART_SHOPPING_LIST = "/api/cart/addToCartMulti/-1",
					ADD_TO_CART = "/api/cart/addToCart",
					SAVE_BUDGET = "/api/cart/saveBudget",
					CART_LIST = "/api/cart/getCartList",
					SMALL_CART = "/api/cart/getCartValue2",
					DELETE_FROM_CART = "/api/cart/deleteProduct/{wareId}",
					CLEAR_CART = "/api/cart/eraseCart",
					DELETE_SELECTED_PRODUCTS = "/api/cart/deleteSelectedProducts",
					MERGE_CART = MERGE_CART_URL + "/api/OfflineSync/delta/mergeCart2",
					MERGE_CART_ACKNOWLEDGE_DELETION = MERGE_CART_URL + "/api/OfflineSync/delta/acknowledgeDeletion",
					SOCKET_URL = CART_SOCKET_URL;
		}

		public interface ApiPush {

			String
					PUSH_REGISTER = "/api/v1/user/register",
					PUSH_CHANGE_TOKEN = "/api/v1/user/changeToken",
					PUSH_LOGIN = "/api/v1/user/login",
					PUSH_UPDATE_USER = "/api/v1/user/update",
					PUSH_RESIGN = "/api/v1/user/resign",
					PUSH_SEEN = "/api/v1/push/pushSeen",
					PUSH_LINK_CLICKED = "/api/v1/push/linkClicked",
					PUSH_SWITCH_SAPID = "/api/v1/user/switchSapid";
		}

		public interface ApiEKMobisync {

			String COLLECT_EVENTS_MIVIVIK = "/logs";
		}

		public static class BlackList {

			/**
			 * Holds no entries; being public and non-final, the field can be given a different
			 * array at run time.
			 */
			public static String[] BlackListedCacheRequests = new String[]{

			};
		}
	}

	interface Mod {
		int LEASE_TIME = 84960000;

		String
				BANNER_PROMO_SLOT = "MH1",
				BANNER_SYNC_SLOT = "MH2",
				BANNER_PZB_SLOT = "MH3",
				BANNER_BARGAIN_SLOT = "MH4",
				BANNER_CUSTOM_SLOT = "MH5";

		String
				MOD_PREF = "mod";

		boolean COLOR_CODE_LOADING = false && !isRELEASE;

		/**
		 * Copied into an ArrayList because the list from Arrays.asList is fixed-size; this copy
		 * accepts add and remove.
		 */
		List<String> MODULE_EDIT_WHITE_LIST = new ArrayList<>(Arrays.asList("start", "limit", "searchCategory"));

		boolean CENTER_HEADERS = true;

		interface SlideNice {
			float KEEP_ASPECT_RATIO = 0.6203704f;
		}
	}

	interface Counter {
		Double annoyanceLimit = 100.0;
	}

	interface DebugCfg {
		String OVERRIDE_OFFER_IMAGE_URL = null;

		boolean SHOW_SPLASH = false;

		boolean ASK_FOR_PUSH = false;
	}

	class TM {
		public static final boolean
				SHOULD_MONITOR = false,
				LOG_REST_IMG = false,
				SHOULD_LOG = false;
	}
}
