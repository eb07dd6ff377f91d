/*
 * Declares one SQLite database for the DBFlow ORM, along with everything the library needs to open
 * and upgrade it. The constructor registers every table, view and query adapter with both this
 * definition and the shared DatabaseHolder. It then attaches the schema migrations, each keyed by
 * the version at which it must run. The overriding methods fix the settings the library reads when
 * opening the file: the identifying class, version 266, and disabled consistency checks, backups
 * and foreign-key enforcement. The adapter lists and the migration map filled by the constructor
 * are what the library walks when it creates tables and upgrades the file.
 */
package com.raizlabs.android.dbflow.config;

import com.mivivik.library.DataSources.models.internal.Extra_Table;
import com.mivivik.library.DataSources.models.internal.LastSearch_Table;
import com.mivivik.library.DataSources.models.internal.ModuleModel_Table;
import com.mivivik.library.DataSources.models.internal.PageModel_Table;
import com.mivivik.library.DataSources.models.query.model.FTS4Query_QueryTable;
import com.mivivik.library.DataSources.models.query.model.FairQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.FloatQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.IntQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.PaymentQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.StringIntQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.StringQuery_QueryTable;
import com.mivivik.library.DataSources.models.query.model.StringStringQuery_QueryTable;
import com.mivivik.library.DataSources.models.rest.BudgetInformation_Table;
import com.mivivik.library.DataSources.models.rest.BudgetSourcesModel_Table;
import com.mivivik.library.DataSources.models.rest.ComplaintCount_Table;
import com.mivivik.library.DataSources.models.rest.LastComplaint_Table;
import com.mivivik.library.DataSources.models.rest.LoseBudgetDialog_Table;
import com.mivivik.library.DataSources.models.rest.MarketButtonData_Table;
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainAvailability_Table;
import com.mivivik.library.DataSources.models.rest.basket.CartValue_Table;
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf_Table;
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfAvailability_Table;
import com.mivivik.library.DataSources.models.stored.AdditionalPayment_Table;
import com.mivivik.library.DataSources.models.stored.Assortment_Table;
import com.mivivik.library.DataSources.models.stored.AuctionMetadata_Table;
import com.mivivik.library.DataSources.models.stored.Banner_Table;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketFairItemOld_Table;
import com.mivivik.library.DataSources.models.stored.BasketFairItem_Table;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItemOld_Table;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.Bestseller_Table;
import com.mivivik.library.DataSources.models.stored.BoughtOffers_Table;
import com.mivivik.library.DataSources.models.stored.ClientContact_Table;
import com.mivivik.library.DataSources.models.stored.ClosestDelivery_Table;
import com.mivivik.library.DataSources.models.stored.ComplaintInCreation_Table;
import com.mivivik.library.DataSources.models.stored.ComplaintPosition_Table;
import com.mivivik.library.DataSources.models.stored.Complaint_Table;
import com.mivivik.library.DataSources.models.stored.Conssesion_Table;
import com.mivivik.library.DataSources.models.stored.ContractorGroup_Table;
import com.mivivik.library.DataSources.models.stored.Contractor_Table;
import com.mivivik.library.DataSources.models.stored.Coupon_Table;
import com.mivivik.library.DataSources.models.stored.CreditLimits_Table;
import com.mivivik.library.DataSources.models.stored.DeletedCartItemsOffline_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleExcludedDate_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table;
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table;
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange_Table;
import com.mivivik.library.DataSources.models.stored.IdxEntry_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorDate_Table;
import com.mivivik.library.DataSources.models.stored.InvoiceOffersModel_Table;
import com.mivivik.library.DataSources.models.stored.Invoice_Table;
import com.mivivik.library.DataSources.models.stored.LastOrder_Table;
import com.mivivik.library.DataSources.models.stored.LimitsOdata_Table;
import com.mivivik.library.DataSources.models.stored.LocalUser_Table;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum_Table;
import com.mivivik.library.DataSources.models.stored.LogisticsAddress_Table;
import com.mivivik.library.DataSources.models.stored.MarketingActionHeader_Table;
import com.mivivik.library.DataSources.models.stored.MarketingActionPositionDef_Table;
import com.mivivik.library.DataSources.models.stored.MarketingActionPosition_Table;
import com.mivivik.library.DataSources.models.stored.MarketingAction_Table;
import com.mivivik.library.DataSources.models.stored.NewsElement_Table;
import com.mivivik.library.DataSources.models.stored.OfferBlockade_Table;
import com.mivivik.library.DataSources.models.stored.OfferCheck_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelFair_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraHeadersInternal_Table;
import com.mivivik.library.DataSources.models.stored.OffersModelsExtraReadOnly_Table;
import com.mivivik.library.DataSources.models.stored.OrderAsortment_Table;
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile_Table;
import com.mivivik.library.DataSources.models.stored.OrderOffer_Table;
import com.mivivik.library.DataSources.models.stored.OrderStatuses_Table;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.DataSources.models.stored.Payment_Table;
import com.mivivik.library.DataSources.models.stored.PimCategoryWithDbCount_QueryTable;
import com.mivivik.library.DataSources.models.stored.PimCategory_QueryTable;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.PromotionFairPositions_Table;
import com.mivivik.library.DataSources.models.stored.RodoRequestBody_Table;
import com.mivivik.library.DataSources.models.stored.SaleBonuses_Table;
import com.mivivik.library.DataSources.models.stored.SaleConditions_Table;
import com.mivivik.library.DataSources.models.stored.SaleContractor_Table;
import com.mivivik.library.DataSources.models.stored.SaleFair_Table;
import com.mivivik.library.DataSources.models.stored.SaleHeader_Table;
import com.mivivik.library.DataSources.models.stored.SaleSize_QueryTable;
import com.mivivik.library.DataSources.models.stored.SaleSize_Table;
import com.mivivik.library.DataSources.models.stored.SaleTexts_Table;
import com.mivivik.library.DataSources.models.stored.SearchHintHistory_Table;
import com.mivivik.library.DataSources.models.stored.SearchSubResults_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.StatisticsCompletness_Table;
import com.mivivik.library.DataSources.models.stored.StatisticsDate_Table;
import com.mivivik.library.DataSources.models.stored.StreamSource_Table;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.TempShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems_Table;
import com.mivivik.library.DataSources.models.stored.UserDetails_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewCrmOffersModel_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewCrmOffersModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewInvoiceOffersModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModelExcluded_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModelExcluded_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModelsExtraReadOnlyInternal_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsBonuses_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsConditions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsInternal2Table_Table;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSavedOrderProduct_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewSavedOrderProduct_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_QueryTable;
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersConditions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersPositions_ViewTable;
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus_Table;
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfo_Table;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap_QueryTable;
import com.mivivik.library.Pages.Inbox.model.BudgetMessageRead_Table;
import com.mivivik.library.Rest.model.BrandName_Table;
import com.mivivik.library.Rest.model.CreditLimitExceeded_Table;
import com.mivivik.library.Rest.model.MinLogItem_Table;
import com.mivivik.library.Rest.model.ProductBrand_Table;
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table;
import com.mivivik.library.Rest.model.complaint.ComplaintHistory_Table;
import com.mivivik.library.Rest.model.deal.DealListItem_Table;
import com.mivivik.library.Rest.model.deluxe.DeluxeOffersModel_Table;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.hits.HitTopNotification_Table;
import com.mivivik.library.Rest.model.offer.OfferRecommendation_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Rest.model.sale.Category_Table;
import com.mivivik.library.Rest.model.sale.PromotionType_Table;
import com.mivivik.library.Rest.model.search_bar.OfferPimCategory_QueryTable;
import com.mivivik.library.Rest.model.search_bar.OfferPimCategory_Table;
import com.mivivik.library.Rest.model.search_bar.SearchResults_Table;
import com.mivivik.library.pushNotification.PushClickCache_Table;
import com.mivivik.library.pushNotification.PushSeenCache_Table;

/**
 * Final subclass of DBFlow's DatabaseDefinition. Beyond the base class, all it adds is the
 * registration done in the constructor and the fixed values returned by the overrides below.
 */
public final class DBDB_Database extends DatabaseDefinition {
    /**
     * Fills the holder in one pass: table adapters first, then view adapters, then query adapters,
     * then migrations. super() runs first, so the base class's adapter maps and migration map
     * exist before any add call writes into them. Each adapter receives this definition so it
     * knows which database it belongs to.
     */
    public DBDB_Database(DatabaseHolder holder) {
        super();

        // Each addModelAdapter call stores the adapter under its model class. It also records in
        // the holder that this class belongs to this database, which is how a later lookup by
        // model class finds this definition. The adapters are kept in a map keyed by model class,
        // so registering a second adapter for the same class would leave only the later one.
        this.addModelAdapter(new AdditionalPayment_Table(this), holder);
        this.addModelAdapter(new Assortment_Table(this), holder);
        this.addModelAdapter(new AuctionMetadata_Table(this), holder);
        this.addModelAdapter(new Banner_Table(this), holder);
        // A few constructors, such as this one, take the holder as an extra first argument ahead
        // of this definition. In DBFlow that is how an adapter reaches type converters registered
        // on the holder, so the holder must already carry them when this constructor runs.
        this.addModelAdapter(new BargainAvailability_Table(holder, this), holder);
        // The Old and current basket adapters are both registered, so each keeps its own table.
        // The basket migrations below are given only the current BasketItem and BasketFairItem
        // classes.
        this.addModelAdapter(new BasketFairItemOld_Table(this), holder);
        this.addModelAdapter(new BasketFairItem_Table(this), holder);
        this.addModelAdapter(new BasketItemOld_Table(this), holder);
        this.addModelAdapter(new BasketItem_Table(this), holder);
        this.addModelAdapter(new Bestseller_Table(this), holder);
        this.addModelAdapter(new BoughtOffers_Table(this), holder);
        this.addModelAdapter(new BrandName_Table(this), holder);
        this.addModelAdapter(new BudgetInfoStatus_Table(this), holder);
        this.addModelAdapter(new BudgetInfo_Table(this), holder);
        this.addModelAdapter(new BudgetInformation_Table(this), holder);
        this.addModelAdapter(new BudgetMessageRead_Table(holder, this), holder);
        this.addModelAdapter(new BudgetSourcesModel_Table(this), holder);
        this.addModelAdapter(new Bulletin_Table(this), holder);
        this.addModelAdapter(new CartValue_Table(this), holder);
        this.addModelAdapter(new Category_Table(this), holder);
        this.addModelAdapter(new ChemistryShelf_Table(holder, this), holder);
        this.addModelAdapter(new ClientContact_Table(this), holder);
        this.addModelAdapter(new ClosestDelivery_Table(this), holder);
        this.addModelAdapter(new ComplaintCount_Table(this), holder);
        this.addModelAdapter(new ComplaintHistory_Table(this), holder);
        this.addModelAdapter(new ComplaintInCreation_Table(this), holder);
        this.addModelAdapter(new ComplaintPosition_Table(this), holder);
        this.addModelAdapter(new Complaint_Table(this), holder);
        this.addModelAdapter(new Conssesion_Table(this), holder);
        this.addModelAdapter(new ContractorGroup_Table(this), holder);
        this.addModelAdapter(new Contractor_Table(this), holder);
        this.addModelAdapter(new Coupon_Table(holder, this), holder);
        this.addModelAdapter(new CreditLimitExceeded_Table(holder, this), holder);
        this.addModelAdapter(new CreditLimits_Table(this), holder);
        this.addModelAdapter(new DayHit_Table(this), holder);
        this.addModelAdapter(new DealListItem_Table(holder, this), holder);
        this.addModelAdapter(new DeletedCartItemsOffline_Table(this), holder);
        this.addModelAdapter(new DeliveryScheduleExcludedDate_Table(this), holder);
        this.addModelAdapter(new DeliverySchedule_Table(this), holder);
        this.addModelAdapter(new DeluxeOffersModel_Table(this), holder);
        this.addModelAdapter(new Extra_Table(this), holder);
        this.addModelAdapter(new FavouriteItem_Table(this), holder);
        this.addModelAdapter(new FilterCapacityRange_Table(this), holder);
        this.addModelAdapter(new HitTopNotification_Table(this), holder);
        this.addModelAdapter(new IdxEntry_Table(this), holder);
        this.addModelAdapter(new IndicatorCompleteness_Table(this), holder);
        this.addModelAdapter(new IndicatorDate_Table(this), holder);
        this.addModelAdapter(new InvoiceOffersModel_Table(this), holder);
        this.addModelAdapter(new Invoice_Table(this), holder);
        this.addModelAdapter(new LastComplaint_Table(holder, this), holder);
        this.addModelAdapter(new LastOrder_Table(this), holder);
        this.addModelAdapter(new LastSearch_Table(this), holder);
        this.addModelAdapter(new LimitsOdata_Table(this), holder);
        this.addModelAdapter(new LocalUser_Table(this), holder);
        this.addModelAdapter(new LogisticMinimum_Table(this), holder);
        this.addModelAdapter(new LogisticsAddress_Table(this), holder);
        this.addModelAdapter(new LoseBudgetDialog_Table(this), holder);
        this.addModelAdapter(new MarketButtonData_Table(this), holder);
        this.addModelAdapter(new MarketingActionHeader_Table(this), holder);
        this.addModelAdapter(new MarketingActionPositionDef_Table(this), holder);
        this.addModelAdapter(new MarketingActionPosition_Table(this), holder);
        this.addModelAdapter(new MarketingAction_Table(this), holder);
        this.addModelAdapter(new MinLogItem_Table(this), holder);
        this.addModelAdapter(new ModuleModel_Table(this), holder);
        this.addModelAdapter(new NewsElement_Table(this), holder);
        this.addModelAdapter(new OfferBlockade_Table(this), holder);
        this.addModelAdapter(new OfferCheck_Table(this), holder);
        this.addModelAdapter(new OfferPimCategory_Table(this), holder);
        this.addModelAdapter(new OfferRecommendation_Table(this), holder);
        this.addModelAdapter(new OffersModelExcluded_Table(this), holder);
        this.addModelAdapter(new OffersModelFair_Table(this), holder);
        this.addModelAdapter(new OffersModel_Table(this), holder);
        this.addModelAdapter(new OffersModelsExtraHeadersInternal_Table(this), holder);
        this.addModelAdapter(new OffersModelsExtraReadOnly_Table(this), holder);
        this.addModelAdapter(new OrderAsortment_Table(this), holder);
        this.addModelAdapter(new OrderDocumentFile_Table(this), holder);
        this.addModelAdapter(new OrderOffer_Table(this), holder);
        this.addModelAdapter(new OrderStatuses_Table(this), holder);
        this.addModelAdapter(new Order_Table(this), holder);
        this.addModelAdapter(new PageModel_Table(this), holder);
        this.addModelAdapter(new PartnerBulletin_Table(this), holder);
        this.addModelAdapter(new Payment_Table(this), holder);
        // PimCategory is registered here as a table and again below as a query adapter under a
        // separate class, so the stored rows and the custom-query mapping are handled by different
        // adapters.
        this.addModelAdapter(new PimCategory_Table(this), holder);
        this.addModelAdapter(new ProductBrand_Table(this), holder);
        this.addModelAdapter(new PromotionFairPositions_Table(this), holder);
        this.addModelAdapter(new PromotionType_Table(this), holder);
        this.addModelAdapter(new PushClickCache_Table(this), holder);
        this.addModelAdapter(new PushSeenCache_Table(this), holder);
        this.addModelAdapter(new RodoRequestBody_Table(this), holder);
        this.addModelAdapter(new SaleBonuses_Table(this), holder);
        this.addModelAdapter(new SaleConditions_Table(this), holder);
        this.addModelAdapter(new SaleContractor_Table(this), holder);
        this.addModelAdapter(new SaleFair_Table(this), holder);
        this.addModelAdapter(new SaleHeader_Table(this), holder);
        this.addModelAdapter(new SaleSize_Table(this), holder);
        this.addModelAdapter(new SaleTexts_Table(this), holder);
        this.addModelAdapter(new SearchHintHistory_Table(this), holder);
        this.addModelAdapter(new SearchResults_Table(this), holder);
        this.addModelAdapter(new SearchSubResults_Table(this), holder);
        this.addModelAdapter(new ShelfAvailability_Table(holder, this), holder);
        this.addModelAdapter(new ShoppingListPosition_Table(this), holder);
        this.addModelAdapter(new ShoppingList_Table(this), holder);
        this.addModelAdapter(new StatisticsCompletness_Table(this), holder);
        this.addModelAdapter(new StatisticsDate_Table(this), holder);
        this.addModelAdapter(new StreamSource_Table(this), holder);
        this.addModelAdapter(new TempShoppingListPosition_Table(this), holder);
        this.addModelAdapter(new TempShoppingList_Table(this), holder);
        this.addModelAdapter(new UncheckedBasketItems_Table(this), holder);
        this.addModelAdapter(new UserDetails_Table(this), holder);
        this.addModelAdapter(new UserSavedOrderPosition_Table(this), holder);
        this.addModelAdapter(new UserSavedOrder_Table(this), holder);
        // Despite its View prefix, this model goes through addModelAdapter. It is therefore
        // handled as an ordinary table with its own storage, not as an SQL view.
        this.addModelAdapter(new ViewSalePositionsInternal2Table_Table(this), holder);
        // View adapters describe SQL views. The library creates these after the tables, walking
        // this list in order, so a view that selects from another view has to be registered after
        // it. The first five entries break the alphabetical order the rest follow, so moving any
        // of them can change which views already exist when a later one is created.
        this.addModelViewAdapter(new ViewShelfOffer_ViewTable(holder, this), holder);
        this.addModelViewAdapter(new ViewOffersModelExcluded_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewSaleInfo_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewToSaleHeadersConditions_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewToSaleHeadersPositions_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewCrmOffersModel_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewOffersModelsExtraReadOnlyInternal_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewOffersModel_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewSavedOrderProduct_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewFairSaleOffer_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewAssortmentAndBranch_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewBasketFairOfferModel_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewBasketOffersModel_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewInvoiceOffersModel_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewOrderOffers_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewSalePositionsBonuses_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewSalePositionsConditions_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewSalePositions_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewShoppingOffers_ViewTable(this), holder);
        this.addModelViewAdapter(new ViewTempShoppingOffers_ViewTable(this), holder);
        // Query adapters have no table or view of their own. They only map the columns of a custom
        // query's cursor onto a model class, so nothing is created in the file for them.
        this.addQueryModelAdapter(new FTS4Query_QueryTable(this), holder);
        this.addQueryModelAdapter(new FairQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new FloatQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new IntQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new OfferPimCategory_QueryTable(this), holder);
        this.addQueryModelAdapter(new PaymentQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new PimCategorySap_QueryTable(this), holder);
        this.addQueryModelAdapter(new PimCategoryWithDbCount_QueryTable(this), holder);
        this.addQueryModelAdapter(new PimCategory_QueryTable(this), holder);
        this.addQueryModelAdapter(new SaleSize_QueryTable(this), holder);
        this.addQueryModelAdapter(new StringIntQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new StringQuery_QueryTable(this), holder);
        this.addQueryModelAdapter(new StringStringQuery_QueryTable(this), holder);
        // Several models appear both as a view adapter above and as a query adapter here, each
        // under its own class: ViewOffersModel, ViewCrmOffersModel, ViewOffersModelExcluded,
        // ViewSalePositions, ViewSavedOrderProduct and ViewShelfOffer. Changing one registration
        // leaves the other in place.
        this.addQueryModelAdapter(new ViewCrmOffersModel_QueryTable(this), holder);
        this.addQueryModelAdapter(new ViewOffersModelExcluded_QueryTable(this), holder);
        this.addQueryModelAdapter(new ViewOffersModelWithShelf_QueryTable(holder, this), holder);
        this.addQueryModelAdapter(new ViewOffersModel_QueryTable(this), holder);
        this.addQueryModelAdapter(new ViewSalePositions_QueryTable(this), holder);
        this.addQueryModelAdapter(new ViewSavedOrderProduct_QueryTable(this), holder);
        this.addQueryModelAdapter(new ViewShelfOffer_QueryTable(holder, this), holder);
        // Migrations are keyed by version. On an upgrade the library runs, lowest version first,
        // every migration whose version is above the stored version and at most
        // getDatabaseVersion(). The order of the calls below therefore matters only among entries
        // that share a version. For example, a store at version 184 opened at 266 runs the entries
        // for 185, 186, 187, 194, 230 and 266 in that order, and skips everything at 184 and
        // below.
        this.addMigration(266, new DB.ResetDatabase());
        // Both reset entries share version 266, the current version. Any upgrade from below 266
        // runs them, and they come last in that upgrade; ResetDatabase was added first, so it runs
        // before AutoResetViews.
        this.addMigration(266, new DB.AutoResetViews());
        // UserSavedOrderPosition has entries at 230, 131 and 6. An upgrade that crosses all three
        // runs them as 6, then 131, then 230, which is the reverse of the order they are written
        // in.
        this.addMigration(230, new DB.UserSavedOrderPositionDepartmentMigration(UserSavedOrderPosition.class));
        // This entry stands alone at 194 and receives no model class. A store at 193 or lower runs
        // it; a store already at 194 counts as past it.
        this.addMigration(194, new DB.BasketMigrationFix());
        // From 187 down to 6, the basket entries come in pairs, one given BasketItem and one given
        // BasketFairItem. Because each pair shares a version, the BasketItem entry, written first,
        // runs before its fair partner in the same upgrade step.
        this.addMigration(187, new DB.BasketItemMigrationDeluxe(BasketItem.class));
        this.addMigration(187, new DB.BasketFairItemMigrationDeluxe(BasketFairItem.class));
        // The two primary-key entries sit at separate versions, so an upgrade that crosses both
        // runs the 185 entry before this 186 entry, even though this one is written first.
        this.addMigration(186, new DB.BasketPrimaryKeyFairMigrationFix());
        this.addMigration(185, new DB.BasketPrimaryKeyMigrationFix());
        this.addMigration(184, new DB.BasketItemMigrationUserLogin(BasketItem.class));
        this.addMigration(184, new DB.BasketFairItemMigrationUserLogin(BasketFairItem.class));
        this.addMigration(173, new DB.BasketItemMigrationPromoId(BasketItem.class));
        this.addMigration(173, new DB.BasketFairItemMigrationPromoId(BasketFairItem.class));
        this.addMigration(168, new DB.BasketItemMigrationTime(BasketItem.class));
        this.addMigration(168, new DB.BasketFairItemMigrationTime(BasketFairItem.class));
        // At 143 the fair entry is named CouponReport rather than MigrationReport. It is still the
        // BasketFairItem partner of the BasketItem entry at the same version and runs right after
        // it.
        this.addMigration(143, new DB.BasketItemMigrationReport(BasketItem.class));
        this.addMigration(143, new DB.BasketFairItemCouponReport(BasketFairItem.class));
        this.addMigration(131, new DB.BasketItemMigrationCoupon(BasketItem.class));
        this.addMigration(131, new DB.BasketFairItemCouponMigration(BasketFairItem.class));
        // Three entries share 131, so they run in the order written: the BasketItem one, then the
        // fair one, then the saved-order one.
        this.addMigration(131, new DB.UserSavedOrderPositionCouponMigration(UserSavedOrderPosition.class));
        // Only stores older than version 40 run this entry; a store already at 40 or later never
        // runs it.
        this.addMigration(40, new DB.MigrationDeliverySchedule(DeliverySchedule.class));
        // Version 6 holds three entries, run in the order written. Any store at version 5 or below
        // crosses this step.
        this.addMigration(6, new DB.BasketItemMigration(BasketItem.class));
        this.addMigration(6, new DB.BasketFairItemMigration(BasketFairItem.class));
        this.addMigration(6, new DB.UserSavedOrderPositionMigration(UserSavedOrderPosition.class));
        // Version 5 is the lowest key. A store at version 4 upgrading to 266 runs every entry in
        // this list, starting with this one, while a store at 5 or above skips it.
        this.addMigration(5, new DB.OrderMigration(UserSavedOrder.class));
    }

    /**
     * Returns the class that identifies this database to the library, so a request for the
     * database by DB.class is answered with this definition. DB is also the type that holds the
     * migration classes registered above.
     */
    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return DB.class;
    }

    /**
     * With consistency checks off, the library runs no integrity check on the file when it opens
     * it, so a damaged file is not detected at open time.
     */
    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    /**
     * No backup copy of the database file is kept, so the library has no copy from which to
     * restore a damaged file.
     */
    @Override
    public final boolean backupEnabled() {
        return false;
    }

    /**
     * The library compares this number with the version stored in the file to decide whether to
     * upgrade; it equals the highest migration key, 266. A migration registered above this number
     * never runs, so a new entry at 267 only takes effect once this value is raised to at least
     * 267.
     */
    @Override
    public final int getDatabaseVersion() {
        return 266;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }
}
