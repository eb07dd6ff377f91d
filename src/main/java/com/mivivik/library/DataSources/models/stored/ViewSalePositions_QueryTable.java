/*
 * Maps each row of a query result onto a ViewSalePositions object for DBFlow, and exposes every
 * result column as a typed static Property for building queries on that model. newInstance
 * supplies an empty model, and loadFromCursor fills it from a FlowCursor already positioned on a
 * row. It finds each column by name, so the column order in the query does not matter and a
 * missing column does not stop loading. Five columns pass through two converter instances held by
 * the adapter. The static properties reach those converters through FlowManager's adapter
 * registry, so they resolve only after FlowManager has registered this adapter.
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

public final class ViewSalePositions_QueryTable extends QueryModelAdapter<ViewSalePositions> {

  /**
   * Each Property pairs the model class with a column name used when building queries.
   * loadFromCursor repeats the same names as separate string literals, so renaming a column means
   * changing both places and the query's alias to match.
   */
  public final static Property<Float> rebate
      = new Property<>(ViewSalePositions.class, "rebate");

  public final static Property<Double> nettoPrice
      = new Property<>(ViewSalePositions.class, "nettoPrice");

  public final static Property<String> date
      = new Property<>(ViewSalePositions.class, "date");

  public final static Property<Float> packageAmount
      = new Property<>(ViewSalePositions.class, "packageAmount");

  public final static Property<String> measurementUnit
      = new Property<>(ViewSalePositions.class, "measurementUnit");

  public final static Property<Float> saleUnit
      = new Property<>(ViewSalePositions.class, "saleUnit");

  public final static Property<String> sapCategory
      = new Property<>(ViewSalePositions.class, "sapCategory");

  public final static Property<String> packageEanCode
      = new Property<>(ViewSalePositions.class, "packageEanCode");

  public final static Property<String> wareEanCode
      = new Property<>(ViewSalePositions.class, "wareEanCode");

  public final static Property<String> contractorId
      = new Property<>(ViewSalePositions.class, "contractorId");

  public final static Property<String> manufacturerBrand
      = new Property<>(ViewSalePositions.class, "manufacturerBrand");

  public final static Property<String> executingBranch
      = new Property<>(ViewSalePositions.class, "executingBranch");

  public final static Property<Float> palletUnit
      = new Property<>(ViewSalePositions.class, "palletUnit");

  public final static Property<Float> palletPackage
      = new Property<>(ViewSalePositions.class, "palletPackage");

  public final static Property<Float> palletWeight
      = new Property<>(ViewSalePositions.class, "palletWeight");

  public final static Property<String> sapSubcategory
      = new Property<>(ViewSalePositions.class, "sapSubcategory");

  public final static Property<String> sapSubcategoryId
      = new Property<>(ViewSalePositions.class, "sapSubcategoryId");

  public final static Property<String> manufacturerId
      = new Property<>(ViewSalePositions.class, "manufacturerId");

  public final static Property<String> manufacturerName
      = new Property<>(ViewSalePositions.class, "manufacturerName");

  public final static Property<Float> threshold
      = new Property<>(ViewSalePositions.class, "threshold");

  public final static Property<String> budgetPromotionId
      = new Property<>(ViewSalePositions.class, "budgetPromotionId");

  public final static Property<String> type
      = new Property<>(ViewSalePositions.class, "type");

  /**
   * wareName is a String on both sides but is still bound to the NormalizedString converter. Every
   * stored value therefore passes through that converter's getModelValue before it reaches the
   * model, as loadFromCursor shows.
   */
  public final static TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewSalePositions.class, "wareName", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The converter is looked up on each call: FlowManager finds the registered adapter for the
      // model class, and the result is cast to this adapter type. The cast holds only while
      // FlowManager maps ViewSalePositions to this adapter, and the lookup cannot succeed before
      // FlowManager has been set up with the database that registers it.
      return ((ViewSalePositions_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });;

  public final static Property<Integer> vat
      = new Property<>(ViewSalePositions.class, "vat");

  public final static Property<Float> weight
      = new Property<>(ViewSalePositions.class, "weight");

  public final static Property<Float> layerUnits
      = new Property<>(ViewSalePositions.class, "layerUnits");

  public final static Property<Float> layerPackages
      = new Property<>(ViewSalePositions.class, "layerPackages");

  public final static Property<String> dimension
      = new Property<>(ViewSalePositions.class, "dimension");

  public final static Property<String> ownBrand
      = new Property<>(ViewSalePositions.class, "ownBrand");

  /**
   * image is stored as one text column but held in the model as List<String>. The shared
   * StoreAsStringConverter instance does the conversion, as it does for the three promotion list
   * columns below.
   */
  public final static TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewSalePositions.class, "image", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewSalePositions_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });;

  public final static Property<Double> fairPriceNetto
      = new Property<>(ViewSalePositions.class, "fairPriceNetto");

  public final static Property<String> fairPromotion
      = new Property<>(ViewSalePositions.class, "fairPromotion");

  public final static Property<Integer> offerTypeSecond
      = new Property<>(ViewSalePositions.class, "offerTypeSecond");

  /**
   * Flags such as tv are not read with an OrDefault helper. loadFromCursor checks the column index
   * and NULL explicitly, and falls back to false.
   */
  public final static Property<Boolean> tv
      = new Property<>(ViewSalePositions.class, "tv");

  public final static Property<Double> capacityNetto
      = new Property<>(ViewSalePositions.class, "capacityNetto");

  public final static Property<String> capacityUnit
      = new Property<>(ViewSalePositions.class, "capacityUnit");

  public final static Property<Integer> offerPromotionId
      = new Property<>(ViewSalePositions.class, "offerPromotionId");

  public final static Property<String> deluxePromotionId
      = new Property<>(ViewSalePositions.class, "deluxePromotionId");

  public final static Property<Boolean> hasCoupons
      = new Property<>(ViewSalePositions.class, "hasCoupons");

  public final static Property<Boolean> fairPromotionIcon
      = new Property<>(ViewSalePositions.class, "fairPromotionIcon");

  public final static Property<Boolean> limitedAccessIcon
      = new Property<>(ViewSalePositions.class, "limitedAccessIcon");

  public final static Property<Boolean> newProductIcon
      = new Property<>(ViewSalePositions.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions use the same getter pattern as
   * image, so all four list columns resolve to one converter object.
   */
  public final static TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewSalePositions.class, "pricePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewSalePositions_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });;

  public final static TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewSalePositions.class, "discountPromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewSalePositions_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });;

  public final static TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewSalePositions.class, "packagePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewSalePositions_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });;

  /**
   * promotionId, promotionKind, promotionType, packageType, validFrom, box and stablePricesWLC
   * have the same names as the fields declared in ViewSalePositionsInternal2Table. wareId is the
   * column whose value that class's hashCode reads.
   */
  public final static Property<String> promotionId
      = new Property<>(ViewSalePositions.class, "promotionId");

  public final static Property<String> wareId
      = new Property<>(ViewSalePositions.class, "wareId");

  public final static Property<String> promotionKind
      = new Property<>(ViewSalePositions.class, "promotionKind");

  public final static Property<String> promotionType
      = new Property<>(ViewSalePositions.class, "promotionType");

  public final static Property<String> packageType
      = new Property<>(ViewSalePositions.class, "packageType");

  public final static Property<String> validFrom
      = new Property<>(ViewSalePositions.class, "validFrom");

  public final static Property<String> box
      = new Property<>(ViewSalePositions.class, "box");

  /**
   * The ext columns are plain typed properties with no converter. Their text, number and date
   * values load directly, each with its own fallback in loadFromCursor.
   */
  public final static Property<String> extContractorId
      = new Property<>(ViewSalePositions.class, "extContractorId");

  public final static Property<String> extWareId
      = new Property<>(ViewSalePositions.class, "extWareId");

  public final static Property<String> extBestPromotionId
      = new Property<>(ViewSalePositions.class, "extBestPromotionId");

  public final static Property<Double> extBestPromotionPrice
      = new Property<>(ViewSalePositions.class, "extBestPromotionPrice");

  public final static Property<String> extAllKinds
      = new Property<>(ViewSalePositions.class, "extAllKinds");

  public final static Property<Integer> extPromotionsCount
      = new Property<>(ViewSalePositions.class, "extPromotionsCount");

  public final static Property<String> extSinglePromotionId
      = new Property<>(ViewSalePositions.class, "extSinglePromotionId");

  public final static Property<String> extSinglePromotionKind
      = new Property<>(ViewSalePositions.class, "extSinglePromotionKind");

  public final static Property<String> extSinglePromotionType
      = new Property<>(ViewSalePositions.class, "extSinglePromotionType");

  public final static Property<String> extAllPromotions
      = new Property<>(ViewSalePositions.class, "extAllPromotions");

  public final static Property<Long> extOrderDate
      = new Property<>(ViewSalePositions.class, "extOrderDate");

  public final static Property<Double> extQuantity
      = new Property<>(ViewSalePositions.class, "extQuantity");

  /**
   * The numeric hit and bulletin columns are loaded with an explicit null fallback. For these
   * columns a missing value stays null in the model instead of taking the default that the other
   * numeric columns get.
   */
  public final static Property<Double> hitNettoPrice
      = new Property<>(ViewSalePositions.class, "hitNettoPrice");

  public final static Property<Long> hitDateTo
      = new Property<>(ViewSalePositions.class, "hitDateTo");

  public final static Property<String> hitPromotionName
      = new Property<>(ViewSalePositions.class, "hitPromotionName");

  public final static Property<String> hitDescription
      = new Property<>(ViewSalePositions.class, "hitDescription");

  public final static Property<String> hitPromotionId
      = new Property<>(ViewSalePositions.class, "hitPromotionId");

  public final static Property<String> hitState
      = new Property<>(ViewSalePositions.class, "hitState");

  public final static Property<String> hitShopLimitUnit
      = new Property<>(ViewSalePositions.class, "hitShopLimitUnit");

  public final static Property<Double> hitShopLimitAmount
      = new Property<>(ViewSalePositions.class, "hitShopLimitAmount");

  public final static Property<Double> bulletinBenefit
      = new Property<>(ViewSalePositions.class, "bulletinBenefit");

  public final static Property<String> bulletinImage
      = new Property<>(ViewSalePositions.class, "bulletinImage");

  public final static Property<Double> bulletinPriceAfter
      = new Property<>(ViewSalePositions.class, "bulletinPriceAfter");

  /**
   * stablePricesWLC is the last column that loadFromCursor reads.
   */
  public final static Property<Boolean> stablePricesWLC
      = new Property<>(ViewSalePositions.class, "stablePricesWLC");

  /**
   * There is one instance per adapter. loadFromCursor calls it directly, and the static wareName
   * property reaches the same instance through the registered adapter, so both paths convert
   * identically.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * One instance serves all five list-valued columns in every row this adapter loads.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * DBFlow builds this adapter for a database definition, which is passed to the base class to tie
   * the adapter to that database.
   */
  public ViewSalePositions_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewSalePositions> getModelClass() {
    return ViewSalePositions.class;
  }

  @Override
  public final ViewSalePositions newInstance() {
    return new ViewSalePositions();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSalePositions model) {
    // The single-argument OrDefault helpers look the column up by name and fall back to the
    // cursor's default when the column is absent or NULL. A query that omits a column therefore
    // still loads.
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
    // For converted columns, the index is fetched once and checked both for -1 (the column is not
    // in the result) and for SQL NULL before any text is read.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue((String) cursor.getString(index_wareName));
    } else {
      // Missing and NULL both reach the converter as null. What wareName becomes in that case is
      // decided by NormalizedString, not here.
      model.wareName = typeConverterNormalizedString.getModelValue((String) null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      // The stored text is handed to StoreAsStringConverter, and the List<String> its
      // getModelValue returns is assigned to the model.
      model.image = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_image));
    } else {
      // As with wareName, a null goes to the converter, so an absent or NULL image column yields
      // whatever that converter returns for null.
      model.image = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Flags use the same index check. A row without a tv column, or with NULL in it, gets false,
    // so after loading false cannot be told apart from an unknown value.
    int index_tv = cursor.getColumnIndex("tv");
    if (index_tv != -1 && !cursor.isNull(index_tv)) {
      // Reached only when the column exists and holds a value, so getBoolean never sees a NULL
      // here.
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
    // Each of the three promotion list columns repeats the image pattern independently, through
    // the same converter instance.
    int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
    if (index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_pricePromotions));
    } else {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
    if (index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_discountPromotions));
    } else {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
    if (index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_packagePromotions));
    } else {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    // These text columns are copied as they are. getStringOrDefault leaves a field null when its
    // column is missing or NULL.
    model.promotionId = cursor.getStringOrDefault("promotionId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.promotionKind = cursor.getStringOrDefault("promotionKind");
    model.promotionType = cursor.getStringOrDefault("promotionType");
    model.packageType = cursor.getStringOrDefault("packageType");
    model.validFrom = cursor.getStringOrDefault("validFrom");
    model.box = cursor.getStringOrDefault("box");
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
    // extOrderDate uses the single-argument helper, so a missing value takes the helper's default.
    // hitDateTo below passes null explicitly, so a missing value stays null.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    // Example: a row whose hitNettoPrice is NULL leaves model.hitNettoPrice null, while a NULL
    // nettoPrice earlier takes the single-argument helper's default. Code that reads hit fields
    // has to handle null.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    // hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter follow the same explicit-null
    // rule as hitNettoPrice.
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    // stablePricesWLC is loaded with the same flag pattern as tv. ViewSalePositionsInternal2Table
    // declares a field of this name and exposes it through getStablePricesWLC.
    int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
    if (index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
      model.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
    } else {
      // A missing or NULL column gives false, as for the other flags.
      model.stablePricesWLC = false;
    }
  }
}
