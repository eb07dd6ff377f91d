/*
 * Maps OffersModelExcluded objects to and from rows of the `OffersModelExcluded` SQLite table for
 * the DBFlow library. Static Property objects describe each of the 46 columns for query building.
 * The instance methods bind a model's fields into ContentValues or prepared statements on write,
 * and copy cursor columns back into a model on read. Every binding method, the column array and
 * the SQL strings list the columns in one shared order, so positional placeholders line up; the
 * update statement adds wareId once more at the end for its WHERE clause. wareName, image and the
 * three promotion lists pass through converter objects held on the adapter instance, which the
 * static properties reach by looking that instance up.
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
 * Extends ModelAdapter typed on OffersModelExcluded; DBFlow calls these overrides when it creates,
 * saves, loads, counts or deletes those models.
 */
public final class OffersModelExcluded_Table extends ModelAdapter<OffersModelExcluded> {

  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<String>(OffersModelExcluded.class, "wareId");

  public static final Property<Float> rebate = new Property<Float>(OffersModelExcluded.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<Double>(OffersModelExcluded.class, "nettoPrice");

  public static final Property<String> date = new Property<String>(OffersModelExcluded.class, "date");

  public static final Property<Float> packageAmount = new Property<Float>(OffersModelExcluded.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<String>(OffersModelExcluded.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<Float>(OffersModelExcluded.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<String>(OffersModelExcluded.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<String>(OffersModelExcluded.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<String>(OffersModelExcluded.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<String>(OffersModelExcluded.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<String>(OffersModelExcluded.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<String>(OffersModelExcluded.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<Float>(OffersModelExcluded.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<Float>(OffersModelExcluded.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<Float>(OffersModelExcluded.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<String>(OffersModelExcluded.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<String>(OffersModelExcluded.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<String>(OffersModelExcluded.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<String>(OffersModelExcluded.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<Float>(OffersModelExcluded.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<String>(OffersModelExcluded.class, "budgetPromotionId");

  public static final Property<String> type = new Property<String>(OffersModelExcluded.class, "type");

  /**
   * wareName is a converted property, so queries against it go through NormalizedString; both the
   * model type and the stored type are String.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(OffersModelExcluded.class, "wareName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The converter lives on the adapter instance, so this getter asks FlowManager for the
          // adapter registered for modelClass and casts it to this class; the cast only holds when
          // that adapter is this one.
          return ((OffersModelExcluded_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
        }
      });

  public static final Property<Integer> vat = new Property<Integer>(OffersModelExcluded.class, "vat");

  public static final Property<Float> weight = new Property<Float>(OffersModelExcluded.class, "weight");

  public static final Property<Float> layerUnits = new Property<Float>(OffersModelExcluded.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<Float>(OffersModelExcluded.class, "layerPackages");

  public static final Property<String> dimension = new Property<String>(OffersModelExcluded.class, "dimension");

  public static final Property<String> ownBrand = new Property<String>(OffersModelExcluded.class, "ownBrand");

  /**
   * image holds a List<String> in the model and a single TEXT value in the table, and
   * StoreAsStringConverter maps between the two; the same converter instance also serves the three
   * promotion columns.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(OffersModelExcluded.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Same instance lookup as for wareName, returning the shared list converter instead.
          return ((OffersModelExcluded_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  public static final Property<Double> fairPriceNetto = new Property<Double>(OffersModelExcluded.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<String>(OffersModelExcluded.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(OffersModelExcluded.class, "offerTypeSecond");

  public static final Property<Boolean> tv = new Property<Boolean>(OffersModelExcluded.class, "tv");

  public static final Property<Double> capacityNetto = new Property<Double>(OffersModelExcluded.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<String>(OffersModelExcluded.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<Integer>(OffersModelExcluded.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<String>(OffersModelExcluded.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<Boolean>(OffersModelExcluded.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<Boolean>(OffersModelExcluded.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<Boolean>(OffersModelExcluded.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<Boolean>(OffersModelExcluded.class, "newProductIcon");

  /**
   * Same list-to-text mapping and converter lookup as image.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(OffersModelExcluded.class, "pricePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((OffersModelExcluded_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  /**
   * Same list-to-text mapping and converter lookup as image.
   */
  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(OffersModelExcluded.class, "discountPromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((OffersModelExcluded_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  /**
   * Same list-to-text mapping and converter lookup as image.
   */
  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(OffersModelExcluded.class, "packagePromotions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((OffersModelExcluded_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
        }
      });

  /**
   * Holds the 46 column properties in the same order as the SQL strings and bind methods;
   * getAllColumnProperties returns this array itself, so every caller shares one instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId,rebate,nettoPrice,date,packageAmount,measurementUnit,saleUnit,sapCategory,packageEanCode,wareEanCode,contractorId,manufacturerBrand,executingBranch,palletUnit,palletPackage,palletWeight,sapSubcategory,sapSubcategoryId,manufacturerId,manufacturerName,threshold,budgetPromotionId,type,wareName,vat,weight,layerUnits,layerPackages,dimension,ownBrand,image,fairPriceNetto,fairPromotion,offerTypeSecond,tv,capacityNetto,capacityUnit,offerPromotionId,deluxePromotionId,hasCoupons,fairPromotionIcon,limitedAccessIcon,newProductIcon,pricePromotions,discountPromotions,packagePromotions};

  /**
   * One NormalizedString serves wareName on every write and read through this adapter, and the
   * static wareName property reaches it through the adapter lookup.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * One StoreAsStringConverter is shared by the four List<String> columns: image, pricePromotions,
   * discountPromotions and packagePromotions.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The database definition goes straight to ModelAdapter, which ties this adapter to that
   * database.
   */
  public OffersModelExcluded_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Ties this adapter to OffersModelExcluded, the same class named in every Property above and in
   * the exists query.
   */
  @Override
  public final Class<OffersModelExcluded> getModelClass() {
    return OffersModelExcluded.class;
  }

  /**
   * DBFlow uses this blank model as the target that loadFromCursor fills.
   */
  @Override
  public final OffersModelExcluded newInstance() {
    return new OffersModelExcluded();
  }

  /**
   * Maps a column name to its static property, quoting it first so that both wareId and `wareId`
   * find the same entry; for example, "rebate" becomes "`rebate`" and hits the rebate case.
   */
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks; every case label is backtick-quoted, so
    // without this step each unquoted name would fall through to the exception.
    name = QueryBuilder.quoteIfNeeded(name);
    // A String switch compares with equals, so matching is exact and case-sensitive.
    switch (name) {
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
      // Any name outside the 46 columns ends here, including a column of another table or a name
      // that differs only in case, such as "WareId".
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array rather than a copy, so writing into it would change what every
   * caller sees.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by backtick-quoted column names, the same form used in the SQL
   * strings. Converted columns go through their converter only when the model value is non-null;
   * otherwise the key is stored with a null value. Booleans become 1 or 0 to fit their INTEGER
   * columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OffersModelExcluded model) {
    // wareId is the primary key, and the value written here is what exists, update and delete
    // later match on.
    values.put("`wareId`", model.wareId != null ? model.wareId : null);
    values.put("`rebate`", model.rebate);
    values.put("`nettoPrice`", model.nettoPrice);
    values.put("`date`", model.date != null ? model.date : null);
    values.put("`packageAmount`", model.packageAmount);
    values.put("`measurementUnit`", model.measurementUnit != null ? model.measurementUnit : null);
    values.put("`saleUnit`", model.saleUnit);
    values.put("`sapCategory`", model.sapCategory != null ? model.sapCategory : null);
    values.put("`packageEanCode`", model.packageEanCode != null ? model.packageEanCode : null);
    values.put("`wareEanCode`", model.wareEanCode != null ? model.wareEanCode : null);
    values.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
    values.put("`manufacturerBrand`", model.manufacturerBrand != null ? model.manufacturerBrand : null);
    values.put("`executingBranch`", model.executingBranch != null ? model.executingBranch : null);
    values.put("`palletUnit`", model.palletUnit);
    values.put("`palletPackage`", model.palletPackage);
    values.put("`palletWeight`", model.palletWeight);
    values.put("`sapSubcategory`", model.sapSubcategory != null ? model.sapSubcategory : null);
    values.put("`sapSubcategoryId`", model.sapSubcategoryId != null ? model.sapSubcategoryId : null);
    values.put("`manufacturerId`", model.manufacturerId != null ? model.manufacturerId : null);
    values.put("`manufacturerName`", model.manufacturerName != null ? model.manufacturerName : null);
    values.put("`threshold`", model.threshold);
    values.put("`budgetPromotionId`", model.budgetPromotionId != null ? model.budgetPromotionId : null);
    values.put("`type`", model.type != null ? model.type : null);
    // The converter's DB value, not the model's own string, is stored, so reads must use the same
    // NormalizedString to get it back.
    values.put("`wareName`", model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    values.put("`vat`", model.vat);
    values.put("`weight`", model.weight);
    values.put("`layerUnits`", model.layerUnits);
    values.put("`layerPackages`", model.layerPackages);
    values.put("`dimension`", model.dimension != null ? model.dimension : null);
    values.put("`ownBrand`", model.ownBrand != null ? model.ownBrand : null);
    // For example, a model whose image is null puts a null under `image`, and loadFromCursor later
    // hands that null back to getModelValue.
    values.put("`image`", model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    values.put("`fairPriceNetto`", model.fairPriceNetto);
    values.put("`fairPromotion`", model.fairPromotion != null ? model.fairPromotion : null);
    values.put("`offerTypeSecond`", model.offerTypeSecond);
    // SQLite has no boolean type, so true is stored as 1 and false as 0; loadFromCursor reads them
    // back with getBoolean.
    values.put("`tv`", model.tv ? 1 : 0);
    values.put("`capacityNetto`", model.capacityNetto);
    values.put("`capacityUnit`", model.capacityUnit != null ? model.capacityUnit : null);
    values.put("`offerPromotionId`", model.offerPromotionId);
    values.put("`deluxePromotionId`", model.deluxePromotionId != null ? model.deluxePromotionId : null);
    values.put("`hasCoupons`", model.hasCoupons ? 1 : 0);
    values.put("`fairPromotionIcon`", model.fairPromotionIcon ? 1 : 0);
    values.put("`limitedAccessIcon`", model.limitedAccessIcon ? 1 : 0);
    values.put("`newProductIcon`", model.newProductIcon ? 1 : 0);
    values.put("`pricePromotions`", model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    values.put("`discountPromotions`", model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    values.put("`packagePromotions`", model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
  }

  /**
   * Binds the 46 placeholders of getCompiledStatementQuery, each index offset by start; with start
   * 0, wareId goes to parameter 1 and packagePromotions to 46. Each index must match the column's
   * position in that INSERT column list, or values land in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OffersModelExcluded model, int start) {
    // bindStringOrNull binds SQL NULL for a null string, so text columns need no separate null
    // branch.
    statement.bindStringOrNull(1 + start, model.wareId);
    // Float columns are bound with bindDouble, matching their REAL type in the table.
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
    // Converted columns bind the converter's output, or NULL when the model field is null, just as
    // in bindToInsertValues.
    statement.bindStringOrNull(24 + start, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    // vat is an INTEGER column and is bound with bindLong, as are offerTypeSecond and
    // offerPromotionId.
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
    // true binds 1 and false binds 0, the same encoding bindToInsertValues uses.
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
    // With offset start, this 46th parameter must be the last placeholder of the row being bound.
    statement.bindStringOrNull(46 + start, model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
  }

  /**
   * Binds getUpdateStatementQuery without any offset: parameters 1 to 46 are the SET values in the
   * same order as the insert binding, and parameter 47 is the WHERE value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OffersModelExcluded model) {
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
    // The WHERE clause uses the model's current wareId, so the statement rewrites the row whose
    // key equals that value; the SET list also writes wareId, to that same value.
    statement.bindStringOrNull(47, model.wareId);
  }

  /**
   * Only the primary key is needed, matching the single placeholder in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OffersModelExcluded model) {
    statement.bindStringOrNull(1, model.wareId);
  }

  /**
   * Copies one cursor row into an existing model, reading each column by name rather than by
   * position, so the cursor's column order does not matter. Plain columns use the OrDefault
   * getters, which fall back to a default when the column is missing or NULL. Converted and
   * boolean columns look up the index themselves to handle those same two cases.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, OffersModelExcluded model) {
    model.wareId = cursor.getStringOrDefault("wareId");
    // For example, a NULL rebate reads as the getter's default rather than leaving an earlier
    // value in the model.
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
    // getColumnIndex returns -1 when the cursor has no such column, for example when a query
    // selected only some columns.
    int index_wareName = cursor.getColumnIndex("wareName");
    if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
      // The stored text goes through the same NormalizedString instance used on writes.
      model.wareName = typeConverterNormalizedString.getModelValue((String) cursor.getString(index_wareName));
    } else {
      // A missing or NULL column still goes through the converter with null, so the converter
      // decides the resulting model value.
      model.wareName = typeConverterNormalizedString.getModelValue((String) null);
    }
    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same pattern as wareName: present, non-NULL text is turned back into a List<String>;
    // otherwise null is handed to the converter.
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // A missing or NULL tv column yields false; otherwise the stored integer is read with
    // getBoolean.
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
    // Each flag below repeats the tv pattern, so a missing or NULL flag reads as false.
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
    // The three promotion lists repeat the image pattern with the shared StoreAsStringConverter.
    int index_pricePromotions = cursor.getColumnIndex("pricePromotions");
    if(index_pricePromotions != -1 && !cursor.isNull(index_pricePromotions)) {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_pricePromotions));
    } else {
      model.pricePromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    int index_discountPromotions = cursor.getColumnIndex("discountPromotions");
    if(index_discountPromotions != -1 && !cursor.isNull(index_discountPromotions)) {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_discountPromotions));
    } else {
      model.discountPromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
    int index_packagePromotions = cursor.getColumnIndex("packagePromotions");
    if(index_packagePromotions != -1 && !cursor.isNull(index_packagePromotions)) {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue((String) cursor.getString(index_packagePromotions));
    } else {
      model.packagePromotions = typeConverterStoreAsStringConverter.getModelValue((String) null);
    }
  }

  /**
   * Counts rows matching the primary condition and reports whether any match; wareId is the
   * table's only key column, so at most one row matches a given non-null key.
   */
  @Override
  public final boolean exists(OffersModelExcluded model, DatabaseWrapper wrapper) {
    // The query runs on the wrapper passed in, not on a connection looked up here.
    return SQLite.selectCountOf()
    .from(OffersModelExcluded.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Builds the WHERE condition that identifies a model's row; wareId is the only primary-key
   * column, so one equality test is enough.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(OffersModelExcluded model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The condition uses the model's value at call time, so changing wareId before this call
    // points the clause at a different row.
    clause.and(wareId.eq(model.wareId));
    return clause;
  }
  /**
   * The column list and the placeholder count must stay in step with bindToInsertStatement; there
   * are 46 of each.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OffersModelExcluded`(`wareId`,`rebate`,`nettoPrice`,`date`,`packageAmount`,`measurementUnit`,`saleUnit`,`sapCategory`,`packageEanCode`,`wareEanCode`,`contractorId`,`manufacturerBrand`,`executingBranch`,`palletUnit`,`palletPackage`,`palletWeight`,`sapSubcategory`,`sapSubcategoryId`,`manufacturerId`,`manufacturerName`,`threshold`,`budgetPromotionId`,`type`,`wareName`,`vat`,`weight`,`layerUnits`,`layerPackages`,`dimension`,`ownBrand`,`image`,`fairPriceNetto`,`fairPromotion`,`offerTypeSecond`,`tv`,`capacityNetto`,`capacityUnit`,`offerPromotionId`,`deluxePromotionId`,`hasCoupons`,`fairPromotionIcon`,`limitedAccessIcon`,`newProductIcon`,`pricePromotions`,`discountPromotions`,`packagePromotions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Column types follow the field types: TEXT for strings and converted lists, REAL for float and
   * double, INTEGER for int and boolean, with wareId as the sole primary key. IF NOT EXISTS leaves
   * an existing table untouched, so changing this column list does not alter a table that already
   * exists.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OffersModelExcluded`(`wareId` TEXT, `rebate` REAL, `nettoPrice` REAL, `date` TEXT, `packageAmount` REAL, `measurementUnit` TEXT, `saleUnit` REAL, `sapCategory` TEXT, `packageEanCode` TEXT, `wareEanCode` TEXT, `contractorId` TEXT, `manufacturerBrand` TEXT, `executingBranch` TEXT, `palletUnit` REAL, `palletPackage` REAL, `palletWeight` REAL, `sapSubcategory` TEXT, `sapSubcategoryId` TEXT, `manufacturerId` TEXT, `manufacturerName` TEXT, `threshold` REAL, `budgetPromotionId` TEXT, `type` TEXT, `wareName` TEXT, `vat` INTEGER, `weight` REAL, `layerUnits` REAL, `layerPackages` REAL, `dimension` TEXT, `ownBrand` TEXT, `image` TEXT, `fairPriceNetto` REAL, `fairPromotion` TEXT, `offerTypeSecond` INTEGER, `tv` INTEGER, `capacityNetto` REAL, `capacityUnit` TEXT, `offerPromotionId` INTEGER, `deluxePromotionId` TEXT, `hasCoupons` INTEGER, `fairPromotionIcon` INTEGER, `limitedAccessIcon` INTEGER, `newProductIcon` INTEGER, `pricePromotions` TEXT, `discountPromotions` TEXT, `packagePromotions` TEXT, PRIMARY KEY(`wareId`))";
  }

  /**
   * The single placeholder is bound by bindToDeleteStatement with the model's wareId.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OffersModelExcluded` WHERE `wareId`=?";
  }

  /**
   * The name is returned with backticks, the same quoted form used inside every SQL string here.
   */
  @Override
  public final String getTableName() {
    return "`OffersModelExcluded`";
  }

  /**
   * Holds 46 SET placeholders followed by one WHERE placeholder, matching the 47 parameters that
   * bindToUpdateStatement binds.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OffersModelExcluded` SET `wareId`=?,`rebate`=?,`nettoPrice`=?,`date`=?,`packageAmount`=?,`measurementUnit`=?,`saleUnit`=?,`sapCategory`=?,`packageEanCode`=?,`wareEanCode`=?,`contractorId`=?,`manufacturerBrand`=?,`executingBranch`=?,`palletUnit`=?,`palletPackage`=?,`palletWeight`=?,`sapSubcategory`=?,`sapSubcategoryId`=?,`manufacturerId`=?,`manufacturerName`=?,`threshold`=?,`budgetPromotionId`=?,`type`=?,`wareName`=?,`vat`=?,`weight`=?,`layerUnits`=?,`layerPackages`=?,`dimension`=?,`ownBrand`=?,`image`=?,`fairPriceNetto`=?,`fairPromotion`=?,`offerTypeSecond`=?,`tv`=?,`capacityNetto`=?,`capacityUnit`=?,`offerPromotionId`=?,`deluxePromotionId`=?,`hasCoupons`=?,`fairPromotionIcon`=?,`limitedAccessIcon`=?,`newProductIcon`=?,`pricePromotions`=?,`discountPromotions`=?,`packagePromotions`=? WHERE `wareId`=?";
  }
}
