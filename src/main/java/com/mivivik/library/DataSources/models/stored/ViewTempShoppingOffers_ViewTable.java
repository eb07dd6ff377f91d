/*
 * Maps rows of the ViewTempShoppingOffers database view onto ViewTempShoppingOffers objects
 * through DBFlow's ModelViewAdapter contract. The static Property fields name every column so that
 * queries can be built against the view. loadFromCursor copies one cursor row into a model that
 * newInstance supplies, and getPrimaryConditionClause turns a model back into a WHERE clause that
 * exists uses to find that row again. Five columns pass through two converter instances owned by
 * the adapter. The static converted properties reach those converters through FlowManager, so they
 * only work after the framework has registered this adapter. The SQL that defines the view comes
 * from ViewTempShoppingOffers.QUERY.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * Each column name appears as a string in a Property here and again in loadFromCursor, and both
 * must match a column produced by the view's query. A name the query does not produce is not an
 * error on read: getColumnIndex returns -1 and the field silently receives its default. When
 * adding, renaming or removing a column, update the Property, the cursor read and the clause in
 * getPrimaryConditionClause together.
 */
public final class ViewTempShoppingOffers_ViewTable extends ModelViewAdapter<ViewTempShoppingOffers> {
    /**
     * Specifies the name of this view.
     */
    public static final String VIEW_NAME = "ViewTempShoppingOffers";

    /**
     * A typed column reference used when building queries. The type parameter is the Java type
     * that eq and the other operators accept, so rebate is compared against a Float.
     */
    public static final Property<Float> rebate = new Property<>(ViewTempShoppingOffers.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<>(ViewTempShoppingOffers.class, "nettoPrice");

    /**
     * The date is held as a String column, so comparisons on it are textual rather than numeric.
     */
    public static final Property<String> date = new Property<>(ViewTempShoppingOffers.class, "date");

    public static final Property<Float> packageAmount = new Property<>(ViewTempShoppingOffers.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<>(ViewTempShoppingOffers.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<>(ViewTempShoppingOffers.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<>(ViewTempShoppingOffers.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<>(ViewTempShoppingOffers.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<>(ViewTempShoppingOffers.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<>(ViewTempShoppingOffers.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<>(ViewTempShoppingOffers.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<>(ViewTempShoppingOffers.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<>(ViewTempShoppingOffers.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<>(ViewTempShoppingOffers.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<>(ViewTempShoppingOffers.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<>(ViewTempShoppingOffers.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<>(ViewTempShoppingOffers.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<>(ViewTempShoppingOffers.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<>(ViewTempShoppingOffers.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<>(ViewTempShoppingOffers.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<>(ViewTempShoppingOffers.class, "budgetPromotionId");

    public static final Property<String> type = new Property<>(ViewTempShoppingOffers.class, "type");

    /**
     * A converted property: the model holds a String, and the column also holds a String, after
     * passing through NormalizedString. The getter casts the adapter that FlowManager has
     * registered for the model class back to this class to reach its private converter field. If
     * another adapter were registered for ViewTempShoppingOffers, the cast would fail with a
     * ClassCastException.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewTempShoppingOffers.class, "wareName", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewTempShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
                }
            });

    public static final Property<Integer> vat = new Property<>(ViewTempShoppingOffers.class, "vat");

    public static final Property<Float> weight = new Property<>(ViewTempShoppingOffers.class, "weight");

    public static final Property<Float> layerUnits = new Property<>(ViewTempShoppingOffers.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<>(ViewTempShoppingOffers.class, "layerPackages");

    public static final Property<String> dimension = new Property<>(ViewTempShoppingOffers.class, "dimension");

    public static final Property<String> ownBrand = new Property<>(ViewTempShoppingOffers.class, "ownBrand");

    /**
     * The model holds a List<String>, while the view column holds a single String produced by
     * StoreAsStringConverter. The same converter instance is shared with the three promotion list
     * columns below.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewTempShoppingOffers.class, "image", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewTempShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> fairPriceNetto = new Property<>(ViewTempShoppingOffers.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<>(ViewTempShoppingOffers.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<>(ViewTempShoppingOffers.class, "offerTypeSecond");

    /**
     * A Boolean column backed by an integer in SQLite. It is read with an explicit null check in
     * loadFromCursor rather than an OrDefault getter.
     */
    public static final Property<Boolean> tv = new Property<>(ViewTempShoppingOffers.class, "tv");

    public static final Property<Double> capacityNetto = new Property<>(ViewTempShoppingOffers.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<>(ViewTempShoppingOffers.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<>(ViewTempShoppingOffers.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<>(ViewTempShoppingOffers.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<>(ViewTempShoppingOffers.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewTempShoppingOffers.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewTempShoppingOffers.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<>(ViewTempShoppingOffers.class, "newProductIcon");

    /**
     * Like image, this converts between the model's List<String> and the stored String through the
     * adapter's shared StoreAsStringConverter.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewTempShoppingOffers.class, "pricePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewTempShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewTempShoppingOffers.class, "discountPromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewTempShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewTempShoppingOffers.class, "packagePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewTempShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> amount = new Property<>(ViewTempShoppingOffers.class, "amount");

    public static final Property<Long> listId = new Property<>(ViewTempShoppingOffers.class, "listId");

    public static final Property<String> wareId = new Property<>(ViewTempShoppingOffers.class, "wareId");

    public static final Property<Long> positionId = new Property<>(ViewTempShoppingOffers.class, "positionId");

    public static final Property<String> extContractorId = new Property<>(ViewTempShoppingOffers.class, "extContractorId");

    public static final Property<String> extWareId = new Property<>(ViewTempShoppingOffers.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<>(ViewTempShoppingOffers.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<>(ViewTempShoppingOffers.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<>(ViewTempShoppingOffers.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<>(ViewTempShoppingOffers.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<>(ViewTempShoppingOffers.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<>(ViewTempShoppingOffers.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<>(ViewTempShoppingOffers.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<>(ViewTempShoppingOffers.class, "extAllPromotions");

    /**
     * extOrderDate is a Long column. It is read with the single-argument getter, so a NULL value
     * becomes 0 rather than null.
     */
    public static final Property<Long> extOrderDate = new Property<>(ViewTempShoppingOffers.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<>(ViewTempShoppingOffers.class, "extQuantity");

    /**
     * The hit and bulletin numeric columns from here on are read with an explicit null default in
     * loadFromCursor, so their model fields can carry "no value" separately from zero.
     */
    public static final Property<Double> hitNettoPrice = new Property<>(ViewTempShoppingOffers.class, "hitNettoPrice");

    public static final Property<Long> hitDateTo = new Property<>(ViewTempShoppingOffers.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<>(ViewTempShoppingOffers.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<>(ViewTempShoppingOffers.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<>(ViewTempShoppingOffers.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<>(ViewTempShoppingOffers.class, "hitState");

    public static final Property<String> hitShopLimitUnit = new Property<>(ViewTempShoppingOffers.class, "hitShopLimitUnit");

    public static final Property<Double> hitShopLimitAmount = new Property<>(ViewTempShoppingOffers.class, "hitShopLimitAmount");

    public static final Property<Double> bulletinBenefit = new Property<>(ViewTempShoppingOffers.class, "bulletinBenefit");

    public static final Property<String> bulletinImage = new Property<>(ViewTempShoppingOffers.class, "bulletinImage");

    public static final Property<Double> bulletinPriceAfter = new Property<>(ViewTempShoppingOffers.class, "bulletinPriceAfter");

    /**
     * One converter instance per adapter, used for wareName in both directions. It is private, yet
     * the static wareName property reaches it by casting the registered adapter to this class.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    /**
     * A single instance serves image, pricePromotions, discountPromotions and packagePromotions,
     * for both reading rows and building clauses.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * The framework passes the database definition that this view belongs to. The converter fields
     * are created here as instance state, before any converted property can look them up.
     */
    public ViewTempShoppingOffers_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Tells the framework which model class this adapter reads and writes.
     * FlowManager.getInstanceAdapter relies on this mapping when the converted properties look up
     * the adapter.
     */
    @Override
    public final Class<ViewTempShoppingOffers> getModelClass() {
        return ViewTempShoppingOffers.class;
    }

    /**
     * Fills an existing model from the cursor's current row by looking up each column by name, so
     * the order of the SELECT columns does not matter. Defaults depend on how a column is read.
     * The single-argument OrDefault getters give 0 for numbers and null for strings. The
     * two-argument getters give the null passed in. Booleans become false. Converted columns pass
     * null to their converter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewTempShoppingOffers model) {
        // Single-argument getter: a row with rebate NULL, or a query without a rebate column, both
        // give 0.0f, so a stored zero cannot be told apart from a missing value.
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
        // Converted columns check for both an absent column (-1) and SQL NULL before reading the
        // raw string, then hand it to the converter to build the model value.
        int index_wareName = cursor.getColumnIndex("wareName");
        if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
        } else {
            // With no stored value, the converter decides what the model gets from a null input.
            // This branch does not force the field to null.
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }
        model.vat = cursor.getIntOrDefault("vat");
        model.weight = cursor.getFloatOrDefault("weight");
        model.layerUnits = cursor.getFloatOrDefault("layerUnits");
        model.layerPackages = cursor.getFloatOrDefault("layerPackages");
        model.dimension = cursor.getStringOrDefault("dimension");
        model.ownBrand = cursor.getStringOrDefault("ownBrand");
        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // FlowCursor.getBoolean treats an integer 1 as true, so a stored 1 gives true and a stored
        // 0, or any other integer such as 2, gives false.
        int index_tv = cursor.getColumnIndex("tv");
        if (index_tv != -1 && !cursor.isNull(index_tv)) {
            model.tv = cursor.getBoolean(index_tv);
        } else {
            // A missing or NULL tv column yields false, never null, so the three cases "false",
            // "NULL" and "absent" all look the same on the model.
            model.tv = false;
        }
        model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
        model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
        model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
        model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
        int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
        if (index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
            model.hasCoupons = cursor.getBoolean(index_hasCoupons);
        } else {
            model.hasCoupons = false;
        }
        int index_fairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
        if (index_fairPromotionIcon != -1 && !cursor.isNull(index_fairPromotionIcon)) {
            model.fairPromotionIcon = cursor.getBoolean(index_fairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }
        int index_limitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
        if (index_limitedAccessIcon != -1 && !cursor.isNull(index_limitedAccessIcon)) {
            model.limitedAccessIcon = cursor.getBoolean(index_limitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }
        int index_newProductIcon = cursor.getColumnIndex("newProductIcon");
        if (index_newProductIcon != -1 && !cursor.isNull(index_newProductIcon)) {
            model.newProductIcon = cursor.getBoolean(index_newProductIcon);
        } else {
            model.newProductIcon = false;
        }
        // The three promotion lists follow the same converter path as image. A NULL column reaches
        // StoreAsStringConverter as a null input.
        int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
        if (index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
        if (index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
        if (index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.amount = cursor.getDoubleOrDefault("amount");
        // listId and positionId are read as longs, so a NULL or absent column gives 0L rather than
        // null.
        model.listId = cursor.getLongOrDefault("listId");
        model.wareId = cursor.getStringOrDefault("wareId");
        model.positionId = cursor.getLongOrDefault("positionId");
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
        // Two-argument getter with a null default. For example, a row with hitNettoPrice NULL sets
        // model.hitNettoPrice to null, while a NULL nettoPrice above becomes 0.0. This only
        // compiles because these model fields are boxed types.
        model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
        model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
        model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
        model.hitDescription = cursor.getStringOrDefault("hitDescription");
        model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
        model.hitState = cursor.getStringOrDefault("hitState");
        model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
        // hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter follow the same rule: NULL or
        // absent gives null, and any stored number, including 0, is kept as is.
        model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
        model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
        model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
        model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    }

    /**
     * Reports whether the view holds a row matching the model in every column. It runs a count
     * query filtered by the clause from getPrimaryConditionClause, using the wrapper passed in
     * rather than a database of its own.
     */
    @Override
    public final boolean exists(ViewTempShoppingOffers model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(ViewTempShoppingOffers.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * The view has no key, so the clause identifying a row ANDs an equality test for every column,
     * in declaration order. A column left out of this method would make exists match any row that
     * agrees on the remaining columns.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewTempShoppingOffers model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Values go into eq straight from the model. For the numeric fields read with
        // single-argument getters, a row that was NULL in the view comes back as 0, and the clause
        // then compares against 0 rather than against NULL.
        clause.and(rebate.eq(model.rebate));
        clause.and(nettoPrice.eq(model.nettoPrice));
        clause.and(date.eq(model.date));
        clause.and(packageAmount.eq(model.packageAmount));
        clause.and(measurementUnit.eq(model.measurementUnit));
        clause.and(saleUnit.eq(model.saleUnit));
        clause.and(sapCategory.eq(model.sapCategory));
        clause.and(packageEanCode.eq(model.packageEanCode));
        clause.and(wareEanCode.eq(model.wareEanCode));
        clause.and(contractorId.eq(model.contractorId));
        clause.and(manufacturerBrand.eq(model.manufacturerBrand));
        clause.and(executingBranch.eq(model.executingBranch));
        clause.and(palletUnit.eq(model.palletUnit));
        clause.and(palletPackage.eq(model.palletPackage));
        clause.and(palletWeight.eq(model.palletWeight));
        clause.and(sapSubcategory.eq(model.sapSubcategory));
        clause.and(sapSubcategoryId.eq(model.sapSubcategoryId));
        clause.and(manufacturerId.eq(model.manufacturerId));
        clause.and(manufacturerName.eq(model.manufacturerName));
        clause.and(threshold.eq(model.threshold));
        clause.and(budgetPromotionId.eq(model.budgetPromotionId));
        clause.and(type.eq(model.type));
        // For converted columns, the model value is turned into its stored String by the same
        // converter used when reading. invertProperty then compares on the column's database type,
        // so the already converted value is not converted a second time.
        if (model.wareName != null) {
            clause.and(wareName.invertProperty().eq(typeConverterNormalizedString.getDBValue(model.wareName)));
        } else {
            // The cast picks the String overload of eq, matching the stored column type, when the
            // model field is null.
            clause.and(wareName.invertProperty().eq((String) null));
        }
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // image and the three promotion lists are converted by the shared StoreAsStringConverter
        // before comparing. The result depends on that converter turning equal lists into the same
        // string each time.
        if (model.image != null) {
            clause.and(image.invertProperty().eq(typeConverterStoreAsStringConverter.getDBValue(model.image)));
        } else {
            clause.and(image.invertProperty().eq((String) null));
        }
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        // tv and the other flags compare Boolean values. A row whose flag was NULL was loaded as
        // false, so the clause carries false for it.
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        if (model.pricePromotions != null) {
            clause.and(pricePromotions.invertProperty().eq(typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions)));
        } else {
            clause.and(pricePromotions.invertProperty().eq((String) null));
        }
        if (model.discountPromotions != null) {
            clause.and(discountPromotions.invertProperty().eq(typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions)));
        } else {
            clause.and(discountPromotions.invertProperty().eq((String) null));
        }
        if (model.packagePromotions != null) {
            clause.and(packagePromotions.invertProperty().eq(typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions)));
        } else {
            clause.and(packagePromotions.invertProperty().eq((String) null));
        }
        clause.and(amount.eq(model.amount));
        clause.and(listId.eq(model.listId));
        clause.and(wareId.eq(model.wareId));
        clause.and(positionId.eq(model.positionId));
        clause.and(extContractorId.eq(model.extContractorId));
        clause.and(extWareId.eq(model.extWareId));
        clause.and(extBestPromotionId.eq(model.extBestPromotionId));
        clause.and(extBestPromotionPrice.eq(model.extBestPromotionPrice));
        clause.and(extAllKinds.eq(model.extAllKinds));
        clause.and(extPromotionsCount.eq(model.extPromotionsCount));
        clause.and(extSinglePromotionId.eq(model.extSinglePromotionId));
        clause.and(extSinglePromotionKind.eq(model.extSinglePromotionKind));
        clause.and(extSinglePromotionType.eq(model.extSinglePromotionType));
        clause.and(extAllPromotions.eq(model.extAllPromotions));
        clause.and(extOrderDate.eq(model.extOrderDate));
        clause.and(extQuantity.eq(model.extQuantity));
        // hitNettoPrice and the other null-defaulted fields may be null here, and that null is
        // passed straight into eq.
        clause.and(hitNettoPrice.eq(model.hitNettoPrice));
        clause.and(hitDateTo.eq(model.hitDateTo));
        clause.and(hitPromotionName.eq(model.hitPromotionName));
        clause.and(hitDescription.eq(model.hitDescription));
        clause.and(hitPromotionId.eq(model.hitPromotionId));
        clause.and(hitState.eq(model.hitState));
        clause.and(hitShopLimitUnit.eq(model.hitShopLimitUnit));
        clause.and(hitShopLimitAmount.eq(model.hitShopLimitAmount));
        clause.and(bulletinBenefit.eq(model.bulletinBenefit));
        clause.and(bulletinImage.eq(model.bulletinImage));
        clause.and(bulletinPriceAfter.eq(model.bulletinPriceAfter));
        return clause;
    }

    /**
     * Returns the name under which the view exists in the database, the same constant used in the
     * class's VIEW_NAME field.
     */
    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }

    /**
     * Returns the SQL that defines the view, taken from the model class's QUERY. Every column
     * named in this adapter must be produced by that query, or reads fall back to defaults.
     */
    @Override
    public final String getCreationQuery() {
        return ViewTempShoppingOffers.QUERY.getQuery();
    }

    /**
     * Supplies the empty model that loadFromCursor fills. Any field that loadFromCursor assigns is
     * overwritten, so defaults set by the model's constructor do not survive a load.
     */
    @Override
    public final ViewTempShoppingOffers newInstance() {
        return new ViewTempShoppingOffers();
    }
}
