/*
 * Maps ViewSalePositionsInternal2Table objects to and from the SQLite table of the same name for
 * DBFlow. The table has 53 columns, and each row is keyed by the pair wareId and promotionId. The
 * static Property constants name each column for query building, getProperty resolves a column
 * name to one of them, and ALL_COLUMN_PROPERTIES lists them all in table order. Writes go through
 * bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, which fill the SQL strings
 * returned at the end of the class; loadFromCursor reads a row back into an object. Five columns
 * pass through the two converter instances this adapter holds, and both inserts and updates
 * replace any row that already has the same key.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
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
 * The two converter fields below are instance fields, while the column properties are static. So
 * each TypeConvertedProperty getter has to fetch the adapter instance that FlowManager holds for
 * the model class to reach a converter. All five converted columns therefore use whichever adapter
 * object FlowManager has for this model.
 */
public final class ViewSalePositionsInternal2Table_Table extends ModelAdapter<ViewSalePositionsInternal2Table> {
  /**
   * The database conversion holder for the {@link ViewSalePositionsInternal2Table#wareName}.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * The database conversion holder for the {@link ViewSalePositionsInternal2Table#image}.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Each Property pairs the model class with a bare column name, such as "wareId". Queries built
   * from these constants, like the wareId.eq(...) in getPrimaryConditionClause, name their columns
   * through them, so a name here must match the name used in getCreationQuery.
   */
  public static final Property<String> wareId = new Property<String>(ViewSalePositionsInternal2Table.class, "wareId");

  /**
   * Float, Double and Integer properties line up with the REAL and INTEGER column types in
   * getCreationQuery. Floats and doubles are written with bindDouble and read back with
   * getFloatOrDefault or getDoubleOrDefault, so a changed type must be changed in all four places.
   */
  public static final Property<Float> rebate = new Property<Float>(ViewSalePositionsInternal2Table.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(ViewSalePositionsInternal2Table.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(ViewSalePositionsInternal2Table.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(ViewSalePositionsInternal2Table.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(ViewSalePositionsInternal2Table.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(ViewSalePositionsInternal2Table.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(ViewSalePositionsInternal2Table.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(ViewSalePositionsInternal2Table.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(ViewSalePositionsInternal2Table.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(ViewSalePositionsInternal2Table.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(ViewSalePositionsInternal2Table.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(ViewSalePositionsInternal2Table.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(ViewSalePositionsInternal2Table.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(ViewSalePositionsInternal2Table.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(ViewSalePositionsInternal2Table.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(ViewSalePositionsInternal2Table.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(ViewSalePositionsInternal2Table.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(ViewSalePositionsInternal2Table.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(ViewSalePositionsInternal2Table.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(ViewSalePositionsInternal2Table.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(ViewSalePositionsInternal2Table.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(ViewSalePositionsInternal2Table.class, "type");

  /**
   * wareName is the only column using the NormalizedString converter. Both type arguments are
   * String, yet every write and read of this column still passes through the converter's
   * getDBValue and getModelValue, so the value stored can differ from the field value.
   */
  public static final TypeConvertedProperty<String,String> wareName = new TypeConvertedProperty<String, String>(ViewSalePositionsInternal2Table.class, "wareName",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // This cast assumes the adapter FlowManager returns for the model class is this class.
          // If another adapter were registered for ViewSalePositionsInternal2Table, the cast would
          // throw ClassCastException.
          return ((ViewSalePositionsInternal2Table_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
        }
      });

  public static final Property<Integer> vat = new Property<Integer>(ViewSalePositionsInternal2Table.class, "vat");

  public static final Property<Float> weight = new Property<Float>(ViewSalePositionsInternal2Table.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(ViewSalePositionsInternal2Table.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(ViewSalePositionsInternal2Table.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(ViewSalePositionsInternal2Table.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(ViewSalePositionsInternal2Table.class, "ownBrand");

  /**
   * image holds a List<String> in the model and TEXT in the table. The StoreAsStringConverter
   * turns the list into one string on write and back into a list on read, and that string form is
   * what any query on this column compares against.
   */
  public static final TypeConvertedProperty<String,List<String>> image = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsInternal2Table.class, "image",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewSalePositionsInternal2Table_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<Double>(ViewSalePositionsInternal2Table.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(ViewSalePositionsInternal2Table.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(ViewSalePositionsInternal2Table.class, "offerTypeSecond");

  /**
   * tv is one of six Boolean columns, alongside hasCoupons, fairPromotionIcon, limitedAccessIcon,
   * newProductIcon and stablePricesWLC. All six are stored as INTEGER 1 or 0, and a missing or
   * NULL value reads back as false.
   */
  public static final Property<Boolean> tv = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(ViewSalePositionsInternal2Table.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(ViewSalePositionsInternal2Table.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(ViewSalePositionsInternal2Table.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(ViewSalePositionsInternal2Table.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "newProductIcon");

  /**
   * pricePromotions, discountPromotions and packagePromotions use the same StoreAsStringConverter
   * instance as image. A change to that converter's format therefore affects all four list columns
   * and any rows already stored in them.
   */
  public static final TypeConvertedProperty<String,List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsInternal2Table.class, "pricePromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewSalePositionsInternal2Table_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String,List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsInternal2Table.class, "discountPromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewSalePositionsInternal2Table_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final TypeConvertedProperty<String,List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(ViewSalePositionsInternal2Table.class, "packagePromotions",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ViewSalePositionsInternal2Table_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  /**
   * promotionId is the second half of the composite primary key with wareId. The two together pick
   * out one row in update, delete and exists, so rows with the same wareId but different
   * promotionId values live side by side.
   */
  public static final Property<String> promotionId = new Property<String>(ViewSalePositionsInternal2Table.class, "promotionId");

  public static final Property<String> promotionKind = new Property<String>(ViewSalePositionsInternal2Table.class, "promotionKind");

  public static final Property<String> promotionType = new Property<String>(ViewSalePositionsInternal2Table.class, "promotionType");

  public static final Property<String> packageType = new Property<String>(ViewSalePositionsInternal2Table.class, "packageType");

  public static final Property<String> validFrom = new Property<String>(ViewSalePositionsInternal2Table.class, "validFrom");

  public static final Property<String> box = new Property<String>(ViewSalePositionsInternal2Table.class, "box");

  public static final Property<Boolean> stablePricesWLC = new Property<Boolean>(ViewSalePositionsInternal2Table.class, "stablePricesWLC");

  /**
   * The order of this array is the table's column order: wareId first, stablePricesWLC at position
   * 53. It matches the column list in getCompiledStatementQuery and the bind indices in the bind
   * methods, so adding or moving a column means changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId,rebate,nettoPrice,date,packageAmount,measurementUnit,saleUnit,sapCategory,packageEanCode,wareEanCode,contractorId,manufacturerBrand,executingBranch,palletUnit,palletPackage,palletWeight,sapSubcategory,sapSubcategoryId,manufacturerId,manufacturerName,threshold,budgetPromotionId,type,wareName,vat,weight,layerUnits,layerPackages,dimension,ownBrand,image,fairPriceNetto,fairPromotion,offerTypeSecond,tv,capacityNetto,capacityUnit,offerPromotionId,deluxePromotionId,hasCoupons,fairPromotionIcon,limitedAccessIcon,newProductIcon,pricePromotions,discountPromotions,packagePromotions,promotionId,promotionKind,promotionType,packageType,validFrom,box,stablePricesWLC};

  /**
   * The DatabaseDefinition is handed to ModelAdapter, which ties this adapter to one database; the
   * class holds no further state of its own beyond the two converters.
   */
  public ViewSalePositionsInternal2Table_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewSalePositionsInternal2Table> getModelClass() {
    return ViewSalePositionsInternal2Table.class;
  }

  @Override
  public final ViewSalePositionsInternal2Table newInstance() {
    return new ViewSalePositionsInternal2Table();
  }

  /**
   * REPLACE on update matches the UPDATE OR REPLACE in getUpdateStatementQuery. An update that
   * would collide with another row's wareId and promotionId pair removes that row instead of
   * failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * REPLACE on insert matches INSERT OR REPLACE in getCompiledStatementQuery and the ON CONFLICT
   * REPLACE key in getCreationQuery. Inserting an object whose key already exists overwrites the
   * stored row rather than raising a constraint error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Resolves a column name to its Property so callers can look columns up by string. The name is
   * quoted first, so the bare "rebate" and the quoted "`rebate`" both end up as "`rebate`" and
   * return the rebate property.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Every case label is wrapped in backticks, so without this quoting step a bare column name
    // would match no case and fall through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      // Matching is exact and case sensitive: "`WareId`" would not match "`wareId`" and would
      // reach the default branch.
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
      case "`promotionId`": {
        return promotionId;
      }
      case "`promotionKind`": {
        return promotionKind;
      }
      case "`promotionType`": {
        return promotionType;
      }
      case "`packageType`": {
        return packageType;
      }
      case "`validFrom`": {
        return validFrom;
      }
      case "`box`": {
        return box;
      }
      case "`stablePricesWLC`": {
        return stablePricesWLC;
      }
      default: {
        // Any name that is not one of the 53 columns throws here instead of returning null, so a
        // caller mixing up columns from another table fails at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself, so a caller that changed its elements would change the
   * column list seen by every other user.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues under backticked column names for the ContentValues route of insertion. It
   * writes the same 53 columns as bindToInsertStatement, so the two must list the same columns to
   * give the same row.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ViewSalePositionsInternal2Table obj) {
    values.put("`wareId`", obj.wareId != null ? obj.wareId : null);
    // Numeric fields are put as they are, with no null check and no conversion, and the
    // ContentValues overload picked by the field's Java type decides how the value is stored.
    values.put("`rebate`", obj.rebate);
    values.put("`nettoPrice`", obj.nettoPrice);
    values.put("`date`", obj.date != null ? obj.date : null);
    values.put("`packageAmount`", obj.packageAmount);
    values.put("`measurementUnit`", obj.measurementUnit != null ? obj.measurementUnit : null);
    values.put("`saleUnit`", obj.saleUnit);
    values.put("`sapCategory`", obj.sapCategory != null ? obj.sapCategory : null);
    values.put("`packageEanCode`", obj.packageEanCode != null ? obj.packageEanCode : null);
    values.put("`wareEanCode`", obj.wareEanCode != null ? obj.wareEanCode : null);
    values.put("`contractorId`", obj.contractorId != null ? obj.contractorId : null);
    values.put("`manufacturerBrand`", obj.manufacturerBrand != null ? obj.manufacturerBrand : null);
    values.put("`executingBranch`", obj.executingBranch != null ? obj.executingBranch : null);
    values.put("`palletUnit`", obj.palletUnit);
    values.put("`palletPackage`", obj.palletPackage);
    values.put("`palletWeight`", obj.palletWeight);
    values.put("`sapSubcategory`", obj.sapSubcategory != null ? obj.sapSubcategory : null);
    values.put("`sapSubcategoryId`", obj.sapSubcategoryId != null ? obj.sapSubcategoryId : null);
    values.put("`manufacturerId`", obj.manufacturerId != null ? obj.manufacturerId : null);
    values.put("`manufacturerName`", obj.manufacturerName != null ? obj.manufacturerName : null);
    values.put("`threshold`", obj.threshold);
    values.put("`budgetPromotionId`", obj.budgetPromotionId != null ? obj.budgetPromotionId : null);
    values.put("`type`", obj.type != null ? obj.type : null);
    // The converter only runs for a non-null wareName; a null field is stored as SQL NULL without
    // consulting NormalizedString.
    values.put("`wareName`", obj.wareName != null ? typeConverterNormalizedString.getDBValue(obj.wareName) : null);
    values.put("`vat`", obj.vat);
    values.put("`weight`", obj.weight);
    values.put("`layerUnits`", obj.layerUnits);
    values.put("`layerPackages`", obj.layerPackages);
    values.put("`dimension`", obj.dimension != null ? obj.dimension : null);
    values.put("`ownBrand`", obj.ownBrand != null ? obj.ownBrand : null);
    // List columns follow the same rule: a null list becomes NULL, while a non-null list,
    // including an empty one, goes through getDBValue and is stored as whatever string the
    // converter returns.
    values.put("`image`", obj.image != null ? typeConverterStoreAsStringConverter.getDBValue(obj.image) : null);
    values.put("`fairPriceNetto`", obj.fairPriceNetto);
    values.put("`fairPromotion`", obj.fairPromotion != null ? obj.fairPromotion : null);
    values.put("`offerTypeSecond`", obj.offerTypeSecond);
    // Booleans become the integers 1 or 0 to suit the INTEGER column type; true for tv is stored
    // as 1.
    values.put("`tv`", obj.tv ? 1 : 0);
    values.put("`capacityNetto`", obj.capacityNetto);
    values.put("`capacityUnit`", obj.capacityUnit != null ? obj.capacityUnit : null);
    values.put("`offerPromotionId`", obj.offerPromotionId);
    values.put("`deluxePromotionId`", obj.deluxePromotionId != null ? obj.deluxePromotionId : null);
    values.put("`hasCoupons`", obj.hasCoupons ? 1 : 0);
    values.put("`fairPromotionIcon`", obj.fairPromotionIcon ? 1 : 0);
    values.put("`limitedAccessIcon`", obj.limitedAccessIcon ? 1 : 0);
    values.put("`newProductIcon`", obj.newProductIcon ? 1 : 0);
    values.put("`pricePromotions`", obj.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.pricePromotions) : null);
    values.put("`discountPromotions`", obj.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.discountPromotions) : null);
    values.put("`packagePromotions`", obj.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.packagePromotions) : null);
    values.put("`promotionId`", obj.promotionId != null ? obj.promotionId : null);
    values.put("`promotionKind`", obj.promotionKind != null ? obj.promotionKind : null);
    values.put("`promotionType`", obj.promotionType != null ? obj.promotionType : null);
    values.put("`packageType`", obj.packageType != null ? obj.packageType : null);
    values.put("`validFrom`", obj.validFrom != null ? obj.validFrom : null);
    values.put("`box`", obj.box != null ? obj.box : null);
    values.put("`stablePricesWLC`", obj.stablePricesWLC ? 1 : 0);
  }

  /**
   * Binds the 53 values into the INSERT OR REPLACE statement from getCompiledStatementQuery in
   * column order. The start offset shifts every index, so with start 0 wareId goes to index 1 and
   * stablePricesWLC to 53, and with start 2 they go to 3 and 55.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ViewSalePositionsInternal2Table obj, int start) {
    // bindStringOrNull writes SQL NULL for a null string instead of the text "null", which keeps
    // NULL key parts as NULL in the table.
    statement.bindStringOrNull(1 + start, obj.wareId);
    // Float columns such as rebate are widened to double here because the statement only offers
    // bindDouble for real values.
    statement.bindDouble(2 + start, obj.rebate);
    statement.bindDouble(3 + start, obj.nettoPrice);
    statement.bindStringOrNull(4 + start, obj.date);
    statement.bindDouble(5 + start, obj.packageAmount);
    statement.bindStringOrNull(6 + start, obj.measurementUnit);
    statement.bindDouble(7 + start, obj.saleUnit);
    statement.bindStringOrNull(8 + start, obj.sapCategory);
    statement.bindStringOrNull(9 + start, obj.packageEanCode);
    statement.bindStringOrNull(10 + start, obj.wareEanCode);
    statement.bindStringOrNull(11 + start, obj.contractorId);
    statement.bindStringOrNull(12 + start, obj.manufacturerBrand);
    statement.bindStringOrNull(13 + start, obj.executingBranch);
    statement.bindDouble(14 + start, obj.palletUnit);
    statement.bindDouble(15 + start, obj.palletPackage);
    statement.bindDouble(16 + start, obj.palletWeight);
    statement.bindStringOrNull(17 + start, obj.sapSubcategory);
    statement.bindStringOrNull(18 + start, obj.sapSubcategoryId);
    statement.bindStringOrNull(19 + start, obj.manufacturerId);
    statement.bindStringOrNull(20 + start, obj.manufacturerName);
    statement.bindDouble(21 + start, obj.threshold);
    statement.bindStringOrNull(22 + start, obj.budgetPromotionId);
    statement.bindStringOrNull(23 + start, obj.type);
    // A null wareName is bound as NULL without calling the converter, mirroring
    // bindToInsertValues; index 24 matches wareName's slot in the column list.
    statement.bindStringOrNull(24 + start, obj.wareName != null ? typeConverterNormalizedString.getDBValue(obj.wareName) : null);
    // vat is bound with bindLong, the statement's only integer binder, to match the INTEGER
    // column.
    statement.bindLong(25 + start, obj.vat);
    statement.bindDouble(26 + start, obj.weight);
    statement.bindDouble(27 + start, obj.layerUnits);
    statement.bindDouble(28 + start, obj.layerPackages);
    statement.bindStringOrNull(29 + start, obj.dimension);
    statement.bindStringOrNull(30 + start, obj.ownBrand);
    statement.bindStringOrNull(31 + start, obj.image != null ? typeConverterStoreAsStringConverter.getDBValue(obj.image) : null);
    statement.bindDouble(32 + start, obj.fairPriceNetto);
    statement.bindStringOrNull(33 + start, obj.fairPromotion);
    statement.bindLong(34 + start, obj.offerTypeSecond);
    // Booleans are bound as 1L or 0L, the same encoding bindToInsertValues uses, so rows written
    // by either path read back the same way.
    statement.bindLong(35 + start, obj.tv ? 1L : 0L);
    statement.bindDouble(36 + start, obj.capacityNetto);
    statement.bindStringOrNull(37 + start, obj.capacityUnit);
    statement.bindLong(38 + start, obj.offerPromotionId);
    statement.bindStringOrNull(39 + start, obj.deluxePromotionId);
    statement.bindLong(40 + start, obj.hasCoupons ? 1L : 0L);
    statement.bindLong(41 + start, obj.fairPromotionIcon ? 1L : 0L);
    statement.bindLong(42 + start, obj.limitedAccessIcon ? 1L : 0L);
    statement.bindLong(43 + start, obj.newProductIcon ? 1L : 0L);
    // The three promotion lists go to indices 44 to 46 as converter strings or NULL; their order
    // here must follow the column list in getCompiledStatementQuery.
    statement.bindStringOrNull(44 + start, obj.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.pricePromotions) : null);
    statement.bindStringOrNull(45 + start, obj.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.discountPromotions) : null);
    statement.bindStringOrNull(46 + start, obj.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.packagePromotions) : null);
    statement.bindStringOrNull(47 + start, obj.promotionId);
    statement.bindStringOrNull(48 + start, obj.promotionKind);
    statement.bindStringOrNull(49 + start, obj.promotionType);
    statement.bindStringOrNull(50 + start, obj.packageType);
    statement.bindStringOrNull(51 + start, obj.validFrom);
    statement.bindStringOrNull(52 + start, obj.box);
    // Index 53 plus start is the last slot, matching the 53rd placeholder in the compiled insert
    // query.
    statement.bindLong(53 + start, obj.stablePricesWLC ? 1L : 0L);
  }

  /**
   * Fills the UPDATE OR REPLACE from getUpdateStatementQuery. Indices 1 to 53 set every column in
   * table order, and 54 and 55 fill the WHERE clause with the key, for 55 placeholders in all.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ViewSalePositionsInternal2Table obj) {
    // Unlike the insert binding, indices are fixed and start at 1, because the update statement
    // has no leading parameters.
    statement.bindStringOrNull(1, obj.wareId);
    statement.bindDouble(2, obj.rebate);
    statement.bindDouble(3, obj.nettoPrice);
    statement.bindStringOrNull(4, obj.date);
    statement.bindDouble(5, obj.packageAmount);
    statement.bindStringOrNull(6, obj.measurementUnit);
    statement.bindDouble(7, obj.saleUnit);
    statement.bindStringOrNull(8, obj.sapCategory);
    statement.bindStringOrNull(9, obj.packageEanCode);
    statement.bindStringOrNull(10, obj.wareEanCode);
    statement.bindStringOrNull(11, obj.contractorId);
    statement.bindStringOrNull(12, obj.manufacturerBrand);
    statement.bindStringOrNull(13, obj.executingBranch);
    statement.bindDouble(14, obj.palletUnit);
    statement.bindDouble(15, obj.palletPackage);
    statement.bindDouble(16, obj.palletWeight);
    statement.bindStringOrNull(17, obj.sapSubcategory);
    statement.bindStringOrNull(18, obj.sapSubcategoryId);
    statement.bindStringOrNull(19, obj.manufacturerId);
    statement.bindStringOrNull(20, obj.manufacturerName);
    statement.bindDouble(21, obj.threshold);
    statement.bindStringOrNull(22, obj.budgetPromotionId);
    statement.bindStringOrNull(23, obj.type);
    // Encoding for converted and boolean columns is the same as in bindToInsertStatement, so an
    // updated row matches one inserted with the same field values.
    statement.bindStringOrNull(24, obj.wareName != null ? typeConverterNormalizedString.getDBValue(obj.wareName) : null);
    statement.bindLong(25, obj.vat);
    statement.bindDouble(26, obj.weight);
    statement.bindDouble(27, obj.layerUnits);
    statement.bindDouble(28, obj.layerPackages);
    statement.bindStringOrNull(29, obj.dimension);
    statement.bindStringOrNull(30, obj.ownBrand);
    statement.bindStringOrNull(31, obj.image != null ? typeConverterStoreAsStringConverter.getDBValue(obj.image) : null);
    statement.bindDouble(32, obj.fairPriceNetto);
    statement.bindStringOrNull(33, obj.fairPromotion);
    statement.bindLong(34, obj.offerTypeSecond);
    statement.bindLong(35, obj.tv ? 1L : 0L);
    statement.bindDouble(36, obj.capacityNetto);
    statement.bindStringOrNull(37, obj.capacityUnit);
    statement.bindLong(38, obj.offerPromotionId);
    statement.bindStringOrNull(39, obj.deluxePromotionId);
    statement.bindLong(40, obj.hasCoupons ? 1L : 0L);
    statement.bindLong(41, obj.fairPromotionIcon ? 1L : 0L);
    statement.bindLong(42, obj.limitedAccessIcon ? 1L : 0L);
    statement.bindLong(43, obj.newProductIcon ? 1L : 0L);
    statement.bindStringOrNull(44, obj.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.pricePromotions) : null);
    statement.bindStringOrNull(45, obj.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.discountPromotions) : null);
    statement.bindStringOrNull(46, obj.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(obj.packagePromotions) : null);
    statement.bindStringOrNull(47, obj.promotionId);
    statement.bindStringOrNull(48, obj.promotionKind);
    statement.bindStringOrNull(49, obj.promotionType);
    statement.bindStringOrNull(50, obj.packageType);
    statement.bindStringOrNull(51, obj.validFrom);
    statement.bindStringOrNull(52, obj.box);
    statement.bindLong(53, obj.stablePricesWLC ? 1L : 0L);
    // The WHERE key comes from the object's current wareId and promotionId, the same values
    // written in the SET clause. Changing either key field in memory therefore makes the update
    // target the row with the new key, and the row under the old key is left as it was.
    statement.bindStringOrNull(54, obj.wareId);
    statement.bindStringOrNull(55, obj.promotionId);
  }

  /**
   * Binds the two key values into getDeleteStatementQuery, in the order wareId then promotionId to
   * match its two placeholders. A row is deleted only when both match.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
                                          ViewSalePositionsInternal2Table obj) {
    statement.bindStringOrNull(1, obj.wareId);
    statement.bindStringOrNull(2, obj.promotionId);
  }

  /**
   * Copies one cursor row into the object by column name, so the cursor's column order does not
   * matter. A column missing from the cursor or holding NULL takes a fallback value instead of
   * throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSalePositionsInternal2Table obj) {
    // getStringOrDefault and the other OrDefault readers look the column up by its bare name and
    // give the cursor's default when the column is absent or NULL.
    obj.wareId = cursor.getStringOrDefault("wareId");
    obj.rebate = cursor.getFloatOrDefault("rebate");
    obj.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
    obj.date = cursor.getStringOrDefault("date");
    obj.packageAmount = cursor.getFloatOrDefault("packageAmount");
    obj.measurementUnit = cursor.getStringOrDefault("measurementUnit");
    obj.saleUnit = cursor.getFloatOrDefault("saleUnit");
    obj.sapCategory = cursor.getStringOrDefault("sapCategory");
    obj.packageEanCode = cursor.getStringOrDefault("packageEanCode");
    obj.wareEanCode = cursor.getStringOrDefault("wareEanCode");
    obj.contractorId = cursor.getStringOrDefault("contractorId");
    obj.manufacturerBrand = cursor.getStringOrDefault("manufacturerBrand");
    obj.executingBranch = cursor.getStringOrDefault("executingBranch");
    obj.palletUnit = cursor.getFloatOrDefault("palletUnit");
    obj.palletPackage = cursor.getFloatOrDefault("palletPackage");
    obj.palletWeight = cursor.getFloatOrDefault("palletWeight");
    obj.sapSubcategory = cursor.getStringOrDefault("sapSubcategory");
    obj.sapSubcategoryId = cursor.getStringOrDefault("sapSubcategoryId");
    obj.manufacturerId = cursor.getStringOrDefault("manufacturerId");
    obj.manufacturerName = cursor.getStringOrDefault("manufacturerName");
    obj.threshold = cursor.getFloatOrDefault("threshold");
    obj.budgetPromotionId = cursor.getStringOrDefault("budgetPromotionId");
    obj.type = cursor.getStringOrDefault("type");
    // Converted columns are read by hand: the index is checked to be present (not -1) and the
    // value non-null before the stored string is passed to the converter.
    int index_wareName = cursor.getColumnIndex("wareName");
    if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
      obj.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // A missing or NULL wareName still goes through the converter as null, so NormalizedString
      // decides what the field holds, not this method.
      obj.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    obj.vat = cursor.getIntOrDefault("vat");
    obj.weight = cursor.getFloatOrDefault("weight");
    obj.layerUnits = cursor.getFloatOrDefault("layerUnits");
    obj.layerPackages = cursor.getFloatOrDefault("layerPackages");
    obj.dimension = cursor.getStringOrDefault("dimension");
    obj.ownBrand = cursor.getStringOrDefault("ownBrand");
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      obj.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      // Likewise a NULL or missing image is passed to StoreAsStringConverter as null, leaving the
      // converter to choose the list value, which may or may not be null.
      obj.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    obj.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    obj.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    obj.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Booleans use the same presence and null check, since a bare getBoolean on index -1 or a NULL
    // cell would not give a defined false.
    int index_tv = cursor.getColumnIndex("tv");
    if(index_tv != -1 && !cursor.isNull(index_tv)) {
      obj.tv = cursor.getBoolean(index_tv);
    } else {
      // A missing or NULL tv falls back to false, so after loading, NULL and 0 cannot be told
      // apart.
      obj.tv = false;
    }
    obj.capacityNetto = cursor.getDoubleOrDefault("capacityNetto");
    obj.capacityUnit = cursor.getStringOrDefault("capacityUnit");
    obj.offerPromotionId = cursor.getIntOrDefault("offerPromotionId");
    obj.deluxePromotionId = cursor.getStringOrDefault("deluxePromotionId");
    int index_hasCoupons = cursor.getColumnIndex("hasCoupons");
    if(index_hasCoupons != -1 && !cursor.isNull(index_hasCoupons)) {
      obj.hasCoupons = cursor.getBoolean(index_hasCoupons);
    } else {
      obj.hasCoupons = false;
    }
    int index_fairPromotionIcon = cursor.getColumnIndex("fairPromotionIcon");
    if(index_fairPromotionIcon != -1 && !cursor.isNull(index_fairPromotionIcon)) {
      obj.fairPromotionIcon = cursor.getBoolean(index_fairPromotionIcon);
    } else {
      obj.fairPromotionIcon = false;
    }
    int index_limitedAccessIcon = cursor.getColumnIndex("limitedAccessIcon");
    if(index_limitedAccessIcon != -1 && !cursor.isNull(index_limitedAccessIcon)) {
      obj.limitedAccessIcon = cursor.getBoolean(index_limitedAccessIcon);
    } else {
      obj.limitedAccessIcon = false;
    }
    int index_newProductIcon = cursor.getColumnIndex("newProductIcon");
    if(index_newProductIcon != -1 && !cursor.isNull(index_newProductIcon)) {
      obj.newProductIcon = cursor.getBoolean(index_newProductIcon);
    } else {
      obj.newProductIcon = false;
    }
    // The three promotion lists are read the same way as image, each through the shared converter,
    // with null passed on for a missing or NULL cell.
    int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
    if(index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
      obj.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_pricePromotions));
    } else {
      obj.pricePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
    if(index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
      obj.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_discountPromotions));
    } else {
      obj.discountPromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
    if(index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
      obj.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_packagePromotions));
    } else {
      obj.packagePromotions = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    // promotionId, the second key part, is read with getStringOrDefault, so a NULL key part loads
    // as the default string value.
    obj.promotionId = cursor.getStringOrDefault("promotionId");
    obj.promotionKind = cursor.getStringOrDefault("promotionKind");
    obj.promotionType = cursor.getStringOrDefault("promotionType");
    obj.packageType = cursor.getStringOrDefault("packageType");
    obj.validFrom = cursor.getStringOrDefault("validFrom");
    obj.box = cursor.getStringOrDefault("box");
    int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
    if(index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
      obj.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
    } else {
      // The final boolean falls back to false like the others, which ends the 53 columns read in
      // table order.
      obj.stablePricesWLC = false;
    }
  }

  /**
   * Runs SELECT COUNT on this table filtered by the composite key and asks hasData whether that
   * query returned anything. It is true only when a row matching both wareId and promotionId is
   * present.
   */
  @Override
  public final boolean exists(ViewSalePositionsInternal2Table obj, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ViewSalePositionsInternal2Table.class).where(getPrimaryConditionClause(obj)).hasData(wrapper);
  }

  /**
   * Builds the key condition wareId = value AND promotionId = value from the object's current
   * fields. exists uses it, and the same pair fills the WHERE slots in the update and delete
   * bindings.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewSalePositionsInternal2Table obj) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(obj.wareId));
    clause.and(promotionId.eq(obj.promotionId));
    return clause;
  }

  /**
   * Lists all 53 columns in the same order as ALL_COLUMN_PROPERTIES, with one placeholder each.
   * The OR REPLACE clause lets an insert overwrite the row with the same wareId and promotionId
   * pair.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ViewSalePositionsInternal2Table`(`wareId`,`rebate`,`nettoPrice`,`date`,`packageAmount`,`measurementUnit`,`saleUnit`,`sapCategory`,`packageEanCode`,`wareEanCode`,`contractorId`,`manufacturerBrand`,`executingBranch`,`palletUnit`,`palletPackage`,`palletWeight`,`sapSubcategory`,`sapSubcategoryId`,`manufacturerId`,`manufacturerName`,`threshold`,`budgetPromotionId`,`type`,`wareName`,`vat`,`weight`,`layerUnits`,`layerPackages`,`dimension`,`ownBrand`,`image`,`fairPriceNetto`,`fairPromotion`,`offerTypeSecond`,`tv`,`capacityNetto`,`capacityUnit`,`offerPromotionId`,`deluxePromotionId`,`hasCoupons`,`fairPromotionIcon`,`limitedAccessIcon`,`newProductIcon`,`pricePromotions`,`discountPromotions`,`packagePromotions`,`promotionId`,`promotionKind`,`promotionType`,`packageType`,`validFrom`,`box`,`stablePricesWLC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Creates the table only if absent, so changing a column here does not alter a table that
   * already exists. The composite primary key on wareId and promotionId carries ON CONFLICT
   * REPLACE, and the list-valued columns are TEXT because their converter stores strings.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ViewSalePositionsInternal2Table`(`wareId` TEXT, `rebate` REAL, `nettoPrice` REAL, `date` TEXT, `packageAmount` REAL, `measurementUnit` TEXT, `saleUnit` REAL, `sapCategory` TEXT, `packageEanCode` TEXT, `wareEanCode` TEXT, `contractorId` TEXT, `manufacturerBrand` TEXT, `executingBranch` TEXT, `palletUnit` REAL, `palletPackage` REAL, `palletWeight` REAL, `sapSubcategory` TEXT, `sapSubcategoryId` TEXT, `manufacturerId` TEXT, `manufacturerName` TEXT, `threshold` REAL, `budgetPromotionId` TEXT, `type` TEXT, `wareName` TEXT, `vat` INTEGER, `weight` REAL, `layerUnits` REAL, `layerPackages` REAL, `dimension` TEXT, `ownBrand` TEXT, `image` TEXT, `fairPriceNetto` REAL, `fairPromotion` TEXT, `offerTypeSecond` INTEGER, `tv` INTEGER, `capacityNetto` REAL, `capacityUnit` TEXT, `offerPromotionId` INTEGER, `deluxePromotionId` TEXT, `hasCoupons` INTEGER, `fairPromotionIcon` INTEGER, `limitedAccessIcon` INTEGER, `newProductIcon` INTEGER, `pricePromotions` TEXT, `discountPromotions` TEXT, `packagePromotions` TEXT, `promotionId` TEXT, `promotionKind` TEXT, `promotionType` TEXT, `packageType` TEXT, `validFrom` TEXT, `box` TEXT, `stablePricesWLC` INTEGER, PRIMARY KEY(`wareId`, `promotionId`) ON CONFLICT REPLACE)";
  }

  /**
   * The name is returned quoted with backticks, the form used by every SQL string in this class.
   */
  @Override
  public final String getTableName() {
    return "`ViewSalePositionsInternal2Table`";
  }

  /**
   * SETs all 53 columns, then has two WHERE placeholders for the key, 55 in all, matching the
   * indices bound in bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ViewSalePositionsInternal2Table` SET `wareId`=?,`rebate`=?,`nettoPrice`=?,`date`=?,`packageAmount`=?,`measurementUnit`=?,`saleUnit`=?,`sapCategory`=?,`packageEanCode`=?,`wareEanCode`=?,`contractorId`=?,`manufacturerBrand`=?,`executingBranch`=?,`palletUnit`=?,`palletPackage`=?,`palletWeight`=?,`sapSubcategory`=?,`sapSubcategoryId`=?,`manufacturerId`=?,`manufacturerName`=?,`threshold`=?,`budgetPromotionId`=?,`type`=?,`wareName`=?,`vat`=?,`weight`=?,`layerUnits`=?,`layerPackages`=?,`dimension`=?,`ownBrand`=?,`image`=?,`fairPriceNetto`=?,`fairPromotion`=?,`offerTypeSecond`=?,`tv`=?,`capacityNetto`=?,`capacityUnit`=?,`offerPromotionId`=?,`deluxePromotionId`=?,`hasCoupons`=?,`fairPromotionIcon`=?,`limitedAccessIcon`=?,`newProductIcon`=?,`pricePromotions`=?,`discountPromotions`=?,`packagePromotions`=?,`promotionId`=?,`promotionKind`=?,`promotionType`=?,`packageType`=?,`validFrom`=?,`box`=?,`stablePricesWLC`=? WHERE `wareId`=? AND `promotionId`=?";
  }

  /**
   * Deletes by the composite key alone; its two placeholders are filled by bindToDeleteStatement
   * in the order wareId, promotionId.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ViewSalePositionsInternal2Table` WHERE `wareId`=? AND `promotionId`=?";
  }
}
