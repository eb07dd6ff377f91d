/*
 * Holds the app's registry of synchronized data: preferences for the selected contractor and UI
 * flags, in-memory views over downloaded JSON, a map from brand codes to drawables, and the
 * Defaults enum that describes each remote resource. Each Defaults entry carries a URL template, a
 * display-name string resource, an optional database model and a download predicate. url() fills
 * that template from the current contractor, business unit and payer, and refresh() passes the
 * entry to DataSourceLoadUtils. reset() clears downloaded tables but keeps user-created ones, and
 * checkIntegrity() reports whether enough schema is stored to build the home page.
 */
package com.mivivik.library.DataSources;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppConfigPreset;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.load.DataSourceLoadUtils;
import com.mivivik.library.DataSources.load.DbParserKt;
import com.mivivik.library.DataSources.load.Request;
import com.mivivik.library.DataSources.models.in_memory.AlkoCategories;
import com.mivivik.library.DataSources.models.in_memory.DeliveryStatistics;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.models.rest.BudgetInformation;
import com.mivivik.library.DataSources.models.rest.BudgetSourcesModel;
import com.mivivik.library.DataSources.models.rest.LoseBudgetDialog;
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf;
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfAvailability;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.Banner;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.ClientContact;
import com.mivivik.library.DataSources.models.stored.ClosestDelivery;
import com.mivivik.library.DataSources.models.stored.Complaint;
import com.mivivik.library.DataSources.models.stored.Conssesion;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ContractorGroup;
import com.mivivik.library.DataSources.models.stored.CreditLimits;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleExcludedDate;
import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness;
import com.mivivik.library.DataSources.models.stored.IndicatorDate;
import com.mivivik.library.DataSources.models.stored.Invoice;
import com.mivivik.library.DataSources.models.stored.LastOrder;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum;
import com.mivivik.library.DataSources.models.stored.LogisticsAddress;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.DataSources.models.stored.OfferBlockade;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModelFair;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderAsortment;
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile;
import com.mivivik.library.DataSources.models.stored.OrderStatuses;
import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.SaleBonuses;
import com.mivivik.library.DataSources.models.stored.SaleConditions;
import com.mivivik.library.DataSources.models.stored.SaleContractor;
import com.mivivik.library.DataSources.models.stored.SaleFair;
import com.mivivik.library.DataSources.models.stored.SaleHeader;
import com.mivivik.library.DataSources.models.stored.SaleTexts;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.StatisticsCompletness;
import com.mivivik.library.DataSources.models.stored.StatisticsDate;
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems;
import com.mivivik.library.DataSources.models.stored.UserDetails;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfo;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Pages.Inbox.model.BudgetMessageRead;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.offer.OfferRecommendation;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Singletons.User.User;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataSource {
    /**
     * Stored id of the selected contractor, which url() and parseParams substitute into request
     * paths. The debug key is used only when the preset is not a release one and the Conditions
     * check passes; otherwise the regular key is used. Both variants pass the same remaining
     * arguments, so only the key differs.
     */
    public static final Preference<String> CONTRACTOR =
            !(AppConfig.PRESET instanceof AppConfigPreset.CONFIG_RELEASE) && !Conditions.nullOrEmpty("") ?
                    new Preference<>(String.class, "app.debug.contractor", "ek", "", true) :
                    new Preference<>(String.class, "app.current.contractor", "ek", "", true);

    public static final Preference<Boolean> SHOW_HELP_WIZARD = new Preference<>(Boolean.class, "app.wizard.show", "ek", true, false);
    /**
     * Both delivery-schedule preferences default to null, so callers must handle the case where
     * nothing has been stored yet.
     */
    public static final Preference<String> DELIVERY_SCHEDULES_DEPARTMENTS = new Preference<>(String.class, "app.current.contractor.deliveryschedule.departments", "ek", null);
    public static final Preference<String> DELIVERY_SCHEDULES_DEFAULT_DEPARTMENT = new Preference<>(String.class, "app.current.contractor.deliveryschedule.department.default", "ek", null);
    public static final Preference<Boolean> HAS_ANY_BUDGET_IN_OFFER = new Preference<>(Boolean.class, "has.any.budget.in.offer", "ek", false);

    /**
     * Reads the JSON stored for the DELIVERY_STAT source and parses it as a list; the anonymous
     * TypeToken subclass keeps the generic element type for Gson.
     */
    public static final InMemory.Array<DeliveryStatistics> DELIVERY_STATISTICS = new InMemory.Array<>(Defaults.DELIVERY_STAT, new TypeToken<List<DeliveryStatistics>>() {
    });
    /**
     * Kept private because it is only read through getAlcoCategories, which applies the user and
     * contractor filtering.
     */
    private static final InMemory.Array<AlkoCategories> ALCO_CATEGORIES = new InMemory.Array<>(Defaults.ALCO_CATEGORIES, new TypeToken<List<AlkoCategories>>() {
    });

    /**
     * Maps single-character brand codes to drawable resource ids; a code missing from the map
     * yields null from get(), so callers must check before using the id.
     */
    public static final HashMap<String, Integer> BRAND_TYPES =
            (HashMap<String, Integer>) MapMaker.New("I", Integer.valueOf(R.drawable.brand_mw_dobry_wybor))
                    .put("B", R.drawable.brand_mw_lewiatan)
                    .put("U", R.drawable.brand_wina_importowane)
                    .put("6", R.drawable.brand_mw_gama)
                    .put("D", R.drawable.brand_mv_piwne_terytoria)
                    .put("L", R.drawable.brand_mv_groszek)
                    .put("T", R.drawable.brand_mv_eurosklep)
                    .build();

    /**
     * Concatenates the contractor id and the user login with no separator, for example contractor
     * "123" and login "abc" give "123abc".
     */
    public static String CONTRACTOR_WITH_LOGIN() {
        return CONTRACTOR.get() + User.getInstance().getLog();
    }

    /**
     * Wipes downloaded data so the next sync starts from empty tables, while keeping rows the user
     * created locally.
     */
    public static void reset() {
        try {
            // Iterates every model class registered in the DB database rather than a fixed list,
            // so newly registered tables are cleared automatically unless they are added to the
            // exclusions below.
            for (Class aClass : FlowManager.getDatabase(DB.class).getModelClasses()) {
                // Baskets, favourites, saved orders, unchecked basket items and the budget dialog
                // and read-message flags hold user state that cannot be re-downloaded, so they
                // survive the reset.
                if (aClass == BasketItem.class
                        || aClass == BasketFairItem.class
                        || aClass == FavouriteItem.class
                        || aClass == UserSavedOrder.class
                        || aClass == UserSavedOrderPosition.class
                        || aClass == UncheckedBasketItems.class
                        || aClass == LoseBudgetDialog.class
                        || aClass == BudgetMessageRead.class)
                    continue;
                // Each table is deleted in its own try so that one failing table is logged and
                // skipped instead of aborting the rest of the loop.
                try {
                    SQLite.delete().from(aClass).execute();
                } catch (Exception ex) {
                    Log.ex("Cant remove: " + aClass, ex);
                }
            }
        } catch (Exception e) {
            // Reached only if listing the model classes itself fails; in that case nothing is
            // deleted.
            Log.ex(e);
        }
    }

    /**
     * Returns null for a null url. Otherwise it substitutes the contractor and user ids, for
     * example "/x/{contractor_id}/{user_id}" with contractor "123" and user "u1" becomes
     * "/x/123/u1". The snake_case placeholders differ from the camelCase ones handled in
     * Defaults.url().
     */
    public static String parseParams(String url) {
        return url == null ? null :
                url.replaceAll("\\{contractor_id\\}", CONTRACTOR.get())
                        .replaceAll("\\{user_id\\}", User.USER_ID.get());

    }

    /**
     * Reports whether the stored schema can render the app. It needs at least one page, a page
     * registered as the Home special page, and at least one module; the first missing item returns
     * false.
     */
    public static boolean checkIntegrity() {
        if (DB.count(PageModel.class) == 0) return false;
        if (Schema.getPage(SpecialPage.Home) == null) return false;
        if (DB.count(ModuleModel.class) == 0) return false;

        return true;
    }


    /**
     * Returns the alcohol categories that apply to the current contractor, but only for users
     * flagged as alco. Every other user, and any parsing or lookup exception, gets an empty
     * mutable list rather than null.
     */
    public static List<String> getAlcoCategories() {
        if (User.getInstance().isAlco()) {
            try {
                return DbParserKt.INSTANCE.getAlcoCategoriesForType(ALCO_CATEGORIES, Contractor.current());
            } catch (Exception ex) {
                Log.ex(ex);
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    /**
     * One entry per downloadable resource: whether it uses the online API host, a path template, a
     * string resource shown during sync, the DB model its rows are stored in (null when the
     * payload is kept as raw JSON), and a predicate deciding whether to download it for the
     * current user.
     */
    public enum Defaults {
        USER(true, "/api/mobile/user/User", R.string.user_details, UserDetails.class),
        CONTRACTORS(true, "/api/mobile/contractors/getContractors/{bu}", R.string.sync_contractors, Contractor.class),
        BANNERS(true, "/api/mobile/banner/getPersonalizedBanners/{contractorId}", R.string.sync_banners, Banner.class),
        /**
         * Downloaded only for users for whom isLEW() is true; every entry without an explicit
         * predicate always downloads.
         */
        OFFERS_BLOCKAGE(true, "/api/mobile/offer/getZablokowaneTowary/{bu}", R.string.sync_offers, OfferBlockade.class,
                resource -> User.getInstance().isLEW()),
        OFFERS(true, "/api/mobile/offer/Offer/{bu}/{contractorId}", R.string.sync_offers, OffersModel.class),
        OFFERS_RECOMMENDATIONS(true, "/api/mobile/offer/getRecommendationProducts", R.string.sync_offers, OfferRecommendation.class),
        /**
         * Has no URL and no model, so url() returns null for it and it is loaded by other means.
         */
        SCHEMA(null, R.string.sync_schema),
        ASSORTMENT(true, "/api/mobile/dictionary/{bu}/assortment", R.string.sync_assortment, Assortment.class),
        DELIVERY_SCHEDULE(true, "/api/mobile/delivery/getHarmDelivery/{bu}", R.string.sync_delivery_schedule, DeliverySchedule.class),
        DELIVERY_SCHEDULE_DAYS(true, "/api/mobile/delivery/freeDays", R.string.sync_delivery_schedule, DeliveryScheduleExcludedDate.class),
        DELIVERY_ETA(true, "/api/mobile/delivery/GetNextDelivery", R.string.sync_delivery_eta, ClosestDelivery.class),
        SALE_HEADERS(true, "/api/mobile/promotions/promotionsHeaders2/{bu}/{contractorId}", R.string.sync_sale_headers, SaleHeader.class),
        SALE_POSITION(true, "/api/mobile/promotions/promotionsPositions2/{bu}/{contractorId}", R.string.sync_sale_position, SaleBonuses.class),
        SALE_CONDITIONS(true, "/api/mobile/promotions/promotionsRules2/{bu}/{contractorId}", R.string.sync_sale_conditions, SaleConditions.class),
        SALE_FILTERS(true, "/api/mobile/promotions/getPromotionFilters", R.string.sync_sale_filters),
        SALE_CONTRACTOR(true, "/api/mobile/promotions/getContractorPromotions2/{bu}/{contractorId}", R.string.sync_sale_contractor, SaleContractor.class),
        SALE_TEXTS(true, "/api/mobile/promotions/promotionsTexts2/{bu}/{contractorId}", R.string.sync_sale_texts, SaleTexts.class),
        SALE_FAIR(true, "/api/mobile/promotions/promotionsFairs/{contractorId}", R.string.sync_sale_fair, SaleFair.class),
        OFFER_FAIR(true, "/api/mobile/offer/getOfferFairPromotion/{bu}", R.string.sync_sale_fair, OffersModelFair.class),
        HITS(true, "/api/mobile/hitoftheday/GetHitOfTheDay", R.string.sync_sale_fair, DayHit.class),
        BARGAIN_AVAILABILITY(true, "/api/mobile/promotions/GetOccasionStatus", R.string.sync_sale_fair),
        DEALS(true, "/api/mobile/deals/getDealsList", R.string.sync_deal),
        /**
         * Starts with a full host instead of a path, so url() leaves the host as it is and only
         * fills the placeholders.
         */
        NEWSLETTER(true, AppConfig.BULLETIN_HOST + "/api/Leaflets/getLeaflets/{contractorId}/{bu}", R.string.sync_newsletter, Bulletin.class),
        CONTRACTORS_GROUPS(true, "/api/mobile/contractors/getContractorsGroup/{bu}", R.string.sync_contractors_groups, ContractorGroup.class),
        COMPLAINTS(true, "/api/mobile/complaint/complaints2/{contractorId}", R.string.sync_complaints, Complaint.class),
        COMPLAINT_COUNTER(true, "/api/mobile/complaint/complaintCount", R.string.sync_complaints),
        COMPLAINT_HISTORY(true, "/api/mobile/complaint/getComplaintHistory/{bu}/{contractorId}", R.string.sync_complaints),
        LAST_COMPLAINT(true, "/api/mobile/complaint/getLastComplaints", R.string.sync_complaints),
        CONTACTS(true, "/api/mobile/user/getContacts/{bu}/{contractorId}", R.string.sync_contacts, ClientContact.class),
        CREDIT_LIMITS(true, "/api/mobile/finances/Limit/{bu}/{contractorId}", R.string.sync_credit_limits, CreditLimits.class),
        CONCESSION(true, "/api/mobile/user/getConcessions/{bu}/{contractorId}", R.string.sync_concession, Conssesion.class),
        PAYMENTS3(true, "/api/mobile/finances/getFinances/{bu}/{contractorId}", R.string.sync_payments2, Payment.class),
        LOGISTICAL_MIN(true, "/api/mobile/contractors/minlog2/{bu}", R.string.sync_logistical_min, LogisticMinimum.class),
        LOGISTICAL_ADDRESSES(true, "/api/mobile/delivery/getLogisticAddresses", R.string.sync_logistical_addresses, LogisticsAddress.class),
        BRANDS(true, "/api/mobile/dictionary/markTradisTypes", R.string.sync_brands),
        BUDGET(true, "/api/mobile/finances/getBudzety", R.string.sync_budget_info, BudgetInfo.class),
        BUDGET_STATS(true, "/api/user/getBudget/0", R.string.sync_budget_info, BudgetInfo.class),
        BUDGET_INFORMATION(true, "/api/mobile/finances/budgetInfo", R.string.sync_budget_info, BudgetInformation.class),
        BUDGET_SOURCES(true, "/api/mobile/finances/budgetSources", R.string.sync_budget_info, BudgetSourcesModel.class),
        DELIVERY_STAT(true, "/api/mobile/delivery/getDostawyStats/{bu}/{contractorId}", R.string.sync_delivery_stat),
        ORDERS_STATUSES(true, "/api/mobile/orders/GetStatuses", R.string.sync_orders_statuses, OrderStatuses.class),
        ORDERS_ASORTMENT(true, "/api/mobile/dictionary/{bu}/assortment", R.string.sync_orders_asortment, OrderAsortment.class),
        ORDERS(true, "/api/mobile/orders/GetOrderHeaders", R.string.sync_orders, Order.class),
        ORDERS_FILES(true, "/api/mobile/documents/getDocumentsLas/{bu}/{contractorId}/{platnikId}", R.string.sync_orders_files, OrderDocumentFile.class),
        SHOPPING_USER(true, "/api/mobile/shoppinglist/getShoppingList/{bu}/{contractorId}", R.string.sync_shopping, ShoppingList.class),
        SHOPPING_CRM(true, "/api/mobile/shoppinglist/ShoppingListCRM", R.string.sync_shopping, ShoppingList.class),
        SHELVES(true, "/api/mobile/shelf/getAllProducts", R.string.sync_shelves, ChemistryShelf.class),
        SHELVES_AVAILABILITY(true, "/api/mobile/shelf/getShelfExists", R.string.sync_shelves, ShelfAvailability.class),
        INVOICE(true, "/api/mobile/documents/getDocuments/{bu}/{contractorId}", R.string.sync_invoice, Invoice.class),
        LAST_ORDER(true, "/api/mobile/orders/LastOrder/{bu}/{contractorId}", R.string.sync_invoice, LastOrder.class),
        CATEGORIES(true, "/api/mobile/dictionary/{bu}/categoryPim", R.string.sync_categories, PimCategory.class),
        /**
         * Has no DB model, which means the payload is not mapped to a table; the private
         * ALCO_CATEGORIES array reads it as raw JSON.
         */
        ALCO_CATEGORIES(true, "/api/mobile/dictionary/{bu}/categoryPimAlco", R.string.sync_categories, null, resource -> User.getInstance().isAlco()),
        FILTER_CAPACITY(true, "/api/mobile/dictionary/capacityfilter", R.string.sync_filter_capacity, FilterCapacityRange.class, resource -> !User.getInstance().isEcm()),
        /**
         * Built through the constructor without the boolean, so useOnlineApi stays false for this
         * entry.
         */
        NEWS(AppConfigPreset.local("https://api.example/news/get?tags=posts,wiemwiecej&full_body=true&contractor={contractorId}"), R.string.sync_news, NewsElement.class),
        /**
         * The indicator pair and the statistics pair below have opposite isEcm() predicates, so a
         * user downloads exactly one of the two pairs.
         */
        INDICATOR_COMPLETENESS(true, "/api/mobile/delivery/getKd/{bu}/12", R.string.sync_indicators, IndicatorCompleteness.class, r -> User.getInstance().isEcm()),
        INDICATOR_DATE(true, "/api/mobile/delivery/getTd/{bu}/12", R.string.sync_indicators, IndicatorDate.class, r -> User.getInstance().isEcm()),
        STATISTICS_COMPLETENESS(true, "/api/mobile/delivery/kompletnoscDostaw/{bu}", R.string.sync_statistics, StatisticsCompletness.class, r -> !User.getInstance().isEcm()),
        STATISTICS_DATE(true, "/api/mobile/delivery/getEhTdMidRhp/ECT/12", R.string.sync_statistics, StatisticsDate.class, r -> !User.getInstance().isEcm()),
        EC_FAIR_MENU_BUTTON(true, "/api/mobile/market/getMarketButton", R.string.sync_fair_menu_button),
        PARTNER_BULLETIN(true, "/api/mobile/offer/getProgramsGoodsR66", R.string.sync_partner_bulletin, PartnerBulletin.class),
        ;

        /**
         * Table that rows of this resource are saved into; reset() may clear it unless it is one
         * of the excluded classes.
         */
        public final Class<? extends BaseModel> dbModel;
        /**
         * Evaluated with the entry itself before each download; a false result skips the resource.
         */
        public final Predicate<Defaults> shouldDownload;
        /**
         * Set after the chained constructor returns, because the delegated constructors do not
         * take this flag.
         */
        boolean useOnlineApi = false;
        private String url;
        private int name;

        /**
         * Delegates with a null second argument, which only the (String, Class) overload accepts,
         * so the name becomes -1.
         */
        Defaults(String url) {
            this(url, null);
        }

        Defaults(String url, int name) {
            this(url, name, null);
        }

        /**
         * Chains to the constructor that uses a null model and an always-true predicate, then sets
         * the flag.
         */
        Defaults(boolean useOnlineApi, String url, int name) {
            this(url, name, null);
            this.useOnlineApi = useOnlineApi;
        }

        /**
         * Supplies an always-true predicate, so the resource is downloaded for every user.
         */
        Defaults(String url, int name, Class<? extends BaseModel> dbModel) {
            this(url, name, dbModel, resource -> true);
        }

        Defaults(String url, Class<? extends BaseModel> dbModel) {
            this(url, -1, dbModel, resource -> true);
        }

        Defaults(boolean useOnlineApi, String url, int name, Class<? extends BaseModel> dbModel) {
            this(url, name, dbModel, resource -> true);
            this.useOnlineApi = useOnlineApi;
        }

        /**
         * The only constructor that sets every field directly; entries with custom predicates go
         * through it.
         */
        Defaults(boolean useOnlineApi, String url, int name, Class<? extends BaseModel> dbModel, Predicate<Defaults> shouldDownload) {
            this.useOnlineApi = useOnlineApi;
            this.url = url;
            this.name = name;
            this.dbModel = dbModel;
            this.shouldDownload = shouldDownload;
        }

        /**
         * Leaves useOnlineApi at its false default.
         */
        Defaults(String url, int name, Class<? extends BaseModel> dbModel, Predicate<Defaults> shouldDownload) {
            this.url = url;
            this.name = name;
            this.dbModel = dbModel;
            this.shouldDownload = shouldDownload;
        }

        /**
         * Resolves the string resource through the app context, so it needs a context to be
         * available when it is called.
         */
        public String getDisplayName() {
            return IM.context().getString(name);
        }

        public boolean isUseOnlineApi() {
            return useOnlineApi;
        }

        /**
         * Builds the request URL for this entry. For example
         * "/api/mobile/contractors/minlog2/{bu}" becomes SERVER_ONLINE_API followed by
         * "/api/mobile/contractors/minlog2/" and the user's business unit. It uses literal
         * replace, and a placeholder that is absent is left untouched.
         */
        public String url() {
            if (url == null) return null;
            // relative paths get the api host prepended once and kept
            if (!url.startsWith("http"))
                url = AppConfig.SERVER_ONLINE_API + url;

            // Without a current contractor the payer placeholder is replaced by an empty string,
            // so a path like ORDERS_FILES then ends with a trailing slash.
            Contractor current = Contractor.current();
            String payerId = current != null ? current.getPayerId() : "";
            return url.replace("{contractorId}", CONTRACTOR.get())
                    .replace("{bu}", User.getInstance().getBusinessUnit())
                    .replace("{platnikId}", payerId);
        }

        private static WeakReference<String[]> names;
        /**
         * Delegates the download of this entry to the shared loader; the callback receives the
         * Request object that the loader produces.
         */
        public void refresh(Consumer<Request> requestCallback) {
            DataSourceLoadUtils.get().refreshSource(this, requestCallback);
        }

    }

}
