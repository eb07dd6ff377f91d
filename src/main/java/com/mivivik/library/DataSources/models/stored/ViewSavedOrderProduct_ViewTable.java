/*
 * Adapts the SQLite view ViewSavedOrderProduct to DBFlow so that query results become
 * ViewSavedOrderProduct objects. The static Property fields name every view column for use in
 * query builders. loadFromCursor copies one cursor row into a model by the same column names.
 * getPrimaryConditionClause builds an equality test on all of those columns, and exists uses that
 * test to count matching rows. Two converter objects live on the adapter instance: the loader and
 * the clause builder call them directly, while the type-converted properties reach them by looking
 * the adapter up through FlowManager.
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
 * The adapter overrides only the members for reading, comparing and naming the view. Every column
 * appears three times in this class: as a static Property, as a read in loadFromCursor and as a
 * term in getPrimaryConditionClause. A column added to the view must be added in all three places
 * with the same name string.
 */
public final class ViewSavedOrderProduct_ViewTable extends ModelViewAdapter<ViewSavedOrderProduct> {

  /**
   * getViewName returns this value as the view name reported to DBFlow.
   */
  public static final String VIEW_NAME = "ViewSavedOrderProduct";

  /**
   * Each plain Property pairs the model class with a column name string. Its type argument is the
   * Java type that eq() accepts, so rebate compares against a Float. The name string must match
   * the literal that loadFromCursor reads, or queries built from the property will target a
   * different column.
   */
  public static final Property<Float> rebate = new Property<>(ViewSavedOrderProduct.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<>(ViewSavedOrderProduct.class, "nettoPrice");

  public static final Property<String> date = new Property<>(ViewSavedOrderProduct.class, "date");

  public static final Property<Float> packageAmount = new Property<>(ViewSavedOrderProduct.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<>(ViewSavedOrderProduct.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<>(ViewSavedOrderProduct.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<>(ViewSavedOrderProduct.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<>(ViewSavedOrderProduct.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<>(ViewSavedOrderProduct.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<>(ViewSavedOrderProduct.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<>(ViewSavedOrderProduct.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<>(ViewSavedOrderProduct.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<>(ViewSavedOrderProduct.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<>(ViewSavedOrderProduct.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<>(ViewSavedOrderProduct.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<>(ViewSavedOrderProduct.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<>(ViewSavedOrderProduct.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<>(ViewSavedOrderProduct.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<>(ViewSavedOrderProduct.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<>(ViewSavedOrderProduct.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<>(ViewSavedOrderProduct.class, "budgetPromotionId");

  public static final Property<String> type = new Property<>(ViewSavedOrderProduct.class, "type");

  /**
   * The model type and the stored type of wareName are both String, yet values still pass through
   * NormalizedString. The model value in getPrimaryConditionClause is run through that converter
   * before comparison, and values read from the cursor are run through it on load.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(ViewSavedOrderProduct.class,
      "wareName",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        // The converter is resolved on demand rather than stored in a static field, because the
        // NormalizedString instance belongs to an adapter object that exists only after
        // construction.
        @Override
        public TypeConverter getTypeConverter(
            Class<?> typeConverterClass) {
          // The adapter registered for typeConverterClass is fetched and cast to this class so its
          // private converter field can be read. If that lookup returns an adapter of another
          // type, the cast throws ClassCastException.
          return ((ViewSavedOrderProduct_ViewTable)FlowManager.getInstanceAdapter(typeConverterClass)).typeConverterNormalizedString;
        }
      });

  /**
   * vat and the other Integer, Long and Double properties use boxed types, so eq() can take both
   * the model's values and null.
   */
  public static final Property<Integer> vat = new Property<>(ViewSavedOrderProduct.class, "vat");

  public static final Property<Float> weight = new Property<>(ViewSavedOrderProduct.class, "weight");

  public static final Property<Float> layerUnits = new Property<>(ViewSavedOrderProduct.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<>(ViewSavedOrderProduct.class, "layerPackages");

  public static final Property<String> dimension = new Property<>(ViewSavedOrderProduct.class, "dimension");

  public static final Property<String> ownBrand = new Property<>(ViewSavedOrderProduct.class, "ownBrand");

  /**
   * On the model side image is a List of strings, and in the column it is one String. The same
   * StoreAsStringConverter instance handles image, pricePromotions, discountPromotions and
   * packagePromotions.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(ViewSavedOrderProduct.class,
      "image",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        // This getter works the same way as the one for wareName, but it returns the list
        // converter instead of the string normaliser.
        @Override
        public TypeConverter getTypeConverter(
            Class<?> typeConverterClass) {
          return ((ViewSavedOrderProduct_ViewTable)FlowManager.getInstanceAdapter(typeConverterClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<>(ViewSavedOrderProduct.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<>(ViewSavedOrderProduct.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<>(ViewSavedOrderProduct.class, "offerTypeSecond");

  /**
   * Boolean columns such as tv are read with an explicit NULL check in loadFromCursor and not with
   * an OrDefault helper.
   */
  public static final Property<Boolean> tv = new Property<>(ViewSavedOrderProduct.class, "tv");

  public static final Property<Double> capacityNetto = new Property<>(ViewSavedOrderProduct.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<>(ViewSavedOrderProduct.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<>(ViewSavedOrderProduct.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<>(ViewSavedOrderProduct.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<>(ViewSavedOrderProduct.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewSavedOrderProduct.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewSavedOrderProduct.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<>(ViewSavedOrderProduct.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions use the same list-to-string
   * conversion as image. Their getters all return the one shared converter field.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(ViewSavedOrderProduct.class,
      "pricePromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> typeConverterClass) {
          return ((ViewSavedOrderProduct_ViewTable)FlowManager.getInstanceAdapter(typeConverterClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(ViewSavedOrderProduct.class,
      "discountPromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> typeConverterClass) {
          return ((ViewSavedOrderProduct_ViewTable)FlowManager.getInstanceAdapter(typeConverterClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(ViewSavedOrderProduct.class,
      "packagePromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> typeConverterClass) {
          return ((ViewSavedOrderProduct_ViewTable)FlowManager.getInstanceAdapter(typeConverterClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<String> wareId = new Property<>(ViewSavedOrderProduct.class, "wareId");

  /**
   * userSavedOrderId is typed Long, so it is read with getLongOrDefault and compared as a long
   * value.
   */
  public static final Property<Long> userSavedOrderId = new Property<>(ViewSavedOrderProduct.class, "userSavedOrderId");

  public static final Property<Float> count = new Property<>(ViewSavedOrderProduct.class, "count");

  public static final Property<String> name = new Property<>(ViewSavedOrderProduct.class, "name");

  public static final Property<Boolean> inOffer = new Property<>(ViewSavedOrderProduct.class, "inOffer");

  public static final Property<String> extContractorId = new Property<>(ViewSavedOrderProduct.class, "extContractorId");

  public static final Property<String> extWareId = new Property<>(ViewSavedOrderProduct.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<>(ViewSavedOrderProduct.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<>(ViewSavedOrderProduct.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<>(ViewSavedOrderProduct.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<>(ViewSavedOrderProduct.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<>(ViewSavedOrderProduct.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<>(ViewSavedOrderProduct.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<>(ViewSavedOrderProduct.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<>(ViewSavedOrderProduct.class, "extAllPromotions");

  public static final Property<Long> extOrderDate = new Property<>(ViewSavedOrderProduct.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<>(ViewSavedOrderProduct.class, "extQuantity");

  /**
   * hitNettoPrice is one of five Double or Long columns (with hitDateTo, hitShopLimitAmount,
   * bulletinBenefit and bulletinPriceAfter) that loadFromCursor reads with an explicit null
   * default, so the model can hold null for them.
   */
  public static final Property<Double> hitNettoPrice = new Property<>(ViewSavedOrderProduct.class, "hitNettoPrice");

  public static final Property<Long> hitDateTo = new Property<>(ViewSavedOrderProduct.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<>(ViewSavedOrderProduct.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<>(ViewSavedOrderProduct.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<>(ViewSavedOrderProduct.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<>(ViewSavedOrderProduct.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<>(ViewSavedOrderProduct.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<>(ViewSavedOrderProduct.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit = new Property<>(ViewSavedOrderProduct.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<>(ViewSavedOrderProduct.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<>(ViewSavedOrderProduct.class, "bulletinPriceAfter");

  /**
   * A single converter instance is created per adapter. loadFromCursor and
   * getPrimaryConditionClause use it, and so does the wareName property's getter, which finds it
   * through the registered adapter.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * The list converter is shared by the four list-typed columns. It is called both to decode
   * cursor strings and to encode model lists for comparison.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The database definition is passed straight to ModelViewAdapter; this class keeps no other
   * state from it.
   */
  public ViewSavedOrderProduct_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * DBFlow uses this class token to match the adapter to ViewSavedOrderProduct.
   */
  @Override
  public final Class<ViewSavedOrderProduct> getModelClass() {
    return ViewSavedOrderProduct.class;
  }

  /**
   * The SQL that creates the view is not built here. It comes from the model's static QUERY
   * object, which renders its own query text.
   */
  @Override
  public final String getCreationQuery() {
    return ViewSavedOrderProduct.QUERY.getQuery();
  }

  /**
   * The model is created through its no-argument constructor with no fields set; loadFromCursor
   * fills it afterwards.
   */
  @Override
  public final ViewSavedOrderProduct newInstance() {
    return new ViewSavedOrderProduct();
  }

  /**
   * Each column is located by name, so the order of columns in the cursor does not matter. The
   * OrDefault helpers handle a missing or NULL column by returning a default instead of reading
   * the cell. Converted and Boolean columns repeat that check by hand: getColumnIndex returns -1
   * when the name is absent, and isNull guards NULL cells. Every field is assigned on every call,
   * so a reused model keeps nothing from an earlier row.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSavedOrderProduct model) {
    model.rebate = cursor.getFloatOrDefault("rebate");
    // nettoPrice uses the one-argument helper, which does not take null as its fallback. In
    // contrast, hitNettoPrice below passes null explicitly.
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
    // The converter is called even when the column is missing or NULL, with null as input. This
    // means NormalizedString, not this adapter, decides what wareName holds when there is no data.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // For example, if a cursor lacks the wareName column, getColumnIndex returns -1, this branch
      // runs, and the field gets whatever getModelValue(null) returns.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // image follows the same pattern as wareName: the stored string is decoded into a list by
    // StoreAsStringConverter. A missing or NULL value is also passed to the converter, as null.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // For Boolean columns, a missing or NULL value becomes false. As a result, a NULL tv cell and
    // a stored false look the same on the model.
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
    // hasCoupons, fairPromotionIcon, limitedAccessIcon and newProductIcon all follow the tv rule:
    // the value is read only when the column exists and is not NULL, and is otherwise false.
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
    // All three promotion lists are decoded by the same converter instance as image. For each one,
    // a NULL or missing column is passed to the converter as null.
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
    model.userSavedOrderId = cursor.getLongOrDefault("userSavedOrderId");
    model.count = cursor.getFloatOrDefault("count");
    model.name = cursor.getStringOrDefault("name");
    // inOffer also falls back to false. For example, a row whose inOffer cell is NULL loads as
    // inOffer == false.
    int index_inOffer = cursor.getColumnIndex("inOffer");
    if (index_inOffer != -1 && !cursor.isNull(index_inOffer)) {
      model.inOffer = cursor.getBoolean(index_inOffer);
    } else {
      model.inOffer = false;
    }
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
    // This two-argument call supplies null as the fallback, so a NULL hitNettoPrice stays null on
    // the model instead of becoming a default number.
    model.hitNettoPrice = cursor.getDoubleOrDefault("hitNettoPrice", null);
    // hitDateTo likewise keeps null when the column is missing or NULL, unlike extOrderDate just
    // above, which uses the one-argument form.
    model.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    model.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    model.hitDescription = cursor.getStringOrDefault("hitDescription");
    model.hitPromotionId = cursor.getStringOrDefault("hitPromotionId");
    model.hitState = cursor.getStringOrDefault("hitState");
    model.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    // hitShopLimitAmount, bulletinBenefit and bulletinPriceAfter follow the same null-preserving
    // rule as hitNettoPrice.
    model.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
    model.bulletinBenefit = cursor.getDoubleOrDefault("bulletinBenefit", null);
    model.bulletinImage = cursor.getStringOrDefault("bulletinImage");
    model.bulletinPriceAfter = cursor.getDoubleOrDefault("bulletinPriceAfter", null);
  }

  /**
   * This builds a SELECT COUNT over the view, filtered by the all-columns clause, and reports
   * whether the query has data for a matching row. The query runs on the passed wrapper, so the
   * caller chooses the database connection.
   */
  @Override
  public final boolean exists(ViewSavedOrderProduct model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
      .from(ViewSavedOrderProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * No key columns are declared in this adapter, so the identifying clause ANDs together an
   * equality for every column in the view. A row counts as the same as the model only when every
   * column value matches.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewSavedOrderProduct model) {
    // OperatorGroup.clause() starts an empty group, and each and() call adds one more condition to
    // it. The result is one WHERE expression in which every condition must hold.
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
    // invertProperty() gives a property typed by the stored String form, so the comparison uses
    // the database representation. A non-null model value is first converted with getDBValue; null
    // is passed through without calling the converter.
    clause.and(wareName.invertProperty().eq(model.wareName !=null?typeConverterNormalizedString.getDBValue(model.wareName):null));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // A list-valued image is encoded by StoreAsStringConverter into the same string form that
    // loadFromCursor decodes, and that string is what gets compared with the column.
    clause.and(image.invertProperty().eq(model.image !=null?typeConverterStoreAsStringConverter.getDBValue(model.image):null));
    clause.and(fairPriceNetto.eq(model.fairPriceNetto));
    clause.and(fairPromotion.eq(model.fairPromotion));
    clause.and(offerTypeSecond.eq(model.offerTypeSecond));
    // Booleans are compared as they are held on the model. After loadFromCursor, a NULL cell has
    // become false, so comparing with false may not match the original NULL row.
    clause.and(tv.eq(model.tv));
    clause.and(capacityNetto.eq(model.capacityNetto));
    clause.and(capacityUnit.eq(model.capacityUnit));
    clause.and(offerPromotionId.eq(model.offerPromotionId));
    clause.and(deluxePromotionId.eq(model.deluxePromotionId));
    clause.and(hasCoupons.eq(model.hasCoupons));
    clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
    clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
    clause.and(newProductIcon.eq(model.newProductIcon));
    // The three promotion lists go through the same encode-then-compare step as image, each with
    // its own null check before conversion.
    clause.and(pricePromotions.invertProperty().eq(model.pricePromotions !=null?typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions):null));
    clause.and(discountPromotions.invertProperty().eq(model.discountPromotions !=null?typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions):null));
    clause.and(packagePromotions.invertProperty().eq(model.packagePromotions !=null?typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions):null));
    clause.and(wareId.eq(model.wareId));
    clause.and(userSavedOrderId.eq(model.userSavedOrderId));
    clause.and(count.eq(model.count));
    clause.and(name.eq(model.name));
    clause.and(inOffer.eq(model.inOffer));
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
    // The null-preserving fields are passed to eq() directly. They are not converted, so a null
    // model value goes into the clause as is.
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

  /**
   * This returns the constant declared at the top, the same name used for the static properties'
   * table class lookups through DBFlow.
   */
  @Override
  public final String getViewName() {
    return VIEW_NAME;
  }
}
