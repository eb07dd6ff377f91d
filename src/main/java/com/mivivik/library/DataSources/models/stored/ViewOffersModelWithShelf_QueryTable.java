/*
 * Maps each row of a read-only query result onto a ViewOffersModelWithShelf, combining offer,
 * promotion and shelf columns into one object. The static Property fields name every column, so
 * callers can build typed selections and conditions against the model. The converter-backed
 * properties find this adapter through FlowManager to reach the converter instances it owns. The
 * library first calls newInstance for an empty model, then loadFromCursor copies the current
 * cursor row column by column. Along the way it passes text or integer columns through
 * NormalizedString, StoreAsStringConverter or the database's BooleanConverter wherever the model
 * type differs from the stored one. Converters are set up once per adapter, in field initialisers
 * and the constructor, and are reused for every row.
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

public final class ViewOffersModelWithShelf_QueryTable extends QueryModelAdapter<ViewOffersModelWithShelf> {
  /**
   * Column handles for query building: each pairs the model class with the exact column name that
   * loadFromCursor reads, so renaming a column means changing both this string and the matching
   * lookup below. Plain Property fields carry the model's Java type because nothing is converted
   * between stored and read values.
   */
  public static final Property<Float> rebate = new Property<Float>(ViewOffersModelWithShelf.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(ViewOffersModelWithShelf.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(ViewOffersModelWithShelf.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(ViewOffersModelWithShelf.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(ViewOffersModelWithShelf.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(ViewOffersModelWithShelf.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(ViewOffersModelWithShelf.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(ViewOffersModelWithShelf.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(ViewOffersModelWithShelf.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(ViewOffersModelWithShelf.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(ViewOffersModelWithShelf.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(ViewOffersModelWithShelf.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(ViewOffersModelWithShelf.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(ViewOffersModelWithShelf.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(ViewOffersModelWithShelf.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(ViewOffersModelWithShelf.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(ViewOffersModelWithShelf.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(ViewOffersModelWithShelf.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(ViewOffersModelWithShelf.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(ViewOffersModelWithShelf.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(ViewOffersModelWithShelf.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(ViewOffersModelWithShelf.class, "type");

  /**
   * wareName is stored and read as text, but its model value goes through NormalizedString, so
   * conditions built on this property are converted the same way as values read in loadFromCursor.
   * The getter runs only when a converter is needed, which lets this static field exist before any
   * adapter instance does.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewOffersModelWithShelf.class, "wareName", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        // The cast assumes FlowManager has registered an instance of this adapter for modelClass;
        // any other adapter type there would throw ClassCastException. The converter returned is
        // the instance field, so every use of the property shares that adapter's single converter.
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterNormalizedString;
      }
    });

  public static final Property<Integer> vat = new Property<Integer>(ViewOffersModelWithShelf.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewOffersModelWithShelf.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(ViewOffersModelWithShelf.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(ViewOffersModelWithShelf.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(ViewOffersModelWithShelf.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(ViewOffersModelWithShelf.class, "ownBrand");

  /**
   * The image list is kept in a single text column and turned into List<String> by
   * StoreAsStringConverter; pricePromotions, discountPromotions and packagePromotions below use
   * the same converter instance.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewOffersModelWithShelf.class, "image", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
      }
    });

  public static final Property<Double> fairPriceNetto = new Property<Double>(ViewOffersModelWithShelf.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(ViewOffersModelWithShelf.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewOffersModelWithShelf.class, "offerTypeSecond");

  /**
   * Boolean flags such as tv, hasCoupons and the three icon columns have no converter;
   * loadFromCursor reads them straight from the cursor and falls back to false.
   */
  public static final Property<Boolean> tv = new Property<Boolean>(ViewOffersModelWithShelf.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(ViewOffersModelWithShelf.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(ViewOffersModelWithShelf.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewOffersModelWithShelf.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(ViewOffersModelWithShelf.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewOffersModelWithShelf.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewOffersModelWithShelf.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewOffersModelWithShelf.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewOffersModelWithShelf.class, "newProductIcon");

  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModelWithShelf.class, "pricePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
      }
    });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModelWithShelf.class, "discountPromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
      }
    });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModelWithShelf.class, "packagePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterStoreAsStringConverter;
      }
    });

  public static final Property<String> wareId = new Property<String>(ViewOffersModelWithShelf.class, "wareId");

  public static final Property<String> extContractorId = new Property<String>(ViewOffersModelWithShelf.class, "extContractorId");

  public static final Property<String> extWareId = new Property<String>(ViewOffersModelWithShelf.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<String>(ViewOffersModelWithShelf.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewOffersModelWithShelf.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<String>(ViewOffersModelWithShelf.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewOffersModelWithShelf.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<String>(ViewOffersModelWithShelf.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<String>(ViewOffersModelWithShelf.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<String>(ViewOffersModelWithShelf.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<String>(ViewOffersModelWithShelf.class, "extAllPromotions");

  public static final Property<Long> extOrderDate = new Property<Long>(ViewOffersModelWithShelf.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<Double>(ViewOffersModelWithShelf.class, "extQuantity");

  public static final Property<String> extBrandName = new Property<String>(ViewOffersModelWithShelf.class, "extBrandName");

  public static final Property<String> extPimLevel1Name = new Property<String>(ViewOffersModelWithShelf.class, "extPimLevel1Name");

  public static final Property<String> extPimLevel2Name = new Property<String>(ViewOffersModelWithShelf.class, "extPimLevel2Name");

  public static final Property<String> extPimLevel3Name = new Property<String>(ViewOffersModelWithShelf.class, "extPimLevel3Name");

  /**
   * The numeric hit and bulletin columns that follow are read with an explicit null default in
   * loadFromCursor, so their model fields stay null rather than zero when the column is absent or
   * NULL.
   */
  public static final Property<Double> hitNettoPrice = new Property<Double>(ViewOffersModelWithShelf.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo = new Property<Long>(ViewOffersModelWithShelf.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<String>(ViewOffersModelWithShelf.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<String>(ViewOffersModelWithShelf.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<String>(ViewOffersModelWithShelf.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<String>(ViewOffersModelWithShelf.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<String>(ViewOffersModelWithShelf.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewOffersModelWithShelf.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit = new Property<Double>(ViewOffersModelWithShelf.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<String>(ViewOffersModelWithShelf.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<Double>(ViewOffersModelWithShelf.class, "bulletinPriceAfter");

  public static final Property<Long> shelfId = new Property<Long>(ViewOffersModelWithShelf.class, "shelfId");

  public static final Property<String> shelfProductId = new Property<String>(ViewOffersModelWithShelf.class, "shelfProductId");

  public static final Property<String> shelfProductName = new Property<String>(ViewOffersModelWithShelf.class, "shelfProductName");

  public static final Property<String> shelfImageUrl = new Property<String>(ViewOffersModelWithShelf.class, "shelfImageUrl");

  public static final Property<Integer> shelfRack = new Property<Integer>(ViewOffersModelWithShelf.class, "shelfRack");

  public static final Property<Integer> shelfShelf = new Property<Integer>(ViewOffersModelWithShelf.class, "shelfShelf");

  public static final Property<Integer> shelfOrder = new Property<Integer>(ViewOffersModelWithShelf.class, "shelfOrder");

  /**
   * shelfInPIM is a Boolean in the model but an Integer column, so it uses the BooleanConverter
   * that the database holder registered for Boolean rather than a converter created by this
   * adapter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> shelfInPIM = new TypeConvertedProperty<Integer, Boolean>(ViewOffersModelWithShelf.class, "shelfInPIM", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        ViewOffersModelWithShelf_QueryTable adapter = (ViewOffersModelWithShelf_QueryTable)FlowManager.getInstanceAdapter(modelClass);
        // Hands back the holder-supplied converter kept by the adapter, so conditions on
        // shelfInPIM map true and false exactly as loadFromCursor does when reading.
        return adapter.global_typeConverterBooleanConverter;
      }
    });

  public static final Property<String> shelfEan = new Property<String>(ViewOffersModelWithShelf.class, "shelfEan");

  public static final Property<String> shelfEanPack = new Property<String>(ViewOffersModelWithShelf.class, "shelfEanPack");

  public static final Property<String> retailPriceDateFrom = new Property<String>(ViewOffersModelWithShelf.class, "retailPriceDateFrom");

  public static final Property<Double> retailsPrice = new Property<Double>(ViewOffersModelWithShelf.class, "retailsPrice");

  /**
   * Used only for wareName; created once per adapter and reused for every row and every property
   * lookup.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * Shared by the four list-valued columns: image, pricePromotions, discountPromotions and
   * packagePromotions.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Set in the constructor from the holder rather than created here, so shelfInPIM uses the same
   * Boolean converter that the rest of the database is configured with.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * The holder must already have a converter registered for Boolean.class, and it must be a
   * BooleanConverter, or the cast throws ClassCastException while the adapter is built. If the
   * lookup yields null, the field stays null and the first shelfInPIM read throws
   * NullPointerException.
   */
  public ViewOffersModelWithShelf_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // Passes the owning database definition to QueryModelAdapter, which ties this adapter to that
    // database.
    super(databaseDefinition);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ViewOffersModelWithShelf> getModelClass() {
    // Tells the library which model this adapter serves; the property getters above depend on
    // FlowManager mapping this class back to this adapter.
    return ViewOffersModelWithShelf.class;
  }

  @Override
  public final ViewOffersModelWithShelf newInstance() {
    // Returns a fresh model for each row; loadFromCursor then writes each column listed above into
    // it.
    return new ViewOffersModelWithShelf();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewOffersModelWithShelf model) {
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
    // Converted columns repeat the lookup by hand, where index -1 means the query did not select
    // the column. Either that or a NULL value sends null to the converter, so NormalizedString
    // decides what wareName becomes when the text is absent, instead of this method forcing null.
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
    // Same pattern for the list column: the stored text is handed whole to StoreAsStringConverter,
    // and a missing or NULL column still calls the converter with null, so model.image is whatever
    // that converter returns for null.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Flags without a converter are read directly, and a missing or NULL column sets the flag to
    // false. After loading, a row whose tv is NULL therefore cannot be told apart from one whose
    // tv is false.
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
    // The icon flags follow the same rule as hasCoupons: an absent or NULL column yields false,
    // never null.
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
    // Each promotion list is converted from its own column and shares only the converter instance
    // with the others, so a NULL in one list column leaves the other lists unaffected.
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
    // Plain text and number columns resume here; a NULL extPromotionsCount, for example, loads as
    // 0, so a zero count and a missing one look the same on the model.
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
    // extOrderDate uses the single-argument getter, so a missing value loads as 0, whereas
    // hitDateTo below keeps null for the same situation.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.extBrandName = cursor.getStringOrDefault("extBrandName");
    model.extPimLevel1Name = cursor.getStringOrDefault("extPimLevel1Name");
    model.extPimLevel2Name = cursor.getStringOrDefault("extPimLevel2Name");
    model.extPimLevel3Name = cursor.getStringOrDefault("extPimLevel3Name");
    // From here the numeric reads pass null as the default, so hitNettoPrice, hitDateTo,
    // hitShopLimitAmount and the bulletin amounts stay null when the row has no value. This lets
    // the model tell no price apart from a price of 0.0.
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
    // Shelf columns are written through the model's setters rather than by direct field
    // assignment, each called once per row in the order shown. shelfId, shelfRack, shelfShelf and
    // shelfOrder receive null when their column is absent or NULL.
    model.setShelfId(cursor.getLongOrDefault("shelfId", null));
    model.setShelfProductId(cursor.getStringOrDefault("shelfProductId"));
    model.setShelfProductName(cursor.getStringOrDefault("shelfProductName"));
    model.setShelfImageUrl(cursor.getStringOrDefault("shelfImageUrl"));
    model.setShelfRack(cursor.getIntOrDefault("shelfRack", null));
    model.setShelfShelf(cursor.getIntOrDefault("shelfShelf", null));
    model.setShelfOrder(cursor.getIntOrDefault("shelfOrder", null));
    // Unlike the flags above, shelfInPIM is read as an int and passed through the holder's
    // BooleanConverter, so a stored 1 becomes true and 0 becomes false. A missing or NULL column
    // calls the converter with null, so the result follows that converter rather than defaulting
    // to false.
    int index_shelfInPIM = cursor.getColumnIndex("shelfInPIM");
    if (index_shelfInPIM != -1 && !cursor.isNull(index_shelfInPIM)) {
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_shelfInPIM)));
    } else {
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setShelfEan(cursor.getStringOrDefault("shelfEan"));
    model.setShelfEanPack(cursor.getStringOrDefault("shelfEanPack"));
    // retailPriceDateFrom stays a string exactly as stored, with no date parsing here, while
    // retailsPrice uses the null default so an unknown retail price loads as null rather than 0.0.
    model.setRetailPriceDateFrom(cursor.getStringOrDefault("retailPriceDateFrom"));
    model.setRetailsPrice(cursor.getDoubleOrDefault("retailsPrice", null));
  }
}
