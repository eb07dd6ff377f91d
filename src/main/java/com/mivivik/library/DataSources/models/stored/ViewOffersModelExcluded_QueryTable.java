/*
 * DBFlow read adapter for ViewOffersModelExcluded. The static Property objects name each result
 * column so callers can build typed conditions against the union query. loadFromCursor copies one
 * cursor row into a model, looking up every column by name, so the order of columns in the SELECT
 * does not matter. A column that is absent or NULL gets a fallback instead of an error. Four list
 * or normalized-string columns pass through converters kept as instance fields, which the static
 * converted properties reach lazily through FlowManager.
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
 * Extends QueryModelAdapter, which in DBFlow covers reading query results into models rather than
 * inserting or updating a table.
 */
public final class ViewOffersModelExcluded_QueryTable extends QueryModelAdapter<ViewOffersModelExcluded> {

    /**
     * Each Property binds a column name to ViewOffersModelExcluded, and its type argument matches
     * the model field, for example rebate.eq(5f) in a where clause. Renaming a model field means
     * renaming the string here and in loadFromCursor.
     */
    public static final Property<Float> rebate = new Property<Float>(ViewOffersModelExcluded.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<Double>(ViewOffersModelExcluded.class, "nettoPrice");

    /**
     * date is kept as text, so comparisons on this property are string comparisons, not date
     * arithmetic.
     */
    public static final Property<String> date = new Property<String>(ViewOffersModelExcluded.class, "date");

    public static final Property<Float> packageAmount = new Property<Float>(ViewOffersModelExcluded.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<String>(ViewOffersModelExcluded.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<Float>(ViewOffersModelExcluded.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<String>(ViewOffersModelExcluded.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<String>(ViewOffersModelExcluded.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<String>(ViewOffersModelExcluded.class, "wareEanCode");

    /**
     * Both tables in the union carry contractorId, so filtering on this property narrows rows from
     * the main and the excluded offers alike.
     */
    public static final Property<String> contractorId = new Property<String>(ViewOffersModelExcluded.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<String>(ViewOffersModelExcluded.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<String>(ViewOffersModelExcluded.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<Float>(ViewOffersModelExcluded.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<Float>(ViewOffersModelExcluded.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<Float>(ViewOffersModelExcluded.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<String>(ViewOffersModelExcluded.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<String>(ViewOffersModelExcluded.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<String>(ViewOffersModelExcluded.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<String>(ViewOffersModelExcluded.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<Float>(ViewOffersModelExcluded.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<String>(ViewOffersModelExcluded.class, "budgetPromotionId");

    /**
     * The column name type is used as is; loadFromCursor reads it into model.type as a string.
     */
    public static final Property<String> type = new Property<String>(ViewOffersModelExcluded.class, "type");

    /**
     * The converter is not created here but fetched through a getter when first needed, so this
     * static field can be built before any adapter instance exists. The true argument asks DBFlow
     * to run condition values through the converter before they reach SQL, which keeps query
     * values in the same stored form that loading reads back.
     */
    public static final TypeConvertedProperty<String, String> wareName =
            new TypeConvertedProperty<String, String>(ViewOffersModelExcluded.class, "wareName", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            // The cast holds only as long as FlowManager maps this model class to
                            // this adapter type; any other registered adapter would fail here with
                            // ClassCastException.
                            ViewOffersModelExcluded_QueryTable adapter =
                                    (ViewOffersModelExcluded_QueryTable) FlowManager.getInstanceAdapter(modelClass);
                            // Returns the very NormalizedString instance that loadFromCursor uses,
                            // so conditions and loading convert wareName the same way.
                            return adapter.typeConverterNormalizedString;
                        }
                    });

    public static final Property<Integer> vat = new Property<Integer>(ViewOffersModelExcluded.class, "vat");

    public static final Property<Float> weight = new Property<Float>(ViewOffersModelExcluded.class, "weight");

    public static final Property<Float> layerUnits = new Property<Float>(ViewOffersModelExcluded.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<Float>(ViewOffersModelExcluded.class, "layerPackages");

    public static final Property<String> dimension = new Property<String>(ViewOffersModelExcluded.class, "dimension");

    public static final Property<String> ownBrand = new Property<String>(ViewOffersModelExcluded.class, "ownBrand");

    /**
     * image holds a List of strings in the model but a single string in the database;
     * StoreAsStringConverter handles both directions.
     */
    public static final TypeConvertedProperty<String, List<String>> image =
            new TypeConvertedProperty<String, List<String>>(ViewOffersModelExcluded.class, "image", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            ViewOffersModelExcluded_QueryTable adapter =
                                    (ViewOffersModelExcluded_QueryTable) FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterStoreAsStringConverter;
                        }
                    });

    public static final Property<Double> fairPriceNetto = new Property<Double>(ViewOffersModelExcluded.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<String>(ViewOffersModelExcluded.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewOffersModelExcluded.class, "offerTypeSecond");

    public static final Property<Boolean> tv = new Property<Boolean>(ViewOffersModelExcluded.class, "tv");

    public static final Property<Double> capacityNetto = new Property<Double>(ViewOffersModelExcluded.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<String>(ViewOffersModelExcluded.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewOffersModelExcluded.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<String>(ViewOffersModelExcluded.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewOffersModelExcluded.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewOffersModelExcluded.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewOffersModelExcluded.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewOffersModelExcluded.class, "newProductIcon");

    /**
     * pricePromotions, discountPromotions and packagePromotions share the same
     * StoreAsStringConverter instance as image, so they use one and the same list-to-string
     * encoding.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions =
            new TypeConvertedProperty<String, List<String>>(ViewOffersModelExcluded.class, "pricePromotions", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            ViewOffersModelExcluded_QueryTable adapter =
                                    (ViewOffersModelExcluded_QueryTable) FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterStoreAsStringConverter;
                        }
                    });

    public static final TypeConvertedProperty<String, List<String>> discountPromotions =
            new TypeConvertedProperty<String, List<String>>(ViewOffersModelExcluded.class, "discountPromotions", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            ViewOffersModelExcluded_QueryTable adapter =
                                    (ViewOffersModelExcluded_QueryTable) FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterStoreAsStringConverter;
                        }
                    });

    public static final TypeConvertedProperty<String, List<String>> packagePromotions =
            new TypeConvertedProperty<String, List<String>>(ViewOffersModelExcluded.class, "packagePromotions", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            ViewOffersModelExcluded_QueryTable adapter =
                                    (ViewOffersModelExcluded_QueryTable) FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterStoreAsStringConverter;
                        }
                    });

    /**
     * Targets the wareId column declared on ViewOffersModelExcluded itself, the same column
     * loadFromCursor reads last.
     */
    public static final Property<String> wareId = new Property<String>(ViewOffersModelExcluded.class, "wareId");

    /**
     * One converter instance per adapter. The static properties above reach it only through the
     * adapter that FlowManager returns for the model class.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * The database definition is passed straight to the superclass, which ties this adapter to
     * that database.
     */
    public ViewOffersModelExcluded_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewOffersModelExcluded> getModelClass() {
        return ViewOffersModelExcluded.class;
    }

    /**
     * Supplies the empty model that DBFlow then passes to loadFromCursor to fill.
     */
    @Override
    public final ViewOffersModelExcluded newInstance() {
        return new ViewOffersModelExcluded();
    }

    /**
     * Every block follows one pattern. getColumnIndex returns -1 when the result set has no such
     * column. The typed getter runs only when the column exists and is not NULL; in every other
     * case the else branch supplies a fallback. Example: a row with nettoPrice 12.5 gives
     * model.nettoPrice 12.5, while a row where nettoPrice is NULL goes to getDoubleOrDefault and
     * gives 0.0.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewOffersModelExcluded model) {
        int indexRebate = cursor.getColumnIndex("rebate");
        if (indexRebate != -1 && !cursor.isNull(indexRebate)) {
            model.rebate = cursor.getFloat(indexRebate);
        } else {
            // getFloatOrDefault repeats the lookup by name and, because the column is missing or
            // NULL in this branch, returns 0f, so a missing rebate reads as no rebate.
            model.rebate = cursor.getFloatOrDefault("rebate");
        }

        int indexNettoPrice = cursor.getColumnIndex("nettoPrice");
        if (indexNettoPrice != -1 && !cursor.isNull(indexNettoPrice)) {
            model.nettoPrice = cursor.getDouble(indexNettoPrice);
        } else {
            model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
        }

        int indexDate = cursor.getColumnIndex("date");
        if (indexDate != -1 && !cursor.isNull(indexDate)) {
            model.date = cursor.getString(indexDate);
        } else {
            // For string columns the fallback is null, so date, measurementUnit and the other text
            // fields stay null when the column is absent or NULL.
            model.date = cursor.getStringOrDefault("date");
        }

        int indexPackageAmount = cursor.getColumnIndex("packageAmount");
        if (indexPackageAmount != -1 && !cursor.isNull(indexPackageAmount)) {
            model.packageAmount = cursor.getFloat(indexPackageAmount);
        } else {
            model.packageAmount = cursor.getFloatOrDefault("packageAmount");
        }

        int indexMeasurementUnit = cursor.getColumnIndex("measurementUnit");
        if (indexMeasurementUnit != -1 && !cursor.isNull(indexMeasurementUnit)) {
            model.measurementUnit = cursor.getString(indexMeasurementUnit);
        } else {
            model.measurementUnit = cursor.getStringOrDefault("measurementUnit");
        }

        int indexSaleUnit = cursor.getColumnIndex("saleUnit");
        if (indexSaleUnit != -1 && !cursor.isNull(indexSaleUnit)) {
            model.saleUnit = cursor.getFloat(indexSaleUnit);
        } else {
            model.saleUnit = cursor.getFloatOrDefault("saleUnit");
        }

        int indexSapCategory = cursor.getColumnIndex("sapCategory");
        if (indexSapCategory != -1 && !cursor.isNull(indexSapCategory)) {
            model.sapCategory = cursor.getString(indexSapCategory);
        } else {
            model.sapCategory = cursor.getStringOrDefault("sapCategory");
        }

        int indexPackageEanCode = cursor.getColumnIndex("packageEanCode");
        if (indexPackageEanCode != -1 && !cursor.isNull(indexPackageEanCode)) {
            model.packageEanCode = cursor.getString(indexPackageEanCode);
        } else {
            model.packageEanCode = cursor.getStringOrDefault("packageEanCode");
        }

        int indexWareEanCode = cursor.getColumnIndex("wareEanCode");
        if (indexWareEanCode != -1 && !cursor.isNull(indexWareEanCode)) {
            model.wareEanCode = cursor.getString(indexWareEanCode);
        } else {
            model.wareEanCode = cursor.getStringOrDefault("wareEanCode");
        }

        int indexContractorId = cursor.getColumnIndex("contractorId");
        if (indexContractorId != -1 && !cursor.isNull(indexContractorId)) {
            // contractorId falls back to null when absent. Code that filters or groups loaded
            // models by contractor must handle that case.
            model.contractorId = cursor.getString(indexContractorId);
        } else {
            model.contractorId = cursor.getStringOrDefault("contractorId");
        }

        int indexManufacturerBrand = cursor.getColumnIndex("manufacturerBrand");
        if (indexManufacturerBrand != -1 && !cursor.isNull(indexManufacturerBrand)) {
            model.manufacturerBrand = cursor.getString(indexManufacturerBrand);
        } else {
            model.manufacturerBrand = cursor.getStringOrDefault("manufacturerBrand");
        }

        int indexExecutingBranch = cursor.getColumnIndex("executingBranch");
        if (indexExecutingBranch != -1 && !cursor.isNull(indexExecutingBranch)) {
            model.executingBranch = cursor.getString(indexExecutingBranch);
        } else {
            model.executingBranch = cursor.getStringOrDefault("executingBranch");
        }

        int indexPalletUnit = cursor.getColumnIndex("palletUnit");
        if (indexPalletUnit != -1 && !cursor.isNull(indexPalletUnit)) {
            model.palletUnit = cursor.getFloat(indexPalletUnit);
        } else {
            model.palletUnit = cursor.getFloatOrDefault("palletUnit");
        }

        int indexPalletPackage = cursor.getColumnIndex("palletPackage");
        if (indexPalletPackage != -1 && !cursor.isNull(indexPalletPackage)) {
            model.palletPackage = cursor.getFloat(indexPalletPackage);
        } else {
            model.palletPackage = cursor.getFloatOrDefault("palletPackage");
        }

        int indexPalletWeight = cursor.getColumnIndex("palletWeight");
        if (indexPalletWeight != -1 && !cursor.isNull(indexPalletWeight)) {
            model.palletWeight = cursor.getFloat(indexPalletWeight);
        } else {
            model.palletWeight = cursor.getFloatOrDefault("palletWeight");
        }

        int indexSapSubcategory = cursor.getColumnIndex("sapSubcategory");
        if (indexSapSubcategory != -1 && !cursor.isNull(indexSapSubcategory)) {
            // sapSubcategory and sapSubcategoryId are read separately; either can be null while
            // the other is set.
            model.sapSubcategory = cursor.getString(indexSapSubcategory);
        } else {
            model.sapSubcategory = cursor.getStringOrDefault("sapSubcategory");
        }

        int indexSapSubcategoryId = cursor.getColumnIndex("sapSubcategoryId");
        if (indexSapSubcategoryId != -1 && !cursor.isNull(indexSapSubcategoryId)) {
            model.sapSubcategoryId = cursor.getString(indexSapSubcategoryId);
        } else {
            model.sapSubcategoryId = cursor.getStringOrDefault("sapSubcategoryId");
        }

        int indexManufacturerId = cursor.getColumnIndex("manufacturerId");
        if (indexManufacturerId != -1 && !cursor.isNull(indexManufacturerId)) {
            model.manufacturerId = cursor.getString(indexManufacturerId);
        } else {
            model.manufacturerId = cursor.getStringOrDefault("manufacturerId");
        }

        int indexManufacturerName = cursor.getColumnIndex("manufacturerName");
        if (indexManufacturerName != -1 && !cursor.isNull(indexManufacturerName)) {
            model.manufacturerName = cursor.getString(indexManufacturerName);
        } else {
            model.manufacturerName = cursor.getStringOrDefault("manufacturerName");
        }

        int indexThreshold = cursor.getColumnIndex("threshold");
        if (indexThreshold != -1 && !cursor.isNull(indexThreshold)) {
            // threshold falls back to 0f, so a NULL threshold cannot be told apart from a stored
            // zero once loaded.
            model.threshold = cursor.getFloat(indexThreshold);
        } else {
            model.threshold = cursor.getFloatOrDefault("threshold");
        }

        int indexBudgetPromotionId = cursor.getColumnIndex("budgetPromotionId");
        if (indexBudgetPromotionId != -1 && !cursor.isNull(indexBudgetPromotionId)) {
            model.budgetPromotionId = cursor.getString(indexBudgetPromotionId);
        } else {
            model.budgetPromotionId = cursor.getStringOrDefault("budgetPromotionId");
        }

        int indexType = cursor.getColumnIndex("type");
        if (indexType != -1 && !cursor.isNull(indexType)) {
            model.type = cursor.getString(indexType);
        } else {
            model.type = cursor.getStringOrDefault("type");
        }

        int indexWareName = cursor.getColumnIndex("wareName");
        if (indexWareName != -1 && !cursor.isNull(indexWareName)) {
            // wareName is not copied raw. The stored text goes through
            // NormalizedString.getModelValue, the same converter that the wareName property uses
            // for query values.
            model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(indexWareName));
        } else {
            // On a missing or NULL column, null is passed to the converter, so the converter alone
            // decides what an absent name becomes in the model.
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }

        int indexVat = cursor.getColumnIndex("vat");
        if (indexVat != -1 && !cursor.isNull(indexVat)) {
            // vat is an int in the model, so a NULL value falls back to 0 through getIntOrDefault.
            model.vat = cursor.getInt(indexVat);
        } else {
            model.vat = cursor.getIntOrDefault("vat");
        }

        int indexWeight = cursor.getColumnIndex("weight");
        if (indexWeight != -1 && !cursor.isNull(indexWeight)) {
            model.weight = cursor.getFloat(indexWeight);
        } else {
            model.weight = cursor.getFloatOrDefault("weight");
        }

        int indexLayerUnits = cursor.getColumnIndex("layerUnits");
        if (indexLayerUnits != -1 && !cursor.isNull(indexLayerUnits)) {
            model.layerUnits = cursor.getFloat(indexLayerUnits);
        } else {
            model.layerUnits = cursor.getFloatOrDefault("layerUnits");
        }

        int indexLayerPackages = cursor.getColumnIndex("layerPackages");
        if (indexLayerPackages != -1 && !cursor.isNull(indexLayerPackages)) {
            model.layerPackages = cursor.getFloat(indexLayerPackages);
        } else {
            model.layerPackages = cursor.getFloatOrDefault("layerPackages");
        }

        int indexDimension = cursor.getColumnIndex("dimension");
        if (indexDimension != -1 && !cursor.isNull(indexDimension)) {
            model.dimension = cursor.getString(indexDimension);
        } else {
            model.dimension = cursor.getStringOrDefault("dimension");
        }

        int indexOwnBrand = cursor.getColumnIndex("ownBrand");
        if (indexOwnBrand != -1 && !cursor.isNull(indexOwnBrand)) {
            model.ownBrand = cursor.getString(indexOwnBrand);
        } else {
            model.ownBrand = cursor.getStringOrDefault("ownBrand");
        }

        int indexImage = cursor.getColumnIndex("image");
        if (indexImage != -1 && !cursor.isNull(indexImage)) {
            // The stored image string is expanded into a List by StoreAsStringConverter; with no
            // value, the converter is given null and chooses the result.
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(indexImage));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }

        int indexFairPriceNetto = cursor.getColumnIndex("fairPriceNetto");
        if (indexFairPriceNetto != -1 && !cursor.isNull(indexFairPriceNetto)) {
            model.fairPriceNetto = cursor.getDouble(indexFairPriceNetto);
        } else {
            model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        }

        int indexFairPromotion = cursor.getColumnIndex("fairPromotion");
        if (indexFairPromotion != -1 && !cursor.isNull(indexFairPromotion)) {
            model.fairPromotion = cursor.getString(indexFairPromotion);
        } else {
            model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        }

        int indexOfferTypeSecond = cursor.getColumnIndex("offerTypeSecond");
        if (indexOfferTypeSecond != -1 && !cursor.isNull(indexOfferTypeSecond)) {
            // offerTypeSecond is read as an int even though its property is typed Integer; NULL
            // becomes 0, not null.
            model.offerTypeSecond = cursor.getInt(indexOfferTypeSecond);
        } else {
            model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        }

        int indexTv = cursor.getColumnIndex("tv");
        if (indexTv != -1 && !cursor.isNull(indexTv)) {
            // Booleans are read through FlowCursor.getBoolean from the integer SQLite stores.
            model.tv = cursor.getBoolean(indexTv);
        } else {
            // Boolean columns get an explicit false instead of a ...OrDefault call; the same holds
            // for hasCoupons and the three icon flags below.
            model.tv = false;
        }

        int indexCapacityNetto = cursor.getColumnIndex("capacityNetto");
        if (indexCapacityNetto != -1 && !cursor.isNull(indexCapacityNetto)) {
            model.capacityNetto = cursor.getDouble(indexCapacityNetto);
        } else {
            model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
        }

        int indexCapacityUnit = cursor.getColumnIndex("capacityUnit");
        if (indexCapacityUnit != -1 && !cursor.isNull(indexCapacityUnit)) {
            model.capacityUnit = cursor.getString(indexCapacityUnit);
        } else {
            model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
        }

        int indexOfferPromotionId = cursor.getColumnIndex("offerPromotionId");
        if (indexOfferPromotionId != -1 && !cursor.isNull(indexOfferPromotionId)) {
            // offerPromotionId also falls back to 0 when NULL, so 0 cannot be told apart from a
            // missing promotion id once loaded.
            model.offerPromotionId = cursor.getInt(indexOfferPromotionId);
        } else {
            model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
        }

        int indexDeluxePromotionId = cursor.getColumnIndex("deluxePromotionId");
        if (indexDeluxePromotionId != -1 && !cursor.isNull(indexDeluxePromotionId)) {
            model.deluxePromotionId = cursor.getString(indexDeluxePromotionId);
        } else {
            model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
        }

        int indexHasCoupons = cursor.getColumnIndex("hasCoupons");
        if (indexHasCoupons != -1 && !cursor.isNull(indexHasCoupons)) {
            // A missing or NULL hasCoupons reads as false, the same as a stored false.
            model.hasCoupons = cursor.getBoolean(indexHasCoupons);
        } else {
            model.hasCoupons = false;
        }

        int indexFairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
        if (indexFairPromotionIcon != -1 && !cursor.isNull(indexFairPromotionIcon)) {
            model.fairPromotionIcon = cursor.getBoolean(indexFairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }

        int indexLimitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
        if (indexLimitedAccessIcon != -1 && !cursor.isNull(indexLimitedAccessIcon)) {
            model.limitedAccessIcon = cursor.getBoolean(indexLimitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }

        int indexNewProductIcon = cursor.getColumnIndex("newProductIcon");
        if (indexNewProductIcon != -1 && !cursor.isNull(indexNewProductIcon)) {
            model.newProductIcon = cursor.getBoolean(indexNewProductIcon);
        } else {
            model.newProductIcon = false;
        }

        int indexPricePromotions = cursor.getColumnIndex("pricePromotions");
        if (indexPricePromotions != -1 && !cursor.isNull(indexPricePromotions)) {
            // Each promotion list column is decoded from its stored string by the shared
            // StoreAsStringConverter, and each decode builds the list that is assigned to the
            // model field.
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(indexPricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }

        int indexDiscountPromotions = cursor.getColumnIndex("discountPromotions");
        if (indexDiscountPromotions != -1 && !cursor.isNull(indexDiscountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(indexDiscountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }

        int indexPackagePromotions = cursor.getColumnIndex("packagePromotions");
        if (indexPackagePromotions != -1 && !cursor.isNull(indexPackagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(indexPackagePromotions));
        } else {
            // As with image, null goes to the converter here, so the value of an absent
            // packagePromotions list depends on StoreAsStringConverter.
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }

        int indexWareId = cursor.getColumnIndex("wareId");
        if (indexWareId != -1 && !cursor.isNull(indexWareId)) {
            // Assigns the wareId field declared on ViewOffersModelExcluded, because model is typed
            // as that class. A NULL or missing wareId leaves it null.
            model.wareId = cursor.getString(indexWareId);
        } else {
            model.wareId = cursor.getStringOrDefault("wareId");
        }
    }
}
