/*
 * Reads rows of the SQLite view ViewSalePositionsBonuses into ViewSalePositionsBonuses objects
 * through DBFlow's ModelViewAdapter. Static Property constants name each view column for query
 * building. getCreationQuery supplies the view's SQL from the model's QUERY, newInstance makes an
 * empty model, and loadFromCursor fills it from the current cursor row by column name. The
 * wareName column and four list-valued columns go through converter objects held as instance
 * fields; their properties reach those converters by looking up this adapter through FlowManager.
 * getPrimaryConditionClause ANDs an equality test on every column, and exists counts rows matching
 * that clause.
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
 * Instances are what FlowManager.getInstanceAdapter returns for ViewSalePositionsBonuses; the
 * converter getters below cast to this class, so that registration must hold for them to work.
 */
public final class ViewSalePositionsBonuses_ViewTable extends ModelViewAdapter<ViewSalePositionsBonuses> {

  /**
   * Holds the same text as the literal in getViewName; the two are separate literals, so renaming
   * the view means changing both.
   */
  public static final String VIEW_NAME = "ViewSalePositionsBonuses";

  /**
   * Each Property pairs the model class with a column name, and that name must match the one read
   * in loadFromCursor and the column the view's query produces. An example is "rebate", which is
   * both tested in getPrimaryConditionClause and read with getFloatOrDefault.
   */
  public static final Property<Float> rebate = new Property<>(ViewSalePositionsBonuses.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<>(ViewSalePositionsBonuses.class, "nettoPrice");

  public static final Property<String> date = new Property<>(ViewSalePositionsBonuses.class, "date");

  public static final Property<Float> packageAmount = new Property<>(ViewSalePositionsBonuses.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<>(ViewSalePositionsBonuses.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<>(ViewSalePositionsBonuses.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<>(ViewSalePositionsBonuses.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<>(ViewSalePositionsBonuses.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<>(ViewSalePositionsBonuses.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<>(ViewSalePositionsBonuses.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<>(ViewSalePositionsBonuses.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<>(ViewSalePositionsBonuses.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<>(ViewSalePositionsBonuses.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<>(ViewSalePositionsBonuses.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<>(ViewSalePositionsBonuses.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<>(ViewSalePositionsBonuses.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<>(ViewSalePositionsBonuses.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<>(ViewSalePositionsBonuses.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<>(ViewSalePositionsBonuses.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<>(ViewSalePositionsBonuses.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<>(ViewSalePositionsBonuses.class, "budgetPromotionId");

  public static final Property<String> type = new Property<>(ViewSalePositionsBonuses.class, "type");

  /**
   * The true argument asks DBFlow to pass values given to this property's operators through the
   * converter before they reach SQL. The converter is fetched lazily from the registered adapter,
   * because it is an instance field and a static initializer has no adapter instance to read it
   * from.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewSalePositionsBonuses.class, "wareName", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // If the adapter registered for modelClass is not this class, the cast throws
        // ClassCastException when a query first needs the converter.
        return ((ViewSalePositionsBonuses_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
      }
    });

  public static final Property<Integer> vat = new Property<>(ViewSalePositionsBonuses.class, "vat");

  public static final Property<Float> weight = new Property<>(ViewSalePositionsBonuses.class, "weight");

  public static final Property<Float> layerUnits = new Property<>(ViewSalePositionsBonuses.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<>(ViewSalePositionsBonuses.class, "layerPackages");

  public static final Property<String> dimension = new Property<>(ViewSalePositionsBonuses.class, "dimension");

  public static final Property<String> ownBrand = new Property<>(ViewSalePositionsBonuses.class, "ownBrand");

  /**
   * Holds a List<String> in the model but a single String column in the view, converted by
   * StoreAsStringConverter. That one converter instance also serves pricePromotions,
   * discountPromotions and packagePromotions.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsBonuses.class, "image", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ViewSalePositionsBonuses_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
      }
    });

  public static final Property<Double> fairPriceNetto = new Property<>(ViewSalePositionsBonuses.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<>(ViewSalePositionsBonuses.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<>(ViewSalePositionsBonuses.class, "offerTypeSecond");

  /**
   * tv is one of six Boolean columns, along with hasCoupons, fairPromotionIcon, limitedAccessIcon,
   * newProductIcon and stablePricesWLC. loadFromCursor reads these with an explicit presence and
   * null check, not an OrDefault helper.
   */
  public static final Property<Boolean> tv = new Property<>(ViewSalePositionsBonuses.class, "tv");

  public static final Property<Double> capacityNetto = new Property<>(ViewSalePositionsBonuses.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<>(ViewSalePositionsBonuses.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<>(ViewSalePositionsBonuses.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<>(ViewSalePositionsBonuses.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<>(ViewSalePositionsBonuses.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewSalePositionsBonuses.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewSalePositionsBonuses.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<>(ViewSalePositionsBonuses.class, "newProductIcon");

  /**
   * Same String-to-list mapping as image, sharing the adapter's single StoreAsStringConverter.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsBonuses.class, "pricePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ViewSalePositionsBonuses_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
      }
    });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsBonuses.class, "discountPromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ViewSalePositionsBonuses_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
      }
    });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsBonuses.class, "packagePromotions", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ViewSalePositionsBonuses_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
      }
    });

  public static final Property<String> promotionId = new Property<>(ViewSalePositionsBonuses.class, "promotionId");

  public static final Property<String> wareId = new Property<>(ViewSalePositionsBonuses.class, "wareId");

  public static final Property<String> promotionKind = new Property<>(ViewSalePositionsBonuses.class, "promotionKind");

  public static final Property<String> promotionType = new Property<>(ViewSalePositionsBonuses.class, "promotionType");

  public static final Property<String> packageType = new Property<>(ViewSalePositionsBonuses.class, "packageType");

  public static final Property<String> validFrom = new Property<>(ViewSalePositionsBonuses.class, "validFrom");

  public static final Property<Float> promoPrice = new Property<>(ViewSalePositionsBonuses.class, "promoPrice");

  public static final Property<String> box = new Property<>(ViewSalePositionsBonuses.class, "box");

  public static final Property<Boolean> stablePricesWLC = new Property<>(ViewSalePositionsBonuses.class, "stablePricesWLC");

  /**
   * One converter per adapter instance, reached both by wareName's getter and directly in
   * getPrimaryConditionClause and loadFromCursor.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * A single instance shared by all four list columns, so any state it holds would be seen by
   * every one of them.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The database definition is handed to ModelViewAdapter, which ties this view to that database.
   */
  public ViewSalePositionsBonuses_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewSalePositionsBonuses> getModelClass() {
    return ViewSalePositionsBonuses.class;
  }

  @Override
  public final String getCreationQuery() {
    // The view's columns come from whatever SQL QUERY builds; loadFromCursor looks each column up
    // by name, so a column renamed there silently falls back to its default here.
    return ViewSalePositionsBonuses.QUERY.getQuery();
  }

  @Override
  public final ViewSalePositionsBonuses newInstance() {
    return new ViewSalePositionsBonuses();
  }

  /**
   * Builds SELECT COUNT(*) FROM the view WHERE every column equals the model's value, and reports
   * whether that count is above zero. With no key columns, a model matches only if some row agrees
   * on all fields.
   */
  @Override
  public final boolean exists(ViewSalePositionsBonuses model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ViewSalePositionsBonuses.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewSalePositionsBonuses model) {
    // The view has no primary key here, so identity is the AND of every column. For example, two
    // rows that differ only in promoPrice are treated as different models. The order of the and
    // calls only sets the order of terms in the SQL.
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
    // The model's value is converted here by hand and compared through invertProperty, which gives
    // the raw String column. That keeps the value from being converted a second time by the
    // property's own converter. A null wareName skips the converter and compares against null.
    clause.and(wareName.invertProperty().eq(model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // Converts the List<String> to its stored String form so the test compares like with like; a
    // null list compares against null without calling the converter.
    clause.and(image.invertProperty().eq(model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null));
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
    // The three promotion lists follow the same pattern as image, each converted on its own
    // through the shared StoreAsStringConverter.
    clause.and(pricePromotions.invertProperty().eq(model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null));
    clause.and(discountPromotions.invertProperty().eq(model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null));
    clause.and(packagePromotions.invertProperty().eq(model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null));
    clause.and(promotionId.eq(model.promotionId));
    clause.and(wareId.eq(model.wareId));
    clause.and(promotionKind.eq(model.promotionKind));
    clause.and(promotionType.eq(model.promotionType));
    clause.and(packageType.eq(model.packageType));
    clause.and(validFrom.eq(model.validFrom));
    clause.and(promoPrice.eq(model.promoPrice));
    clause.and(box.eq(model.box));
    clause.and(stablePricesWLC.eq(model.stablePricesWLC));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSalePositionsBonuses model) {
    // DBFlow's OrDefault readers look the column up by name and return a default when it is
    // missing or NULL: 0 for the numeric readers and null for getStringOrDefault. A view without a
    // rebate column thus leaves rebate at 0, not an error.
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
    // getColumnIndex gives -1 when the view has no such column. Both that case and a NULL value
    // hand null to the converter, so the converter alone decides what an absent wareName becomes
    // in the model.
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
    // Same pattern as wareName: only a present, non-NULL column reaches getModelValue as a string,
    // and every other case passes null to StoreAsStringConverter.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Booleans are read with getBoolean only when the column exists and is not NULL. Otherwise the
    // field is set to false, so a missing column and a NULL both read as false.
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
    // Same presence and null test as tv; a row with hasCoupons NULL loads as false.
    int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
    if (index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
      model.hasCoupons = cursor.getBoolean(index_hasCoupons);
    } else {
      model.hasCoupons = false;
    }
    // The three icon flags each repeat the tv pattern, so each one defaults to false when absent
    // or NULL.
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
    // Each promotion list is decoded separately from its own column. A NULL in one list column
    // does not affect the others, and each one passes null to the converter.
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
    // The remaining string and float columns use the OrDefault readers, so a missing promoPrice
    // loads as 0 and a missing box loads as null.
    model.promotionId = cursor.getStringOrDefault("promotionId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.promotionKind = cursor.getStringOrDefault("promotionKind");
    model.promotionType = cursor.getStringOrDefault("promotionType");
    model.packageType = cursor.getStringOrDefault("packageType");
    model.validFrom = cursor.getStringOrDefault("validFrom");
    model.promoPrice = cursor.getFloatOrDefault("promoPrice");
    model.box = cursor.getStringOrDefault("box");
    // The last Boolean column, read the same way as tv, with false for a missing column or a NULL.
    int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
    if (index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
      model.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
    } else {
      model.stablePricesWLC = false;
    }
  }

  @Override
  public final String getViewName() {
    // DBFlow uses this name for the view; it repeats the VIEW_NAME literal and must stay equal to
    // it.
    return "ViewSalePositionsBonuses";
  }
}
