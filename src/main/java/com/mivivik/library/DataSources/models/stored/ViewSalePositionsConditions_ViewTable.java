/*
 * Generated DBFlow adapter that lets ViewSalePositionsConditions be read as an SQL view: it names
 * the view, takes its creation SQL from the model's QUERY, creates empty models and copies each
 * cursor row into one. The static Property objects name every view column for building queries.
 * The five converted columns, wareName and four list-valued ones, fetch their converter lazily
 * from the adapter instance FlowManager holds, so they share the converters created in the
 * constructor with loadFromCursor and getPrimaryConditionClause. The view has no key, so the
 * condition clause compares every column and exists matches only a row equal on all of them.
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
 * This is generated code. Please do not modify
 */
public final class ViewSalePositionsConditions_ViewTable extends ModelViewAdapter<ViewSalePositionsConditions> {


    /**
     * Name under which the view is created and queried; returned by getViewName.
     */
    public static final String VIEW_NAME = "ViewSalePositionsConditions";

    /**
     * Each Property binds a column name to the model class for use in where clauses; the name must
     * match the column label the view's SQL produces and the label read in loadFromCursor.
     */
    public static final Property<Float> rebate = new Property(ViewSalePositionsConditions.class, "rebate");

    public static final Property<Double> nettoPrice = new Property(ViewSalePositionsConditions.class, "nettoPrice");

    public static final Property<String> date = new Property(ViewSalePositionsConditions.class, "date");

    public static final Property<Float> packageAmount = new Property(ViewSalePositionsConditions.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property(ViewSalePositionsConditions.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property(ViewSalePositionsConditions.class, "saleUnit");

    public static final Property<String> sapCategory = new Property(ViewSalePositionsConditions.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property(ViewSalePositionsConditions.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property(ViewSalePositionsConditions.class, "wareEanCode");

    public static final Property<String> contractorId = new Property(ViewSalePositionsConditions.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property(ViewSalePositionsConditions.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property(ViewSalePositionsConditions.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property(ViewSalePositionsConditions.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property(ViewSalePositionsConditions.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property(ViewSalePositionsConditions.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property(ViewSalePositionsConditions.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property(ViewSalePositionsConditions.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property(ViewSalePositionsConditions.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property(ViewSalePositionsConditions.class, "manufacturerName");

    public static final Property<Float> threshold = new Property(ViewSalePositionsConditions.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property(ViewSalePositionsConditions.class, "budgetPromotionId");

    public static final Property<String> type = new Property(ViewSalePositionsConditions.class, "type");

    /**
     * wareName is stored as a String and converted through NormalizedString on both read and
     * compare.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty <String, String>(
            (ViewSalePositionsConditions.class), "wareName", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> databaseClass) {
                    // The cast relies on FlowManager returning this adapter for the model class;
                    // the private converter is reachable here because the getter is an inner class
                    // of this adapter.
                    return ((ViewSalePositionsConditions_ViewTable)FlowManager.getInstanceAdapter(databaseClass)).
                            typeConverterNormalizedString;
                }
            });

    public static final Property<Integer> vat = new Property(ViewSalePositionsConditions.class, "vat");

    public static final Property<Float> weight = new Property(ViewSalePositionsConditions.class, "weight");

    public static final Property<Float> layerUnits = new Property(ViewSalePositionsConditions.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property(ViewSalePositionsConditions.class, "layerPackages");

    public static final Property<String> dimension = new Property(ViewSalePositionsConditions.class, "dimension");

    public static final Property<String> ownBrand = new Property(ViewSalePositionsConditions.class, "ownBrand");

    /**
     * image holds a List of Strings in the model but a single String in the view, converted by
     * StoreAsStringConverter.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty <String, List<String>>(
            (ViewSalePositionsConditions.class), "image", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> databaseClass) {
                    // Returns the same shared StoreAsStringConverter instance that loadFromCursor
                    // uses, so reads and queries encode lists the same way.
                    return ((ViewSalePositionsConditions_ViewTable)FlowManager.getInstanceAdapter(databaseClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final Property<Double> fairPriceNetto = new Property(ViewSalePositionsConditions.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property(ViewSalePositionsConditions.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property(ViewSalePositionsConditions.class, "offerTypeSecond");

    public static final Property<Boolean> tv = new Property(ViewSalePositionsConditions.class, "tv");

    public static final Property<Double> capacityNetto = new Property(ViewSalePositionsConditions.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property(ViewSalePositionsConditions.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property(ViewSalePositionsConditions.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property(ViewSalePositionsConditions.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property(ViewSalePositionsConditions.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property(ViewSalePositionsConditions.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property(ViewSalePositionsConditions.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property(ViewSalePositionsConditions.class, "newProductIcon");

    /**
     * pricePromotions, like discountPromotions and packagePromotions below, is a list column
     * stored as one String through StoreAsStringConverter.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty <String, List<String>>(
            (ViewSalePositionsConditions.class), "pricePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> databaseClass) {
                    // Same lookup as for image: the adapter's single StoreAsStringConverter.
                    return ((ViewSalePositionsConditions_ViewTable)FlowManager.getInstanceAdapter(databaseClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty <String, List<String>>(
            (ViewSalePositionsConditions.class), "discountPromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> databaseClass) {
                    // Same shared list converter, fetched from the registered adapter.
                    return ((ViewSalePositionsConditions_ViewTable)FlowManager.getInstanceAdapter(databaseClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty <String, List<String>>(
            (ViewSalePositionsConditions.class), "packagePromotions", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(
                        Class<?> databaseClass) {
                    // Same shared list converter, fetched from the registered adapter.
                    return ((ViewSalePositionsConditions_ViewTable)FlowManager.getInstanceAdapter(databaseClass)).
                            typeConverterStoreAsStringConverter;
                }
            });

    /**
     * From here on the columns belong to the view class itself rather than the inherited offer
     * fields; promotionId and wareId come from the header and condition tables in QUERY.
     */
    public static final Property<String> promotionId = new Property(ViewSalePositionsConditions.class, "promotionId");

    public static final Property<String> wareId = new Property(ViewSalePositionsConditions.class, "wareId");

    public static final Property<String> promotionKind = new Property(ViewSalePositionsConditions.class, "promotionKind");

    public static final Property<String> promotionType = new Property(ViewSalePositionsConditions.class, "promotionType");

    public static final Property<String> packageType = new Property(ViewSalePositionsConditions.class, "packageType");

    public static final Property<String> validFrom = new Property(ViewSalePositionsConditions.class, "validFrom");

    public static final Property<Float> promoPrice = new Property(ViewSalePositionsConditions.class, "promoPrice");

    public static final Property<String> box = new Property(ViewSalePositionsConditions.class, "box");

    public static final Property<Boolean> stablePricesWLC = new Property(ViewSalePositionsConditions.class, "stablePricesWLC");

    /**
     * One converter instance per adapter, used both when reading rows and when building match
     * clauses.
     */
    private final NormalizedString typeConverterNormalizedString;

    /**
     * Shared by all four list-valued columns: image, pricePromotions, discountPromotions and
     * packagePromotions.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter;

    /**
     * Both converters are built here, before any row is loaded, because loadFromCursor and the
     * static property getters read these fields.
     */
    public ViewSalePositionsConditions_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        typeConverterNormalizedString = new NormalizedString();
        typeConverterStoreAsStringConverter = new StoreAsStringConverter();
    }

    @Override
    public final Class<ViewSalePositionsConditions> getModelClass() {
        return ViewSalePositionsConditions.class;
    }

    /**
     * Renders QUERY to SQL text on each call; this text is what defines the view's rows.
     */
    @Override
    public final String getCreationQuery() {
        return ViewSalePositionsConditions.QUERY.getQuery();
    }

    @Override
    public final ViewSalePositionsConditions newInstance() {
        return new ViewSalePositionsConditions();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewSalePositionsConditions model) {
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
        // getColumnIndex gives -1 when the view has no such column; then, as for a NULL value,
        // null is passed to the converter, so NormalizedString decides the model value for a
        // missing name.
        int index_wareName = cursor.getColumnIndex("wareName");
        if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue((String) cursor.getString(index_wareName));
        } else {
            model.wareName = typeConverterNormalizedString.getModelValue(null);
        }
        // Integer columns fall back to 0 when absent or NULL.
        model.vat = cursor.getIntOrDefault("vat");
        model.weight = cursor.getFloatOrDefault("weight");
        model.layerUnits = cursor.getFloatOrDefault("layerUnits");
        model.layerPackages = cursor.getFloatOrDefault("layerPackages");
        model.dimension = cursor.getStringOrDefault("dimension");
        model.ownBrand = cursor.getStringOrDefault("ownBrand");
        // A present, non-NULL image string is decoded into a list; otherwise the converter
        // receives null and its result is stored.
        int index_image = cursor.getColumnIndex("image");
        if(index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // Boolean columns are read by index; an absent or NULL column becomes false rather than
        // failing.
        int index_tv = cursor.getColumnIndex("tv");
        if(index_tv != -1 && !cursor.isNull(index_tv)) {
            model.tv = cursor.getBoolean(index_tv);
        } else {
            model.tv = false;
        }
        model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
        model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
        model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
        model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
        // Same boolean rule as tv: absent or NULL means false.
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
        // Each of the three promotion lists is decoded the same way as image, with null handed to
        // the converter for missing or NULL values.
        int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
        if(index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_pricePromotions));
        } else {
            model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
        if(index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_discountPromotions));
        } else {
            model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
        if(index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_packagePromotions));
        } else {
            model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        // The view's own columns, read by the aliases set in QUERY.
        model.promotionId = cursor.getStringOrDefault("promotionId");
        model.wareId = cursor.getStringOrDefault("wareId");
        model.promotionKind = cursor.getStringOrDefault("promotionKind");
        model.promotionType = cursor.getStringOrDefault("promotionType");
        model.packageType = cursor.getStringOrDefault("packageType");
        model.validFrom = cursor.getStringOrDefault("validFrom");
        model.promoPrice = cursor.getFloatOrDefault("promoPrice");
        model.box = cursor.getStringOrDefault("box");
        // Absent or NULL stablePricesWLC becomes false, as for the other booleans.
        int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
        if(index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
            model.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
        } else {
            model.stablePricesWLC = false;
        }
    }

    @Override
    public final boolean exists(ViewSalePositionsConditions model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(ViewSalePositionsConditions.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewSalePositionsConditions model) {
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
        // Converts the model value to its stored String first; a null field stays null and is
        // compared as null.
        String valuewareName= null;
        if(model.wareName!=null){
            valuewareName=typeConverterNormalizedString.getDBValue((String) model.wareName);
        }
        // invertProperty switches to the database-side type, so the already converted String is
        // compared as-is instead of being converted a second time.
        clause.and(wareName.invertProperty().eq(valuewareName));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // The list is encoded with the same converter used when reading, so a list loaded from a
        // row encodes back to a value that can match that row.
        String valueimage= null;
        if(model.image!=null){
            valueimage=typeConverterStoreAsStringConverter.getDBValue((List<String>) model.image);
        }
        clause.and(image.invertProperty().eq(valueimage));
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
        // Same encode-then-compare steps as image, repeated for pricePromotions,
        // discountPromotions and packagePromotions.
        String valuepricePromotions= null;
        if(model.pricePromotions!=null){
            valuepricePromotions=typeConverterStoreAsStringConverter.getDBValue((List<String>) model.pricePromotions);
        }
        clause.and(pricePromotions.invertProperty().eq(valuepricePromotions));
        String valuediscountPromotions= null;
        if(model.discountPromotions!=null){
            valuediscountPromotions=typeConverterStoreAsStringConverter.getDBValue((List<String>) model.discountPromotions);
        }
        clause.and(discountPromotions.invertProperty().eq(valuediscountPromotions));
        String valuepackagePromotions= null;
        if(model.packagePromotions!=null){
            valuepackagePromotions=typeConverterStoreAsStringConverter.getDBValue((List<String>) model.packagePromotions);
        }
        clause.and(packagePromotions.invertProperty().eq(valuepackagePromotions));
        // Compares the view's own columns last, matching the order in which loadFromCursor reads
        // them.
        clause.and(promotionId.eq(model.promotionId));
        clause.and(wareId.eq(model.wareId));
        clause.and(promotionKind.eq(model.promotionKind));
        clause.and(promotionType.eq(model.promotionType));
        clause.and(packageType.eq(model.packageType));
        clause.and(validFrom.eq(model.validFrom));
        clause.and(promoPrice.eq(model.promoPrice));
        clause.and(box.eq(model.box));
        clause.and(stablePricesWLC.eq(model.stablePricesWLC));
        return clause;
    }

    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }
}
