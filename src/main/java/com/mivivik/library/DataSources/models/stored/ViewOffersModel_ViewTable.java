/*
 * Maps rows of the SQLite view "ViewOffersModel" onto ViewOffersModel objects through DBFlow's
 * ModelViewAdapter, and describes that view's columns for query building. The view itself is
 * created from ViewOffersModel.QUERY. The static Property constants name each column.
 * loadFromCursor copies a cursor row into a model by column name. getPrimaryConditionClause turns
 * a model back into an AND of one equality test per declared column, and exists uses that clause
 * to count matching rows. Four columns go through type converters that are fields of the adapter
 * instance, and the static properties reach them lazily through FlowManager.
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
 * The shown members only create, read, match and count rows of the view; none of them write model
 * data back to it.
 */
public final class ViewOffersModel_ViewTable extends ModelViewAdapter<ViewOffersModel> {
  /**
   * Holds the same literal that getViewName returns; the two are separate strings, so renaming the
   * view means changing both.
   */
  public static final String VIEW_NAME = "ViewOffersModel";

  /**
   * Each Property uses the same column name string that loadFromCursor reads and
   * getPrimaryConditionClause compares, so a column rename must change all three places together.
   */
  public static final Property<Float> rebate = new Property<>(ViewOffersModel.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<>(ViewOffersModel.class, "nettoPrice");

  public static final Property<String> date = new Property<>(ViewOffersModel.class, "date");

  public static final Property<Float> packageAmount = new Property<>(ViewOffersModel.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<>(ViewOffersModel.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<>(ViewOffersModel.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<>(ViewOffersModel.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<>(ViewOffersModel.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<>(ViewOffersModel.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<>(ViewOffersModel.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<>(ViewOffersModel.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<>(ViewOffersModel.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<>(ViewOffersModel.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<>(ViewOffersModel.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<>(ViewOffersModel.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<>(ViewOffersModel.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<>(ViewOffersModel.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<>(ViewOffersModel.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<>(ViewOffersModel.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<>(ViewOffersModel.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<>(ViewOffersModel.class, "budgetPromotionId");

  public static final Property<String> type = new Property<>(ViewOffersModel.class, "type");

  /**
   * wareName is stored as a String and exposed as a String, but it passes through the
   * NormalizedString converter. The static field cannot touch the instance converter directly, so
   * the getter fetches it when a query first needs it.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewOffersModel.class, "wareName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // FlowManager returns the adapter registered for modelClass; the cast throws
          // ClassCastException if that adapter is not this class.
          ViewOffersModel_ViewTable adapter = (ViewOffersModel_ViewTable)
              FlowManager.getInstanceAdapter(modelClass);
          // Returns the same NormalizedString instance that loadFromCursor and
          // getPrimaryConditionClause use, so query values and loaded values are converted the
          // same way.
          return adapter.typeConverterNormalizedString;
        }
      });

  public static final Property<Integer> vat = new Property<>(ViewOffersModel.class, "vat");

  public static final Property<Float> weight = new Property<>(ViewOffersModel.class, "weight");

  public static final Property<Float> layerUnits = new Property<>(ViewOffersModel.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<>(ViewOffersModel.class, "layerPackages");

  public static final Property<String> dimension = new Property<>(ViewOffersModel.class, "dimension");

  public static final Property<String> ownBrand = new Property<>(ViewOffersModel.class, "ownBrand");

  /**
   * image is a List<String> in the model but a single String column in the view;
   * StoreAsStringConverter translates between the two.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          ViewOffersModel_ViewTable adapter = (ViewOffersModel_ViewTable)
              FlowManager.getInstanceAdapter(modelClass);
          // The same StoreAsStringConverter instance serves image and the three promotion list
          // columns below.
          return adapter.typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<>(ViewOffersModel.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<>(ViewOffersModel.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<>(ViewOffersModel.class, "offerTypeSecond");

  public static final Property<Boolean> tv = new Property<>(ViewOffersModel.class, "tv");

  public static final Property<Double> capacityNetto = new Property<>(ViewOffersModel.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<>(ViewOffersModel.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<>(ViewOffersModel.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<>(ViewOffersModel.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<>(ViewOffersModel.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewOffersModel.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewOffersModel.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<>(ViewOffersModel.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions follow the image pattern exactly: a
   * List<String> in the model and one String column in the view.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "pricePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          ViewOffersModel_ViewTable adapter = (ViewOffersModel_ViewTable)
              FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "discountPromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          ViewOffersModel_ViewTable adapter = (ViewOffersModel_ViewTable)
              FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewOffersModel.class, "packagePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          ViewOffersModel_ViewTable adapter = (ViewOffersModel_ViewTable)
              FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<String> wareId = new Property<>(ViewOffersModel.class, "wareId");

  public static final Property<String> extContractorId = new Property<>(ViewOffersModel.class, "extContractorId");

  public static final Property<String> extWareId = new Property<>(ViewOffersModel.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<>(ViewOffersModel.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<>(ViewOffersModel.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<>(ViewOffersModel.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<>(ViewOffersModel.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<>(ViewOffersModel.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<>(ViewOffersModel.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<>(ViewOffersModel.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<>(ViewOffersModel.class, "extAllPromotions");

  /**
   * extOrderDate is a Long column read with the single-argument getLongOrDefault, unlike hitDateTo
   * further down, which is read with an explicit null default.
   */
  public static final Property<Long> extOrderDate = new Property<>(ViewOffersModel.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<>(ViewOffersModel.class, "extQuantity");

  public static final Property<String> extBrandName = new Property<>(ViewOffersModel.class, "extBrandName");

  public static final Property<String> extPimLevel1Name = new Property<>(ViewOffersModel.class, "extPimLevel1Name");

  public static final Property<String> extPimLevel2Name = new Property<>(ViewOffersModel.class, "extPimLevel2Name");

  public static final Property<String> extPimLevel3Name = new Property<>(ViewOffersModel.class, "extPimLevel3Name");

  public static final Property<Double> hitNettoPrice = new Property<>(ViewOffersModel.class, "hitNettoPrice");

  /**
   * hitDateTo and the other hit and bulletin number columns are loaded with an explicit null
   * default. A missing or NULL value therefore stays null in the model instead of becoming the
   * cursor's built-in default.
   */
  public static final Property<Long> hitDateTo = new Property<>(ViewOffersModel.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<>(ViewOffersModel.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<>(ViewOffersModel.class, "hitDescription");

  public static final Property<String> hitPromotionId = new Property<>(ViewOffersModel.class, "hitPromotionId");

  public static final Property<String> hitState = new Property<>(ViewOffersModel.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<>(ViewOffersModel.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<>(ViewOffersModel.class, "hitShopLimitAmount");

  public static final Property<Double> bulletinBenefit = new Property<>(ViewOffersModel.class, "bulletinBenefit");

  public static final Property<String> bulletinImage = new Property<>(ViewOffersModel.class, "bulletinImage");

  public static final Property<Double> bulletinPriceAfter = new Property<>(ViewOffersModel.class, "bulletinPriceAfter");

  /**
   * There is one converter instance per adapter, reached from the static getters through
   * FlowManager.getInstanceAdapter. Replacing or renaming it means updating those getters and both
   * conversion sites.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * This single instance is used for all four List<String> columns, both when loading rows and
   * when building match clauses.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The database definition is passed straight to ModelViewAdapter, which ties this adapter to its
   * database.
   */
  public ViewOffersModel_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewOffersModel> getModelClass() {
    return ViewOffersModel.class;
  }

  @Override
  public final String getCreationQuery() {
    return ViewOffersModel.QUERY.getQuery();
  }

  @Override
  public final ViewOffersModel newInstance() {
    return new ViewOffersModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewOffersModel model) {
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
    // The converter is called on both branches. When the column is missing or NULL it receives
    // null, so model.wareName becomes whatever NormalizedString returns for null, not necessarily
    // null.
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
    // Same two-branch pattern as wareName. A missing or NULL image column passes null to
    // StoreAsStringConverter, and its result for null becomes the list.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // SQLite has no boolean storage type, so getBoolean reads the stored value at the index. A
    // missing column or a NULL both load as false, which means a NULL and a stored false cannot be
    // told apart after loading.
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
    // hasCoupons, fairPromotionIcon, limitedAccessIcon and newProductIcon all use the same rule: a
    // missing column or a NULL value becomes false.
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
    // Each promotion list repeats the image pattern. A missing or NULL column still goes through
    // the converter, with null as input.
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
    model.extSinglePromotionType = cursor.getStringOrDefault("extSinglePromotionType");
    model.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
    // Uses the single-argument overload, so a missing or NULL extOrderDate takes FlowCursor's
    // built-in default rather than null.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.extBrandName = cursor.getStringOrDefault("extBrandName");
    model.extPimLevel1Name = cursor.getStringOrDefault("extPimLevel1Name");
    model.extPimLevel2Name = cursor.getStringOrDefault("extPimLevel2Name");
    model.extPimLevel3Name = cursor.getStringOrDefault("extPimLevel3Name");
    // From here on, the numeric hit and bulletin fields pass an explicit null default. This keeps
    // "no value" apart from a real zero for those boxed fields, while the hit and bulletin strings
    // use the plain string read.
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
  public final boolean exists(ViewOffersModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ViewOffersModel.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewOffersModel model) {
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
    // Converted columns are compared on their stored form: the model value is turned into its DB
    // String first. A null model value skips the converter and compares against null.
    String refWareName = null;
    if(model.wareName != null) {
      refWareName = typeConverterNormalizedString.getDBValue(model.wareName);
    }
    // invertProperty swaps the property's model and DB types, so eq takes the already converted
    // String instead of running the converter a second time.
    clause.and(ViewOffersModel_ViewTable.wareName.invertProperty().eq(refWareName));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // image follows the same rule as wareName. The list is serialized with the shared
    // StoreAsStringConverter and compared against the raw String column through invertProperty.
    String refImage = null;
    if(model.image != null) {
      refImage = typeConverterStoreAsStringConverter.getDBValue(model.image);
    }
    clause.and(image.invertProperty().eq(refImage));
    clause.and(fairPriceNetto.eq(model.fairPriceNetto));
    clause.and(fairPromotion.eq(model.fairPromotion));
    clause.and(offerTypeSecond.eq(model.offerTypeSecond));
    // Boolean columns are matched against the model's primitive flags. A row whose column is NULL
    // was loaded as false, so it is compared using false.
    clause.and(tv.eq(model.tv));
    clause.and(capacityNetto.eq(model.capacityNetto));
    clause.and(capacityUnit.eq(model.capacityUnit));
    clause.and(offerPromotionId.eq(model.offerPromotionId));
    clause.and(deluxePromotionId.eq(model.deluxePromotionId));
    clause.and(hasCoupons.eq(model.hasCoupons));
    clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
    clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
    clause.and(newProductIcon.eq(model.newProductIcon));
    // Each promotion list is serialized the same way loadFromCursor deserializes it. A round trip
    // from cursor to model to clause therefore compares the same String as long as the converter
    // maps it back consistently.
    String refPricePromotions = null;
    if(model.pricePromotions != null) {
      refPricePromotions = typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions);
    }
    clause.and(ViewOffersModel_ViewTable.pricePromotions.invertProperty().eq(refPricePromotions));
    String refDiscountPromotions = null;
    if(model.discountPromotions != null) {
      refDiscountPromotions = typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions);
    }
    clause.and(ViewOffersModel_ViewTable.discountPromotions.invertProperty().eq(refDiscountPromotions));
    String refPackagePromotions = null;
    if(model.packagePromotions != null) {
      refPackagePromotions = typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions);
    }
    clause.and(ViewOffersModel_ViewTable.packagePromotions.invertProperty().eq(refPackagePromotions));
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
    clause.and(extOrderDate.eq(model.extOrderDate));
    clause.and(extQuantity.eq(model.extQuantity));
    clause.and(extBrandName.eq(model.extBrandName));
    clause.and(extPimLevel1Name.eq(model.extPimLevel1Name));
    clause.and(extPimLevel2Name.eq(model.extPimLevel2Name));
    clause.and(extPimLevel3Name.eq(model.extPimLevel3Name));
    // The hit and bulletin number fields may be null, as set by loadFromCursor's explicit null
    // defaults, and their null values are passed to eq unchanged.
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
    return "ViewOffersModel";
  }
}
