/*
 * Maps rows of the database view named ViewSalePositions onto ViewSalePositions objects, and maps
 * those objects back into query conditions, for the DBFlow framework. The static Property objects
 * name each view column with its Java type so callers can build typed SQLite queries against the
 * view. loadFromCursor copies one cursor row into a model. getPrimaryConditionClause turns a
 * model's values into an AND of equality tests, which exists uses to count matching rows. Four
 * text columns are decoded through two converter instances held on the adapter; the converted
 * properties reach these converters by asking FlowManager for the adapter of ViewSalePositions, so
 * that adapter must be this class.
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
 * The adapter holds no per-row state: its only instance fields are the two converters, so a single
 * instance can load any number of models in turn.
 */
@SuppressWarnings("ALL")
public final class ViewSalePositions_ViewTable extends ModelViewAdapter<ViewSalePositions> {


  /**
   * The name of the view in the database
   */
  public static final String VIEW_NAME = "ViewSalePositions";

  /**
   * Each Property pairs a column name in the view with the Java type callers compare it against.
   * The names must match the aliases produced by ViewSalePositions.QUERY and the names read in
   * loadFromCursor, because nothing here checks them against the schema.
   */
  public static final Property<Float> rebate = new Property<>(ViewSalePositions.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<>(ViewSalePositions.class, "nettoPrice");

  /**
   * Dates such as this one and validFrom are carried as plain strings. They are compared as text,
   * not as time values.
   */
  public static final Property<String> date = new Property<>(ViewSalePositions.class, "date");

  public static final Property<Float> packageAmount = new Property<>(ViewSalePositions.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<>(ViewSalePositions.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<>(ViewSalePositions.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<>(ViewSalePositions.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<>(ViewSalePositions.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<>(ViewSalePositions.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<>(ViewSalePositions.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<>(ViewSalePositions.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<>(ViewSalePositions.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<>(ViewSalePositions.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<>(ViewSalePositions.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<>(ViewSalePositions.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<>(ViewSalePositions.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<>(ViewSalePositions.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<>(ViewSalePositions.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<>(ViewSalePositions.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<>(ViewSalePositions.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<>(ViewSalePositions.class, "budgetPromotionId");

  public static final Property<String> type = new Property<>(ViewSalePositions.class, "type");

  /**
   * The first type argument is the type stored in the database and the second is the model's type;
   * here both are String, but values still pass through NormalizedString. The converter is not
   * held by the property itself. The getter fetches it on demand from the registered adapter
   * instance.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty
      <String, String>(ViewSalePositions.class, "wareName", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      // The cast succeeds only if FlowManager returns this adapter class for the table class
      // passed in; any other adapter type fails here with a ClassCastException.
      return ((ViewSalePositions_ViewTable)FlowManager.getInstanceAdapter(table)).typeConverterNormalizedString;
    }
  });

  public static final Property<Integer> vat = new Property<>(ViewSalePositions.class, "vat");

  public static final Property<Float> weight = new Property<>(ViewSalePositions.class, "weight");

  public static final Property<Float> layerUnits = new Property<>(ViewSalePositions.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<>(ViewSalePositions.class, "layerPackages");

  public static final Property<String> dimension = new Property<>(ViewSalePositions.class, "dimension");

  public static final Property<String> ownBrand = new Property<>(ViewSalePositions.class, "ownBrand");

  /**
   * The model holds a List of strings, while the view column holds a single string.
   * StoreAsStringConverter turns one into the other in both directions, and the same converter
   * instance also serves pricePromotions, discountPromotions and packagePromotions.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty
      <String, List<String>>(ViewSalePositions.class, "image", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ViewSalePositions_ViewTable)FlowManager.getInstanceAdapter(table)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<Double> fairPriceNetto = new Property<>(ViewSalePositions.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<>(ViewSalePositions.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<>(ViewSalePositions.class, "offerTypeSecond");

  /**
   * Boolean columns like this one are read with an explicit null check in loadFromCursor. A
   * missing or NULL value becomes false.
   */
  public static final Property<Boolean> tv = new Property<>(ViewSalePositions.class, "tv");

  public static final Property<Double> capacityNetto = new Property<>(ViewSalePositions.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<>(ViewSalePositions.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<>(ViewSalePositions.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<>(ViewSalePositions.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<>(ViewSalePositions.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewSalePositions.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewSalePositions.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<>(ViewSalePositions.class, "newProductIcon");

  /**
   * Decoded through the same StoreAsStringConverter as image, so all four list-valued columns
   * share one text encoding.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty
      <String, List<String>>(ViewSalePositions.class, "pricePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ViewSalePositions_ViewTable)FlowManager.getInstanceAdapter(table)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty
      <String, List<String>>(ViewSalePositions.class, "discountPromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ViewSalePositions_ViewTable)FlowManager.getInstanceAdapter(table)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty
      <String, List<String>>(ViewSalePositions.class, "packagePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((ViewSalePositions_ViewTable)FlowManager.getInstanceAdapter(table)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<String> promotionId = new Property<>(ViewSalePositions.class, "promotionId");

  public static final Property<String> wareId = new Property<>(ViewSalePositions.class, "wareId");

  public static final Property<String> promotionKind = new Property<>(ViewSalePositions.class, "promotionKind");

  public static final Property<String> promotionType = new Property<>(ViewSalePositions.class, "promotionType");

  public static final Property<String> packageType = new Property<>(ViewSalePositions.class, "packageType");

  public static final Property<String> validFrom = new Property<>(ViewSalePositions.class, "validFrom");

  public static final Property<String> box = new Property<>(ViewSalePositions.class, "box");

  public static final Property<String> extContractorId = new Property<>(ViewSalePositions.class, "extContractorId");

  public static final Property<String> extWareId = new Property<>(ViewSalePositions.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<>(ViewSalePositions.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<>(ViewSalePositions.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<>(ViewSalePositions.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<>(ViewSalePositions.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<>(ViewSalePositions.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<>(ViewSalePositions.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<>(ViewSalePositions.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<>(ViewSalePositions.class, "extAllPromotions");

  /**
   * Read with the one-argument getLongOrDefault, so a missing or NULL value becomes the cursor's
   * own default rather than null.
   */
  public static final Property<Long> extOrderDate = new Property<>(ViewSalePositions.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<>(ViewSalePositions.class, "extQuantity");

  /**
   * This column and the other hit and bulletin numbers are read with an explicit null fallback, so
   * an absent value stays null in the model instead of taking the cursor's default.
   */
  public static final Property<Double> hitNettoPrice = new Property<>(ViewSalePositions.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo = new Property<>(ViewSalePositions.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<>(ViewSalePositions.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<>(ViewSalePositions.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<>(ViewSalePositions.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<>(ViewSalePositions.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<>(ViewSalePositions.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<>(ViewSalePositions.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit = new Property<>(ViewSalePositions.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<>(ViewSalePositions.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<>(ViewSalePositions.class, "bulletinPriceAfter");

  public static final Property<Boolean> stablePricesWLC = new Property<>(ViewSalePositions.class, "stablePricesWLC");

  /**
   * Shared by loadFromCursor, getPrimaryConditionClause and the static wareName property getter.
   * It is one instance per adapter, not one per row.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * Used for image and the three promotion lists in both directions: getModelValue when reading a
   * row and getDBValue when building conditions.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * holder is the database definition the view belongs to; it is handed unchanged to
   * ModelViewAdapter.
   */
  public ViewSalePositions_ViewTable(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<ViewSalePositions> getModelClass() {
    // Names the model class this adapter creates and fills. It is the same class the static
    // properties are bound to.
    return ViewSalePositions.class;
  }

  /**
   * @return The query that creates the view.
   */
  @Override
  public final String getCreationQuery() {
    // The SQL comes from the model's static QUERY. Any column it selects under a name not listed
    // above is ignored by loadFromCursor, and any listed name it does not produce is read as a
    // default.
    return ViewSalePositions.QUERY.getQuery();
  }

  @Override
  public final ViewSalePositions newInstance() {
    // Needs a no-argument constructor on ViewSalePositions. The returned object is empty until
    // loadFromCursor sets its fields.
    return new ViewSalePositions();
  }

  /**
   * Sets all of the fields of the model from the current cursor row.
   *
   * @param cursor The cursor that contains all fields to the model.
   * @param model  The model object to load fields into.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSalePositions model) {
    // Every field is looked up by column name, not position, so the column order in the view does
    // not matter. The OrDefault calls fall back to a default when the column is absent or NULL
    // instead of throwing.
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
    // getColumnIndex gives -1 for a column the cursor lacks. That case and a NULL value both send
    // null to the converter, so what the model gets then is decided by
    // NormalizedString.getModelValue(null), not here.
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
    // Same pattern as wareName: the stored string is split back into a list by the converter, and
    // a missing or NULL column passes null to getModelValue.
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // A missing column and a NULL value both become false. After loading, a model cannot tell a
    // NULL flag from an explicit false.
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
    // hasCoupons and the three icon flags below follow the same rule as tv: present and non-null
    // is read with getBoolean, anything else is false.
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
    // The three promotion lists are decoded one by one in the same way as image. Each list is read
    // with its own index and null check, so one missing column does not affect the others.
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
    // String fields from here to extAllPromotions use the one-argument getStringOrDefault, so
    // their fallback is the cursor's default for strings.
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
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    // The null second argument is what keeps hitNettoPrice null when the column is missing or
    // NULL. Dropping it would switch to the cursor's own default.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    // hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter keep the same explicit null
    // fallback as hitNettoPrice and hitDateTo.
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
    // Last field read, with the same false fallback as the other booleans.
    int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
    if(index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
      model.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
    } else {
      model.stablePricesWLC = false;
    }
  }

  /**
   * @return true if the model exists in the DB, false if not
   */
  @Override
  public final boolean exists(ViewSalePositions model, DatabaseWrapper wrapper) {
    // Builds SELECT COUNT over the view, restricted by the all-column condition from
    // getPrimaryConditionClause, and runs it on the given wrapper. The model's current field
    // values therefore decide which rows match.
    return SQLite.selectCountOf()
    .from(ViewSalePositions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * @return The {@link OperatorGroup} with WHERE clauses matching every column of this model.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewSalePositions model) {
    // A view has no key column, so the condition ANDs an equality test for every column, in the
    // same order as loadFromCursor. A row matches only when every field agrees.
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
    // Converted columns are compared in their stored form. A non-null model value is first turned
    // into its database string. A null value is passed on as null without calling the converter,
    // unlike loadFromCursor, which does hand null to getModelValue.
    String wareName = null;
    if(model.wareName!= null) {
      wareName = typeConverterNormalizedString.getDBValue(model.wareName);
    }
    // invertProperty gives the String-typed side of the converted property, so eq takes the
    // already-converted database string instead of the model value.
    clause.and(ViewSalePositions_ViewTable.wareName.invertProperty().eq(wareName));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // For example, an image list is reduced by getDBValue to the single string the column stores,
    // and that string is what the equality test compares.
    String image = null;
    if(model.image!= null) {
      image = typeConverterStoreAsStringConverter.getDBValue(model.image);
    }
    clause.and(ViewSalePositions_ViewTable.image.invertProperty().eq(image));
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
    // The three promotion lists each get their own local variable and null check. A null list adds
    // a comparison against null instead of skipping the column.
    String pricePromotions = null;
    if(model.pricePromotions!= null) {
      pricePromotions = typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions);
    }
    clause.and(ViewSalePositions_ViewTable.pricePromotions.invertProperty().eq(pricePromotions));
    String discountPromotions = null;
    if(model.discountPromotions!= null) {
      discountPromotions = typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions);
    }
    clause.and(ViewSalePositions_ViewTable.discountPromotions.invertProperty().eq(discountPromotions));
    String packagePromotions = null;
    if(model.packagePromotions!= null) {
      packagePromotions = typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions);
    }
    clause.and(ViewSalePositions_ViewTable.packagePromotions.invertProperty().eq(packagePromotions));
    clause.and(promotionId.eq(model.promotionId));
    clause.and(wareId.eq(model.wareId));
    clause.and(promotionKind.eq(model.promotionKind));
    clause.and(promotionType.eq(model.promotionType));
    clause.and(packageType.eq(model.packageType));
    clause.and(validFrom.eq(model.validFrom));
    clause.and(box.eq(model.box));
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
    // The nullable hit and bulletin fields are compared as they are, so a model field holding null
    // produces an equality test against null for that column.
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
    // The condition is returned unexecuted; exists is the caller here that runs it.
    clause.and(stablePricesWLC.eq(model.stablePricesWLC));
    return clause;
  }

  @Override
  public final String getViewName() {
    // Returns the same constant the static VIEW_NAME field holds, so the view is always addressed
    // as ViewSalePositions.
    return VIEW_NAME;
  }
}
