/*
 * Maps rows of the ViewBasketOffersModel database view onto ViewBasketOffersModel objects through
 * DBFlow's ModelViewAdapter. The static Property fields name each view column for building typed
 * queries, while the adapter instance owns the two type converters that those properties and the
 * row-mapping code share. Reading a row goes through newInstance and then loadFromCursor, which
 * copies each mapped column of the current cursor row into the model, converting names and lists
 * and defaulting absent or NULL values. Lookups go the other way: getPrimaryConditionClause turns
 * each mapped model field back into an equality test, and exists runs that test as a count query.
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
 * FlowManager hands the registered instance of this adapter to the converter getters below. As a
 * result, static properties reach the converters through the adapter rather than through their own
 * copies.
 */
public final class ViewBasketOffersModel_ViewTable extends ModelViewAdapter<ViewBasketOffersModel> {
    /**
     * Returned by getViewName; it is the same text as the model class's simple name.
     */
    public static final String VIEW_NAME = "ViewBasketOffersModel";

    /**
     * Each Property pairs the model class with one column name and yields typed conditions such as
     * eq. getPrimaryConditionClause uses them, and callers can use them to query the view. The
     * generic type is only the Java type being compared; no conversion happens for a plain
     * Property.
     */
    public static final Property<Float> rebate = new Property<>(ViewBasketOffersModel.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<>(ViewBasketOffersModel.class, "nettoPrice");

    /**
     * date is a String column, so an eq on it compares text exactly as stored.
     */
    public static final Property<String> date = new Property<>(ViewBasketOffersModel.class, "date");

    public static final Property<Float> packageAmount = new Property<>(ViewBasketOffersModel.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<>(ViewBasketOffersModel.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<>(ViewBasketOffersModel.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<>(ViewBasketOffersModel.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<>(ViewBasketOffersModel.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<>(ViewBasketOffersModel.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<>(ViewBasketOffersModel.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<>(ViewBasketOffersModel.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<>(ViewBasketOffersModel.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<>(ViewBasketOffersModel.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<>(ViewBasketOffersModel.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<>(ViewBasketOffersModel.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<>(ViewBasketOffersModel.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<>(ViewBasketOffersModel.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<>(ViewBasketOffersModel.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<>(ViewBasketOffersModel.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<>(ViewBasketOffersModel.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<>(ViewBasketOffersModel.class, "budgetPromotionId");

    public static final Property<String> type = new Property<>(ViewBasketOffersModel.class, "type");

    /**
     * wareName is a String column whose values pass through NormalizedString on the way in and
     * out. The converter is looked up lazily through the getter, so an adapter of this class must
     * be registered with FlowManager for ViewBasketOffersModel before the property converts a
     * value.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewBasketOffersModel.class, "wareName", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // Casts whatever adapter FlowManager returns for the model class to this
                    // class; a different adapter type there would throw ClassCastException. The
                    // getter runs when the property needs its converter, not when the static field
                    // is built.
                    return ((ViewBasketOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
                }
            });

    /**
     * vat is read with the one-argument int getter in loadFromCursor, so a missing or NULL cell
     * becomes 0.
     */
    public static final Property<Integer> vat = new Property<>(ViewBasketOffersModel.class, "vat");

    public static final Property<Float> weight = new Property<>(ViewBasketOffersModel.class, "weight");

    public static final Property<Float> layerUnits = new Property<>(ViewBasketOffersModel.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<>(ViewBasketOffersModel.class, "layerPackages");

    public static final Property<String> dimension = new Property<>(ViewBasketOffersModel.class, "dimension");

    public static final Property<String> ownBrand = new Property<>(ViewBasketOffersModel.class, "ownBrand");

    /**
     * image is stored as one String column but exposed as List<String>, and StoreAsStringConverter
     * translates in both directions. The same converter instance also serves pricePromotions,
     * discountPromotions and packagePromotions.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewBasketOffersModel.class, "image", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewBasketOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> fairPriceNetto = new Property<>(ViewBasketOffersModel.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<>(ViewBasketOffersModel.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<>(ViewBasketOffersModel.class, "offerTypeSecond");

    /**
     * tv and the other Boolean columns are read by hand in loadFromCursor, so that a missing or
     * NULL cell becomes false.
     */
    public static final Property<Boolean> tv = new Property<>(ViewBasketOffersModel.class, "tv");

    public static final Property<Double> capacityNetto = new Property<>(ViewBasketOffersModel.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<>(ViewBasketOffersModel.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<>(ViewBasketOffersModel.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<>(ViewBasketOffersModel.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<>(ViewBasketOffersModel.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewBasketOffersModel.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewBasketOffersModel.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewBasketOffersModel.class, "newProductIcon");

    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewBasketOffersModel.class, "pricePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewBasketOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewBasketOffersModel.class, "discountPromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewBasketOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewBasketOffersModel.class, "packagePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewBasketOffersModel_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<String> wareId = new Property<>(ViewBasketOffersModel.class, "wareId");

    public static final Property<String> extContractorId = new Property<>(ViewBasketOffersModel.class, "extContractorId");

    public static final Property<String> extWareId = new Property<>(ViewBasketOffersModel.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<>(ViewBasketOffersModel.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<>(ViewBasketOffersModel.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<>(ViewBasketOffersModel.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<>(ViewBasketOffersModel.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<>(ViewBasketOffersModel.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<>(ViewBasketOffersModel.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<>(ViewBasketOffersModel.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<>(ViewBasketOffersModel.class, "extAllPromotions");

    /**
     * extOrderDate uses the one-argument Long getter, so it falls back to 0 when the cell is
     * missing or NULL. hitDateTo below behaves differently.
     */
    public static final Property<Long> extOrderDate = new Property<>(ViewBasketOffersModel.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<>(ViewBasketOffersModel.class, "extQuantity");

    public static final Property<Integer> couponId = new Property<>(ViewBasketOffersModel.class, "couponId");

    public static final Property<Integer> couponAmount = new Property<>(ViewBasketOffersModel.class, "couponAmount");

    public static final Property<Double> count = new Property<>(ViewBasketOffersModel.class, "count");

    public static final Property<String> contractorWithLogin = new Property<>(ViewBasketOffersModel.class, "contractorWithLogin");

    public static final Property<Double> nettoValue = new Property<>(ViewBasketOffersModel.class, "nettoValue");

    public static final Property<Double> bruttoValue = new Property<>(ViewBasketOffersModel.class, "bruttoValue");

    public static final Property<String> groupType = new Property<>(ViewBasketOffersModel.class, "groupType");

    public static final Property<String> groupId = new Property<>(ViewBasketOffersModel.class, "groupId");

    /**
     * hitNettoPrice, hitDateTo, hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter are
     * read with an explicit null default. For these fields an absent value stays null instead of
     * becoming zero.
     */
    public static final Property<Double> hitNettoPrice = new Property<>(ViewBasketOffersModel.class, "hitNettoPrice");

    public static final Property<Long> hitDateTo = new Property<>(ViewBasketOffersModel.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<>(ViewBasketOffersModel.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<>(ViewBasketOffersModel.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<>(ViewBasketOffersModel.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<>(ViewBasketOffersModel.class, "hitState");

    public static final Property<String> hitShopLimitUnit = new Property<>(ViewBasketOffersModel.class, "hitShopLimitUnit");

    public static final Property<Double> hitShopLimitAmount = new Property<>(ViewBasketOffersModel.class, "hitShopLimitAmount");

    public static final Property<Double> bulletinBenefit = new Property<>(ViewBasketOffersModel.class, "bulletinBenefit");

    public static final Property<String> bulletinImage = new Property<>(ViewBasketOffersModel.class, "bulletinImage");

    public static final Property<Double> bulletinPriceAfter = new Property<>(ViewBasketOffersModel.class, "bulletinPriceAfter");

    // region TypeConverters
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    /**
     * This single instance serves all four list columns. The NormalizedString instance above is
     * held the same way for wareName, and both are reached from the static properties only through
     * the registered adapter.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();
    // endregion TypeConverters

    public ViewBasketOffersModel_ViewTable(DatabaseDefinition databaseDefinition) {
        // The database definition ties this adapter to its database; the base class keeps it.
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewBasketOffersModel> getModelClass() {
        return ViewBasketOffersModel.class;
    }

    @Override
    public final String getCreationQuery() {
        // The view's creation SQL comes from the query object declared on the model.
        // loadFromCursor and the properties look columns up by these exact names, so any column
        // renamed in that query must be renamed here too.
        return ViewBasketOffersModel.QUERY.getQuery();
    }

    @Override
    public final ViewBasketOffersModel newInstance() {
        // Returns a blank model for loadFromCursor to fill. Each mapped field is overwritten
        // there, so mapped fields keep no value from construction.
        return new ViewBasketOffersModel();
    }

    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final ViewBasketOffersModel model) {
        // Columns are looked up by name, not by position, so their order in the view query does
        // not matter. The one-argument getters fall back to the type's default when the column is
        // missing or NULL: 0 for numbers and null for strings.
        model.rebate = flowCursor.getFloatOrDefault("rebate");
        model.nettoPrice = flowCursor.getDoubleOrDefault("nettoPrice");
        model.date = flowCursor.getStringOrDefault("date");
        model.packageAmount = flowCursor.getFloatOrDefault("packageAmount");
        model.measurementUnit = flowCursor.getStringOrDefault("measurementUnit");
        model.saleUnit = flowCursor.getFloatOrDefault("saleUnit");
        model.sapCategory = flowCursor.getStringOrDefault("sapCategory");
        model.packageEanCode = flowCursor.getStringOrDefault("packageEanCode");
        model.wareEanCode = flowCursor.getStringOrDefault("wareEanCode");
        model.contractorId = flowCursor.getStringOrDefault("contractorId");
        model.manufacturerBrand = flowCursor.getStringOrDefault("manufacturerBrand");
        model.executingBranch = flowCursor.getStringOrDefault("executingBranch");
        model.palletUnit = flowCursor.getFloatOrDefault("palletUnit");
        model.palletPackage = flowCursor.getFloatOrDefault("palletPackage");
        model.palletWeight = flowCursor.getFloatOrDefault("palletWeight");
        model.sapSubcategory = flowCursor.getStringOrDefault("sapSubcategory");
        model.sapSubcategoryId = flowCursor.getStringOrDefault("sapSubcategoryId");
        model.manufacturerId = flowCursor.getStringOrDefault("manufacturerId");
        model.manufacturerName = flowCursor.getStringOrDefault("manufacturerName");
        model.threshold = flowCursor.getFloatOrDefault("threshold");
        model.budgetPromotionId = flowCursor.getStringOrDefault("budgetPromotionId");
        model.type = flowCursor.getStringOrDefault("type");
        // getColumnIndex returns -1 when the cursor lacks the column, so an absent column and a
        // NULL cell both take the else branch. The converter is still called there with null, so
        // NormalizedString decides what the model gets instead of a plain null.
        int index_wareName = flowCursor.getColumnIndex("wareName");
        if (index_wareName != -1 && !flowCursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue(flowCursor.getString(index_wareName));
        } else {
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }
        model.vat = flowCursor.getIntOrDefault("vat");
        model.weight = flowCursor.getFloatOrDefault("weight");
        model.layerUnits = flowCursor.getFloatOrDefault("layerUnits");
        model.layerPackages = flowCursor.getFloatOrDefault("layerPackages");
        model.dimension = flowCursor.getStringOrDefault("dimension");
        model.ownBrand = flowCursor.getStringOrDefault("ownBrand");
        // The pattern matches wareName: StoreAsStringConverter turns the stored String back into a
        // List<String>. For an absent or NULL cell, the model gets whatever the converter returns
        // for null.
        int index_image = flowCursor.getColumnIndex("image");
        if (index_image != -1 && !flowCursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(flowCursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = flowCursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = flowCursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = flowCursor.getIntOrDefault("offerTypeSecond");
        // A present, non-null cell is read with getBoolean; a stored 1, for example, gives true.
        // Both a missing column and a NULL cell set false, so after loading the model cannot tell
        // them apart from a stored false.
        int index_tv = flowCursor.getColumnIndex("tv");
        if (index_tv != -1 && !flowCursor.isNull(index_tv)) {
            model.tv = flowCursor.getBoolean(index_tv);
        } else {
            model.tv = false;
        }
        model.capacityNetto = flowCursor.getDoubleOrDefault("capacityNetto");
        model.capacityUnit = flowCursor.getStringOrDefault("capacityUnit");
        model.offerPromotionId = flowCursor.getIntOrDefault("offerPromotionId");
        model.deluxePromotionId = flowCursor.getStringOrDefault("deluxePromotionId");
        // hasCoupons and the three icon flags below follow the same rule as tv: they default to
        // false when the cell is missing or NULL.
        int index_hasCoupons = flowCursor.getColumnIndex("hasCoupons");
        if (index_hasCoupons != -1 && !flowCursor.isNull(index_hasCoupons)) {
            model.hasCoupons = flowCursor.getBoolean(index_hasCoupons);
        } else {
            model.hasCoupons = false;
        }
        int index_fairPromotionIcon = flowCursor.getColumnIndex("fairPromotionIcon");
        if (index_fairPromotionIcon != -1 && !flowCursor.isNull(index_fairPromotionIcon)) {
            model.fairPromotionIcon = flowCursor.getBoolean(index_fairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }
        int index_limitedAccessIcon = flowCursor.getColumnIndex("limitedAccessIcon");
        if (index_limitedAccessIcon != -1 && !flowCursor.isNull(index_limitedAccessIcon)) {
            model.limitedAccessIcon = flowCursor.getBoolean(index_limitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }
        int index_newProductIcon = flowCursor.getColumnIndex("newProductIcon");
        if (index_newProductIcon != -1 && !flowCursor.isNull(index_newProductIcon)) {
            model.newProductIcon = flowCursor.getBoolean(index_newProductIcon);
        } else {
            model.newProductIcon = false;
        }
        // The three promotion lists share one converter instance, but each list is decoded on its
        // own from its own column.
        int index_pricePromotions = flowCursor.getColumnIndex("pricePromotions");
        if (index_pricePromotions != -1 && !flowCursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(flowCursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_discountPromotions = flowCursor.getColumnIndex("discountPromotions");
        if (index_discountPromotions != -1 && !flowCursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(flowCursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_packagePromotions = flowCursor.getColumnIndex("packagePromotions");
        if (index_packagePromotions != -1 && !flowCursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(flowCursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.wareId = flowCursor.getStringOrDefault("wareId");
        model.extContractorId = flowCursor.getStringOrDefault("extContractorId");
        model.extWareId = flowCursor.getStringOrDefault("extWareId");
        model.extBestPromotionId = flowCursor.getStringOrDefault("extBestPromotionId");
        model.extBestPromotionPrice = flowCursor.getDoubleOrDefault("extBestPromotionPrice");
        model.extAllKinds = flowCursor.getStringOrDefault("extAllKinds");
        model.extPromotionsCount = flowCursor.getIntOrDefault("extPromotionsCount");
        model.extSinglePromotionId = flowCursor.getStringOrDefault("extSinglePromotionId");
        model.extSinglePromotionKind = flowCursor.getStringOrDefault("extSinglePromotionKind");
        model.extSinglePromotionType = flowCursor.getStringOrDefault("extSinglePromotionType");
        model.extAllPromotions = flowCursor.getStringOrDefault("extAllPromotions");
        // Like the other one-argument numeric getters, this yields 0 for a missing or NULL
        // extOrderDate.
        model.extOrderDate = flowCursor.getLongOrDefault("extOrderDate");
        model.extQuantity = flowCursor.getDoubleOrDefault("extQuantity");
        model.couponId = flowCursor.getIntOrDefault("couponId");
        model.couponAmount = flowCursor.getIntOrDefault("couponAmount");
        model.count = flowCursor.getDoubleOrDefault("count");
        model.contractorWithLogin = flowCursor.getStringOrDefault("contractorWithLogin");
        model.nettoValue = flowCursor.getDoubleOrDefault("nettoValue");
        model.bruttoValue = flowCursor.getDoubleOrDefault("bruttoValue");
        model.groupType = flowCursor.getStringOrDefault("groupType");
        model.groupId = flowCursor.getStringOrDefault("groupId");
        // This overload takes an explicit default, here null, so a missing or NULL hitNettoPrice
        // stays null. It can then be told apart from a real price of 0.0. The plain overload used
        // for nettoPrice gives 0.0 in both cases.
        model.hitNettoPrice = flowCursor.getDoubleOrDefault("hitNettoPrice", null);
        // hitDateTo gets the same null default. extOrderDate, by contrast, falls back to 0.
        model.hitDateTo = flowCursor.getLongOrDefault("hitDateTo", null);
        model.hitPromotionName = flowCursor.getStringOrDefault("hitPromotionName");
        model.hitDescription = flowCursor.getStringOrDefault("hitDescription");
        model.hitPromotionId = flowCursor.getStringOrDefault("hitPromotionId");
        model.hitState = flowCursor.getStringOrDefault("hitState");
        model.hitShopLimitUnit = flowCursor.getStringOrDefault("hitShopLimitUnit");
        model.hitShopLimitAmount = flowCursor.getDoubleOrDefault("hitShopLimitAmount", null);
        model.bulletinBenefit = flowCursor.getDoubleOrDefault("bulletinBenefit", null);
        model.bulletinImage = flowCursor.getStringOrDefault("bulletinImage");
        model.bulletinPriceAfter = flowCursor.getDoubleOrDefault("bulletinPriceAfter", null);
    }

    @Override
    public final boolean exists(final ViewBasketOffersModel model, final DatabaseWrapper wrapper) {
        // Counts view rows whose columns all equal the model's values, and returns true when that
        // count is above zero. The full clause is needed because a view row has no key to match
        // on.
        return SQLite.selectCountOf()
                .from(ViewBasketOffersModel.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewBasketOffersModel model) {
        // Starts an empty AND group. Each mapped column adds one equality, so a model matches only
        // a row that is equal in all of them.
        OperatorGroup clause = OperatorGroup.clause();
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
        // Converted columns are first turned into their stored String form. A null name or list
        // skips the converter and is compared as null.
        String wareNamedbValue = model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null;
        // invertProperty() gives the property on its stored String side, so eq takes the value
        // just converted instead of converting it a second time.
        clause.and(wareName.invertProperty().eq(wareNamedbValue));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // Lists are compared in their stored text form. Two lists therefore match only when
        // StoreAsStringConverter renders them to the same string.
        String imagedbValue = model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null;
        clause.and(image.invertProperty().eq(imagedbValue));
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        String pricePromotionsdbValue = model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null;
        clause.and(pricePromotions.invertProperty().eq(pricePromotionsdbValue));
        String discountPromotionsdbValue = model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null;
        clause.and(discountPromotions.invertProperty().eq(discountPromotionsdbValue));
        String packagePromotionsdbValue = model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null;
        clause.and(packagePromotions.invertProperty().eq(packagePromotionsdbValue));
        clause.and(wareId.eq(model.wareId));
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
        clause.and(couponId.eq(model.couponId));
        clause.and(couponAmount.eq(model.couponAmount));
        clause.and(count.eq(model.count));
        clause.and(contractorWithLogin.eq(model.contractorWithLogin));
        clause.and(nettoValue.eq(model.nettoValue));
        clause.and(bruttoValue.eq(model.bruttoValue));
        clause.and(groupType.eq(model.groupType));
        clause.and(groupId.eq(model.groupId));
        // For the nullable hit and bulletin fields, a null in the model goes into the comparison
        // unchanged, as loaded.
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

    @Override
    public final String getViewName() {
        // Returns the name DBFlow uses for this view: the VIEW_NAME constant declared at the top
        // of the class.
        return VIEW_NAME;
    }
}
