/*
 * Maps rows of a DBFlow query result onto ViewShelfOffer objects, and exposes each result column
 * as a typed Property for building queries against that model. The static Property fields name the
 * columns with the same strings that loadFromCursor later looks up, so a query's column labels
 * must match them for values to be read. The six converted columns (wareName, image, the three
 * promotion lists and shelfInPIM) each use one of three converters. They resolve that converter at
 * use time through FlowManager, which returns the registered instance of this adapter, and then
 * read its converter fields. The adapter must therefore be constructed and registered with the
 * database before those properties are used.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * Extends QueryModelAdapter, so it only reads result rows into models; no save, update or delete
 * logic is defined here for ViewShelfOffer.
 */
public final class ViewShelfOffer_QueryTable extends QueryModelAdapter<ViewShelfOffer> {
  /**
   * Each Property binds a column name string and its Java type to the ViewShelfOffer model class.
   * The name must equal the label in the result set, because loadFromCursor looks columns up by
   * the same literal strings, for example "rebate".
   */
  public static final Property<Float> rebate = new Property<Float>(ViewShelfOffer.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(ViewShelfOffer.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(ViewShelfOffer.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(ViewShelfOffer.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(ViewShelfOffer.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(ViewShelfOffer.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(ViewShelfOffer.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(ViewShelfOffer.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(ViewShelfOffer.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(ViewShelfOffer.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(ViewShelfOffer.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(ViewShelfOffer.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(ViewShelfOffer.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(ViewShelfOffer.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(ViewShelfOffer.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(ViewShelfOffer.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(ViewShelfOffer.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(ViewShelfOffer.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(ViewShelfOffer.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(ViewShelfOffer.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(ViewShelfOffer.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(ViewShelfOffer.class, "type");

  /**
   * wareName is stored and queried as a String but passes through the NormalizedString converter.
   * The getter below runs when the property needs its converter and casts the adapter FlowManager
   * holds for the model class to this type, so a different adapter registered for ViewShelfOffer
   * would throw ClassCastException.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewShelfOffer.class, "wareName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });

  public static final Property<Integer> vat = new Property<Integer>(ViewShelfOffer.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewShelfOffer.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(ViewShelfOffer.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(ViewShelfOffer.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(ViewShelfOffer.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(ViewShelfOffer.class, "ownBrand");

  /**
   * image is a List<String> in the model but a single String in the database, translated by
   * StoreAsStringConverter. The same converter instance also serves the three promotion list
   * columns further down.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<Double> fairPriceNetto = new Property<Double>(ViewShelfOffer.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(ViewShelfOffer.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewShelfOffer.class, "offerTypeSecond");

  /**
   * Boolean columns without a converter, such as tv, are read in loadFromCursor with
   * cursor.getBoolean and fall back to false when absent or null. shelfInPIM differs: it goes
   * through the BooleanConverter taken from the holder.
   */
  public static final Property<Boolean> tv = new Property<Boolean>(ViewShelfOffer.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(ViewShelfOffer.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(ViewShelfOffer.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewShelfOffer.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(ViewShelfOffer.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewShelfOffer.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewShelfOffer.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewShelfOffer.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewShelfOffer.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions all follow one pattern: a String
   * column, a List<String> field, and typeConverterStoreAsStringConverter resolved from the
   * registered adapter instance.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class, "pricePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class, "discountPromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class, "packagePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<String> wareId = new Property<String>(ViewShelfOffer.class, "wareId");

  public static final Property<String> extContractorId = new Property<String>(ViewShelfOffer.class, "extContractorId");

  public static final Property<String> extWareId = new Property<String>(ViewShelfOffer.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<String>(ViewShelfOffer.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewShelfOffer.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<String>(ViewShelfOffer.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewShelfOffer.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<String>(ViewShelfOffer.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<String>(ViewShelfOffer.class, "extSinglePromotionKind");

  public static final Property<String> extAllPromotions = new Property<String>(ViewShelfOffer.class, "extAllPromotions");

  /**
   * Long columns such as extOrderDate are read with getLongOrDefault without an explicit fallback.
   * hitDateTo and shelfId instead pass null, so a missing value stays null.
   */
  public static final Property<Long> extOrderDate = new Property<Long>(ViewShelfOffer.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<Double>(ViewShelfOffer.class, "extQuantity");

  public static final Property<String> extBrandName = new Property<String>(ViewShelfOffer.class, "extBrandName");

  public static final Property<String> extPimLevel1Name = new Property<String>(ViewShelfOffer.class, "extPimLevel1Name");

  public static final Property<String> extPimLevel2Name = new Property<String>(ViewShelfOffer.class, "extPimLevel2Name");

  public static final Property<String> extPimLevel3Name = new Property<String>(ViewShelfOffer.class, "extPimLevel3Name");

  public static final Property<Double> hitNettoPrice = new Property<Double>(ViewShelfOffer.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo = new Property<Long>(ViewShelfOffer.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<String>(ViewShelfOffer.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<String>(ViewShelfOffer.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<String>(ViewShelfOffer.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<String>(ViewShelfOffer.class, "hitState");

  public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewShelfOffer.class, "hitShopLimitAmount");

  public static final Property<String> hitShopLimitUnit = new Property<String>(ViewShelfOffer.class, "hitShopLimitUnit");

  public static final Property<Double> bulletinBenefit = new Property<Double>(ViewShelfOffer.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<String>(ViewShelfOffer.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewShelfOffer.class, "bulletinPriceAfter");

  public static final Property<Long> shelfId = new Property<Long>(ViewShelfOffer.class, "shelfId");

  public static final Property<String> shelfProductId = new Property<String>(ViewShelfOffer.class, "shelfProductId");

  public static final Property<String> shelfProductName = new Property<String>(ViewShelfOffer.class, "shelfProductName");

  public static final Property<String> shelfImageUrl = new Property<String>(ViewShelfOffer.class, "shelfImageUrl");

  public static final Property<Integer> shelfRack = new Property<Integer>(ViewShelfOffer.class, "shelfRack");

  public static final Property<Integer> shelfShelf = new Property<Integer>(ViewShelfOffer.class, "shelfShelf");

  public static final Property<Integer> shelfOrder = new Property<Integer>(ViewShelfOffer.class, "shelfOrder");

  /**
   * shelfInPIM is the only column stored as Integer and exposed as Boolean. Its converter is not
   * created here but taken from the DatabaseHolder in the constructor, so it is whatever
   * BooleanConverter the database registered for Boolean.
   */
  public static final TypeConvertedProperty<Integer, Boolean> shelfInPIM = new TypeConvertedProperty<Integer, Boolean>(ViewShelfOffer.class, "shelfInPIM", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewShelfOffer_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
    }
  });

  public static final Property<String> shelfEan = new Property<String>(ViewShelfOffer.class, "shelfEan");

  public static final Property<String> shelfEanPack = new Property<String>(ViewShelfOffer.class, "shelfEanPack");

  public static final Property<String> retailPriceDateFrom = new Property<String>(ViewShelfOffer.class, "retailPriceDateFrom");

  public static final Property<Double> retailsPrice = new Property<Double>(ViewShelfOffer.class, "retailsPrice");

  /**
   * These converter instances are owned by this adapter. The static properties reach them only
   * through FlowManager's adapter instance, while loadFromCursor uses them directly, so both paths
   * share the same objects.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Assigned once in the constructor from the holder rather than created here. The cast assumes
   * the holder's converter for Boolean.class is a BooleanConverter.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * The definition goes to the base class, and the holder is consulted only to fetch the Boolean
   * converter. The holder must therefore already have its type converters registered when this
   * runs.
   */
  public ViewShelfOffer_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * Tells DBFlow which model class this adapter serves. FlowManager.getInstanceAdapter relies on
   * this pairing when the TypeConverterGetters above look the adapter up.
   */
  @Override
  public final Class<ViewShelfOffer> getModelClass() {
    return ViewShelfOffer.class;
  }

  /**
   * Creates an empty model that loadFromCursor then fills, so any field it does not set keeps the
   * value ViewShelfOffer's constructor gives it.
   */
  @Override
  public final ViewShelfOffer newInstance() {
    return new ViewShelfOffer();
  }

  /**
   * Copies the cursor's current row into model field by field, so the cursor must already be
   * positioned on a row. Columns are found by name, so column order in the query does not matter,
   * and a column the query did not select is treated like a null value rather than raising an
   * error.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewShelfOffer model) {
    // The single-argument getXOrDefault calls return the library's per-type default when the
    // column is missing or null. This differs from the explicit null fallback used further down
    // for the hit, bulletin and shelf fields.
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
    // Converted columns are read by index. A value of -1 means the query did not select wareName,
    // and isNull catches a stored SQL NULL; either case skips getString.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // Even on a missing or null column the converter is still called, with null, so the field
      // receives whatever NormalizedString maps null to instead of being left untouched.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same pattern for image: the raw string goes to StoreAsStringConverter to rebuild the list,
    // and null goes through the converter as well.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // tv has no converter, so cursor.getBoolean reads the stored value directly. For example, a
    // query that omits tv yields index -1, and a row with NULL in tv fails the isNull check; both
    // cases set tv to false.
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
    // hasCoupons, fairPromotionIcon, limitedAccessIcon and newProductIcon repeat the tv pattern.
    // Each defaults to false when absent or null, and no converter is consulted.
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
    // The three promotion lists each use the shared StoreAsStringConverter instance. A missing
    // column and a NULL column both pass null to it, so all three fields handle empty input the
    // same way.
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
    model.wareId = cursor.getStringOrDefault("wareId");
    model.extContractorId = cursor.getStringOrDefault("extContractorId");
    model.extWareId = cursor.getStringOrDefault("extWareId");
    model.extBestPromotionId = cursor.getStringOrDefault("extBestPromotionId");
    model.extBestPromotionPrice = cursor.getDoubleOrDefault("extBestPromotionPrice");
    model.extAllKinds = cursor.getStringOrDefault("extAllKinds");
    model.extPromotionsCount = cursor.getIntOrDefault("extPromotionsCount");
    model.extSinglePromotionId = cursor.getStringOrDefault("extSinglePromotionId");
    model.extSinglePromotionKind = cursor.getStringOrDefault("extSinglePromotionKind");
    model.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
    // extOrderDate uses the single-argument form, so an absent date takes the library default,
    // while hitDateTo keeps null.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.extBrandName = cursor.getStringOrDefault("extBrandName");
    model.extPimLevel1Name = cursor.getStringOrDefault("extPimLevel1Name");
    model.extPimLevel2Name = cursor.getStringOrDefault("extPimLevel2Name");
    model.extPimLevel3Name = cursor.getStringOrDefault("extPimLevel3Name");
    // From here the hit and bulletin numbers pass an explicit null fallback. For example, a row
    // where hitNettoPrice is NULL sets the field to null, whereas a NULL nettoPrice above was
    // replaced by the default.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    // Shelf fields are assigned through setters rather than direct field writes, so any logic in
    // those setters runs during loading. shelfId, shelfRack, shelfShelf and shelfOrder pass null,
    // so a row without shelf data keeps null in these fields.
    model.setShelfId(cursor.getLongOrDefault("shelfId", null));
    model.setShelfProductId(cursor.getStringOrDefault("shelfProductId"));
    model.setShelfProductName(cursor.getStringOrDefault("shelfProductName"));
    model.setShelfImageUrl(cursor.getStringOrDefault("shelfImageUrl"));
    model.setShelfRack(cursor.getIntOrDefault("shelfRack", null));
    model.setShelfShelf(cursor.getIntOrDefault("shelfShelf", null));
    model.setShelfOrder(cursor.getIntOrDefault("shelfOrder", null));
    // shelfInPIM is read with getInt because the column stores an integer. The BooleanConverter
    // from the holder turns it into the Boolean the setter receives.
    int index_shelfInPIM = cursor.getColumnIndex("shelfInPIM");
    if (index_shelfInPIM != -1 && !cursor.isNull(index_shelfInPIM)) {
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_shelfInPIM)));
    } else {
      // As with the other converted columns, the converter is invoked with null on a missing or
      // NULL column, and its result goes to setShelfInPIM.
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setShelfEan(cursor.getStringOrDefault("shelfEan"));
    model.setShelfEanPack(cursor.getStringOrDefault("shelfEanPack"));
    model.setRetailPriceDateFrom(cursor.getStringOrDefault("retailPriceDateFrom"));
    // retailsPrice is the last setter-loaded field and also keeps null when absent. The method
    // returns nothing; the caller keeps the filled model it passed in.
    model.setRetailsPrice(cursor.getDoubleOrDefault("retailsPrice", null));
  }
}
