/*
 * Maps each row of a DBFlow query result onto a ViewOffersModel and supplies typed column handles
 * for building queries against that model. The static Property constants name the columns;
 * loadFromCursor looks the same names up in a FlowCursor and copies each value into the matching
 * model field. Most columns go through the cursor's *OrDefault readers, the boolean columns fall
 * back to false, and the wareName, image and promotion-list columns pass their raw string, or
 * null, through converter instances held by this adapter. The static converted properties reach
 * those converters through FlowManager.getInstanceAdapter, so they only work once this adapter is
 * registered for ViewOffersModel.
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
 * Read-only adapter: it extends QueryModelAdapter and, in the code shown, only creates models and
 * loads them from a cursor, with nothing written back.
 */
public final class ViewOffersModel_QueryTable extends QueryModelAdapter<ViewOffersModel> {

  /**
   * Each Property ties a column name to ViewOffersModel so queries can be written against it in a
   * typed way; the name string must match the column name read in loadFromCursor, or filters and
   * reads would refer to different columns.
   */
  public static final Property<Float> rebate = new Property<Float>(ViewOffersModel.class, "rebate");

  public static final Property<Double> nettoPrice
          = new Property<Double>(ViewOffersModel.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(ViewOffersModel.class, "date");

  public static final Property<Float> packageAmount
          = new Property<Float>(ViewOffersModel.class, "packageAmount");

  public static final Property<String> measurementUnit
          = new Property<String>(ViewOffersModel.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(ViewOffersModel.class, "saleUnit");

  public static final Property<String> sapCategory
          = new Property<String>(ViewOffersModel.class, "sapCategory");

  public static final Property<String> packageEanCode
          = new Property<String>(ViewOffersModel.class, "packageEanCode");

  public static final Property<String> wareEanCode
          = new Property<String>(ViewOffersModel.class, "wareEanCode");

  public static final Property<String> contractorId
          = new Property<String>(ViewOffersModel.class, "contractorId");

  public static final Property<String> manufacturerBrand
          = new Property<String>(ViewOffersModel.class, "manufacturerBrand");

  public static final Property<String> executingBranch
          = new Property<String>(ViewOffersModel.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(ViewOffersModel.class, "palletUnit");

  public static final Property<Float> palletPackage
          = new Property<Float>(ViewOffersModel.class, "palletPackage");

  public static final Property<Float> palletWeight
          = new Property<Float>(ViewOffersModel.class, "palletWeight");

  public static final Property<String> sapSubcategory
          = new Property<String>(ViewOffersModel.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId
          = new Property<String>(ViewOffersModel.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId
          = new Property<String>(ViewOffersModel.class, "manufacturerId");

  public static final Property<String> manufacturerName
          = new Property<String>(ViewOffersModel.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(ViewOffersModel.class, "threshold");

  public static final Property<String> budgetPromotionId
          = new Property<String>(ViewOffersModel.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(ViewOffersModel.class, "type");

  /**
   * wareName keeps no converter of its own: the getter looks up the adapter registered for the
   * model class and borrows its NormalizedString instance, so query values built from this
   * property and values read in loadFromCursor use the same converter object.
   */
  public static final TypeConvertedProperty<String, String> wareName =
          new TypeConvertedProperty<String, String>(ViewOffersModel.class, "wareName", true,
                  new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                      // The cast assumes the adapter registered for modelClass is this class; any
                      // other adapter type would raise a ClassCastException when the converter is
                      // first needed.
                      return ((ViewOffersModel_QueryTable) FlowManager.getInstanceAdapter(
                              modelClass)).typeConverterNormalizedString;
                    }
                  }
          );

  /**
   * vat and the other Integer columns are read with getIntOrDefault, so a missing or null value
   * becomes 0 and cannot be told apart from a stored 0.
   */
  public static final Property<Integer> vat = new Property<Integer>(ViewOffersModel.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewOffersModel.class, "weight");

  public static final Property<Float> layerUnits
          = new Property<Float>(ViewOffersModel.class, "layerUnits");

  public static final Property<Float> layerPackages
          = new Property<Float>(ViewOffersModel.class, "layerPackages");

  public static final Property<String> dimension
          = new Property<String>(ViewOffersModel.class, "dimension");

  public static final Property<String> ownBrand
          = new Property<String>(ViewOffersModel.class, "ownBrand");

  /**
   * image holds a List<String> in the model but a single String column in storage;
   * StoreAsStringConverter converts between the two, and the instance is again borrowed from the
   * registered adapter.
   */
  public static final TypeConvertedProperty<String, List<String>> image =
          new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "image", true,
                  new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                      return ((ViewOffersModel_QueryTable) FlowManager.getInstanceAdapter(
                              modelClass)).typeConverterStoreAsStringConverter;
                    }
                  }
          );

  public static final Property<Double> fairPriceNetto
          = new Property<Double>(ViewOffersModel.class, "fairPriceNetto");

  public static final Property<String> fairPromotion
          = new Property<String>(ViewOffersModel.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond
          = new Property<Integer>(ViewOffersModel.class, "offerTypeSecond");

  /**
   * Boolean columns such as tv are filled by hand in loadFromCursor, where a missing or null value
   * becomes false.
   */
  public static final Property<Boolean> tv = new Property<Boolean>(ViewOffersModel.class, "tv");

  public static final Property<Double> capacityNetto
          = new Property<Double>(ViewOffersModel.class, "capacityNetto");

  public static final Property<String> capacityUnit
          = new Property<String>(ViewOffersModel.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId
          = new Property<Integer>(ViewOffersModel.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId
          = new Property<String>(ViewOffersModel.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons
          = new Property<Boolean>(ViewOffersModel.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon
          = new Property<Boolean>(ViewOffersModel.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon
          = new Property<Boolean>(ViewOffersModel.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon
          = new Property<Boolean>(ViewOffersModel.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions use the same list-to-string
   * conversion and converter lookup as image.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions =
          new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "pricePromotions", true,
                  new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                      return ((ViewOffersModel_QueryTable) FlowManager.getInstanceAdapter(
                              modelClass)).typeConverterStoreAsStringConverter;
                    }
                  }
          );

  public static final TypeConvertedProperty<String, List<String>> discountPromotions =
          new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "discountPromotions", true,
                  new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                      return ((ViewOffersModel_QueryTable) FlowManager.getInstanceAdapter(
                              modelClass)).typeConverterStoreAsStringConverter;
                    }
                  }
          );

  public static final TypeConvertedProperty<String, List<String>> packagePromotions =
          new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "packagePromotions", true,
                  new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                      return ((ViewOffersModel_QueryTable) FlowManager.getInstanceAdapter(
                              modelClass)).typeConverterStoreAsStringConverter;
                    }
                  }
          );

  public static final Property<String> wareId = new Property<String>(ViewOffersModel.class, "wareId");

  /**
   * The extContractorId to extAllPromotions names match the column aliases produced by
   * ViewOffersModelsExtraReadOnlyInternal.QUERY, so rows from that query can feed these fields by
   * name.
   */
  public static final Property<String> extContractorId
          = new Property<String>(ViewOffersModel.class, "extContractorId");

  public static final Property<String> extWareId = new Property<String>(ViewOffersModel.class, "extWareId");

  public static final Property<String> extBestPromotionId
          = new Property<String>(ViewOffersModel.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice
          = new Property<Double>(ViewOffersModel.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds
          = new Property<String>(ViewOffersModel.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount
          = new Property<Integer>(ViewOffersModel.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId
          = new Property<String>(ViewOffersModel.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind
          = new Property<String>(ViewOffersModel.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType
          = new Property<String>(ViewOffersModel.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions
          = new Property<String>(ViewOffersModel.class, "extAllPromotions");

  /**
   * extOrderDate is a Long column read with getLongOrDefault, so a null value becomes 0 rather
   * than null.
   */
  public static final Property<Long> extOrderDate
          = new Property<Long>(ViewOffersModel.class, "extOrderDate");

  public static final Property<Double> extQuantity
          = new Property<Double>(ViewOffersModel.class, "extQuantity");

  public static final Property<String> extBrandName
          = new Property<String>(ViewOffersModel.class, "extBrandName");

  public static final Property<String> extPimLevel1Name
          = new Property<String>(ViewOffersModel.class, "extPimLevel1Name");

  public static final Property<String> extPimLevel2Name
          = new Property<String>(ViewOffersModel.class, "extPimLevel2Name");

  public static final Property<String> extPimLevel3Name
          = new Property<String>(ViewOffersModel.class, "extPimLevel3Name");

  /**
   * The hit* and bulletin* numeric columns are read in loadFromCursor with an explicit null
   * default, so their model fields stay null when the row has no value instead of turning into
   * zero.
   */
  public static final Property<Double> hitNettoPrice
          = new Property<Double>(ViewOffersModel.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo
          = new Property<Long>(ViewOffersModel.class, "hitDateTo");

  public static final Property<String> hitPromotionName
          = new Property<String>(ViewOffersModel.class, "hitPromotionName");

  public static final Property<String> hitDescription
          = new Property<String>(ViewOffersModel.class, "hitDescription");

  public static final Property<String> hitPromotionId
          = new Property<String>(ViewOffersModel.class, "hitPromotionId");

  public static final Property<String> hitState
          = new Property<String>(ViewOffersModel.class, "hitState");

  public static final Property<String> hitShopLimitUnit
          = new Property<String>(ViewOffersModel.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount
          = new Property<Double>(ViewOffersModel.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit
          = new Property<Double>(ViewOffersModel.class, "bulletinBenefit");

  public static final Property<String> bulletinImage
          = new Property<String>(ViewOffersModel.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter
          = new Property<Double>(ViewOffersModel.class, "bulletinPriceAfter");

  /**
   * One converter instance per adapter, shared by loadFromCursor and by the static properties
   * through the adapter lookup, which is why these fields are instance fields and not static.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * A single StoreAsStringConverter serves all four list columns: image, pricePromotions,
   * discountPromotions and packagePromotions.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The DatabaseDefinition goes to the base adapter; FlowManager builds this object when it sets
   * up the database.
   */
  public ViewOffersModel_QueryTable(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<ViewOffersModel> getModelClass() {
    return ViewOffersModel.class;
  }

  /**
   * Gives DBFlow an empty model to fill; loadFromCursor then sets every listed field on it.
   */
  @Override
  public final ViewOffersModel newInstance() {
    return new ViewOffersModel();
  }

  /**
   * Each column is found by name, so its position in the result does not matter, and a column the
   * query did not select is handled the same way as a null value. Every call overwrites all the
   * fields listed here, so a reused model keeps no values from an earlier row.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewOffersModel model) {
    // getFloatOrDefault returns 0 when the column is missing or null. For example, a row with a
    // null rebate and a row with rebate 0 load the same value.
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
    // getColumnIndex returns -1 for an absent column, and the isNull check stops getString from
    // reading a null cell.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // Even with no value the converter is still called with null, so model.wareName is whatever
      // NormalizedString gives back for null and is not set to null directly.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same pattern as wareName: a present, non-null string is converted into the list, and
    // otherwise the converter's result for null is stored.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Both conditions are needed: -1 means the column was not selected, and a null cell must not
    // be read as a boolean, so in either case the flag ends up false.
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
    // The three promotion-list columns repeat the image handling and share its converter instance.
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
    // From here on the fields come from the ext* aggregate columns, which are only present when
    // the query supplies them; when they are absent the strings fall back to the cursor default
    // and the numbers to 0.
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
    // getLongOrDefault without a second argument gives 0 for a missing or null extOrderDate.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.extBrandName = cursor.getStringOrDefault("extBrandName");
    model.extPimLevel1Name = cursor.getStringOrDefault("extPimLevel1Name");
    model.extPimLevel2Name = cursor.getStringOrDefault("extPimLevel2Name");
    model.extPimLevel3Name = cursor.getStringOrDefault("extPimLevel3Name");
    // The second argument makes null the fallback. For example, a row without a hit price leaves
    // hitNettoPrice null, while a missing nettoPrice above becomes 0.0. This only compiles because
    // these fields are boxed Double and Long.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    // hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter follow the same rule, so null
    // always means "no value" and 0.0 is kept only when it is actually stored.
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
  }
}
