/*
 * Maps rows of a database view onto ViewOffersModelExcluded objects through the DBFlow
 * ModelViewAdapter base class. The public Property constants name each view column for use in
 * queries. loadFromCursor copies one cursor row into a model by column name.
 * getPrimaryConditionClause ANDs an equality test for each of those columns, and exists runs a
 * count query with that clause. Columns stored as strings but held as other values pass through
 * two converter instances. The converter getters reach these instances by looking up this adapter
 * in FlowManager, so the adapter must be registered before a converted property is used.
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
 * Every converted property's getter casts FlowManager.getInstanceAdapter's result to this class,
 * so the adapter registered for ViewOffersModelExcluded must be an instance of this type or those
 * getters throw ClassCastException.
 */
public final class ViewOffersModelExcluded_ViewTable extends ModelViewAdapter<ViewOffersModelExcluded> {

    /**
     * Returned by getViewName; the view's SQL itself comes from the model's QUERY, not from this
     * constant.
     */
    public static final String VIEW_NAME = "ViewOffersModelExcluded";

    /**
     * Each constant pairs the model class with a column name string; the same literal is used
     * again in loadFromCursor, so renaming a column means changing both places. The raw Property
     * constructor means the generic type is not checked against the column's real type.
     */
    public static final Property<Float> rebate = new Property(ViewOffersModelExcluded.class, "rebate");

    public static final Property<Double> nettoPrice = new Property(ViewOffersModelExcluded.class, "nettoPrice");

    public static final Property<String> date = new Property(ViewOffersModelExcluded.class, "date");

    public static final Property<Float> packageAmount = new Property(ViewOffersModelExcluded.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property(ViewOffersModelExcluded.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property(ViewOffersModelExcluded.class, "saleUnit");

    public static final Property<String> sapCategory = new Property(ViewOffersModelExcluded.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property(ViewOffersModelExcluded.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property(ViewOffersModelExcluded.class, "wareEanCode");

    public static final Property<String> contractorId = new Property(ViewOffersModelExcluded.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property(ViewOffersModelExcluded.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property(ViewOffersModelExcluded.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property(ViewOffersModelExcluded.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property(ViewOffersModelExcluded.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property(ViewOffersModelExcluded.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property(ViewOffersModelExcluded.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property(ViewOffersModelExcluded.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property(ViewOffersModelExcluded.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property(ViewOffersModelExcluded.class, "manufacturerName");

    public static final Property<Float> threshold = new Property(ViewOffersModelExcluded.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property(ViewOffersModelExcluded.class, "budgetPromotionId");

    public static final Property<String> type = new Property(ViewOffersModelExcluded.class, "type");

    /**
     * wareName is a String in both the model and the database, yet it is routed through
     * NormalizedString. Equality tests and reads therefore see the converted form rather than the
     * raw value. The converter is fetched when the getter is called, from the registered adapter
     * instance, not captured at class load.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewOffersModelExcluded.class, "wareName",true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ViewOffersModelExcluded_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
                }
            });

    public static final Property<Integer> vat = new Property(ViewOffersModelExcluded.class, "vat");

    public static final Property<Float> weight = new Property(ViewOffersModelExcluded.class, "weight");

    public static final Property<Float> layerUnits = new Property(ViewOffersModelExcluded.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property(ViewOffersModelExcluded.class, "layerPackages");

    public static final Property<String> dimension = new Property(ViewOffersModelExcluded.class, "dimension");

    public static final Property<String> ownBrand = new Property(ViewOffersModelExcluded.class, "ownBrand");

    /**
     * image is a List<String> in the model but a single String column. StoreAsStringConverter does
     * the mapping in both directions and is the same instance used by the three promotion lists.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewOffersModelExcluded.class, "image",true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                return ((ViewOffersModelExcluded_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
            }
        });

    public static final Property<Double> fairPriceNetto = new Property(ViewOffersModelExcluded.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property(ViewOffersModelExcluded.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property(ViewOffersModelExcluded.class, "offerTypeSecond");

    public static final Property<Boolean> tv = new Property(ViewOffersModelExcluded.class, "tv");

    public static final Property<Double> capacityNetto = new Property(ViewOffersModelExcluded.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property(ViewOffersModelExcluded.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property(ViewOffersModelExcluded.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property(ViewOffersModelExcluded.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property(ViewOffersModelExcluded.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property(ViewOffersModelExcluded.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property(ViewOffersModelExcluded.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property(ViewOffersModelExcluded.class, "newProductIcon");

    /**
     * Shares the one StoreAsStringConverter instance with image and the other promotion lists, so
     * any change to that converter's format affects all four columns at once.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewOffersModelExcluded.class, "pricePromotions", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                return ((ViewOffersModelExcluded_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
            }
        });

    /**
     * Same List<String>-to-String conversion as pricePromotions, resolved through the adapter on
     * each getter call.
     */
    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewOffersModelExcluded.class, "discountPromotions", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                return ((ViewOffersModelExcluded_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
            }
        });

    /**
     * Same List<String>-to-String conversion as pricePromotions, resolved through the adapter on
     * each getter call.
     */
    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewOffersModelExcluded.class, "packagePromotions", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                return ((ViewOffersModelExcluded_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
            }
        });

    public static final Property<String> wareId = new Property(ViewOffersModelExcluded.class, "wareId");

    /**
     * Instance fields rather than static ones. The static property getters reach them by going
     * through the adapter instance returned by FlowManager, which is why each getter casts to this
     * class.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * The definition is handed to ModelViewAdapter; this adapter keeps no other state besides the
     * two converters.
     */
    public ViewOffersModelExcluded_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewOffersModelExcluded> getModelClass() {
        return ViewOffersModelExcluded.class;
    }

    /**
     * The creation SQL is owned by the model class, so the view's columns are defined there. They
     * must match the names used in loadFromCursor and the Property constants.
     */
    @Override
    public final String getCreationQuery() {
        return ViewOffersModelExcluded.QUERY.getQuery();
    }

    /**
     * Returns an empty model; callers then fill it through loadFromCursor.
     */
    @Override
    public final ViewOffersModelExcluded newInstance() {
        return new ViewOffersModelExcluded();
    }

    /**
     * Fields are read by column name, not by position, so the order of columns in the view's query
     * does not matter. The *OrDefault getters yield a type default when a column is absent from
     * the cursor or holds NULL. Because of that, a missing column is not reported; it shows up as
     * a default value.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewOffersModelExcluded model) {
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
        // Unlike the plain columns, wareName is read by index. The -1 check covers a column absent
        // from the cursor, and isNull covers a NULL value. In both of those cases the converter is
        // still called, with null, so NormalizedString alone decides what a missing name becomes.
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
        // When image is NULL or missing, getModelValue(null) sets the field, so whether the model
        // gets null or an empty list depends on StoreAsStringConverter.
        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // A NULL or absent tv column becomes false, so after loading, a stored false cannot be
        // told apart from no value. For example, a cursor without a tv column gives getColumnIndex
        // -1 and model.tv false.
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
        // The same NULL-or-missing-to-false rule applies to hasCoupons and to the three icon flags
        // that follow.
        int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
        if (index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
            model.hasCoupons = cursor.getBoolean(index_hasCoupons);
        } else {
            model.hasCoupons = false;
        }
        // fairPromotionIcon follows the hasCoupons pattern: index -1 or NULL leaves it false.
        int index_fairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
        if (index_fairPromotionIcon != -1 && !cursor.isNull(index_fairPromotionIcon)) {
            model.fairPromotionIcon = cursor.getBoolean(index_fairPromotionIcon);
        } else {
            model.fairPromotionIcon = false;
        }
        // limitedAccessIcon follows the hasCoupons pattern: index -1 or NULL leaves it false.
        int index_limitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
        if (index_limitedAccessIcon != -1 && !cursor.isNull(index_limitedAccessIcon)) {
            model.limitedAccessIcon = cursor.getBoolean(index_limitedAccessIcon);
        } else {
            model.limitedAccessIcon = false;
        }
        // newProductIcon follows the hasCoupons pattern: index -1 or NULL leaves it false.
        int index_newProductIcon = cursor.getColumnIndex("newProductIcon");
        if (index_newProductIcon != -1 && !cursor.isNull(index_newProductIcon)) {
            model.newProductIcon = cursor.getBoolean(index_newProductIcon);
        } else {
            model.newProductIcon = false;
        }
        // Each promotion list is decoded from its stored string. NULL or missing columns are
        // passed to the converter as null rather than skipped.
        int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
        if (index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // discountPromotions follows the same pattern as pricePromotions, with the converter
        // receiving null for a NULL or absent column.
        int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
        if (index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // packagePromotions follows the same pattern as pricePromotions, with the converter
        // receiving null for a NULL or absent column.
        int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
        if (index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // wareId is read last but, being matched by name, could be read at any point in this
        // method.
        model.wareId = cursor.getStringOrDefault("wareId");
    }

    /**
     * Runs a COUNT over the view, restricted by the full-column clause below, and asks hasData
     * whether that query produced a match. A model matches only when every column compares equal.
     */
    @Override
    public final boolean exists(ViewOffersModelExcluded model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
            .from(ViewOffersModelExcluded.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * No subset of columns is picked as a key. The clause ANDs one equality per declared property,
     * in the same order as the constants, so a row is identified by all of its values together.
     * Adding a column to the view means adding it both here and in loadFromCursor.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewOffersModelExcluded model) {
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
        // invertProperty switches to the database-typed side of the converted property, so the
        // model value is first turned into its stored string by getDBValue. A null model value is
        // compared as null without calling the converter, whereas loadFromCursor does pass null to
        // the converter.
        clause.and(wareName.invertProperty().eq(model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // image is compared as its stored string. The list is encoded with getDBValue, so two
        // lists match only if they encode to the same string.
        clause.and(image.invertProperty().eq(model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null));
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        // The boolean flags compare the model's value directly. A row loaded from a NULL column
        // carries false here, so the clause then looks for false rather than NULL.
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        // pricePromotions is encoded with the shared converter before comparison, and a null list
        // is passed through as null without calling the converter.
        clause.and(pricePromotions.invertProperty().eq(model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null));
        // discountPromotions is encoded with the shared converter before comparison, and a null
        // list is passed through as null without calling the converter.
        clause.and(discountPromotions.invertProperty().eq(model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null));
        // packagePromotions is encoded with the shared converter before comparison, and a null
        // list is passed through as null without calling the converter.
        clause.and(packagePromotions.invertProperty().eq(model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null));
        // wareId is the last term, so the returned group holds one condition per Property constant
        // declared above.
        clause.and(wareId.eq(model.wareId));
        return clause;
    }

    /**
     * Supplies the constant name to the ModelViewAdapter base.
     */
    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }
}
