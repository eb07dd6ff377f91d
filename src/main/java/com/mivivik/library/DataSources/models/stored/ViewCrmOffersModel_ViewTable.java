/*
 * Maps rows of a read-only SQLite view onto ViewCrmOffersModel objects through DBFlow. Static
 * Property objects name each view column so typed conditions can be built against it, and
 * loadFromCursor copies one cursor row into a model field by field. The wareName, image and three
 * promotion-list columns pass through two converter instances held by the adapter.
 * getCreationQuery supplies the SQL that defines the view, while exists and
 * getPrimaryConditionClause find a model by comparing every column at once. The converted
 * properties reach the converters by asking FlowManager for the registered adapter, so this class
 * must be the adapter registered for the model.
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
 * Defines only the view's creation SQL, row loading and lookup by column values. Its sole state is
 * the two converter fields, created once per adapter instance and reused for every row it loads or
 * compares.
 */
public final class ViewCrmOffersModel_ViewTable extends ModelViewAdapter<ViewCrmOffersModel> {
    /**
     * Returned by getViewName. Each Property below is bound to ViewCrmOffersModel and carries a
     * column name that must match a column produced by the view's creation query.
     */
    public static final String VIEW_NAME = "ViewCrmOffersModel";

    /**
     * Column handles for typed conditions: getPrimaryConditionClause calls eq on each one, and the
     * type parameter (Float here) fixes which value type eq accepts.
     */
    public static final Property<Float> rebate = new Property<Float>(ViewCrmOffersModel.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<Double>(ViewCrmOffersModel.class, "nettoPrice");

    public static final Property<String> date = new Property<String>(ViewCrmOffersModel.class, "date");

    public static final Property<Float> packageAmount = new Property<Float>(ViewCrmOffersModel.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<String>(ViewCrmOffersModel.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<Float>(ViewCrmOffersModel.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<String>(ViewCrmOffersModel.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<String>(ViewCrmOffersModel.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<String>(ViewCrmOffersModel.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<String>(ViewCrmOffersModel.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<String>(ViewCrmOffersModel.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<String>(ViewCrmOffersModel.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<Float>(ViewCrmOffersModel.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<Float>(ViewCrmOffersModel.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<Float>(ViewCrmOffersModel.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<String>(ViewCrmOffersModel.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<String>(ViewCrmOffersModel.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<String>(ViewCrmOffersModel.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<String>(ViewCrmOffersModel.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<Float>(ViewCrmOffersModel.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<String>(ViewCrmOffersModel.class, "budgetPromotionId");

    public static final Property<String> type = new Property<String>(ViewCrmOffersModel.class, "type");

    /**
     * wareName is a String in both the model and the column, but it passes through
     * NormalizedString on the way. The getter runs only when a converter is needed; it fetches the
     * registered instance adapter and casts it, so registering any other adapter type for this
     * model would throw ClassCastException here.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewCrmOffersModel.class, "wareName", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
        ViewCrmOffersModel_ViewTable adapter = (ViewCrmOffersModel_ViewTable)
        FlowManager.getInstanceAdapter(modelClass);
        // Returns the instance field, so conditions built from this property use the same
        // converter object that loadFromCursor uses.
        return adapter.typeConverterNormalizedString;
        }});

    public static final Property<Integer> vat = new Property<Integer>(ViewCrmOffersModel.class, "vat");

    public static final Property<Float> weight = new Property<Float>(ViewCrmOffersModel.class, "weight");

    public static final Property<Float> layerUnits = new Property<Float>(ViewCrmOffersModel.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<Float>(ViewCrmOffersModel.class, "layerPackages");

    public static final Property<String> dimension = new Property<String>(ViewCrmOffersModel.class, "dimension");

    public static final Property<String> ownBrand = new Property<String>(ViewCrmOffersModel.class, "ownBrand");

    /**
     * image is a List<String> in the model but a single String in the column;
     * StoreAsStringConverter maps between the two, and the same instance also serves
     * pricePromotions, discountPromotions and packagePromotions.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewCrmOffersModel.class, "image", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
        ViewCrmOffersModel_ViewTable adapter = (ViewCrmOffersModel_ViewTable)
        FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
        }});

    public static final Property<Double> fairPriceNetto = new Property<Double>(ViewCrmOffersModel.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<String>(ViewCrmOffersModel.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewCrmOffersModel.class, "offerTypeSecond");

    /**
     * tv, hasCoupons and the three icon flags are the Boolean columns; loadFromCursor gives each
     * of them a false fallback.
     */
    public static final Property<Boolean> tv = new Property<Boolean>(ViewCrmOffersModel.class, "tv");

    public static final Property<Double> capacityNetto = new Property<Double>(ViewCrmOffersModel.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<String>(ViewCrmOffersModel.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewCrmOffersModel.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<String>(ViewCrmOffersModel.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewCrmOffersModel.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewCrmOffersModel.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewCrmOffersModel.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewCrmOffersModel.class, "newProductIcon");

    /**
     * Same list-to-String mapping as image; the three promotion-list properties differ only in
     * column name.
     */
    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewCrmOffersModel.class, "pricePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
        ViewCrmOffersModel_ViewTable adapter = (ViewCrmOffersModel_ViewTable)
        FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
        }});

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewCrmOffersModel.class, "discountPromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
        ViewCrmOffersModel_ViewTable adapter = (ViewCrmOffersModel_ViewTable)
        FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
        }});

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewCrmOffersModel.class, "packagePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
        ViewCrmOffersModel_ViewTable adapter = (ViewCrmOffersModel_ViewTable)
        FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
        }});

    public static final Property<Double> amount = new Property<Double>(ViewCrmOffersModel.class, "amount");

    public static final Property<String> wareId = new Property<String>(ViewCrmOffersModel.class, "wareId");

    public static final Property<String> extContractorId = new Property<String>(ViewCrmOffersModel.class, "extContractorId");

    public static final Property<String> extWareId = new Property<String>(ViewCrmOffersModel.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<String>(ViewCrmOffersModel.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewCrmOffersModel.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<String>(ViewCrmOffersModel.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewCrmOffersModel.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<String>(ViewCrmOffersModel.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<String>(ViewCrmOffersModel.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<String>(ViewCrmOffersModel.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<String>(ViewCrmOffersModel.class, "extAllPromotions");

    public static final Property<Long> extOrderDate = new Property<Long>(ViewCrmOffersModel.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<Double>(ViewCrmOffersModel.class, "extQuantity");

    /**
     * hitNettoPrice, hitDateTo, hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter are the
     * only numeric columns loaded with a null default rather than zero.
     */
    public static final Property<Double> hitNettoPrice = new Property<Double>(ViewCrmOffersModel.class, "hitNettoPrice");

    public static final Property<Long> hitDateTo = new Property<Long>(ViewCrmOffersModel.class, "hitDateTo");

    public static final Property<String> hitPromotionName = new Property<String>(ViewCrmOffersModel.class, "hitPromotionName");

    public static final Property<String> hitDescription = new Property<String>(ViewCrmOffersModel.class, "hitDescription");

    public static final Property<String> hitPromotionId = new Property<String>(ViewCrmOffersModel.class, "hitPromotionId");

    public static final Property<String> hitState = new Property<String>(ViewCrmOffersModel.class, "hitState");

    public static final Property<String> hitShopLimitUnit = new Property<String>(ViewCrmOffersModel.class, "hitShopLimitUnit");

    public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewCrmOffersModel.class, "hitShopLimitAmount");

    public static final Property<Double> bulletinBenefit = new Property<Double>(ViewCrmOffersModel.class, "bulletinBenefit");

    public static final Property<String> bulletinImage = new Property<String>(ViewCrmOffersModel.class, "bulletinImage");

    public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewCrmOffersModel.class, "bulletinPriceAfter");

    /**
     * Converter for wareName, reached from the static wareName property through the registered
     * adapter; it is created with the adapter, so every row this adapter loads shares it.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();

/**
 * One converter shared by the four list columns, so all four are encoded and decoded the same way.
 */
private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * Hands the database definition the view belongs to to the base adapter; no other setup
     * happens here beyond the field initializers above.
     */
    public ViewCrmOffersModel_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewCrmOffersModel> getModelClass() {
        // The converted properties above look this adapter up by this same class when they need a
        // converter.
        return ViewCrmOffersModel.class;
    }

    @Override
    public final String getCreationQuery() {
        // The view is defined by the query held on the model class. loadFromCursor finds every
        // column by name in that query's result, so renaming a column there turns the matching
        // field into its fallback value instead of raising an error.
        return ViewCrmOffersModel.QUERY.getQuery();
    }

    @Override
    public final ViewCrmOffersModel newInstance() {
        // Uses the model's no-argument constructor; the empty instance is then filled through
        // loadFromCursor.
        return new ViewCrmOffersModel();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewCrmOffersModel model) {
        model.rebate = cursor.getFloatOrDefault("rebate");
        // nettoPrice is read with the one-argument double read, so a NULL price loads as 0.0
        // rather than null.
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
        // Converted columns are read by index: getColumnIndex returns -1 when the view has no such
        // column, and that case is handled exactly like SQL NULL.
        int index_wareName = cursor.getColumnIndex("wareName");
        if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
            model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
        } else {
            // For a missing or NULL column the converter still runs, with null, so whatever
            // NormalizedString returns for null becomes the field value; the previous value is
            // never kept.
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
            // As with wareName, a missing or NULL image is decoded by passing null to
            // StoreAsStringConverter.
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // Boolean columns use the same index check but no converter: getBoolean reads the stored
        // value, and a missing or NULL column becomes false.
        int index_tv = cursor.getColumnIndex("tv");
        if (index_tv != -1 && !cursor.isNull(index_tv)) {
            model.tv = cursor.getBoolean(index_tv);
        } else {
            // Example: a row whose tv column is NULL loads as tv == false, which looks the same as
            // a stored false.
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
        // The three promotion lists follow the image pattern with the shared
        // StoreAsStringConverter, each falling back to getModelValue(null).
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
        model.wareId = cursor.getStringOrDefault("wareId");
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
        // extOrderDate is read with the one-argument long read, so a NULL value becomes 0, unlike
        // hitDateTo below, which keeps null.
        model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
        model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
        // The hit and bulletin numbers pass an explicit null default, so a missing or NULL column
        // leaves the field null instead of 0. Example: a row without a hit price gives
        // hitNettoPrice == null, while a NULL extQuantity above gives 0.0.
        model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
        model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
        model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
        model.hitDescription = cursor.getStringOrDefault("hitDescription");
        model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
        model.hitState = cursor.getStringOrDefault("hitState");
        model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
        model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
        model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
        model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
        model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    }

    @Override
    public final boolean exists(ViewCrmOffersModel model, DatabaseWrapper wrapper) {
        // Counts the view rows that match every column of model and reports whether at least one
        // exists; the count runs on the given wrapper.
        return SQLite.selectCountOf()
        .from(ViewCrmOffersModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewCrmOffersModel model) {
        // A view has no primary key, so the clause joins an equality for every column with AND; a
        // row matches only when all of its values, floats and doubles included, equal the model's
        // values.
        OperatorGroup clause = OperatorGroup.clause();
        // The AND order follows the property declarations; it shapes the SQL text but not which
        // rows match.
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
        // Converted columns are compared in their database form: the model value is turned into
        // its String first, and a null field stays null without calling the converter.
        String wareNamecontentValue = model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null;
        // invertProperty yields the property typed by the stored String, so eq takes the converted
        // value instead of the model type.
        clause.and(wareName.invertProperty().eq(wareNamecontentValue));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // Same conversion for image. Example: a model whose image list is null yields a null
        // comparison value and makes no call to StoreAsStringConverter.
        String index_imageColumn = model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null;
        clause.and(image.invertProperty().eq(index_imageColumn));
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        // Boolean columns are compared with the model's value directly, with no conversion step.
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        // Each promotion list is converted by the shared converter before comparison, with the
        // same null shortcut as image.
        String index_pricePromotionsColumn = model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null;
        clause.and(pricePromotions.invertProperty().eq(index_pricePromotionsColumn));
        String index_discountPromotionsColumn = model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null;
        clause.and(discountPromotions.invertProperty().eq(index_discountPromotionsColumn));
        String index_packagePromotionsColumn = model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null;
        clause.and(packagePromotions.invertProperty().eq(index_packagePromotionsColumn));
        clause.and(amount.eq(model.amount));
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
        // For the nullable hit and bulletin values, a null model field is passed to eq as null.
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
        // Returns the constant the view is known by; changing VIEW_NAME changes the view name this
        // adapter reports.
        return VIEW_NAME;
    }
}
