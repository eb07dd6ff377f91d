/*
 * Maps rows of a DBFlow query result onto ViewCrmOffersModel objects and exposes each result
 * column as a typed static Property for building queries against that model. loadFromCursor looks
 * up every column by name, so a row only needs to supply the columns it actually selects. Any
 * column that is absent or SQL NULL gets a fallback value instead of failing. Three list-valued
 * columns and one string column go through converter objects owned by the adapter instance. The
 * static properties find those converters through FlowManager's registered adapter, so that
 * adapter must be this class.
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
 * Query-only adapter with no save or delete paths. It only describes the model class, creates
 * empty instances and fills them from a cursor.
 */
public final class ViewCrmOffersModel_QueryTable extends QueryModelAdapter<ViewCrmOffersModel> {
  /**
   * The generic type on each Property should match the Java type of the model field and the getter
   * used for that column in loadFromCursor (Float here, with getFloatOrDefault). If a type changes
   * in one place and not the other, typed query conditions and the loaded value disagree.
   */
  public static final Property<Float> rebate = new Property<>(ViewCrmOffersModel.class, "rebate");
  public static final Property<Double> nettoPrice = new Property<>(ViewCrmOffersModel.class, "nettoPrice");
  public static final Property<String> date = new Property<>(ViewCrmOffersModel.class, "date");
  public static final Property<Float> packageAmount = new Property<>(ViewCrmOffersModel.class, "packageAmount");
  public static final Property<String> measurementUnit = new Property<>(ViewCrmOffersModel.class, "measurementUnit");
  public static final Property<Float> saleUnit = new Property<>(ViewCrmOffersModel.class, "saleUnit");
  public static final Property<String> sapCategory = new Property<>(ViewCrmOffersModel.class, "sapCategory");
  public static final Property<String> packageEanCode = new Property<>(ViewCrmOffersModel.class, "packageEanCode");
  public static final Property<String> wareEanCode = new Property<>(ViewCrmOffersModel.class, "wareEanCode");
  public static final Property<String> contractorId = new Property<>(ViewCrmOffersModel.class, "contractorId");
  public static final Property<String> manufacturerBrand = new Property<>(ViewCrmOffersModel.class, "manufacturerBrand");
  public static final Property<String> executingBranch = new Property<>(ViewCrmOffersModel.class, "executingBranch");
  public static final Property<Float> palletUnit = new Property<>(ViewCrmOffersModel.class, "palletUnit");
  public static final Property<Float> palletPackage = new Property<>(ViewCrmOffersModel.class, "palletPackage");
  public static final Property<Float> palletWeight = new Property<>(ViewCrmOffersModel.class, "palletWeight");
  public static final Property<String> sapSubcategory = new Property<>(ViewCrmOffersModel.class, "sapSubcategory");
  public static final Property<String> sapSubcategoryId = new Property<>(ViewCrmOffersModel.class, "sapSubcategoryId");
  public static final Property<String> manufacturerId = new Property<>(ViewCrmOffersModel.class, "manufacturerId");
  public static final Property<String> manufacturerName = new Property<>(ViewCrmOffersModel.class, "manufacturerName");
  public static final Property<Float> threshold = new Property<>(ViewCrmOffersModel.class, "threshold");
  public static final Property<String> budgetPromotionId = new Property<>(ViewCrmOffersModel.class, "budgetPromotionId");
  public static final Property<String> type = new Property<>(ViewCrmOffersModel.class, "type");
  /**
   * Uses a TypeConvertedProperty because wareName is read through the NormalizedString converter
   * rather than as a plain column. The converter is fetched lazily through the getter below,
   * because a static initializer has no adapter instance whose converter field it could use.
   */
  public static final TypeConvertedProperty<String,String> wareName = new TypeConvertedProperty<String,String>(ViewCrmOffersModel.class,  "wareName", true, 
  new TypeConvertedProperty.TypeConverterGetter() {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
              // The cast assumes FlowManager has this class registered as the adapter for
              // modelClass. Any other registered adapter would make this throw ClassCastException
              // when the converter is first requested.
              ViewCrmOffersModel_QueryTable adapter = (ViewCrmOffersModel_QueryTable)
                      FlowManager.getInstanceAdapter(modelClass);
                // Returns the same converter instance that loadFromCursor uses, so query-side and
                // load-side conversion of wareName stay consistent.
                return adapter.typeConverterNormalizedString;
  }
  });
  public static final Property<Integer> vat = new Property<>(ViewCrmOffersModel.class, "vat");
  public static final Property<Float> weight = new Property<>(ViewCrmOffersModel.class, "weight");
  public static final Property<Float> layerUnits = new Property<>(ViewCrmOffersModel.class, "layerUnits");
  public static final Property<Float> layerPackages = new Property<>(ViewCrmOffersModel.class, "layerPackages");
  public static final Property<String> dimension = new Property<>(ViewCrmOffersModel.class, "dimension");
  public static final Property<String> ownBrand = new Property<>(ViewCrmOffersModel.class, "ownBrand");
  /**
   * image is stored as a single string column but held as a List<String> on the model.
   * StoreAsStringConverter performs that conversion in both directions for query values.
   */
  public static final TypeConvertedProperty<String,List<String>> image = new TypeConvertedProperty<String,List<String>>(ViewCrmOffersModel.class,  "image", true, 
  new TypeConvertedProperty.TypeConverterGetter() {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
              ViewCrmOffersModel_QueryTable adapter = (ViewCrmOffersModel_QueryTable)
                      FlowManager.getInstanceAdapter(modelClass);
                // Shares one StoreAsStringConverter instance across image, pricePromotions,
                // discountPromotions and packagePromotions. That converter therefore must not keep
                // per-column state.
                return adapter.typeConverterStoreAsStringConverter;
  }
  });
  public static final Property<Double> fairPriceNetto = new Property<>(ViewCrmOffersModel.class, "fairPriceNetto");
  public static final Property<String> fairPromotion = new Property<>(ViewCrmOffersModel.class, "fairPromotion");
  public static final Property<Integer> offerTypeSecond = new Property<>(ViewCrmOffersModel.class, "offerTypeSecond");
  public static final Property<Boolean> tv = new Property<>(ViewCrmOffersModel.class, "tv");
  public static final Property<Double> capacityNetto = new Property<>(ViewCrmOffersModel.class, "capacityNetto");
  public static final Property<String> capacityUnit = new Property<>(ViewCrmOffersModel.class, "capacityUnit");
  public static final Property<Integer> offerPromotionId = new Property<>(ViewCrmOffersModel.class, "offerPromotionId");
  public static final Property<String> deluxePromotionId = new Property<>(ViewCrmOffersModel.class, "deluxePromotionId");
  public static final Property<Boolean> hasCoupons = new Property<>(ViewCrmOffersModel.class, "hasCoupons");
  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewCrmOffersModel.class, "fairPromotionIcon");
  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewCrmOffersModel.class, "limitedAccessIcon");
  public static final Property<Boolean> newProductIcon = new Property<>(ViewCrmOffersModel.class, "newProductIcon");
  /**
   * Same pattern as image: the stored string for pricePromotions becomes a List<String> on the
   * model through the shared converter.
   */
  public static final TypeConvertedProperty<String,List<String>> pricePromotions = new TypeConvertedProperty<String,List<String>>(ViewCrmOffersModel.class,  "pricePromotions", true, 
  new TypeConvertedProperty.TypeConverterGetter() {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
              ViewCrmOffersModel_QueryTable adapter = (ViewCrmOffersModel_QueryTable)
                      FlowManager.getInstanceAdapter(modelClass);
                return adapter.typeConverterStoreAsStringConverter;
  }
  });
  /**
   * discountPromotions also goes through the shared StoreAsStringConverter, so a change to that
   * converter's string format affects all four list columns at once.
   */
  public static final TypeConvertedProperty<String,List<String>> discountPromotions = new TypeConvertedProperty<String,List<String>>(ViewCrmOffersModel.class,  "discountPromotions", true, 
  new TypeConvertedProperty.TypeConverterGetter() {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
              ViewCrmOffersModel_QueryTable adapter = (ViewCrmOffersModel_QueryTable)
                      FlowManager.getInstanceAdapter(modelClass);
                return adapter.typeConverterStoreAsStringConverter;
  }
  });
  /**
   * packagePromotions is the last of the four list columns that share the StoreAsStringConverter
   * instance.
   */
  public static final TypeConvertedProperty<String,List<String>> packagePromotions = new TypeConvertedProperty<String,List<String>>(ViewCrmOffersModel.class,  "packagePromotions", true, 
  new TypeConvertedProperty.TypeConverterGetter() {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
              ViewCrmOffersModel_QueryTable adapter = (ViewCrmOffersModel_QueryTable)
                      FlowManager.getInstanceAdapter(modelClass);
                return adapter.typeConverterStoreAsStringConverter;
  }
  });
  /**
   * From here the properties describe the ext-, hit- and bulletin-prefixed columns. Several of
   * those are loaded with explicit null defaults in loadFromCursor instead of numeric fallbacks.
   */
  public static final Property<Double> amount = new Property<>(ViewCrmOffersModel.class, "amount");
  public static final Property<String> wareId = new Property<>(ViewCrmOffersModel.class, "wareId");
  public static final Property<String> extContractorId = new Property<>(ViewCrmOffersModel.class, "extContractorId");
  public static final Property<String> extWareId = new Property<>(ViewCrmOffersModel.class, "extWareId");
  public static final Property<String> extBestPromotionId = new Property<>(ViewCrmOffersModel.class, "extBestPromotionId");
  public static final Property<Double> extBestPromotionPrice = new Property<>(ViewCrmOffersModel.class, "extBestPromotionPrice");
  public static final Property<String> extAllKinds = new Property<>(ViewCrmOffersModel.class, "extAllKinds");
  public static final Property<Integer> extPromotionsCount = new Property<>(ViewCrmOffersModel.class, "extPromotionsCount");
  public static final Property<String> extSinglePromotionId = new Property<>(ViewCrmOffersModel.class, "extSinglePromotionId");
  public static final Property<String> extSinglePromotionKind = new Property<>(ViewCrmOffersModel.class, "extSinglePromotionKind");
  public static final Property<String> extSinglePromotionType = new Property<>(ViewCrmOffersModel.class, "extSinglePromotionType");
  public static final Property<String> extAllPromotions = new Property<>(ViewCrmOffersModel.class, "extAllPromotions");
  /**
   * extOrderDate and hitDateTo are typed Long, so date-like values in these two columns are kept
   * as integers rather than the String used by the date column.
   */
  public static final Property<Long> extOrderDate = new Property<>(ViewCrmOffersModel.class, "extOrderDate");
  public static final Property<Double> extQuantity = new Property<>(ViewCrmOffersModel.class, "extQuantity");
  public static final Property<Double> hitNettoPrice = new Property<>(ViewCrmOffersModel.class, "hitNettoPrice");
  public static final Property<Long> hitDateTo = new Property<>(ViewCrmOffersModel.class, "hitDateTo");
  public static final Property<String> hitPromotionName = new Property<>(ViewCrmOffersModel.class, "hitPromotionName");
  public static final Property<String> hitDescription = new Property<>(ViewCrmOffersModel.class, "hitDescription");
  public static final Property<String> hitPromotionId = new Property<>(ViewCrmOffersModel.class, "hitPromotionId");
  public static final Property<String> hitState = new Property<>(ViewCrmOffersModel.class, "hitState");
  public static final Property<String> hitShopLimitUnit = new Property<>(ViewCrmOffersModel.class, "hitShopLimitUnit");
  public static final Property<Double> hitShopLimitAmount = new Property<>(ViewCrmOffersModel.class, "hitShopLimitAmount");
  public static final Property<Double> bulletinBenefit = new Property<>(ViewCrmOffersModel.class, "bulletinBenefit");
  public static final Property<String> bulletinImage = new Property<>(ViewCrmOffersModel.class, "bulletinImage");
  public static final Property<Double> bulletinPriceAfter = new Property<>(ViewCrmOffersModel.class, "bulletinPriceAfter");
  /**
   * Instance converters are created once per adapter. They are reached from the static properties
   * only through FlowManager.getInstanceAdapter, never directly.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();
  /**
   * The DatabaseDefinition is handed to QueryModelAdapter unchanged. This class keeps no other
   * reference to it.
   */
  public ViewCrmOffersModel_QueryTable(DatabaseDefinition database) {
    super(database);
  }

  /**
   * Tells DBFlow which model type this adapter serves. It must agree with the class passed to
   * every Property above.
   */
  @Override
  public final Class<ViewCrmOffersModel> getModelClass() {
    return ViewCrmOffersModel.class;
  }

  /**
   * Supplies the empty object that loadFromCursor then populates. Any field not assigned there
   * keeps whatever the no-argument constructor sets.
   */
  @Override
  public final ViewCrmOffersModel newInstance() {
    return new ViewCrmOffersModel();
  }

  /**
   * Reads one cursor row into model by column name, so column order in the query does not matter.
   * The single-argument getters fall back to the library's default when a column is missing or
   * NULL. Converter and boolean columns are handled explicitly, and a few numeric columns use a
   * null default.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewCrmOffersModel model) {
    // rebate is a Float read with the single-argument form, so a NULL or unselected rebate becomes
    // the library default rather than null.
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
    // getColumnIndex yields -1 when the query did not select wareName. That case is treated
    // exactly like a NULL value.
    int index_WareName= cursor.getColumnIndex("wareName");
    if(index_WareName != -1 && !cursor.isNull(index_WareName)) {
      // Only this branch reads the raw string. The converter maps it to the model's wareName
      // value.
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_WareName));
    } else {
      // Passing null lets NormalizedString decide what a missing or NULL wareName becomes.
      // Removing the branch would call getString on index -1 and fail for queries that omit the
      // column.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same missing-or-NULL check as wareName. For a query that selects only wareId, index_Image is
    // -1 and the else branch runs.
    int index_Image= cursor.getColumnIndex("image");
    if(index_Image != -1 && !cursor.isNull(index_Image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_Image));
    } else {
      // Whatever StoreAsStringConverter returns for null becomes model.image, so callers should
      // not assume a non-null list here without checking the converter.
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Booleans are read by hand instead of with an OrDefault getter. With tv absent (index -1) or
    // NULL, the model gets false.
    int index_Tv= cursor.getColumnIndex("tv");
    if(index_Tv != -1 && !cursor.isNull(index_Tv)) {
      model.tv = cursor.getBoolean(index_Tv);
    } else {
      // A NULL tv and a stored false both end up as false here, so the loaded model cannot tell
      // the two apart.
      model.tv = false;
    }
    model.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
    model.capacityUnit = cursor.getStringOrDefault("capacityUnit");
    model.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
    model.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
    // hasCoupons and the three icon flags below follow the same pattern. A missing or NULL column
    // gives false, otherwise cursor.getBoolean reads the stored value.
    int index_HasCoupons= cursor.getColumnIndex("hasCoupons");
    if(index_HasCoupons != -1 && !cursor.isNull(index_HasCoupons)) {
      model.hasCoupons = cursor.getBoolean(index_HasCoupons);
    } else {
      model.hasCoupons = false;
    }
    int index_FairPromotionIcon= cursor.getColumnIndex("fairPromotionIcon");
    if(index_FairPromotionIcon != -1 && !cursor.isNull(index_FairPromotionIcon)) {
      model.fairPromotionIcon = cursor.getBoolean(index_FairPromotionIcon);
    } else {
      model.fairPromotionIcon = false;
    }
    int index_LimitedAccessIcon= cursor.getColumnIndex("limitedAccessIcon");
    if(index_LimitedAccessIcon != -1 && !cursor.isNull(index_LimitedAccessIcon)) {
      model.limitedAccessIcon = cursor.getBoolean(index_LimitedAccessIcon);
    } else {
      model.limitedAccessIcon = false;
    }
    int index_NewProductIcon= cursor.getColumnIndex("newProductIcon");
    if(index_NewProductIcon != -1 && !cursor.isNull(index_NewProductIcon)) {
      model.newProductIcon = cursor.getBoolean(index_NewProductIcon);
    } else {
      model.newProductIcon = false;
    }
    // The three promotion lists follow the same missing-or-NULL branching as image. Each one
    // converts its stored string through the shared converter.
    int index_PricePromotions= cursor.getColumnIndex("pricePromotions");
    if(index_PricePromotions != -1 && !cursor.isNull(index_PricePromotions)) {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_PricePromotions));
    } else {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    int index_DiscountPromotions= cursor.getColumnIndex("discountPromotions");
    if(index_DiscountPromotions != -1 && !cursor.isNull(index_DiscountPromotions)) {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_DiscountPromotions));
    } else {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    int index_PackagePromotions= cursor.getColumnIndex("packagePromotions");
    if(index_PackagePromotions != -1 && !cursor.isNull(index_PackagePromotions)) {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_PackagePromotions));
    } else {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    // The remaining columns return to plain OrDefault getters. Only the hit and bulletin numeric
    // ones pass an explicit null default.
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
    // extOrderDate uses the single-argument Long getter, so an absent value becomes the library
    // default rather than null, unlike hitDateTo below.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    // The explicit null default keeps hitNettoPrice null when the column is NULL or missing. Code
    // using it must handle null, not 0.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    // hitDateTo also defaults to null, so a row with no hit date yields a null Long instead of a
    // zero timestamp.
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    // hitShopLimitAmount defaults to null, which keeps "no limit value" distinct from a stored
    // limit of 0.
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    // bulletinBenefit and bulletinPriceAfter both use null defaults, so the model can tell a
    // missing bulletin figure apart from a zero one.
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    // bulletinImage is a plain string column read with the single-argument getter, unlike the
    // list-valued image column above.
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
  }
}
