/*
 * Maps rows of a saved-order-product query onto ViewSavedOrderProduct objects for the DBFlow
 * library, and exposes each column as a typed Property for building queries against that result.
 * The static Property constants name the columns; the three list-valued ones and wareName are
 * TypeConvertedProperty instances that reach the converters through the adapter instance that
 * FlowManager holds. loadFromCursor reads the current cursor row column by column into a
 * caller-supplied model, using the same two converter instances for those four columns. No write
 * path appears here, because QueryModelAdapter only loads results.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * The adapter is final and stateless apart from the two converter instances, so one registered
 * instance can serve every load and every converted-property lookup for ViewSavedOrderProduct.
 */
public final class ViewSavedOrderProduct_QueryTable extends QueryModelAdapter<ViewSavedOrderProduct> {

    /**
     * Each constant pairs the model class with a column name; the string must match the column
     * label in the query result exactly, or queries built from it and the lookups in
     * loadFromCursor will not find the column.
     */
    public static final Property<Float> rebate = new Property<Float>(ViewSavedOrderProduct.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<Double>(ViewSavedOrderProduct.class, "nettoPrice");

    public static final Property<String> date = new Property<String>(ViewSavedOrderProduct.class, "date");

    public static final Property<Float> packageAmount = new Property<Float>(ViewSavedOrderProduct.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<String>(ViewSavedOrderProduct.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<Float>(ViewSavedOrderProduct.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<String>(ViewSavedOrderProduct.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<String>(ViewSavedOrderProduct.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<String>(ViewSavedOrderProduct.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<String>(ViewSavedOrderProduct.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<String>(ViewSavedOrderProduct.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<String>(ViewSavedOrderProduct.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<Float>(ViewSavedOrderProduct.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<Float>(ViewSavedOrderProduct.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<Float>(ViewSavedOrderProduct.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<String>(ViewSavedOrderProduct.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<String>(ViewSavedOrderProduct.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<String>(ViewSavedOrderProduct.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<String>(ViewSavedOrderProduct.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<Float>(ViewSavedOrderProduct.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<String>(ViewSavedOrderProduct.class, "budgetPromotionId");

    public static final Property<String> type = new Property<String>(ViewSavedOrderProduct.class, "type");

    /**
     * wareName is stored and queried as a String, but its values pass through NormalizedString, so
     * a comparison built from this property is converted the same way the column is read.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewSavedOrderProduct.class, "wareName", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    // Static fields cannot reach the instance field, so the getter resolves the
                    // converter lazily through the adapter FlowManager registered for the model
                    // class; the cast assumes that adapter is this class, and a different
                    // registration would throw ClassCastException on first use.
                    return ((ViewSavedOrderProduct_QueryTable)FlowManager.getInstanceAdapter(modelClass)).
                            typeConverterNormalizedString;
                }
            });

    public static final Property<Integer> vat = new Property<Integer>(ViewSavedOrderProduct.class, "vat");

    public static final Property<Float> weight = new Property<Float>(ViewSavedOrderProduct.class, "weight");

    public static final Property<Float> layerUnits = new Property<Float>(ViewSavedOrderProduct.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<Float>(ViewSavedOrderProduct.class, "layerPackages");

    public static final Property<String> dimension = new Property<String>(ViewSavedOrderProduct.class, "dimension");

    public static final Property<String> ownBrand = new Property<String>(ViewSavedOrderProduct.class, "ownBrand");

    /**
     * image, pricePromotions, discountPromotions and packagePromotions hold a List of String in
     * the model but a single String in the database; StoreAsStringConverter does the conversion in
     * both directions.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewSavedOrderProduct.class, "image", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    // Same lazy lookup as for wareName, but returning the shared list converter,
                    // so all four list columns use one converter instance per adapter.
                    return ((ViewSavedOrderProduct_QueryTable)FlowManager.getInstanceAdapter(modelClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> fairPriceNetto = new Property<Double>(ViewSavedOrderProduct.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<String>(ViewSavedOrderProduct.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewSavedOrderProduct.class, "offerTypeSecond");

    public static final Property<Boolean> tv = new Property<Boolean>(ViewSavedOrderProduct.class, "tv");

    public static final Property<Double> capacityNetto = new Property<Double>(ViewSavedOrderProduct.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<String>(ViewSavedOrderProduct.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewSavedOrderProduct.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<String>(ViewSavedOrderProduct.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewSavedOrderProduct.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewSavedOrderProduct.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewSavedOrderProduct.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewSavedOrderProduct.class, "newProductIcon");

    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewSavedOrderProduct.class, "pricePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    return ((ViewSavedOrderProduct_QueryTable)FlowManager.getInstanceAdapter(modelClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewSavedOrderProduct.class, "discountPromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    return ((ViewSavedOrderProduct_QueryTable)FlowManager.getInstanceAdapter(modelClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewSavedOrderProduct.class, "packagePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> modelClass) {
                    return ((ViewSavedOrderProduct_QueryTable)FlowManager.getInstanceAdapter(modelClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<String> wareId = new Property<String>(ViewSavedOrderProduct.class, "wareId");

    /**
     * userSavedOrderId is the only Long-typed identifier among the columns here, while
     * extOrderDate and hitDateTo are the other Long columns.
     */
    public static final Property<Long> userSavedOrderId = new Property<Long>(ViewSavedOrderProduct.class, "userSavedOrderId");

    public static final Property<Float> count = new Property<Float>(ViewSavedOrderProduct.class, "count");

    public static final Property<String> name = new Property<String>(ViewSavedOrderProduct.class, "name");

    public static final Property<Boolean> inOffer = new Property<Boolean>(ViewSavedOrderProduct.class, "inOffer");

    public static final Property<String> extContractorId = new Property<String>(ViewSavedOrderProduct.class, "extContractorId");

    public static final Property<String> extWareId = new Property<String>(ViewSavedOrderProduct.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<String>(ViewSavedOrderProduct.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewSavedOrderProduct.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<String>(ViewSavedOrderProduct.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewSavedOrderProduct.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<String>(ViewSavedOrderProduct.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<String>(ViewSavedOrderProduct.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<String>(ViewSavedOrderProduct.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<String>(ViewSavedOrderProduct.class, "extAllPromotions");

    public static final Property<Long> extOrderDate = new Property<Long>(ViewSavedOrderProduct.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<Double>(ViewSavedOrderProduct.class, "extQuantity");

    public static final Property<Double> hitNettoPrice = new Property<Double>(ViewSavedOrderProduct.class, "hitNettoPrice");

    public static final Property<Long> hitDateTo = new Property<Long>(ViewSavedOrderProduct.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<String>(ViewSavedOrderProduct.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<String>(ViewSavedOrderProduct.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<String>(ViewSavedOrderProduct.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<String>(ViewSavedOrderProduct.class, "hitState");

    public static final Property<String> hitShopLimitUnit = new Property<String>(ViewSavedOrderProduct.class, "hitShopLimitUnit");

    public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewSavedOrderProduct.class, "hitShopLimitAmount");

    public static final Property<Double> bulletinBenefit = new Property<Double>(ViewSavedOrderProduct.class, "bulletinBenefit");

    public static final Property<String> bulletinImage = new Property<String>(ViewSavedOrderProduct.class, "bulletinImage");

    public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewSavedOrderProduct.class, "bulletinPriceAfter");

    /**
     * Owned by this adapter instance and reused for every row; it is reached both from
     * loadFromCursor and, via FlowManager, from the wareName property getter.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    /**
     * One instance serves all four list-valued columns in both loading and query building, so it
     * must not keep per-call state.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * The DatabaseDefinition ties this adapter to the database it loads from; DBFlow constructs it
     * during setup, and the converter fields are ready once construction completes.
     */
    public ViewSavedOrderProduct_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewSavedOrderProduct> getModelClass() {
        return ViewSavedOrderProduct.class;
    }

    /**
     * Produces an empty model for DBFlow to fill; loadFromCursor then overwrites every mapped
     * field, so defaults set in the model constructor survive only for fields not listed there.
     */
    @Override
    public final ViewSavedOrderProduct newInstance() {
        return new ViewSavedOrderProduct();
    }

    /**
     * Reads only the row the cursor is currently positioned on and writes into the passed model
     * rather than creating one; the caller owns moving the cursor. Columns are looked up by name,
     * so their order in the query does not matter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewSavedOrderProduct model) {
        // The one-argument OrDefault getters fall back to the type's default when a column is
        // missing from the cursor or NULL in the row; for example a NULL rebate loads as 0.0f and
        // a NULL date as null.
        model.rebate = cursor.getFloatOrDefault("rebate");
        model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
        model.date = cursor.getStringOrDefault("date");
        model.packageAmount = cursor.getFloatOrDefault("packageAmount");
        model.measurementUnit = cursor.getStringOrDefault("measurementUnit");
        model.saleUnit = cursor.getFloatOrDefault("saleUnit");
        model.sapCategory = cursor.getStringOrDefault("sapCategory");
        model.packageEanCode = cursor.getStringOrDefault("packageEanCode");
        model.wareEanCode = cursor.getStringOrDefault("wareEanCode");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.manufacturerBrand = cursor.getStringOrDefault("manufacturerBrand");
        model.executingBranch = cursor.getStringOrDefault("executingBranch");
        model.palletUnit = cursor.getFloatOrDefault("palletUnit");
        model.palletPackage = cursor.getFloatOrDefault("palletPackage");
        model.palletWeight = cursor.getFloatOrDefault("palletWeight");
        model.sapSubcategory = cursor.getStringOrDefault("sapSubcategory");
        model.sapSubcategoryId = cursor.getStringOrDefault("sapSubcategoryId");
        model.manufacturerId = cursor.getStringOrDefault("manufacturerId");
        model.manufacturerName = cursor.getStringOrDefault("manufacturerName");
        model.threshold = cursor.getFloatOrDefault("threshold");
        model.budgetPromotionId = cursor.getStringOrDefault("budgetPromotionId");
        model.type = cursor.getStringOrDefault("type");
        // Converted columns are looked up by index first, because the converter needs the raw
        // String only when the column exists and holds a value.
        int index_wareName = cursor.getColumnIndex("wareName");
        // getColumnIndex returns -1 when the query did not select the column at all, so both an
        // absent column and a NULL cell take the else branch.
        if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
        } else {
            // Even for a missing or NULL column the converter is still called, with null, so the
            // model value comes from NormalizedString's own handling of null rather than from a
            // fixed default here.
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }
        // vat, offerTypeSecond, offerPromotionId and extPromotionsCount read as int, so a NULL in
        // any of them becomes 0 and cannot be told apart from a real zero.
        model.vat = cursor.getIntOrDefault("vat");
        model.weight = cursor.getFloatOrDefault("weight");
        model.layerUnits = cursor.getFloatOrDefault("layerUnits");
        model.layerPackages = cursor.getFloatOrDefault("layerPackages");
        model.dimension = cursor.getStringOrDefault("dimension");
        model.ownBrand = cursor.getStringOrDefault("ownBrand");
        // The stored text for image goes through StoreAsStringConverter to become the model's
        // list; a NULL cell again hands null to the converter instead of setting an empty list
        // here.
        int index_image = cursor.getColumnIndex("image");
        if(index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // Boolean columns use the explicit index check because the fallback must be false; a query
        // whose projection leaves out tv gets index -1 and loads tv as false.
        int index_tv = cursor.getColumnIndex("tv");
        if(index_tv != -1 && !cursor.isNull(index_tv)) {
            model.tv = cursor.getBoolean(index_tv);
        } else {
            // A NULL tv value and a missing column both end as false, so the model cannot
            // distinguish "not set" from an explicit false for this or the other flag columns
            // below.
            model.tv = false;
        }
        model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
        model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
        model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
        model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
        int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
        if(index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
            model.hasCoupons = cursor.getBoolean(index_hasCoupons);
        } else {
            model.hasCoupons = false;
        }
        int index_fairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
        if(index_fairPromotionIcon != -1 && !cursor.isNull(index_fairPromotionIcon)) {
            model.fairPromotionIcon = cursor.getBoolean(index_fairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }
        int index_limitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
        if(index_limitedAccessIcon != -1 && !cursor.isNull(index_limitedAccessIcon)) {
            model.limitedAccessIcon = cursor.getBoolean(index_limitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }
        int index_newProductIcon = cursor.getColumnIndex("newProductIcon");
        if(index_newProductIcon != -1 && !cursor.isNull(index_newProductIcon)) {
            model.newProductIcon = cursor.getBoolean(index_newProductIcon);
        } else {
            model.newProductIcon = false;
        }
        // The three promotion lists follow the same pattern as image, each parsed independently by
        // the shared converter from its own column.
        int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
        if(index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
        if(index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
        if(index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.wareId = cursor.getStringOrDefault("wareId");
        // userSavedOrderId and extOrderDate use the one-argument Long getter, so a NULL there
        // loads as 0 rather than null.
        model.userSavedOrderId = cursor.getLongOrDefault("userSavedOrderId");
        model.count = cursor.getFloatOrDefault("count");
        model.name = cursor.getStringOrDefault("name");
        // inOffer follows the same false-on-missing rule as the other flags, so a row that lacks
        // offer data loads as not in offer.
        int index_inOffer = cursor.getColumnIndex("inOffer");
        if(index_inOffer != -1 && !cursor.isNull(index_inOffer)) {
            model.inOffer = cursor.getBoolean(index_inOffer);
        } else {
            model.inOffer = false;
        }
        model.extContractorId = cursor.getStringOrDefault("extContractorId");
        model.extWareId = cursor.getStringOrDefault("extWareId");
        model.extBestPromotionId = cursor.getStringOrDefault("extBestPromotionId");
        model.extBestPromotionPrice = cursor.getDoubleOrDefault("extBestPromotionPrice");
        model.extAllKinds = cursor.getStringOrDefault("extAllKinds");
        model.extPromotionsCount = cursor.getIntOrDefault("extPromotionsCount");
        model.extSinglePromotionId = cursor.getStringOrDefault("extSinglePromotionId");
        model.extSinglePromotionKind = cursor.getStringOrDefault("extSinglePromotionKind");
        model.extSinglePromotionType = cursor.getStringOrDefault("extSinglePromotionType");
        model.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
        model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
        model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
        // hitNettoPrice and hitDateTo pass null as the explicit default, so when the column is
        // NULL or absent the boxed field stays null instead of becoming 0.0 or 0.
        model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
        model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
        model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
        model.hitDescription = cursor.getStringOrDefault("hitDescription");
        model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
        model.hitState = cursor.getStringOrDefault("hitState");
        model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
        // Same explicit-null default as the other hit and bulletin numbers: a NULL
        // hitShopLimitAmount loads as null, while a stored 0 loads as 0.0.
        model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
        model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
        model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
        // bulletinPriceAfter is the last mapped column; any column added to the Property list
        // above also needs a line in this method, or it will never be read into the model.
        model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    }

}
