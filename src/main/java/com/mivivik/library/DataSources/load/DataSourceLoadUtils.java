/*
 * Downloads a configurable set of data sources one after another, stores each response in the
 * local database, and then rebuilds derived tables and settings from the stored data. The
 * constructor fills two maps keyed by source: one of network call suppliers and one of save
 * handlers. Sources without an entry fall back to a generic GET call and a generic saver.
 * startOrResumeDownload filters the source enum into a request list and starts the chain; each
 * finished request calls onRequestDone, which advances currentRequest and starts the next request.
 * After the last request it runs postProcess and the budget check. Progress from the network layer
 * arrives through reportProgress and is passed to the registered listener. The started, canceled
 * and currentRequest fields are shared across these steps, and cancel stops the active call and
 * reports failure.
 */
package com.mivivik.library.DataSources.load;

import android.text.TextUtils;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Custom.RodoUtil;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketFairItem_Table;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraHeadersInternal;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraHeadersInternal_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraReadOnly;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraReadOnly_Table;
import com.mivivik.library.DataSources.models.stored.SaleBonuses;
import com.mivivik.library.DataSources.models.stored.SaleBonuses_Table;
import com.mivivik.library.DataSources.models.stored.SaleConditions;
import com.mivivik.library.DataSources.models.stored.SaleConditions_Table;
import com.mivivik.library.DataSources.models.stored.SaleContractor;
import com.mivivik.library.DataSources.models.stored.SaleContractor_Table;
import com.mivivik.library.DataSources.models.stored.SaleHeader;
import com.mivivik.library.DataSources.models.stored.SaleHeader_Table;
import com.mivivik.library.DataSources.models.stored.SaleSize;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.TempShoppingList;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsBonuses;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsConditions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsInternal2Table;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsInternal2Table_Table;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewUtils;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper;
import com.mivivik.library.Events.SyncRequestListener;
import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.Modules.Deals.DealsRepository;
import com.mivivik.library.Modules.Offer.normal.OfferRepository;
import com.mivivik.library.Pages.BasketPage.services.BudgetManager;
import com.mivivik.library.Pages.BulletinPage.BulletinRepository;
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interfaces.IProgressListener;
import com.mivivik.library.Rest.model.DocumentsRequest;
import com.mivivik.library.Singletons.User.LoginService;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.order_deadline_reminder.OrderDeadlineReminder;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * get() lazily creates and reuses one shared instance, while create() returns a separate instance
 * that get() never returns.
 */
public class DataSourceLoadUtils implements IProgressListener {
    //Main class for managing requests
    private static DataSourceLoadUtils utils;
    /**
     * Set by cancel; while true, onRequestDone ignores late completions so the queue does not
     * advance.
     */
    boolean canceled;
    /**
     * True from the first startOrResumeDownload until the budget callback after post-processing or
     * until cancel; while true, a new start only swaps the listener and flags.
     */
    boolean started;
    /**
     * Index into requests of the request now running; it equals requests.size() once every request
     * has completed.
     */
    private int currentRequest = 0;
    private List<Request> requests;
    private boolean isRefresh;
    /**
     * Set through setWhiteList; when false, finishing the queue calls cancel instead of
     * postProcess, so listeners receive a failed completion with reason OTHER.
     */
    private boolean allowPostProcessing = true;
    /**
     * startOrResumeDownload clears this before adding its listener, so only the most recent caller
     * receives progress and completion events.
     */
    private Event<DataSourceDownloadListener> progressEvent = new Event<>(DataSourceDownloadListener.class);
    /**
     * Save handlers per source; a source missing here gets a generic saver in
     * createDefaultRequestForSource.
     */
    HashMap<DataSource.Defaults, Action<Request>> onSuccess = new HashMap<>();
    /**
     * Suppliers build each Call only when invoked, so values read inside them, such as the
     * contractor, are those current at that moment.
     */
    HashMap<DataSource.Defaults, Supplier<Call>> getCalls = new HashMap<>();
    /**
     * An empty list means no restriction; otherwise only the listed sources are queued.
     */
    private List<DataSource.Defaults> whiteList = new ArrayList<>();

    /**
     * Both maps are complete before any request is built, so the order of the put calls does not
     * matter. Some sources appear in both maps, some in only one.
     */
    private DataSourceLoadUtils() {
        onSuccess.put(DataSource.Defaults.SCHEMA, SchemaParser::saveSchemaInDatabase);
        onSuccess.put(DataSource.Defaults.CONTRACTORS, DbParser::saveInDbContractors);
        onSuccess.put(DataSource.Defaults.OFFERS, DbParser::saveInDbOffers);
        onSuccess.put(DataSource.Defaults.COMPLAINTS, DbParser::saveInDbComplaints);
        onSuccess.put(DataSource.Defaults.COMPLAINT_COUNTER, DbParser::saveInDbComplaintCounter);
        onSuccess.put(DataSource.Defaults.COMPLAINT_HISTORY, DbParser::saveInDbComplaintHistory);
        onSuccess.put(DataSource.Defaults.LAST_COMPLAINT, DbParser::saveInDbLastComplaints);
        onSuccess.put(DataSource.Defaults.SHOPPING_USER, DbParser::saveInDbShoppingList);
        onSuccess.put(DataSource.Defaults.SHOPPING_CRM, DbParser::saveInDbShoppingList);
        onSuccess.put(DataSource.Defaults.INVOICE, DbParser::saveInDbInvoice);
        onSuccess.put(DataSource.Defaults.SALE_FAIR, DbParser::saveInDbFair);
        onSuccess.put(DataSource.Defaults.NEWS, DbParser::saveInDbNews);
        onSuccess.put(DataSource.Defaults.DEALS, DbParserKt.INSTANCE::saveDeals);
        onSuccess.put(DataSource.Defaults.USER, DbParser::saveUserDetails);
        onSuccess.put(DataSource.Defaults.DELIVERY_SCHEDULE, DbParser::saveDeliverySchedule);
        onSuccess.put(DataSource.Defaults.BUDGET_STATS, DbParser::saveInDbBudget);
        onSuccess.put(DataSource.Defaults.BUDGET_INFORMATION, DbParser::saveInDbBudgetInformation);
        onSuccess.put(DataSource.Defaults.BUDGET_SOURCES, DbParser::saveInDbBudgetSources);
        onSuccess.put(DataSource.Defaults.DELIVERY_ETA, DbParserKt.INSTANCE::saveClosestDelivery);
        onSuccess.put(DataSource.Defaults.BRANDS, DbParserKt.INSTANCE::saveOwnBrand);
        onSuccess.put(DataSource.Defaults.SHELVES_AVAILABILITY, DbParserKt.INSTANCE::saveShelvesAvailability);
        onSuccess.put(DataSource.Defaults.BARGAIN_AVAILABILITY, DbParserKt.INSTANCE::saveBargainAvailability);
        onSuccess.put(DataSource.Defaults.EC_FAIR_MENU_BUTTON, DbParserKt.INSTANCE::saveFairMenuButton);
        onSuccess.put(DataSource.Defaults.SALE_FILTERS, DbParserKt.INSTANCE::saveSaleFilters);
        onSuccess.put(DataSource.Defaults.OFFERS_RECOMMENDATIONS, DbParserKt.INSTANCE::saveOfferRecommendation);
        // Passing this as the progress listener routes byte counts from these calls into
        // reportProgress.
        getCalls.put(DataSource.Defaults.DEALS, () -> DealsRepository.getDealListCall(this));
        getCalls.put(DataSource.Defaults.SHELVES, () -> ShelfRepository.getAllShelvesCall(this));
        getCalls.put(DataSource.Defaults.NEWSLETTER, () -> BulletinRepository.getBulletinListCall(this));
        getCalls.put(DataSource.Defaults.OFFERS, () -> Rest.apiMain().getOffers(this));
        getCalls.put(DataSource.Defaults.LAST_ORDER, OrderRepository::getLastOrderCall);
        getCalls.put(DataSource.Defaults.SCHEMA, () -> Rest.requestSchemaNoCache(this));
        getCalls.put(DataSource.Defaults.ORDERS, OrderRepository::getOrdersCall);
        getCalls.put(DataSource.Defaults.INVOICE, () -> Rest.apiMain().postONWithData(DataSource.Defaults.INVOICE.url(), new DocumentsRequest().create()));
        getCalls.put(DataSource.Defaults.LOGISTICAL_ADDRESSES, () -> Rest.apiMain().sendPostWithBody(DataSource.Defaults.LOGISTICAL_ADDRESSES, Rest.apiMain().createContractorBURequest()));
        getCalls.put(DataSource.Defaults.ALCO_CATEGORIES, () -> Rest.apiMain().getAlcoCategories(DataSource.Defaults.ALCO_CATEGORIES));
        getCalls.put(DataSource.Defaults.INDICATOR_COMPLETENESS, () -> Rest.apiMain().sendPostWithContractor(DataSource.Defaults.INDICATOR_COMPLETENESS, true));
        getCalls.put(DataSource.Defaults.INDICATOR_DATE, () -> Rest.apiMain().sendPostWithContractor(DataSource.Defaults.INDICATOR_DATE, true));
        getCalls.put(DataSource.Defaults.EC_FAIR_MENU_BUTTON, () -> Rest.apiMain().getMarketButton());
        getCalls.put(DataSource.Defaults.COMPLAINT_HISTORY, () -> Rest.apiMain().getComplaintsHistory());
        onSuccess.put(DataSource.Defaults.INDICATOR_COMPLETENESS, DbParser::saveInDbIndicator);
        onSuccess.put(DataSource.Defaults.INDICATOR_DATE, DbParser::saveInDbIndicatorDate);
        getCalls.put(DataSource.Defaults.STATISTICS_COMPLETENESS, () -> Rest.apiMain().sendPostWithContractor(DataSource.Defaults.STATISTICS_COMPLETENESS, false));
        getCalls.put(DataSource.Defaults.STATISTICS_DATE, () -> Rest.apiMain().sendPostWithContractor(DataSource.Defaults.STATISTICS_DATE, false));
        // DataSource.CONTRACTOR.get() runs inside the lambda, so the request body uses the
        // contractor selected when the call is built.
        getCalls.put(DataSource.Defaults.OFFER_FAIR, () ->
                Rest.apiMain().postONWithData(DataSource.Defaults.OFFER_FAIR.url(), Rest.apiMain().toDictList("KontrahentId", Arrays.asList(DataSource.CONTRACTOR.get()))));
    }

    /**
     * Runs all four deletes in one transaction, removing position rows before the list tables.
     */
    private void clearShoppingListFromDb() {
        DB.executeTransaction(wrapper -> {
            SQLite.delete().from(TempShoppingListPosition.class).execute(wrapper);
            SQLite.delete().from(TempShoppingList.class).execute(wrapper);
            SQLite.delete().from(ShoppingListPosition.class).execute(wrapper);
            SQLite.delete().from(ShoppingList.class).execute(wrapper);
        });
    }

    public static DataSourceLoadUtils get() {
        if (utils == null) utils = create();
        return utils;
    }

    public static DataSourceLoadUtils create() {
        return new DataSourceLoadUtils();
    }

    public void startOrResumeDownload(DataSourceDownloadListener downloadListener, boolean isRefresh) {
        startOrResumeDownload(downloadListener, isRefresh, false);
    }

    /**
     * The shopping list tables are wiped unless shoppingListCache is true, even when a download is
     * already running.
     */
    public void startOrResumeDownload(DataSourceDownloadListener downloadListener, boolean isRefresh, boolean shoppingListCache) {
        if (!shoppingListCache) clearShoppingListFromDb();
        progressEvent.clear();
        progressEvent.addListener(downloadListener);
        // canceled is reset and isRefresh updated before the started check, so a call during a
        // running download only resumes it with the new listener.
        canceled = false;
        this.isRefresh = isRefresh;
        if (started) {
            return;
        }
        // Reports zero progress with no source so the listener can show the start before the first
        // request runs.
        progressEvent.post().reportProgress(0, 0f, null);
        buildRequiredRequests(isRefresh);
        currentRequest = 0;
        started = true;
        // A null argument starts the request at index 0 without advancing the index. An empty list
        // goes straight to completion.
        onRequestDone(null);
    }

    /**
     * Builds the queue in enum declaration order. A source is skipped when it is outside a
     * non-empty whitelist, when its shouldDownload predicate rejects it, when it is CONTRACTORS
     * and this is not a refresh, or when it is in the configured sync blacklist.
     */
    private void buildRequiredRequests(boolean isRefresh) {
        requests = new ArrayList<>();
        for (DataSource.Defaults source : DataSource.Defaults.values()) {
            if (!whiteList.isEmpty() && !whiteList.contains(source)) continue;
            if (!source.shouldDownload.test(source)) continue;
            if (source == DataSource.Defaults.CONTRACTORS && !isRefresh) continue;
            if (AppConfig.PRESET.SYNC_BLACK_LIST.contains(source)) continue;
            Request req = createRequestForSource(source);
            // Each request reports back to onRequestDone, and that callback is what makes the
            // queue run sequentially.
            req.setOnRequestDone(this::onRequestDone);
            requests.add(req);
        }
    }

    /**
     * Chooses only the failure handler. Most listed sources get ignoreRequestFailure, which
     * returns true. DELIVERY_ETA returns the result of clearing the stored closest delivery. Every
     * other source gets onRequestFailure, which returns false.
     */
    private Request createRequestForSource(DataSource.Defaults source) {
        switch (source) {
            case OFFERS_BLOCKAGE:
            case FILTER_CAPACITY:
            case DELIVERY_STAT:
            case LAST_ORDER:
            case STATISTICS_COMPLETENESS:
            case STATISTICS_DATE:
            case DELIVERY_SCHEDULE:
            case BRANDS:
            case SHELVES_AVAILABILITY:
            case BARGAIN_AVAILABILITY:
            case EC_FAIR_MENU_BUTTON:
            case SALE_FILTERS:
            case OFFERS_RECOMMENDATIONS:
            case ORDERS:
                return createDefaultRequestForSource(source, DataSourceLoadUtils::ignoreRequestFailure);
            case DELIVERY_ETA:
                return createDefaultRequestForSource(source, request -> DbParserKt.INSTANCE.removeFromClosestDelivery());
            case ORDERS_FILES:
            case SHOPPING_USER:
            case SHOPPING_CRM:
            case DEALS:
            case NEWSLETTER:
            case SHELVES:
            case HITS:
            case OFFER_FAIR:
            case COMPLAINTS:
            case COMPLAINT_COUNTER:
            case COMPLAINT_HISTORY:
            case LAST_COMPLAINT:
            case BUDGET_SOURCES:
            case BUDGET_INFORMATION:
            case PARTNER_BULLETIN:
                return createDefaultRequestForSource(source, DataSourceLoadUtils::ignoreRequestFailure);
            default:
                return createDefaultRequestForSource(source, DataSourceLoadUtils::onRequestFailure);
        }
    }

    /**
     * A supplier from getCalls wins. Otherwise a no-cache GET on source.url() is built, using the
     * online variant when source.isUseOnlineApi() is true.
     */
    private Request createDefaultRequestForSource(DataSource.Defaults source, Action<Request> onFailure) {
        Supplier<Call> getCall = getCalls.get(source);
        if (source.isUseOnlineApi()) {
            if (getCall == null) getCall = () -> Rest.apiMain().requestGetNoCacheOnline(source.url(), this);
        } else {
            if (getCall == null) getCall = () -> Rest.apiMain().requestGetNoCache(source.url(), this);
        }

        Request req = new Request(source)
                .setCall(getCall)
                .setOnFailure(onFailure)
                .setOnSuccess(this.onSuccess.get(source));

        // The handler set in the chain above is replaced here. With no map entry, a source that
        // has a dbModel is saved with saveInDbAsSingleColumn(source.dbModel, request); a source
        // without one is stored with saveInDbAsBlob.
        if (onSuccess == null || onSuccess.get(source) == null) {
            if (source.dbModel != null)
                req.setOnSuccess(req1 -> DbParser.saveInDbAsSingleColumn(source.dbModel, req1));
            else
                req.setOnSuccess(DbParser::saveInDbAsBlob);
        } else {
            req.setOnSuccess(onSuccess.get(source));
        }


        return req;
    }

    /**
     * Runs on the calling thread after the last request. Any exception is logged, the remaining
     * steps are skipped, and true is still returned; onRequestDone ignores the result.
     */
    private boolean postProcess() {
        try {
            new OrderDeadlineReminder().scheduleDeadlineReminderNotifsAndCancelExistingTryCatch();

            // The combined table is emptied and then refilled from both the bonuses view and the
            // conditions view, so it holds the rows of both.
            SQLite.delete().from(ViewSalePositionsInternal2Table.class).execute();
            SQLite.insert(ViewSalePositionsInternal2Table.class)
                    .select(SQLite.select(ViewSalePositionsInternal2Table_Table.ALL_COLUMN_PROPERTIES).from(ViewSalePositionsBonuses.class))
                    .execute();
            SQLite.insert(ViewSalePositionsInternal2Table.class)
                    .select(SQLite.select(ViewSalePositionsInternal2Table_Table.ALL_COLUMN_PROPERTIES).from(ViewSalePositionsConditions.class))
                    .execute();

            // Stores one SaleSize row per promotionId holding the number of sale positions in that
            // promotion.
            DB.saveInDbAsSingleColumn(SaleSize.class, SQLite.select(Method.count().as("countPositions"), ViewSalePositions_ViewTable.promotionId.as("promotionId"))
                    .from(ViewSalePositions.class)
                    .groupBy(ViewSalePositions_ViewTable.promotionId).queryCustomList(SaleSize.class));

            //BEGIN OMEHI INFO
            {
                //fill OffersModelsExtraHeadersInternal temp table
                SQLite.delete().from(OffersModelsExtraHeadersInternal.class).execute();
                // Package sales are joined with their conditions and their contractors, filtered
                // to the current contractor, and copied into the headers table through a temporary
                // view.
                DB.onTempView("OMEHI_TEMP_VIEW_1",
                        SQLite.select(DB.star("H"), DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"), DB.on(SaleConditions_Table.wareId, "P").as("saleWareId"))
                                .from(SaleHeader.class).as("H")
                                .innerJoin(SaleConditions.class).as("P").on(DB.on(SaleConditions_Table.saleId, "P").eq(DB.on(SaleHeader_Table.promotionId, "H")))
                                .innerJoin(SaleContractor.class).as("C").on(DB.on(SaleContractor_Table.saleId, "C").eq(SaleHeader_Table.promotionId))
                                .where(ViewUtils.IS_PACKAGE).and(OffersModelsExtraHeadersInternal_Table.contractorId.eq(DataSource.CONTRACTOR.get())),
                        () -> DB.insertFromView(OffersModelsExtraHeadersInternal.class, "OMEHI_TEMP_VIEW_1", OffersModelsExtraHeadersInternal_Table.ALL_COLUMN_PROPERTIES));
                // Same copy for non-package sales, taking the ware id from the bonuses table
                // instead of the conditions table.
                DB.onTempView("OMEHI_TEMP_VIEW_2",
                        SQLite.select(DB.star("H"), DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"), DB.on(SaleBonuses_Table.saleWareId, "P").as("saleWareId"))
                                .from(SaleHeader.class).as("H")
                                .innerJoin(SaleBonuses.class).as("P").on(DB.on(SaleBonuses_Table.saleId, "P").eq(DB.on(SaleHeader_Table.promotionId, "H")))
                                .innerJoin(SaleContractor.class).as("C").on(DB.on(SaleContractor_Table.saleId, "C").eq(SaleHeader_Table.promotionId))
                                .where(ViewUtils.IS_NOT_PACKAGE).and(OffersModelsExtraHeadersInternal_Table.contractorId.eq(DataSource.CONTRACTOR.get())),
                        () -> DB.insertFromView(OffersModelsExtraHeadersInternal.class, "OMEHI_TEMP_VIEW_2", OffersModelsExtraHeadersInternal_Table.ALL_COLUMN_PROPERTIES));


                // The read-only table is rebuilt only after the internal headers table has been
                // refilled above.
                SQLite.delete().from(OffersModelsExtraReadOnly.class).execute();
                DB.insertFromView(OffersModelsExtraReadOnly.class, "ViewOffersModelsExtraReadOnlyInternal", OffersModelsExtraReadOnly_Table.ALL_COLUMN_PROPERTIES);
            }
            //END OMEHI INFO

            {
                // The default department is the executing branch of the first assortment row with
                // offerType 1, or null when there is none.
                ViewAssortmentAndBranch viewAssortmentAndBranch = SQLite.select().from(ViewAssortmentAndBranch.class).where(ViewAssortmentAndBranch_ViewTable.offerType.eq(1L)).querySingle();
                String defaultDepartment = viewAssortmentAndBranch != null ? viewAssortmentAndBranch.getExecutingBranch() : null;
                DataSource.DELIVERY_SCHEDULES_DEFAULT_DEPARTMENT.setValue(defaultDepartment);
                List<String> departments = DeliveryScheduleHelper.getAllowedDepartments(DataSource.CONTRACTOR.get());
                // If the allowed list is empty, the default branch becomes the only entry; if that
                // is also null, null is stored. Two allowed departments A and B are stored as
                // "A,B".
                if (departments.isEmpty() && defaultDepartment != null)
                    departments = Collections.singletonList(defaultDepartment);
                if (departments.isEmpty())
                    departments = null;
                DataSource.DELIVERY_SCHEDULES_DEPARTMENTS.setValue(departments != null ? TextUtils.join(",", departments) : null);
            }

            // Runs after the sync so basket rows saved without a contractor-and-login key get one
            // for the current contractor.
            migrationBasketTableContractorUser();


            // Reloads in-memory user and hit data from the tables written during the sync.
            User.getInstance().refreshUserDetailsFromDatabase();
            DayHitsRepository.INSTANCE.refreshHitsIds();

            DataSource.HAS_ANY_BUDGET_IN_OFFER.setValue(OfferRepository.INSTANCE.hasAnyBudgetProductsQuery());
            Log.i("Data source load utils", "done");
            return true;
        } catch (Exception e) {
            Log.e("Data source load utils", "error");
            Log.ex(e);
            return true;
        }
    }

    /**
     * Updates only rows of the current contractor whose contractorWithLogin is null, so running it
     * again changes nothing already filled.
     */
    private void migrationBasketTableContractorUser() {
        SQLite.update(BasketItem.class).set(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .where(BasketItem_Table.contractorWithLogin.isNull())
                .and(BasketItem_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .execute();
        SQLite.update(BasketFairItem.class).set(BasketFairItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .where(BasketFairItem_Table.contractorWithLogin.isNull())
                .and(BasketFairItem_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .execute();
    }

    /**
     * Called by the network layer while the current response downloads. A total of -1 means
     * unknown, so a fixed estimate is used, larger for the first request. For example, at index 0
     * with 4459656 bytes received, the single progress is 0.5.
     */
    @Override
    public void reportProgress(long downloaded, long total) {
        if (requests == null || currentRequest >= requests.size()) return;
        Request request = requests.get(currentRequest);
        if (currentRequest == 0 && total == -1) total = 8919312L;
        else if (total == -1) total = 32000L;
        // Clamped to 0..1 so a wrong estimate cannot overshoot. The overall value for 10 requests
        // at index 3 and half downloaded is (3+0.5)/10 = 0.35.
        float singleProgress = downloaded * 1F / (total * 1F);
        singleProgress = Math.max(0, Math.min(1, singleProgress));
        float multiProgress = (currentRequest + singleProgress) * 1F / (requests.size() * 1F);
        // For indexes 0 and 1, the progress of the single request is reported instead of the
        // overall fraction.
        progressEvent.post().reportProgress(currentRequest, currentRequest > 1 ? multiProgress : singleProgress, request.dataSource);
    }

    /**
     * The driver of the queue. It ignores calls after cancel and cancels everything when the
     * previous request finished unsuccessfully. Otherwise it advances the index, announces the
     * changed source, and starts the next request or the final processing.
     */
    private void onRequestDone(Request prevRequest) {
        if (canceled) return;
        if (prevRequest != null) {
            if (prevRequest.isFinished && !prevRequest.isSuccessful) {//previous load failed
                if (prevRequest.exception != null) Log.ex(prevRequest.exception);
                cancel();
                return;
            }
            currentRequest++;
            // Listeners on the event bus learn about each source as soon as its request completes,
            // before the next one starts.
            Event.Bus.post(SyncRequestListener.class).onDataSourceChanged(prevRequest.dataSource);
        }
        // The prevRequest check keeps the initial null call from being treated as the end of the
        // queue, unless the queue is empty.
        if (currentRequest == requests.size() && (prevRequest != null || requests.isEmpty())) {//all requests processed
            // Budget validation runs asynchronously, and completion is reported only in its
            // callback. started stays true until then, so a new start in the meantime only
            // resumes.
            if (allowPostProcessing) {
                postProcess();
                progressEvent.post().reportProgressString(1, 1, ExtensionsKt.str(R.string.budget_validation));
                BudgetManager.INSTANCE.removeExpiredBudget(() -> {
                    progressEvent.post().reportLoadingDone(true, FailureReason.OTHER);
                    RodoUtil.getInstance().tryMarkMessageReadAgain();
                    // Logs are reported only after a full sync, not after a whitelisted partial
                    // one.
                    if (whiteList.isEmpty()) {
                        LoginService.reportLogs();
                    }
                    started = false;
                    // null is returned because the callback type expects a return value.
                    return null;
                });
            } else {
                cancel();
            }
            return;
        }
        Request request = requests.get(currentRequest);//get current request
        DataSourceDownloadListener report = progressEvent.post();
        // Reports progress at the start of each request; with 4 requests, starting index 3 reports
        // 3/4 = 0.75.
        report.reportProgress(currentRequest, currentRequest / (requests.size() * 1F), request.dataSource);
        request.start();
    }


    /**
     * Acts only once per running download. It cancels the active call, takes that request's
     * failure reason, and falls back to OTHER when the index is past the end, as it is after the
     * last request.
     */
    public void cancel() {
        if (started && !canceled) {
            canceled = true;
            started = false;

            FailureReason reason = FailureReason.OTHER;
            if (currentRequest >= 0 && currentRequest < requests.size()) {//notify active request a reason for failure
                Request request = requests.get(currentRequest);
                Rest.cancelIfPossible(request.call);
                reason = request.getFailureReason();
            }
            progressEvent.post().reportLoadingDone(false, reason);
        }
    }

    /**
     * Runs one request outside the queue with the same call and handlers as a full sync. It does
     * not touch currentRequest, started or the listener, and only the given callback is notified.
     */
    public void refreshSource(DataSource.Defaults source, Consumer<Request> onRequestDone) {
        createRequestForSource(source).setOnRequestDone(onRequestDone).start();
    }

    /**
     * Takes effect on the next queue build. Passing no sources clears the whitelist, which
     * restores a full sync. Returns this so a start can be chained.
     */
    public DataSourceLoadUtils setWhiteList(boolean allowPostProcessing, DataSource.Defaults... defaults) {
        this.allowPostProcessing = allowPostProcessing;
        whiteList = Arrays.asList(defaults);
        return this;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Always reports true, whatever the request outcome.
     */
    private static boolean ignoreRequestFailure(Request r) {
        return true;
    }

    /**
     * Always reports false; what that value means is decided by Request.
     */
    private static boolean onRequestFailure(Request r) {
        return false;
    }

    /**
     * Boolean-returning callback used for both the success and failure handlers of a request.
     */
    public interface Action<T> {
        boolean apply(T t);
    }

    /**
     * A request with no source that finishes as successful as soon as it starts, without any
     * network call.
     */
    public class SkipRequest extends Request {
        public SkipRequest() {
            super(null);
        }

        @Override
        public synchronized void start() {
            isStarted = true;
            isFinished = true;
            isSuccessful = true;
            // Handing itself to onRequestDone advances the queue like a real success, so listeners
            // see onDataSourceChanged with a null source.
            DataSourceLoadUtils.this.onRequestDone(this);
        }
    }
}
