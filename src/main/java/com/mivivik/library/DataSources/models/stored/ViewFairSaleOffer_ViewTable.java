/*
 * Maps rows of the database view ViewFairSaleOffer onto ViewFairSaleOffer objects for the DBFlow
 * library. The static Property constants name each view column with its Java type so queries can
 * be built against the view. Five of those constants route their values through the two converter
 * instances the adapter holds. To read a row, DBFlow calls newInstance and then loadFromCursor,
 * which copies every column by name into the model and falls back to defaults when a column is
 * absent or null. getPrimaryConditionClause ANDs an equality on every column, and exists counts
 * the view rows that match that clause.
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
 * Adapter for a view: the methods here only read rows and match them, with no insert or update
 * path. The converter getters below reach this instance through FlowManager.getInstanceAdapter and
 * cast the result, so the adapter registered for ViewFairSaleOffer must be of this class or those
 * casts fail.
 */
public final class ViewFairSaleOffer_ViewTable extends ModelViewAdapter<ViewFairSaleOffer> {
    
    /**
     * View name handed back by getViewName, the one name DBFlow uses to refer to this view.
     */
    public static final String VIEW_NAME = "ViewFairSaleOffer";

    /**
     * Each Property pairs the model class with a column name and a Java type, for use in queries
     * and in getPrimaryConditionClause below. Renaming a column means changing it here, in the
     * matching string literal in loadFromCursor and in the view query, all together.
     */
    public static final Property<Float> rebate = new Property<>(ViewFairSaleOffer.class, "rebate");

    public static final Property<Double> nettoPrice = new Property<>(ViewFairSaleOffer.class, "nettoPrice");

    public static final Property<String> date = new Property<>(ViewFairSaleOffer.class, "date");

    public static final Property<Float> packageAmount = new Property<>(ViewFairSaleOffer.class, "packageAmount");

    public static final Property<String> measurementUnit = new Property<>(ViewFairSaleOffer.class, "measurementUnit");

    public static final Property<Float> saleUnit = new Property<>(ViewFairSaleOffer.class, "saleUnit");

    public static final Property<String> sapCategory = new Property<>(ViewFairSaleOffer.class, "sapCategory");

    public static final Property<String> packageEanCode = new Property<>(ViewFairSaleOffer.class, "packageEanCode");

    public static final Property<String> wareEanCode = new Property<>(ViewFairSaleOffer.class, "wareEanCode");

    public static final Property<String> contractorId = new Property<>(ViewFairSaleOffer.class, "contractorId");

    public static final Property<String> manufacturerBrand = new Property<>(ViewFairSaleOffer.class, "manufacturerBrand");

    public static final Property<String> executingBranch = new Property<>(ViewFairSaleOffer.class, "executingBranch");

    public static final Property<Float> palletUnit = new Property<>(ViewFairSaleOffer.class, "palletUnit");

    public static final Property<Float> palletPackage = new Property<>(ViewFairSaleOffer.class, "palletPackage");

    public static final Property<Float> palletWeight = new Property<>(ViewFairSaleOffer.class, "palletWeight");

    public static final Property<String> sapSubcategory = new Property<>(ViewFairSaleOffer.class, "sapSubcategory");

    public static final Property<String> sapSubcategoryId = new Property<>(ViewFairSaleOffer.class, "sapSubcategoryId");

    public static final Property<String> manufacturerId = new Property<>(ViewFairSaleOffer.class, "manufacturerId");

    public static final Property<String> manufacturerName = new Property<>(ViewFairSaleOffer.class, "manufacturerName");

    public static final Property<Float> threshold = new Property<>(ViewFairSaleOffer.class, "threshold");

    public static final Property<String> budgetPromotionId = new Property<>(ViewFairSaleOffer.class, "budgetPromotionId");

    public static final Property<String> type = new Property<>(ViewFairSaleOffer.class, "type");

    /**
     * wareName is a String both in the model and in the view, but it passes through the
     * NormalizedString converter in both directions. The getter finds the converter through the
     * registered adapter instance, because a static constant cannot reach an instance field
     * directly.
     */
    public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewFairSaleOffer.class,
    		"wareName",
    		true,
    		new TypeConvertedProperty.TypeConverterGetter() {
			@Override
			public TypeConverter getTypeConverter(Class<?> modelClass) {
				// The cast is evaluated when the getter runs, so the adapter for ViewFairSaleOffer
				// must already be registered with FlowManager before this property converts
				// anything.
				return ((ViewFairSaleOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
			}
		});

    public static final Property<Integer> vat = new Property<>(ViewFairSaleOffer.class, "vat");

    public static final Property<Float> weight = new Property<>(ViewFairSaleOffer.class, "weight");

    public static final Property<Float> layerUnits = new Property<>(ViewFairSaleOffer.class, "layerUnits");

    public static final Property<Float> layerPackages = new Property<>(ViewFairSaleOffer.class, "layerPackages");

    public static final Property<String> dimension = new Property<>(ViewFairSaleOffer.class, "dimension");

    public static final Property<String> ownBrand = new Property<>(ViewFairSaleOffer.class, "ownBrand");

    /**
     * image is a List<String> in the model and a single String column in the view, and
     * StoreAsStringConverter turns one into the other. The same converter instance also serves
     * pricePromotions, discountPromotions and packagePromotions below.
     */
    public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewFairSaleOffer.class,
    		"image",
    		true,
    		new TypeConvertedProperty.TypeConverterGetter() {
			@Override
			public TypeConverter getTypeConverter(Class<?> modelClass) {
				return ((ViewFairSaleOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
			}
		});

    public static final Property<Double> fairPriceNetto = new Property<>(ViewFairSaleOffer.class, "fairPriceNetto");

    public static final Property<String> fairPromotion = new Property<>(ViewFairSaleOffer.class, "fairPromotion");

    public static final Property<Integer> offerTypeSecond = new Property<>(ViewFairSaleOffer.class, "offerTypeSecond");

    /**
     * Boolean columns such as tv are not read with an OrDefault getter in loadFromCursor. An
     * explicit check there turns an absent or null column into false.
     */
    public static final Property<Boolean> tv = new Property<>(ViewFairSaleOffer.class, "tv");

    public static final Property<Double> capacityNetto = new Property<>(ViewFairSaleOffer.class, "capacityNetto");

    public static final Property<String> capacityUnit = new Property<>(ViewFairSaleOffer.class, "capacityUnit");

    public static final Property<Integer> offerPromotionId = new Property<>(ViewFairSaleOffer.class, "offerPromotionId");

    public static final Property<String> deluxePromotionId = new Property<>(ViewFairSaleOffer.class, "deluxePromotionId");

    public static final Property<Boolean> hasCoupons = new Property<>(ViewFairSaleOffer.class, "hasCoupons");

    public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewFairSaleOffer.class, "fairPromotionIcon");

    public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewFairSaleOffer.class, "limitedAccessIcon");

    public static final Property<Boolean> newProductIcon = new Property<>(ViewFairSaleOffer.class, "newProductIcon");

    public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewFairSaleOffer.class,
    		"pricePromotions",
    		true,
    		new TypeConvertedProperty.TypeConverterGetter() {
			@Override
			public TypeConverter getTypeConverter(Class<?> modelClass) {
				return ((ViewFairSaleOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
			}
		});

    public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewFairSaleOffer.class,
    		"discountPromotions",
    		true,
    		new TypeConvertedProperty.TypeConverterGetter() {
			@Override
			public TypeConverter getTypeConverter(Class<?> modelClass) {
				return ((ViewFairSaleOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
			}
		});

    public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewFairSaleOffer.class,
    		"packagePromotions",
    		true,
    		new TypeConvertedProperty.TypeConverterGetter() {
			@Override
			public TypeConverter getTypeConverter(Class<?> modelClass) {
				return ((ViewFairSaleOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
			}
		});

    public static final Property<String> extContractorId = new Property<>(ViewFairSaleOffer.class, "extContractorId");

    public static final Property<String> extWareId = new Property<>(ViewFairSaleOffer.class, "extWareId");

    public static final Property<String> extBestPromotionId = new Property<>(ViewFairSaleOffer.class, "extBestPromotionId");

    public static final Property<Double> extBestPromotionPrice = new Property<>(ViewFairSaleOffer.class, "extBestPromotionPrice");

    public static final Property<String> extAllKinds = new Property<>(ViewFairSaleOffer.class, "extAllKinds");

    public static final Property<Integer> extPromotionsCount = new Property<>(ViewFairSaleOffer.class, "extPromotionsCount");

    public static final Property<String> extSinglePromotionId = new Property<>(ViewFairSaleOffer.class, "extSinglePromotionId");

    public static final Property<String> extSinglePromotionKind = new Property<>(ViewFairSaleOffer.class, "extSinglePromotionKind");

    public static final Property<String> extSinglePromotionType = new Property<>(ViewFairSaleOffer.class, "extSinglePromotionType");

    public static final Property<String> extAllPromotions = new Property<>(ViewFairSaleOffer.class, "extAllPromotions");

    public static final Property<Long> dateTo = new Property<>(ViewFairSaleOffer.class, "dateTo");

    public static final Property<Long> dateFrom = new Property<>(ViewFairSaleOffer.class, "dateFrom");

    public static final Property<String> name = new Property<>(ViewFairSaleOffer.class, "name");

    public static final Property<String> wareId = new Property<>(ViewFairSaleOffer.class, "wareId");

    public static final Property<String> promotionId = new Property<>(ViewFairSaleOffer.class, "promotionId");

    public static final Property<String> promotionKind = new Property<>(ViewFairSaleOffer.class, "promotionKind");

    public static final Property<String> packageType = new Property<>(ViewFairSaleOffer.class, "packageType");

    public static final Property<String> concatenatedText = new Property<>(ViewFairSaleOffer.class, "concatenatedText");

    public static final Property<Double> giveaway = new Property<>(ViewFairSaleOffer.class, "giveaway");

    public static final Property<Double> promotionPrice = new Property<>(ViewFairSaleOffer.class, "promotionPrice");

    public static final Property<Double> discount = new Property<>(ViewFairSaleOffer.class, "discount");

    public static final Property<Long> extOrderDate = new Property<>(ViewFairSaleOffer.class, "extOrderDate");

    public static final Property<Double> extQuantity = new Property<>(ViewFairSaleOffer.class, "extQuantity");

    public static final Property<Float> targetAmount = new Property<>(ViewFairSaleOffer.class, "targetAmount");

    public static final Property<Float> nettoValue = new Property<>(ViewFairSaleOffer.class, "nettoValue");

    public static final Property<String> targetMeasureUnit = new Property<>(ViewFairSaleOffer.class, "targetMeasureUnit");
    /**
     * Converter for wareName, used both when rows are read and when the match clause is built. It
     * is an instance field, so each adapter instance owns its own converter.
     */
    private final NormalizedString typeConverterNormalizedString = new NormalizedString();
    /**
     * One converter instance shared by the four list-valued columns image, pricePromotions,
     * discountPromotions and packagePromotions. The static properties reach it through the
     * FlowManager lookup above.
     */
    private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

    /**
     * Passes the database definition to the base adapter, which ties this view to that database.
     */
    public ViewFairSaleOffer_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Tells DBFlow which model class this adapter serves, and the FlowManager lookups in the
     * converter getters rely on that pairing.
     */
    @Override
    public final Class<ViewFairSaleOffer> getModelClass() {
        return ViewFairSaleOffer.class;
    }

    /**
     * The SQL that creates the view comes from the model's QUERY constant. A column that query
     * does not select is not an error in loadFromCursor: that column simply loads as its default.
     */
    @Override
    public final String getCreationQuery() {
        return ViewFairSaleOffer.QUERY.getQuery();
    }

    /**
     * Returns a fresh model holding its field initial values. loadFromCursor then overwrites every
     * mapped field, so the expected order is newInstance first, then loadFromCursor.
     */
    @Override
    public final ViewFairSaleOffer newInstance() {
        return new ViewFairSaleOffer();
    }

    /**
     * Reads each column by name, not by position, so the column order in the view query does not
     * matter. Plain columns use the OrDefault getters, which give 0 for numbers and null for
     * strings when the column is missing or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewFairSaleOffer model) {
        // Worked example: a row whose rebate is NULL loads rebate as 0.0f, which cannot be told
        // apart from a stored zero.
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
        // Converted columns look up the index first, and -1 means the cursor has no such column. A
        // missing column and a SQL NULL both send null through the converter rather than skipping
        // it, so the model value is whatever NormalizedString returns for null.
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
        // Same pattern as wareName: StoreAsStringConverter turns the stored string into a
        // List<String>. An absent or null column is passed as null, so the converter decides the
        // empty case.
        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
        } else {
            model.image = typeConverterStoreAsStringConverter.getModelValue(null);
        }
        model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
        model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
        model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
        // The explicit branch gives false both for a missing column and for NULL. Worked example:
        // a view row with tv NULL yields model.tv == false, and getPrimaryConditionClause then
        // compares tv with false.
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
        int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
        if (index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
            // hasCoupons and the three icon flags after it repeat the tv pattern, and each
            // defaults to false.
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
        // The three promotion lists use the same converter instance as image, each with its own
        // absent-or-null branch.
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
        // From here to the end of the method, every field is a plain column read with a typed
        // OrDefault getter.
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
        // dateTo and dateFrom are read as raw longs, and an absent or null column gives 0.
        model.dateTo = cursor.getLongOrDefault("dateTo");
        model.dateFrom = cursor.getLongOrDefault("dateFrom");
        model.name = cursor.getStringOrDefault("name");
        model.wareId = cursor.getStringOrDefault("wareId");
        model.promotionId = cursor.getStringOrDefault("promotionId");
        model.promotionKind = cursor.getStringOrDefault("promotionKind");
        model.packageType = cursor.getStringOrDefault("packageType");
        model.concatenatedText = cursor.getStringOrDefault("concatenatedText");
        model.giveaway = cursor.getDoubleOrDefault("giveaway");
        model.promotionPrice = cursor.getDoubleOrDefault("promotionPrice");
        model.discount = cursor.getDoubleOrDefault("discount");
        model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
        model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
        model.targetAmount = cursor.getFloatOrDefault("targetAmount");
        model.nettoValue = cursor.getFloatOrDefault("nettoValue");
        model.targetMeasureUnit = cursor.getStringOrDefault("targetMeasureUnit");
    }

    /**
     * Returns the constant, so the view is named the same way wherever DBFlow refers to it.
     */
    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }

    /**
     * Counts the view rows that equal the model in every column, using the clause from
     * getPrimaryConditionClause. That clause covers every column, so a row that differs in even
     * one column is not counted.
     */
    @Override
    public final boolean exists(ViewFairSaleOffer model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(ViewFairSaleOffer.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    /**
     * Instead of a key column, the whole row serves as identity: each column property is ANDed as
     * an equality with the matching model field. A column added to the view needs a line here as
     * well as in loadFromCursor, or the clause will also match rows that differ only in that
     * column.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewFairSaleOffer model) {
        // Starts an empty AND group, and each and call below appends one more condition to it.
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
        // Converted columns are compared in their stored form. invertProperty gives the
        // String-typed side of the property, and getDBValue converts the model value first. A null
        // model value is passed to eq as null without calling the converter.
        clause.and(wareName.invertProperty().eq(model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null));
        clause.and(vat.eq(model.vat));
        clause.and(weight.eq(model.weight));
        clause.and(layerUnits.eq(model.layerUnits));
        clause.and(layerPackages.eq(model.layerPackages));
        clause.and(dimension.eq(model.dimension));
        clause.and(ownBrand.eq(model.ownBrand));
        // The list is flattened with the same converter that loadFromCursor uses to read it.
        // Because the comparison is string equality, a row matches only if the converter writes
        // back exactly the string the view holds.
        clause.and(image.invertProperty().eq(model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null));
        clause.and(fairPriceNetto.eq(model.fairPriceNetto));
        clause.and(fairPromotion.eq(model.fairPromotion));
        clause.and(offerTypeSecond.eq(model.offerTypeSecond));
        // Boolean flags count in the match like any other column, so two rows that differ only in
        // tv are treated as different rows.
        clause.and(tv.eq(model.tv));
        clause.and(capacityNetto.eq(model.capacityNetto));
        clause.and(capacityUnit.eq(model.capacityUnit));
        clause.and(offerPromotionId.eq(model.offerPromotionId));
        clause.and(deluxePromotionId.eq(model.deluxePromotionId));
        clause.and(hasCoupons.eq(model.hasCoupons));
        clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
        clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
        clause.and(newProductIcon.eq(model.newProductIcon));
        // The three promotion lists follow the image pattern, and each is converted separately
        // before it is compared.
        clause.and(pricePromotions.invertProperty().eq(model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null));
        clause.and(discountPromotions.invertProperty().eq(model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null));
        clause.and(packagePromotions.invertProperty().eq(model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null));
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
        clause.and(dateTo.eq(model.dateTo));
        clause.and(dateFrom.eq(model.dateFrom));
        clause.and(name.eq(model.name));
        clause.and(wareId.eq(model.wareId));
        clause.and(promotionId.eq(model.promotionId));
        clause.and(promotionKind.eq(model.promotionKind));
        clause.and(packageType.eq(model.packageType));
        clause.and(concatenatedText.eq(model.concatenatedText));
        clause.and(giveaway.eq(model.giveaway));
        clause.and(promotionPrice.eq(model.promotionPrice));
        clause.and(discount.eq(model.discount));
        clause.and(extOrderDate.eq(model.extOrderDate));
        clause.and(extQuantity.eq(model.extQuantity));
        clause.and(targetAmount.eq(model.targetAmount));
        clause.and(nettoValue.eq(model.nettoValue));
        clause.and(targetMeasureUnit.eq(model.targetMeasureUnit));
        // Returns the group without running it. exists runs it, and any other caller can reuse it
        // in a query of its own.
        return clause;
    }
}
