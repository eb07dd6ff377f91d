/*
 * Maps rows of the ViewShelfOffer SQLite view to ViewShelfOffer objects through DBFlow. Static
 * Property fields name each view column so callers can build typed queries against the view.
 * loadFromCursor copies one cursor row into a model, passing list, text and integer-backed boolean
 * columns through three converter instances held by the adapter. getPrimaryConditionClause turns a
 * model back into a WHERE clause over every column, and exists counts the rows that clause
 * matches. The type-converted properties reach their converters by looking this adapter up through
 * FlowManager, so they only work once DBFlow has registered the adapter for ViewShelfOffer.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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
 * Read-only adapter for a database view: it supplies the view's creation SQL and name, builds
 * models from cursor rows and matches models back to rows, but has no insert or update path of its
 * own. The framework constructs it with the database holder and definition, and the static
 * properties depend on that registered instance to reach its converters.
 */
@SuppressWarnings("all")
public final class ViewShelfOffer_ViewTable extends ModelViewAdapter<ViewShelfOffer> {

  /**
   * Must stay equal to the literal returned by getViewName, since both name the same view and
   * nothing in this class ties the two together.
   */
  public static final String VIEW_NAME = "ViewShelfOffer";

  /**
   * Each plain Property pairs a view column name with its Java type, so rebate.eq(x) renders a
   * condition on the rebate column; the names must match the column aliases produced by
   * ViewShelfOffer.QUERY or lookups fail.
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
   * The third argument is true and the getter returns the converter, so this property is rendered
   * with its converted database type; the converter is resolved only when a query needs it, not
   * when the class loads.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewShelfOffer.class,
      "wareName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Looks up whatever adapter DBFlow has registered for the model class and casts it to
          // this type, so the converter used when building queries is the same NormalizedString
          // instance that loadFromCursor uses to read this column.
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
        }
      });

  public static final Property<Integer> vat = new Property<Integer>(ViewShelfOffer.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewShelfOffer.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(ViewShelfOffer.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(ViewShelfOffer.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(ViewShelfOffer.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(ViewShelfOffer.class, "ownBrand");

  /**
   * The image column holds a single string in the view but a List<String> on the model;
   * StoreAsStringConverter performs the conversion in both directions, and the same converter
   * instance serves the three promotion list columns below.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class,
      "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<Double>(ViewShelfOffer.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(ViewShelfOffer.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewShelfOffer.class, "offerTypeSecond");

  /**
   * Boolean columns without a type converter; loadFromCursor reads them one by one with explicit
   * null checks so that a missing or null value becomes false.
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

  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class,
      "pricePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class,
      "discountPromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewShelfOffer.class,
      "packagePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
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

  public static final Property<Long> extOrderDate = new Property<Long>(ViewShelfOffer.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<Double>(ViewShelfOffer.class, "extQuantity");

  public static final Property<String> extBrandName = new Property<String>(ViewShelfOffer.class, "extBrandName");

  public static final Property<String> extPimLevel1Name = new Property<String>(ViewShelfOffer.class, "extPimLevel1Name");

  public static final Property<String> extPimLevel2Name = new Property<String>(ViewShelfOffer.class, "extPimLevel2Name");

  public static final Property<String> extPimLevel3Name = new Property<String>(ViewShelfOffer.class, "extPimLevel3Name");

  /**
   * The hit, bulletin and shelf numeric columns are read with an explicit null default, so an
   * absent value stays null on the model instead of becoming zero.
   */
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

  /**
   * The shelf columns are reached through getters and setters on the model rather than through
   * direct field access, so any logic inside those accessors runs on every load and every match.
   */
  public static final Property<Long> shelfId = new Property<Long>(ViewShelfOffer.class, "shelfId");

  public static final Property<String> shelfProductId = new Property<String>(ViewShelfOffer.class, "shelfProductId");

  public static final Property<String> shelfProductName = new Property<String>(ViewShelfOffer.class, "shelfProductName");

  public static final Property<String> shelfImageUrl = new Property<String>(ViewShelfOffer.class, "shelfImageUrl");

  public static final Property<Integer> shelfRack = new Property<Integer>(ViewShelfOffer.class, "shelfRack");

  public static final Property<Integer> shelfShelf = new Property<Integer>(ViewShelfOffer.class, "shelfShelf");

  public static final Property<Integer> shelfOrder = new Property<Integer>(ViewShelfOffer.class, "shelfOrder");

  /**
   * Stored as an Integer in the view but exposed as a Boolean on the model; the converter comes
   * from the database holder's shared registry instead of an instance owned by this adapter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> shelfInPIM = new TypeConvertedProperty<Integer, Boolean>(ViewShelfOffer.class,
      "shelfInPIM", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewShelfOffer_ViewTable) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> shelfEan = new Property<String>(ViewShelfOffer.class, "shelfEan");

  public static final Property<String> shelfEanPack = new Property<String>(ViewShelfOffer.class, "shelfEanPack");

  public static final Property<String> retailPriceDateFrom = new Property<String>(ViewShelfOffer.class, "retailPriceDateFrom");

  public static final Property<Double> retailsPrice = new Property<Double>(ViewShelfOffer.class, "retailsPrice");

  /**
   * Owned by this adapter and reached both from loadFromCursor and from the static wareName
   * property through the FlowManager lookup.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * Single instance shared by four list columns: image, pricePromotions, discountPromotions and
   * packagePromotions.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Final and assigned only in the constructor, so it is fixed for the adapter's life and the
   * shelfInPIM getter can read it at any time after the adapter is built.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Called by the framework while it registers this adapter; the holder supplies the Boolean
   * converter and the definition is handed to the base adapter.
   */
  public ViewShelfOffer_ViewTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder has a BooleanConverter registered for Boolean; if some other
    // converter type were registered for Boolean, construction would fail with a
    // ClassCastException.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ViewShelfOffer> getModelClass() {
    return ViewShelfOffer.class;
  }

  @Override
  public final String getCreationQuery() {
    // The view's SQL lives on the model class as QUERY; this adapter only forwards it, so column
    // aliases in that query must match the property names declared above.
    return ViewShelfOffer.QUERY.getQuery();
  }

  @Override
  public final ViewShelfOffer newInstance() {
    // Supplies an empty model for the framework to fill through loadFromCursor, so ViewShelfOffer
    // needs a no-argument constructor.
    return new ViewShelfOffer();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewShelfOffer model) {
    // The single-argument OrDefault reads look the column up by name and fall back to the
    // library's default for the type when the column is absent or null, so a view without a given
    // column still loads without an exception.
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
    // Type-converted columns are read by index: -1 means the view has no such column. In that
    // case, and when the stored value is null, the converter still runs with a null input.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // The model value for a missing wareName is whatever NormalizedString returns for null, so
      // changing that converter changes the outcome here as well.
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
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // getBoolean takes a column index, so the index is resolved and checked first; a view without
    // a tv column, or a row with tv null, leaves the flag false.
    int index_tv = cursor.getColumnIndex("tv");
    if (index_tv != -1 && !cursor.isNull(index_tv)) {
      model.tv = cursor.getBoolean(index_tv);
    } else {
      // Explicit false, so a reused model never keeps a stale true from a previous row when the
      // column is missing.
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
    // The same pattern repeats for each list column: a present, non-null string is decoded by
    // StoreAsStringConverter, otherwise the converter receives null and decides what the list
    // becomes.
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
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.extBrandName = cursor.getStringOrDefault("extBrandName");
    model.extPimLevel1Name = cursor.getStringOrDefault("extPimLevel1Name");
    model.extPimLevel2Name = cursor.getStringOrDefault("extPimLevel2Name");
    model.extPimLevel3Name = cursor.getStringOrDefault("extPimLevel3Name");
    // The two-argument form passes null as the fallback. For example, a row where hitNettoPrice is
    // NULL yields model.hitNettoPrice == null, which callers can tell apart from a real price of
    // 0.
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
    // Values go through the setters, so a setter that validates or derives other state sees the
    // raw value, including null when shelfId is absent.
    model.setShelfId(cursor.getLongOrDefault("shelfId", null));
    model.setShelfProductId(cursor.getStringOrDefault("shelfProductId"));
    model.setShelfProductName(cursor.getStringOrDefault("shelfProductName"));
    model.setShelfImageUrl(cursor.getStringOrDefault("shelfImageUrl"));
    model.setShelfRack(cursor.getIntOrDefault("shelfRack", null));
    model.setShelfShelf(cursor.getIntOrDefault("shelfShelf", null));
    model.setShelfOrder(cursor.getIntOrDefault("shelfOrder", null));
    // shelfInPIM is read as an int and only then mapped by the holder's BooleanConverter, which
    // matches the Integer database type declared on the shelfInPIM property.
    int index_shelfInPIM = cursor.getColumnIndex("shelfInPIM");
    if (index_shelfInPIM != -1 && !cursor.isNull(index_shelfInPIM)) {
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_shelfInPIM)));
    } else {
      // A missing or null shelfInPIM still goes through the converter, so the setter receives
      // whatever BooleanConverter gives for a null input.
      model.setShelfInPIM(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setShelfEan(cursor.getStringOrDefault("shelfEan"));
    model.setShelfEanPack(cursor.getStringOrDefault("shelfEanPack"));
    model.setRetailPriceDateFrom(cursor.getStringOrDefault("retailPriceDateFrom"));
    // The last column read; a new view column must be added here and in getPrimaryConditionClause,
    // or it is neither loaded nor compared.
    model.setRetailsPrice(cursor.getDoubleOrDefault("retailsPrice", null));
  }

  @Override
  public final boolean exists(ViewShelfOffer model, DatabaseWrapper wrapper) {
    // Runs a COUNT over the view filtered by the all-column clause and reports whether any row
    // came back, so two rows that differ in any one column count as different entries.
    return SQLite.selectCountOf().from(ViewShelfOffer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewShelfOffer model) {
    // The view has no key column, so a row's identity is taken to be the combination of all its
    // values and every column is ANDed into the clause in the same order as in loadFromCursor.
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
    // Converted columns are compared by their stored form: the model value is encoded only when it
    // is non-null, otherwise null is passed to eq unchanged.
    String v_wareName = null;
    if (model.wareName != null) {
      v_wareName = typeConverterNormalizedString.getDBValue(model.wareName);
    }
    // invertProperty yields the column typed by its database type, so eq takes the encoded String
    // rather than the model-side value.
    clause.and(wareName.invertProperty().eq(v_wareName));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    String v_image = null;
    if (model.image != null) {
      v_image = typeConverterStoreAsStringConverter.getDBValue(model.image);
    }
    clause.and(image.invertProperty().eq(v_image));
    clause.and(fairPriceNetto.eq(model.fairPriceNetto));
    clause.and(fairPromotion.eq(model.fairPromotion));
    clause.and(offerTypeSecond.eq(model.offerTypeSecond));
    // Plain booleans compare directly, because loadFromCursor never leaves these flags null.
    clause.and(tv.eq(model.tv));
    clause.and(capacityNetto.eq(model.capacityNetto));
    clause.and(capacityUnit.eq(model.capacityUnit));
    clause.and(offerPromotionId.eq(model.offerPromotionId));
    clause.and(deluxePromotionId.eq(model.deluxePromotionId));
    clause.and(hasCoupons.eq(model.hasCoupons));
    clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
    clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
    clause.and(newProductIcon.eq(model.newProductIcon));
    String v_pricePromotions = null;
    if (model.pricePromotions != null) {
      v_pricePromotions = typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions);
    }
    clause.and(pricePromotions.invertProperty().eq(v_pricePromotions));
    String v_discountPromotions = null;
    if (model.discountPromotions != null) {
      v_discountPromotions = typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions);
    }
    clause.and(discountPromotions.invertProperty().eq(v_discountPromotions));
    String v_packagePromotions = null;
    if (model.packagePromotions != null) {
      v_packagePromotions = typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions);
    }
    clause.and(packagePromotions.invertProperty().eq(v_packagePromotions));
    clause.and(wareId.eq(model.wareId));
    clause.and(extContractorId.eq(model.extContractorId));
    clause.and(extWareId.eq(model.extWareId));
    clause.and(extBestPromotionId.eq(model.extBestPromotionId));
    clause.and(extBestPromotionPrice.eq(model.extBestPromotionPrice));
    clause.and(extAllKinds.eq(model.extAllKinds));
    clause.and(extPromotionsCount.eq(model.extPromotionsCount));
    clause.and(extSinglePromotionId.eq(model.extSinglePromotionId));
    clause.and(extSinglePromotionKind.eq(model.extSinglePromotionKind));
    clause.and(extAllPromotions.eq(model.extAllPromotions));
    // The value is passed as a primitive long and then boxed to match the Long-typed property.
    clause.and(extOrderDate.eq((long) model.extOrderDate));
    clause.and(extQuantity.eq(model.extQuantity));
    clause.and(extBrandName.eq(model.extBrandName));
    clause.and(extPimLevel1Name.eq(model.extPimLevel1Name));
    clause.and(extPimLevel2Name.eq(model.extPimLevel2Name));
    clause.and(extPimLevel3Name.eq(model.extPimLevel3Name));
    clause.and(hitNettoPrice.eq(model.hitNettoPrice));
    clause.and(hitDateTo.eq(model.hitDateTo));
    clause.and(hitPromotionName.eq(model.hitPromotionName));
    clause.and(hitDescription.eq(model.hitDescription));
    clause.and(hitPromotionId.eq(model.hitPromotionId));
    clause.and(hitState.eq(model.hitState));
    clause.and(hitShopLimitAmount.eq(model.hitShopLimitAmount));
    clause.and(hitShopLimitUnit.eq(model.hitShopLimitUnit));
    clause.and(bulletinBenefit.eq(model.bulletinBenefit));
    clause.and(bulletinImage.eq(model.bulletinImage));
    clause.and(bulletinPriceAfter.eq(model.bulletinPriceAfter));
    // Shelf values are taken from the getters, mirroring the setters used in loadFromCursor, so
    // any accessor logic affects matching too.
    clause.and(shelfId.eq(model.getShelfId()));
    clause.and(shelfProductId.eq(model.getShelfProductId()));
    clause.and(shelfProductName.eq(model.getShelfProductName()));
    clause.and(shelfImageUrl.eq(model.getShelfImageUrl()));
    clause.and(shelfRack.eq(model.getShelfRack()));
    clause.and(shelfShelf.eq(model.getShelfShelf()));
    clause.and(shelfOrder.eq(model.getShelfOrder()));
    // The Boolean is encoded to the Integer the view stores, giving the same form that
    // loadFromCursor decoded with cursor.getInt.
    Integer v_shelfInPIM = null;
    if (model.getShelfInPIM() != null) {
      v_shelfInPIM = global_typeConverterBooleanConverter.getDBValue(model.getShelfInPIM());
    }
    clause.and(shelfInPIM.invertProperty().eq(v_shelfInPIM));
    clause.and(shelfEan.eq(model.getShelfEan()));
    clause.and(shelfEanPack.eq(model.getShelfEanPack()));
    clause.and(retailPriceDateFrom.eq(model.getRetailPriceDateFrom()));
    clause.and(retailsPrice.eq(model.getRetailsPrice()));
    // Returns the clause without running it; exists executes it, and other callers can reuse it as
    // a filter over the view.
    return clause;
  }

  @Override
  public final String getViewName() {
    // Returns the same literal as VIEW_NAME, and the framework uses it when it refers to the view
    // in SQL.
    return "ViewShelfOffer";
  }
}
