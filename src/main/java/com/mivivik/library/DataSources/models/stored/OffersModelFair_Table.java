/*
 * Maps OffersModelFair objects to and from rows of a 46-column SQLite table keyed by the text
 * column wareId, as a DBFlow ModelAdapter. Static Property constants name each column for query
 * building, while the adapter instance owns the two converters that turn wareName and the four
 * list columns into stored text and back. Writes go through bindToInsertValues or one of the
 * bind*Statement methods, which fill the placeholders of the SQL strings returned at the end of
 * the class; reads go through loadFromCursor. Placeholders are matched by position, not by name,
 * so a column added, removed or reordered must be changed in every list here at once: the
 * constants, ALL_COLUMN_PROPERTIES, getProperty, the bind methods, loadFromCursor and all four SQL
 * strings.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * The converter getters below reach this class's instance fields by asking FlowManager for the
 * adapter registered for OffersModelFair and casting it to this type.
 */
public final class OffersModelFair_Table extends ModelAdapter<OffersModelFair> {

  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<String>(OffersModelFair.class, "wareId");

  /**
   * Float columns such as this one are declared REAL in getCreationQuery, bound through bindDouble
   * (the float is widened on write) and read back with getFloatOrDefault.
   */
  public static final Property<Float> rebate = new Property<Float>(OffersModelFair.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(OffersModelFair.class, "nettoPrice");

  /**
   * Kept as TEXT and passed through unchanged by bindStringOrNull; this adapter does no parsing or
   * formatting of it.
   */
  public static final Property<String> date = new Property<String>(OffersModelFair.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(OffersModelFair.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(OffersModelFair.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(OffersModelFair.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(OffersModelFair.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(OffersModelFair.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(OffersModelFair.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(OffersModelFair.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(OffersModelFair.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(OffersModelFair.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(OffersModelFair.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(OffersModelFair.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(OffersModelFair.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(OffersModelFair.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(OffersModelFair.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(OffersModelFair.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(OffersModelFair.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(OffersModelFair.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(OffersModelFair.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(OffersModelFair.class, "type");

  /**
   * The converter is not held statically: the getter looks up the registered adapter for the model
   * class and returns its typeConverterNormalizedString, so conditions built from this property
   * use the same converter instance as the bind and load methods.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<>(OffersModelFair.class, "wareName",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast succeeds only while FlowManager returns an OffersModelFair_Table for the
          // class passed in; any other adapter type there would raise a ClassCastException.
          return (((OffersModelFair_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString);
        }
      });

  /**
   * Bound with bindLong and read with getIntOrDefault, so a NULL or absent vat column loads as 0.
   */
  public static final Property<Integer> vat = new Property<Integer>(OffersModelFair.class, "vat");

  public static final Property<Float> weight = new Property<Float>(OffersModelFair.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(OffersModelFair.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(OffersModelFair.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(OffersModelFair.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(OffersModelFair.class, "ownBrand");

  /**
   * A List<String> kept in a single TEXT column; the conversion between list and text is left
   * entirely to StoreAsStringConverter.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<>(OffersModelFair.class, "image",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Returns the same converter instance that also serves pricePromotions,
          // discountPromotions and packagePromotions.
          return (((OffersModelFair_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter);
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<Double>(OffersModelFair.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(OffersModelFair.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(OffersModelFair.class, "offerTypeSecond");

  /**
   * Boolean columns are written as 1 or 0 into INTEGER columns; when read, a NULL value or a
   * column missing from the cursor gives false, the same as a stored 0.
   */
  public static final Property<Boolean> tv = new Property<Boolean>(OffersModelFair.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(OffersModelFair.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(OffersModelFair.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(OffersModelFair.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(OffersModelFair.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(OffersModelFair.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(OffersModelFair.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(OffersModelFair.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(OffersModelFair.class, "newProductIcon");

  /**
   * One of three promotion lists that share the image column's converter and its null handling on
   * both write and read.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<>(OffersModelFair.class,
      "pricePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return (((OffersModelFair_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter);
        }
      });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<>(OffersModelFair.class,
      "discountPromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return (((OffersModelFair_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter);
        }
      });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<>(OffersModelFair.class,
      "packagePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return (((OffersModelFair_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter);
        }
      });

  /**
   * Order here matches the insert column list and getCreationQuery: the entry at index i is bound
   * at position i + 1 + start in bindToInsertStatement, so wareName, the 24th entry, is bound at
   * 24 + start.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId, rebate, nettoPrice,
      date, packageAmount, measurementUnit, saleUnit, sapCategory, packageEanCode, wareEanCode, contractorId, manufacturerBrand, executingBranch, palletUnit, palletPackage, palletWeight, sapSubcategory, sapSubcategoryId,
      manufacturerId, manufacturerName, threshold, budgetPromotionId, type, wareName, vat, weight, layerUnits, layerPackages, dimension, ownBrand,
      image, fairPriceNetto, fairPromotion, offerTypeSecond, tv, capacityNetto, capacityUnit, offerPromotionId, deluxePromotionId,
      hasCoupons, fairPromotionIcon, limitedAccessIcon, newProductIcon, pricePromotions, discountPromotions, packagePromotions};

  /**
   * Created with the adapter, before the constructor body runs; it converts wareName in both
   * directions and is also what the wareName property's getter returns.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();
  /**
   * One instance handles image and all three promotion lists on both write and read, so any state
   * it keeps is shared across those four columns.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();


  /**
   * Passes the definition straight to ModelAdapter; the only other setup is the two converter
   * fields.
   */
  public OffersModelFair_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OffersModelFair> getModelClass() {
    return OffersModelFair.class;
  }

  @Override
  public final OffersModelFair newInstance() {
    return new OffersModelFair();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks so it matches the case labels, e.g. wareId becomes `wareId`;
    // a name that already has backticks matches as it stands.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // String switch is case-sensitive, so `WareId` or `wareid` fall through to the default branch.
    switch (columnName) {
      case "`wareId`": {
        return wareId;
      }
      case "`rebate`": {
        return rebate;
      }
      case "`nettoPrice`": {
        return nettoPrice;
      }
      case "`date`": {
        return date;
      }
      case "`packageAmount`": {
        return packageAmount;
      }
      case "`measurementUnit`": {
        return measurementUnit;
      }
      case "`saleUnit`": {
        return saleUnit;
      }
      case "`sapCategory`": {
        return sapCategory;
      }
      case "`packageEanCode`": {
        return packageEanCode;
      }
      case "`wareEanCode`": {
        return wareEanCode;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`manufacturerBrand`": {
        return manufacturerBrand;
      }
      case "`executingBranch`": {
        return executingBranch;
      }
      case "`palletUnit`": {
        return palletUnit;
      }
      case "`palletPackage`": {
        return palletPackage;
      }
      case "`palletWeight`": {
        return palletWeight;
      }
      case "`sapSubcategory`": {
        return sapSubcategory;
      }
      case "`sapSubcategoryId`": {
        return sapSubcategoryId;
      }
      case "`manufacturerId`": {
        return manufacturerId;
      }
      case "`manufacturerName`": {
        return manufacturerName;
      }
      case "`threshold`": {
        return threshold;
      }
      case "`budgetPromotionId`": {
        return budgetPromotionId;
      }
      case "`type`": {
        return type;
      }
      case "`wareName`": {
        return wareName;
      }
      case "`vat`": {
        return vat;
      }
      case "`weight`": {
        return weight;
      }
      case "`layerUnits`": {
        return layerUnits;
      }
      case "`layerPackages`": {
        return layerPackages;
      }
      case "`dimension`": {
        return dimension;
      }
      case "`ownBrand`": {
        return ownBrand;
      }
      case "`image`": {
        return image;
      }
      case "`fairPriceNetto`": {
        return fairPriceNetto;
      }
      case "`fairPromotion`": {
        return fairPromotion;
      }
      case "`offerTypeSecond`": {
        return offerTypeSecond;
      }
      case "`tv`": {
        return tv;
      }
      case "`capacityNetto`": {
        return capacityNetto;
      }
      case "`capacityUnit`": {
        return capacityUnit;
      }
      case "`offerPromotionId`": {
        return offerPromotionId;
      }
      case "`deluxePromotionId`": {
        return deluxePromotionId;
      }
      case "`hasCoupons`": {
        return hasCoupons;
      }
      case "`fairPromotionIcon`": {
        return fairPromotionIcon;
      }
      case "`limitedAccessIcon`": {
        return limitedAccessIcon;
      }
      case "`newProductIcon`": {
        return newProductIcon;
      }
      case "`pricePromotions`": {
        return pricePromotions;
      }
      case "`discountPromotions`": {
        return discountPromotions;
      }
      case "`packagePromotions`": {
        return packagePromotions;
      }
      // Any name not among the 46 columns, including a column of another table, ends here with an
      // IllegalArgumentException rather than a null result.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself, not a copy, so every caller shares the one instance.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OffersModelFair model) {
    // Keys carry backticks like the SQL strings, and each of the 46 columns is put, so a null
    // field is stored as SQL NULL instead of being left out.
    values.put("`wareId`", model.wareId);
    values.put("`rebate`", model.rebate);
    values.put("`nettoPrice`", model.nettoPrice);
    values.put("`date`", model.date);
    values.put("`packageAmount`", model.packageAmount);
    values.put("`measurementUnit`", model.measurementUnit);
    values.put("`saleUnit`", model.saleUnit);
    values.put("`sapCategory`", model.sapCategory);
    values.put("`packageEanCode`", model.packageEanCode);
    values.put("`wareEanCode`", model.wareEanCode);
    values.put("`contractorId`", model.contractorId);
    values.put("`manufacturerBrand`", model.manufacturerBrand);
    values.put("`executingBranch`", model.executingBranch);
    values.put("`palletUnit`", model.palletUnit);
    values.put("`palletPackage`", model.palletPackage);
    values.put("`palletWeight`", model.palletWeight);
    values.put("`sapSubcategory`", model.sapSubcategory);
    values.put("`sapSubcategoryId`", model.sapSubcategoryId);
    values.put("`manufacturerId`", model.manufacturerId);
    values.put("`manufacturerName`", model.manufacturerName);
    values.put("`threshold`", model.threshold);
    values.put("`budgetPromotionId`", model.budgetPromotionId);
    values.put("`type`", model.type);
    // The converter is consulted only for a non-null name; a null wareName is stored as NULL
    // without it, unlike loadFromCursor, which hands null to the converter.
    values.put("`wareName`", model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    values.put("`vat`", model.vat);
    values.put("`weight`", model.weight);
    values.put("`layerUnits`", model.layerUnits);
    values.put("`layerPackages`", model.layerPackages);
    values.put("`dimension`", model.dimension);
    values.put("`ownBrand`", model.ownBrand);
    // Same null guard as wareName: a null list never reaches StoreAsStringConverter and becomes
    // NULL in the row.
    values.put("`image`", model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    values.put("`fairPriceNetto`", model.fairPriceNetto);
    values.put("`fairPromotion`", model.fairPromotion);
    values.put("`offerTypeSecond`", model.offerTypeSecond);
    // Booleans have no ContentValues column type of their own here, so true is stored as 1 and
    // false as 0.
    values.put("`tv`", model.tv ? 1 : 0);
    values.put("`capacityNetto`", model.capacityNetto);
    values.put("`capacityUnit`", model.capacityUnit);
    values.put("`offerPromotionId`", model.offerPromotionId);
    values.put("`deluxePromotionId`", model.deluxePromotionId);
    values.put("`hasCoupons`", model.hasCoupons ? 1 : 0);
    values.put("`fairPromotionIcon`", model.fairPromotionIcon ? 1 : 0);
    values.put("`limitedAccessIcon`", model.limitedAccessIcon ? 1 : 0);
    values.put("`newProductIcon`", model.newProductIcon ? 1 : 0);
    values.put("`pricePromotions`", model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    values.put("`discountPromotions`", model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    values.put("`packagePromotions`", model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OffersModelFair model, int start) {
    // Each position is the column's 1-based place in the INSERT column list plus start; with start
    // 0 wareId binds at 1 and packagePromotions at 46, with start 3 they bind at 4 and 49.
    statement.bindStringOrNull(1 + start, model.wareId);
    // Float fields go through bindDouble, matching the REAL column type; there is no separate
    // float binding.
    statement.bindDouble(2 + start, model.rebate);
    statement.bindDouble(3 + start, model.nettoPrice);
    statement.bindStringOrNull(4 + start, model.date);
    statement.bindDouble(5 + start, model.packageAmount);
    statement.bindStringOrNull(6 + start, model.measurementUnit);
    statement.bindDouble(7 + start, model.saleUnit);
    statement.bindStringOrNull(8 + start, model.sapCategory);
    statement.bindStringOrNull(9 + start, model.packageEanCode);
    statement.bindStringOrNull(10 + start, model.wareEanCode);
    statement.bindStringOrNull(11 + start, model.contractorId);
    statement.bindStringOrNull(12 + start, model.manufacturerBrand);
    statement.bindStringOrNull(13 + start, model.executingBranch);
    statement.bindDouble(14 + start, model.palletUnit);
    statement.bindDouble(15 + start, model.palletPackage);
    statement.bindDouble(16 + start, model.palletWeight);
    statement.bindStringOrNull(17 + start, model.sapSubcategory);
    statement.bindStringOrNull(18 + start, model.sapSubcategoryId);
    statement.bindStringOrNull(19 + start, model.manufacturerId);
    statement.bindStringOrNull(20 + start, model.manufacturerName);
    statement.bindDouble(21 + start, model.threshold);
    statement.bindStringOrNull(22 + start, model.budgetPromotionId);
    statement.bindStringOrNull(23 + start, model.type);
    // Null guard before conversion; bindStringOrNull then writes NULL for the absent case.
    statement.bindStringOrNull(24 + start, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    // The int is widened to long for bindLong; read back with getIntOrDefault.
    statement.bindLong(25 + start, model.vat);
    statement.bindDouble(26 + start, model.weight);
    statement.bindDouble(27 + start, model.layerUnits);
    statement.bindDouble(28 + start, model.layerPackages);
    statement.bindStringOrNull(29 + start, model.dimension);
    statement.bindStringOrNull(30 + start, model.ownBrand);
    statement.bindStringOrNull(31 + start, model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    statement.bindDouble(32 + start, model.fairPriceNetto);
    statement.bindStringOrNull(33 + start, model.fairPromotion);
    statement.bindLong(34 + start, model.offerTypeSecond);
    // 1L or 0L so the INTEGER column holds the same values that bindToInsertValues writes.
    statement.bindLong(35 + start, model.tv ? 1L : 0L);
    statement.bindDouble(36 + start, model.capacityNetto);
    statement.bindStringOrNull(37 + start, model.capacityUnit);
    statement.bindLong(38 + start, model.offerPromotionId);
    statement.bindStringOrNull(39 + start, model.deluxePromotionId);
    statement.bindLong(40 + start, model.hasCoupons ? 1L : 0L);
    statement.bindLong(41 + start, model.fairPromotionIcon ? 1L : 0L);
    statement.bindLong(42 + start, model.limitedAccessIcon ? 1L : 0L);
    statement.bindLong(43 + start, model.newProductIcon ? 1L : 0L);
    statement.bindStringOrNull(44 + start, model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    statement.bindStringOrNull(45 + start, model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    // Position 46 + start fills the last placeholder of the INSERT, so the statement has exactly
    // as many values as columns.
    statement.bindStringOrNull(46 + start, model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OffersModelFair model) {
    // Positions 1 to 46 match the SET list of getUpdateStatementQuery in column order, with no
    // start offset.
    statement.bindStringOrNull(1, model.wareId);
    statement.bindDouble(2, model.rebate);
    statement.bindDouble(3, model.nettoPrice);
    statement.bindStringOrNull(4, model.date);
    statement.bindDouble(5, model.packageAmount);
    statement.bindStringOrNull(6, model.measurementUnit);
    statement.bindDouble(7, model.saleUnit);
    statement.bindStringOrNull(8, model.sapCategory);
    statement.bindStringOrNull(9, model.packageEanCode);
    statement.bindStringOrNull(10, model.wareEanCode);
    statement.bindStringOrNull(11, model.contractorId);
    statement.bindStringOrNull(12, model.manufacturerBrand);
    statement.bindStringOrNull(13, model.executingBranch);
    statement.bindDouble(14, model.palletUnit);
    statement.bindDouble(15, model.palletPackage);
    statement.bindDouble(16, model.palletWeight);
    statement.bindStringOrNull(17, model.sapSubcategory);
    statement.bindStringOrNull(18, model.sapSubcategoryId);
    statement.bindStringOrNull(19, model.manufacturerId);
    statement.bindStringOrNull(20, model.manufacturerName);
    statement.bindDouble(21, model.threshold);
    statement.bindStringOrNull(22, model.budgetPromotionId);
    statement.bindStringOrNull(23, model.type);
    statement.bindStringOrNull(24, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindLong(25, model.vat);
    statement.bindDouble(26, model.weight);
    statement.bindDouble(27, model.layerUnits);
    statement.bindDouble(28, model.layerPackages);
    statement.bindStringOrNull(29, model.dimension);
    statement.bindStringOrNull(30, model.ownBrand);
    statement.bindStringOrNull(31, model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    statement.bindDouble(32, model.fairPriceNetto);
    statement.bindStringOrNull(33, model.fairPromotion);
    statement.bindLong(34, model.offerTypeSecond);
    statement.bindLong(35, model.tv ? 1L : 0L);
    statement.bindDouble(36, model.capacityNetto);
    statement.bindStringOrNull(37, model.capacityUnit);
    statement.bindLong(38, model.offerPromotionId);
    statement.bindStringOrNull(39, model.deluxePromotionId);
    statement.bindLong(40, model.hasCoupons ? 1L : 0L);
    statement.bindLong(41, model.fairPromotionIcon ? 1L : 0L);
    statement.bindLong(42, model.limitedAccessIcon ? 1L : 0L);
    statement.bindLong(43, model.newProductIcon ? 1L : 0L);
    statement.bindStringOrNull(44, model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    statement.bindStringOrNull(45, model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    statement.bindStringOrNull(46, model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
    // Position 47 fills WHERE `wareId`=?. Because positions 1 and 47 both take model.wareId, the
    // update finds the row by the model's current key and writes that same key back; after
    // changing model.wareId from A to B, the row with B is updated (if any) and the row with A is
    // left untouched.
    statement.bindStringOrNull(47, model.wareId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OffersModelFair model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the row whose wareId equals
    // the model's is removed.
    statement.bindStringOrNull(1, model.wareId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OffersModelFair model) {
    // The *OrDefault reads look the column up by name; when it is missing from the cursor or NULL
    // they return null for strings and 0 for numbers instead of throwing.
    model.wareId = cursor.getStringOrDefault("wareId");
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
    // Index is looked up by hand because the converted value needs an explicit check;
    // getColumnIndex returns -1 when the query's projection lacks this column.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // A missing column and a stored NULL both reach the converter as null, so the model cannot
      // tell the two cases apart.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same pattern as wareName, with StoreAsStringConverter deciding what list, if any, an absent
    // value becomes.
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // getBoolean turns the stored 1 or 0 back into true or false; the else branch sets false
    // explicitly, so a model reused across rows does not keep an earlier value.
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
    // Same pattern as tv, repeated below for the three icon flags: absent or NULL means false.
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
    // The three promotion lists below follow the image pattern: a non-null text goes through the
    // converter, otherwise the converter is given null.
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
  }

  @Override
  public final boolean exists(OffersModelFair model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause, i.e. rows whose wareId equals the model's, and
    // uses hasData on that count query to report whether such a row is stored.
    return SQLite.selectCountOf()
        .from(OffersModelFair.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OffersModelFair model) {
    // Starts an empty condition group; wareId is the only key column, so one equality condition
    // fully identifies a row.
    OperatorGroup clause = OperatorGroup.clause();
    // Same key that bindToDeleteStatement and the update's WHERE placeholder use, so exists,
    // update and delete all address the same row.
    clause.and(wareId.eq(model.wareId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so changing a column or its type here does
    // not change a table already on the device; the column order must stay in step with the INSERT
    // and UPDATE strings and the bind methods.
    return "CREATE TABLE IF NOT EXISTS `OffersModelFair`(`wareId` TEXT, `rebate` REAL, `nettoPrice` REAL, `date` TEXT, `packageAmount` REAL, `measurementUnit` TEXT, `saleUnit` REAL, `sapCategory` TEXT, `packageEanCode` TEXT, `wareEanCode` TEXT, `contractorId` TEXT, `manufacturerBrand` TEXT, `executingBranch` TEXT, `palletUnit` REAL, `palletPackage` REAL, `palletWeight` REAL, `sapSubcategory` TEXT, `sapSubcategoryId` TEXT, `manufacturerId` TEXT, `manufacturerName` TEXT, `threshold` REAL, `budgetPromotionId` TEXT, `type` TEXT, `wareName` TEXT, `vat` INTEGER, `weight` REAL, `layerUnits` REAL, `layerPackages` REAL, `dimension` TEXT, `ownBrand` TEXT, `image` TEXT, `fairPriceNetto` REAL, `fairPromotion` TEXT, `offerTypeSecond` INTEGER, `tv` INTEGER, `capacityNetto` REAL, `capacityUnit` TEXT, `offerPromotionId` INTEGER, `deluxePromotionId` TEXT, `hasCoupons` INTEGER, `fairPromotionIcon` INTEGER, `limitedAccessIcon` INTEGER, `newProductIcon` INTEGER, `pricePromotions` TEXT, `discountPromotions` TEXT, `packagePromotions` TEXT, PRIMARY KEY(`wareId`))";
  }

  @Override
  public final String getTableName() {
    // Backticks let the name be used directly inside SQL text.
    return "`OffersModelFair`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 47 placeholders: 46 in SET in column order and one for the WHERE key, matching the
    // positions bound in bindToUpdateStatement.
    return "UPDATE `OffersModelFair` SET `wareId`=?,`rebate`=?,`nettoPrice`=?,`date`=?,`packageAmount`=?,`measurementUnit`=?,`saleUnit`=?,`sapCategory`=?,`packageEanCode`=?,`wareEanCode`=?,`contractorId`=?,`manufacturerBrand`=?,`executingBranch`=?,`palletUnit`=?,`palletPackage`=?,`palletWeight`=?,`sapSubcategory`=?,`sapSubcategoryId`=?,`manufacturerId`=?,`manufacturerName`=?,`threshold`=?,`budgetPromotionId`=?,`type`=?,`wareName`=?,`vat`=?,`weight`=?,`layerUnits`=?,`layerPackages`=?,`dimension`=?,`ownBrand`=?,`image`=?,`fairPriceNetto`=?,`fairPromotion`=?,`offerTypeSecond`=?,`tv`=?,`capacityNetto`=?,`capacityUnit`=?,`offerPromotionId`=?,`deluxePromotionId`=?,`hasCoupons`=?,`fairPromotionIcon`=?,`limitedAccessIcon`=?,`newProductIcon`=?,`pricePromotions`=?,`discountPromotions`=?,`packagePromotions`=? WHERE `wareId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, filled with model.wareId by bindToDeleteStatement.
    return "DELETE FROM `OffersModelFair` WHERE `wareId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // A plain INSERT with 46 placeholders and no conflict clause, so a second row with an existing
    // wareId violates the primary key instead of replacing it.
    return "INSERT INTO `OffersModelFair`(`wareId`,`rebate`,`nettoPrice`,`date`,`packageAmount`,`measurementUnit`,`saleUnit`,`sapCategory`,`packageEanCode`,`wareEanCode`,`contractorId`,`manufacturerBrand`,`executingBranch`,`palletUnit`,`palletPackage`,`palletWeight`,`sapSubcategory`,`sapSubcategoryId`,`manufacturerId`,`manufacturerName`,`threshold`,`budgetPromotionId`,`type`,`wareName`,`vat`,`weight`,`layerUnits`,`layerPackages`,`dimension`,`ownBrand`,`image`,`fairPriceNetto`,`fairPromotion`,`offerTypeSecond`,`tv`,`capacityNetto`,`capacityUnit`,`offerPromotionId`,`deluxePromotionId`,`hasCoupons`,`fairPromotionIcon`,`limitedAccessIcon`,`newProductIcon`,`pricePromotions`,`discountPromotions`,`packagePromotions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
