/*
 * Maps rows of the SQLite view named ViewShoppingOffers onto ViewShoppingOffers objects for
 * DBFlow, and maps such objects back into query conditions. Static Property constants name every
 * view column with its Java type so queries can refer to them in a typed way; five of them are
 * TypeConvertedProperty columns whose converter is fetched on demand from the adapter instance
 * that FlowManager holds for the model class. loadFromCursor copies one cursor row into a model,
 * sending the converted columns through the adapter's two converter fields.
 * getPrimaryConditionClause turns a model into an AND of equality tests over every column, and
 * exists runs a count query filtered by that clause. The view's SQL comes from
 * ViewShoppingOffers.QUERY.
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
 * The adapter that DBFlow uses for the ViewShoppingOffers view. Each converter getter below casts
 * FlowManager.getInstanceAdapter(modelClass) to this class. The adapter registered for
 * ViewShoppingOffers must therefore be an instance of this type, or resolving a converted property
 * throws ClassCastException.
 */
public final class ViewShoppingOffers_ViewTable extends ModelViewAdapter<ViewShoppingOffers> {

    /**
     * The view name that getViewName reports. It must stay equal to the name the view is created
     * under, because DBFlow refers to the view by this string.
     */
    public static final String VIEW_NAME = "ViewShoppingOffers";

    /**
     * Each column name string here must match a column alias produced by ViewShoppingOffers.QUERY
     * and the key read in loadFromCursor. The getXOrDefault calls look columns up by name, so a
     * mismatched name silently yields a default value instead of the stored one.
     */
    public static final Property<Float> rebate = new Property<Float>(ViewShoppingOffers.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<Double>(ViewShoppingOffers.class, "nettoPrice");

    public static final Property<String> date = new Property<String>(ViewShoppingOffers.class, "date");

    public static final Property<Float> packageAmount = new Property<Float>(ViewShoppingOffers.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<String>(ViewShoppingOffers.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<Float>(ViewShoppingOffers.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<String>(ViewShoppingOffers.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<String>(ViewShoppingOffers.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<String>(ViewShoppingOffers.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<String>(ViewShoppingOffers.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<String>(ViewShoppingOffers.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<String>(ViewShoppingOffers.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<Float>(ViewShoppingOffers.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<Float>(ViewShoppingOffers.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<Float>(ViewShoppingOffers.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<String>(ViewShoppingOffers.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<String>(ViewShoppingOffers.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<String>(ViewShoppingOffers.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<String>(ViewShoppingOffers.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<Float>(ViewShoppingOffers.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<String>(ViewShoppingOffers.class, "budgetPromotionId");

    public static final Property<String> type = new Property<String>(ViewShoppingOffers.class, "type");

    /**
     * This column holds a String in the database and a String in the model, passed through
     * NormalizedString in both directions. A static field cannot reach the instance converter
     * field, so the getter resolves it through FlowManager when the property first needs
     * conversion.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewShoppingOffers.class,
            "wareName", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // This looks up the adapter instance that DBFlow registered for the model
                    // class, so the converter returned is the same object that loadFromCursor and
                    // getPrimaryConditionClause use.
                    ViewShoppingOffers_ViewTable adapter = (ViewShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterNormalizedString;
                }
            });

    public static final Property<Integer> vat = new Property<Integer>(ViewShoppingOffers.class, "vat");

    public static final Property<Float> weight = new Property<Float>(ViewShoppingOffers.class, "weight");

    public static final Property<Float> layerUnits = new Property<Float>(ViewShoppingOffers.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<Float>(ViewShoppingOffers.class, "layerPackages");

    public static final Property<String> dimension = new Property<String>(ViewShoppingOffers.class, "dimension");

    public static final Property<String> ownBrand = new Property<String>(ViewShoppingOffers.class, "ownBrand");

    /**
     * The model holds a List<String>, but the view exposes it as one String column.
     * StoreAsStringConverter does the conversion, and the same converter serves pricePromotions,
     * discountPromotions and packagePromotions below.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewShoppingOffers.class,
            "image", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // This resolves the converter the same way as for wareName, through the
                    // registered adapter instance rather than a new converter.
                    ViewShoppingOffers_ViewTable adapter = (ViewShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> fairPriceNetto = new Property<Double>(ViewShoppingOffers.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<String>(ViewShoppingOffers.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewShoppingOffers.class, "offerTypeSecond");

    /**
     * This Boolean column is read in loadFromCursor with an explicit null check, which falls back
     * to false. The same applies to hasCoupons and the three icon flags.
     */
    public static final Property<Boolean> tv = new Property<Boolean>(ViewShoppingOffers.class, "tv");

    public static final Property<Double> capacityNetto = new Property<Double>(ViewShoppingOffers.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<String>(ViewShoppingOffers.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewShoppingOffers.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<String>(ViewShoppingOffers.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewShoppingOffers.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewShoppingOffers.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewShoppingOffers.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewShoppingOffers.class, "newProductIcon");

    /**
     * This is a list column stored as one string. It is converted exactly like image, through the
     * shared StoreAsStringConverter field.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewShoppingOffers.class,
            "pricePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    ViewShoppingOffers_ViewTable adapter = (ViewShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterStoreAsStringConverter;
                }
            });

    /**
     * This list column uses the same string-to-list conversion as pricePromotions, and
     * getPrimaryConditionClause compares it on its stored string form.
     */
    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewShoppingOffers.class,
            "discountPromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    ViewShoppingOffers_ViewTable adapter = (ViewShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterStoreAsStringConverter;
                }
            });

    /**
     * This is the last of the four list columns that go through StoreAsStringConverter. It has the
     * same null handling in loadFromCursor and getPrimaryConditionClause.
     */
    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewShoppingOffers.class,
            "packagePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    ViewShoppingOffers_ViewTable adapter = (ViewShoppingOffers_ViewTable) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> amount = new Property<Double>(ViewShoppingOffers.class, "amount");

    public static final Property<Long> listId = new Property<Long>(ViewShoppingOffers.class, "listId");

    public static final Property<String> wareId = new Property<String>(ViewShoppingOffers.class, "wareId");

    public static final Property<Long> positionId = new Property<Long>(ViewShoppingOffers.class, "positionId");

    public static final Property<String> extContractorId = new Property<String>(ViewShoppingOffers.class, "extContractorId");

    public static final Property<String> extWareId = new Property<String>(ViewShoppingOffers.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<String>(ViewShoppingOffers.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewShoppingOffers.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<String>(ViewShoppingOffers.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewShoppingOffers.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<String>(ViewShoppingOffers.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<String>(ViewShoppingOffers.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<String>(ViewShoppingOffers.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<String>(ViewShoppingOffers.class, "extAllPromotions");

    public static final Property<Long> extOrderDate = new Property<Long>(ViewShoppingOffers.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<Double>(ViewShoppingOffers.class, "extQuantity");

    /**
     * This column, hitDateTo, hitShopLimitAmount and the two numeric bulletin columns are loaded
     * with an explicit null default. A missing or NULL value therefore stays null in the model.
     */
    public static final Property<Double> hitNettoPrice = new Property<Double>(ViewShoppingOffers.class, "hitNettoPrice");

    public static final Property<Long> hitDateTo = new Property<Long>(ViewShoppingOffers.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<String>(ViewShoppingOffers.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<String>(ViewShoppingOffers.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<String>(ViewShoppingOffers.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<String>(ViewShoppingOffers.class, "hitState");

    public static final Property<String> hitShopLimitUnit = new Property<String>(ViewShoppingOffers.class, "hitShopLimitUnit");

    public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewShoppingOffers.class, "hitShopLimitAmount");

    public static final Property<Double> bulletinBenefit = new Property<Double>(ViewShoppingOffers.class, "bulletinBenefit");

    public static final Property<String> bulletinImage = new Property<String>(ViewShoppingOffers.class, "bulletinImage");

    public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewShoppingOffers.class, "bulletinPriceAfter");

    /**
     * There is one converter per adapter instance. The static property getters reach it through
     * FlowManager, and loadFromCursor and getPrimaryConditionClause call it directly.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    /**
     * This converter is shared by all four list columns. Every conversion of image and the
     * promotion lists, when reading or when building conditions, goes through this single
     * instance.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * The constructor passes the database definition to the ModelViewAdapter base class, which
     * ties this adapter to that database.
     */
    public ViewShoppingOffers_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewShoppingOffers> getModelClass() {
        return ViewShoppingOffers.class;
    }

    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }

    /**
     * The SQL that creates the view comes from the model's QUERY. Its selected column names are
     * the ones the Property constants and loadFromCursor depend on.
     */
    @Override
    public final String getCreationQuery() {
        return ViewShoppingOffers.QUERY.getQuery();
    }

    /**
     * This returns an empty model. loadFromCursor then overwrites every field from the current
     * row, so nothing set by the constructor survives a load.
     */
    @Override
    public final ViewShoppingOffers newInstance() {
        return new ViewShoppingOffers();
    }

    /**
     * Fields are read by column name, not by position, so the column order in the view's query
     * does not matter. Every field is assigned on each call, even when its column is absent, so a
     * reused model never keeps stale values. The cursor must already be positioned on a row.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewShoppingOffers model) {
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
        // Converted columns are checked by hand. A missing column (index -1) or a SQL NULL sends
        // null to the converter instead of reading the cell, so the model gets whatever
        // NormalizedString returns for null.
        int index_wareName = cursor.getColumnIndex("wareName");
        if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
        } else {
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }
        model.vat = cursor.getIntOrDefault("vat");
        model.weight = cursor.getFloatOrDefault("weight");
        model.layerUnits = cursor.getFloatOrDefault("layerUnits");
        model.layerPackages = cursor.getFloatOrDefault("layerPackages");
        model.dimension = cursor.getStringOrDefault("dimension");
        model.ownBrand = cursor.getStringOrDefault("ownBrand");
        // The list is rebuilt from the stored string. A missing column or NULL cell still calls
        // the converter, with null, so the converter alone decides what an absent image list
        // becomes.
        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // Booleans do not go through a getOrDefault helper here. The index and null checks are
        // explicit, and both an absent column and a NULL cell give false, so a false field cannot
        // show which of the three cases occurred.
        int index_tv = cursor.getColumnIndex("tv");
        if (index_tv != -1 && !cursor.isNull(index_tv)) {
            model.tv = cursor.getBoolean(index_tv);
        } else {
            model.tv = false;
        }
        model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
        model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
        model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
        model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
        // This uses the same pattern as tv. A missing column or NULL maps to false, otherwise the
        // cell's boolean value is used.
        int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
        if (index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
            model.hasCoupons = cursor.getBoolean(index_hasCoupons);
        } else {
            model.hasCoupons = false;
        }
        // This icon flag uses the explicit lookup as well, with false as the fallback.
        int index_fairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
        if (index_fairPromotionIcon != -1 && !cursor.isNull(index_fairPromotionIcon)) {
            model.fairPromotionIcon = cursor.getBoolean(index_fairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }
        // The limited-access icon flag is read the same way and defaults to false when absent or
        // NULL.
        int index_limitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
        if (index_limitedAccessIcon != -1 && !cursor.isNull(index_limitedAccessIcon)) {
            model.limitedAccessIcon = cursor.getBoolean(index_limitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }
        // The new-product icon flag also defaults to false when absent or NULL.
        int index_newProductIcon = cursor.getColumnIndex("newProductIcon");
        if (index_newProductIcon != -1 && !cursor.isNull(index_newProductIcon)) {
            model.newProductIcon = cursor.getBoolean(index_newProductIcon);
        } else {
            model.newProductIcon = false;
        }
        // The three promotion lists below repeat the image pattern. Each reads its string cell
        // when present and non-null, and otherwise passes null to the shared
        // StoreAsStringConverter.
        int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
        if (index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // discountPromotions is handled like pricePromotions, converted from its stored string or
        // from null.
        int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
        if (index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // packagePromotions is handled like the other list columns, converted from its stored
        // string or from null.
        int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
        if (index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // The remaining columns use the one-argument getXOrDefault helpers. For these, a missing
        // column or NULL gives the helper's default value rather than an error.
        model.amount = cursor.getDoubleOrDefault("amount");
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
        // This is read as a long, so the model receives whatever integer value the view stores for
        // this column, unchanged.
        model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
        model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
        // This call uses the two-argument overload with null as the fallback. Example: a row whose
        // hitNettoPrice cell is NULL leaves model.hitNettoPrice as null, while a NULL nettoPrice
        // above gets the one-argument default instead.
        model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
        // hitDateTo also keeps null for a missing or NULL value, unlike extOrderDate, which uses
        // the one-argument default.
        model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
        model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
        model.hitDescription = cursor.getStringOrDefault("hitDescription");
        model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
        model.hitState = cursor.getStringOrDefault("hitState");
        model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
        // The shop limit amount uses the null fallback, so an absent limit stays distinguishable
        // from a numeric default.
        model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
        // Both numeric bulletin columns, here and below, use the null fallback. bulletinImage
        // between them uses the plain string default.
        model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
        model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
        model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    }

    /**
     * This builds SELECT COUNT(*) FROM the view, filtered by the all-column clause below. hasData
     * reports whether that query finds a matching row, so the answer depends on every field of the
     * model matching a row exactly.
     */
    @Override
    public final boolean exists(ViewShoppingOffers model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(ViewShoppingOffers.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Every column of the view joins this clause with AND, so a row counts as the model's row only
     * when all values match. Changing any one field of a loaded model, for example amount from 2.0
     * to 3.0, means the clause no longer matches the row it was loaded from.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewShoppingOffers model) {
        // The group starts empty, and each and() call adds one more equality that must hold.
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
        // For a converted column, the model value is first turned into its stored String.
        // invertProperty() then gives the plain String-typed property, so eq receives the
        // database-side value directly and does not convert it again. A null wareName is compared
        // as null, without calling the converter.
        String val_wareName = model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null;
        clause.and(wareName.invertProperty().eq(val_wareName));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // The image list is compared in its stored string form. Two lists therefore match only if
        // the converter turns them into the same string.
        String val_image = model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null;
        clause.and(image.invertProperty().eq(val_image));
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        // The Boolean columns are compared on the model's boolean values as they are, with no
        // conversion.
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        // Each promotion list is converted to its stored string before the comparison, and the
        // converter is skipped when the list is null.
        String val_pricePromotions = model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null;
        clause.and(pricePromotions.invertProperty().eq(val_pricePromotions));
        String val_discountPromotions = model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null;
        clause.and(discountPromotions.invertProperty().eq(val_discountPromotions));
        String val_packagePromotions = model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null;
        clause.and(packagePromotions.invertProperty().eq(val_packagePromotions));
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
        // The nullable hit and bulletin columns are compared using whatever the model holds,
        // including null values that loadFromCursor left in place.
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
        // The caller receives the full clause, and exists uses it as the WHERE condition of its
        // count query.
        return clause;
    }
}
