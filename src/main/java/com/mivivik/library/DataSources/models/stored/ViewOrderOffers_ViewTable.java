/*
 * Maps rows of the ViewOrderOffers SQLite view onto ViewOrderOffers objects through DBFlow, and
 * turns a model back into a query condition. Static Property fields name each view column with its
 * Java type so that typed queries can be built against the view. loadFromCursor copies one cursor
 * row into a model created by newInstance. getPrimaryConditionClause ANDs an equality test for
 * every column, and exists counts rows that match it. The four converter-backed columns reach
 * converter instances held by this adapter, so their static properties resolve only once
 * FlowManager has this adapter registered for ViewOrderOffers.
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
 * Adapter for a read-only view rather than a table, so it only loads rows, builds conditions and
 * supplies the view's creation SQL; it has no insert or update paths.
 */
public final class ViewOrderOffers_ViewTable extends ModelViewAdapter<ViewOrderOffers> {

  /**
   * Must stay identical to the literal returned by getViewName, since both name the same view.
   */
  public static final String VIEW_NAME = "ViewOrderOffers";

  /**
   * Each Property pairs the model class with a column name; the name must match both the column
   * produced by the view query and the key that loadFromCursor reads, or lookups fall back to
   * defaults.
   */
  public static final Property<Float> rebate = new Property<Float>(ViewOrderOffers.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(ViewOrderOffers.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(ViewOrderOffers.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(ViewOrderOffers.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(ViewOrderOffers.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(ViewOrderOffers.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(ViewOrderOffers.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(ViewOrderOffers.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(ViewOrderOffers.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(ViewOrderOffers.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(ViewOrderOffers.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(ViewOrderOffers.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(ViewOrderOffers.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(ViewOrderOffers.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(ViewOrderOffers.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(ViewOrderOffers.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(ViewOrderOffers.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(ViewOrderOffers.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(ViewOrderOffers.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(ViewOrderOffers.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(ViewOrderOffers.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(ViewOrderOffers.class, "type");

  /**
   * Instance field rather than static, so the static wareName property can only reach it through
   * the adapter that FlowManager holds; this same instance is also used directly by loadFromCursor
   * and getPrimaryConditionClause.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * Declared as String on both sides, yet still routed through the normalizing converter, so
   * values read from the cursor and values used in conditions both pass through NormalizedString.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewOrderOffers.class, "wareName", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only while this class is the adapter FlowManager returns for
      // ViewOrderOffers; any other registered adapter would raise a ClassCastException here.
      ViewOrderOffers_ViewTable adapter = (ViewOrderOffers_ViewTable)
       FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterNormalizedString;
    }
  });

  /**
   * Integer, unlike most numeric columns here, which are Float or Double.
   */
  public static final Property<Integer> vat = new Property<Integer>(ViewOrderOffers.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewOrderOffers.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(ViewOrderOffers.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(ViewOrderOffers.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(ViewOrderOffers.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(ViewOrderOffers.class, "ownBrand");

  /**
   * One converter instance serves all four List<String> columns (image, pricePromotions,
   * discountPromotions, packagePromotions), storing each list as a single text column and
   * splitting it back on load.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Stored as String in the view, exposed as List<String> on the model; the getter below hands
   * back the shared list converter.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewOrderOffers.class, "image", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ViewOrderOffers_ViewTable adapter = (ViewOrderOffers_ViewTable)
       FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<Double> fairPriceNetto = new Property<Double>(ViewOrderOffers.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(ViewOrderOffers.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewOrderOffers.class, "offerTypeSecond");

  public static final Property<Boolean> tv = new Property<Boolean>(ViewOrderOffers.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(ViewOrderOffers.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(ViewOrderOffers.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewOrderOffers.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(ViewOrderOffers.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewOrderOffers.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewOrderOffers.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewOrderOffers.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewOrderOffers.class, "newProductIcon");

  /**
   * Same shape as image: a list column stored as one string and converted by the shared converter.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewOrderOffers.class, "pricePromotions", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ViewOrderOffers_ViewTable adapter = (ViewOrderOffers_ViewTable)
       FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterStoreAsStringConverter;
    }
  });

  /**
   * Another list column using the shared string-list converter.
   */
  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewOrderOffers.class, "discountPromotions", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ViewOrderOffers_ViewTable adapter = (ViewOrderOffers_ViewTable)
       FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterStoreAsStringConverter;
    }
  });

  /**
   * Last of the four list columns backed by the shared converter.
   */
  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewOrderOffers.class, "packagePromotions", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ViewOrderOffers_ViewTable adapter = (ViewOrderOffers_ViewTable)
       FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<String> wareId = new Property<String>(ViewOrderOffers.class, "wareId");

  public static final Property<String> extContractorId = new Property<String>(ViewOrderOffers.class, "extContractorId");

  public static final Property<String> extWareId = new Property<String>(ViewOrderOffers.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<String>(ViewOrderOffers.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewOrderOffers.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<String>(ViewOrderOffers.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewOrderOffers.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<String>(ViewOrderOffers.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<String>(ViewOrderOffers.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<String>(ViewOrderOffers.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<String>(ViewOrderOffers.class, "extAllPromotions");

  public static final Property<Double> count = new Property<Double>(ViewOrderOffers.class, "count");

  /**
   * Long, as is hitDateTo, so these dates are held as numbers rather than as text like the date
   * column.
   */
  public static final Property<Long> extOrderDate = new Property<Long>(ViewOrderOffers.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<Double>(ViewOrderOffers.class, "extQuantity");

  /**
   * The hit and bulletin numeric columns are read with an explicit null default in loadFromCursor,
   * so their model fields keep null when the value is absent.
   */
  public static final Property<Double> hitNettoPrice = new Property<Double>(ViewOrderOffers.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo = new Property<Long>(ViewOrderOffers.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<String>(ViewOrderOffers.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<String>(ViewOrderOffers.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<String>(ViewOrderOffers.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<String>(ViewOrderOffers.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<String>(ViewOrderOffers.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewOrderOffers.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit = new Property<Double>(ViewOrderOffers.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<String>(ViewOrderOffers.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewOrderOffers.class, "bulletinPriceAfter");

  @Override
  public final Class<ViewOrderOffers> getModelClass() {
    return ViewOrderOffers.class;
  }

  @Override
  public final String getCreationQuery() {
    return ViewOrderOffers.QUERY.getQuery();
  }

  /**
   * Binds the adapter to the database definition passed to the base class.
   */
  public ViewOrderOffers_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ViewOrderOffers newInstance() {
    return new ViewOrderOffers();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewOrderOffers model) {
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
    // getColumnIndex gives -1 when the column is absent; both that case and a NULL value hand null
    // to the converter, which then decides the model value.
    int index_wareName = cursor.getColumnIndex("wareName");
    if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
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
    // Same missing-or-NULL handling as wareName, but through the shared list converter, so the
    // result for an absent column is whatever that converter returns for null.
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // SQLite has no boolean type, so getBoolean reads the stored integer; a missing column or NULL
    // gives false, not null.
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
    // Same integer-to-boolean reading as tv, defaulting to false.
    int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
    if(index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
      model.hasCoupons = cursor.getBoolean(index_hasCoupons);
    } else {
      model.hasCoupons = false;
    }
    // Same boolean pattern; the three icon flags below each default to false when absent or NULL.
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
    // The three promotion lists are decoded with the same converter as image; NULL or a missing
    // column goes to the converter as null.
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
    model.extContractorId = cursor.getStringOrDefault("extContractorId");
    model.extWareId = cursor.getStringOrDefault("extWareId");
    model.extBestPromotionId = cursor.getStringOrDefault("extBestPromotionId");
    model.extBestPromotionPrice = cursor.getDoubleOrDefault("extBestPromotionPrice");
    model.extAllKinds = cursor.getStringOrDefault("extAllKinds");
    // A missing or NULL count of promotions becomes 0, which cannot be told apart from a stored
    // zero.
    model.extPromotionsCount = cursor.getIntOrDefault("extPromotionsCount");
    model.extSinglePromotionId = cursor.getStringOrDefault("extSinglePromotionId");
    model.extSinglePromotionKind = cursor.getStringOrDefault("extSinglePromotionKind");
    model.extSinglePromotionType = cursor.getStringOrDefault("extSinglePromotionType");
    model.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
    // count and extQuantity fall back to 0.0 when absent or NULL.
    model.count = cursor.getDoubleOrDefault("count");
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    // The second argument null replaces the numeric default, so a row without a hit price leaves
    // hitNettoPrice null instead of 0.0; hitDateTo, hitShopLimitAmount, bulletinBenefit and
    // bulletinPriceAfter follow the same rule.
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
  public final boolean exists(ViewOrderOffers model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ViewOrderOffers.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewOrderOffers model) {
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
    // The converter is called only for a non-null list or name; a null model value stays null and
    // is compared unconverted.
    String wareNameModel_value = null;
    if (model.wareName != null) {
      wareNameModel_value = typeConverterNormalizedString.getDBValue(model.wareName);
    }
    // The value is already in its stored form, so the comparison goes through invertProperty, the
    // view of the property from the stored-string side, instead of the model-typed property.
    clause.and(ViewOrderOffers_ViewTable.wareName.invertProperty().eq(wareNameModel_value));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // Converts the image list to its stored string with the same converter used when loading, so a
    // loaded model yields the same text the row holds.
    String imageModel_value = null;
    if (model.image != null) {
      imageModel_value = typeConverterStoreAsStringConverter.getDBValue(model.image);
    }
    clause.and(image.invertProperty().eq(imageModel_value));
    clause.and(fairPriceNetto.eq(model.fairPriceNetto));
    clause.and(fairPromotion.eq(model.fairPromotion));
    clause.and(offerTypeSecond.eq(model.offerTypeSecond));
    // Boolean fields are compared as model values; on load they were read from integers, with NULL
    // turned into false.
    clause.and(tv.eq(model.tv));
    clause.and(capacityNetto.eq(model.capacityNetto));
    clause.and(capacityUnit.eq(model.capacityUnit));
    clause.and(offerPromotionId.eq(model.offerPromotionId));
    clause.and(deluxePromotionId.eq(model.deluxePromotionId));
    clause.and(hasCoupons.eq(model.hasCoupons));
    clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
    clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
    clause.and(newProductIcon.eq(model.newProductIcon));
    // Each promotion list gets the same treatment as image: convert when non-null, then compare
    // through the inverted property.
    String pricePromotionsModel_value = null;
    if (model.pricePromotions != null) {
      pricePromotionsModel_value = typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions);
    }
    clause.and(pricePromotions.invertProperty().eq(pricePromotionsModel_value));
    String discountPromotionsModel_value = null;
    if (model.discountPromotions != null) {
      discountPromotionsModel_value = typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions);
    }
    clause.and(discountPromotions.invertProperty().eq(discountPromotionsModel_value));
    String packagePromotionsModel_value = null;
    if (model.packagePromotions != null) {
      packagePromotionsModel_value = typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions);
    }
    clause.and(packagePromotions.invertProperty().eq(packagePromotionsModel_value));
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
    clause.and(count.eq(model.count));
    clause.and(extOrderDate.eq(model.extOrderDate));
    clause.and(extQuantity.eq(model.extQuantity));
    // hitNettoPrice may be null here, as loadFromCursor keeps null for this column and the other
    // null-default columns.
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
    return "ViewOrderOffers";
  }
}
