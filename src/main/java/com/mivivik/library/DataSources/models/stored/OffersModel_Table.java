/*
 * Maps OffersModel objects to and from the SQLite table `OffersModel` through DBFlow's
 * ModelAdapter contract, and exposes one static Property per column for building typed queries.
 * Writing goes through bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, which
 * copy model fields into ContentValues or numbered statement slots; reading goes through
 * loadFromCursor, which copies columns back into an existing model. The same 46-column order is
 * shared by ALL_COLUMN_PROPERTIES, the insert and update SQL strings and the bind indexes, so all
 * of them must change together. The wareId column is the primary key and drives update, delete and
 * exists. List and normalized-name columns pass through converter objects held by the adapter
 * instance.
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
 * The static Property fields below need this class's registered instance, which FlowManager
 * returns for OffersModel, to reach the converter fields; the class holds no other mutable state.
 */
public final class OffersModel_Table extends ModelAdapter<OffersModel> {
  /**
   * The primary key column: it is the only condition in getPrimaryConditionClause and the WHERE
   * value in the update and delete statements.
   */
  public static final Property<String> wareId = new Property(OffersModel.class, "wareId");

  /**
   * Declared as Float, but stored in a REAL column and bound through bindDouble, so the float is
   * widened to double on the way in and narrowed again by getFloatOrDefault on the way out.
   */
  public static final Property<Float> rebate = new Property(OffersModel.class, "rebate");

  public static final Property<Double> nettoPrice = new Property(OffersModel.class, "nettoPrice");

  /**
   * Kept as TEXT; nothing here parses or checks its format, so comparisons on this column are
   * plain string comparisons.
   */
  public static final Property<String> date = new Property(OffersModel.class, "date");

  public static final Property<Float> packageAmount = new Property(OffersModel.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property(OffersModel.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property(OffersModel.class, "saleUnit");

  public static final Property<String> sapCategory = new Property(OffersModel.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property(OffersModel.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property(OffersModel.class, "wareEanCode");

  public static final Property<String> contractorId = new Property(OffersModel.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property(OffersModel.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property(OffersModel.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property(OffersModel.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property(OffersModel.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property(OffersModel.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property(OffersModel.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property(OffersModel.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property(OffersModel.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property(OffersModel.class, "manufacturerName");

  public static final Property<Float> threshold = new Property(OffersModel.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property(OffersModel.class, "budgetPromotionId");

  public static final Property<String> type = new Property(OffersModel.class, "type");

  /**
   * Reading or writing wareName goes through the NormalizedString converter, so the stored TEXT
   * can differ from the model's string value.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(OffersModel.class, "wareName", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The converter is an instance field, so the static getter looks up the registered adapter
      // for the model class and casts it to this class; the cast only holds while that adapter is
      // an OffersModel_Table.
      return ((OffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });

  /**
   * Held as an int in the model and bound with bindLong into an INTEGER column.
   */
  public static final Property<Integer> vat = new Property(OffersModel.class, "vat");

  public static final Property<Float> weight = new Property(OffersModel.class, "weight");

  public static final Property<Float> layerUnits = new Property(OffersModel.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property(OffersModel.class, "layerPackages");

  public static final Property<String> dimension = new Property(OffersModel.class, "dimension");

  public static final Property<String> ownBrand = new Property(OffersModel.class, "ownBrand");

  /**
   * A list of strings that StoreAsStringConverter folds into one TEXT value on write and rebuilds
   * on read.
   */
  public static final TypeConvertedProperty<String, List<String>> image = new TypeConvertedProperty<String, List<String>>(OffersModel.class, "image", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((OffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<Double> fairPriceNetto = new Property(OffersModel.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property(OffersModel.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property(OffersModel.class, "offerTypeSecond");

  /**
   * Boolean columns like this one are stored as INTEGER 1 or 0 and read back with getBoolean.
   */
  public static final Property<Boolean> tv = new Property(OffersModel.class, "tv");

  public static final Property<Double> capacityNetto = new Property(OffersModel.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property(OffersModel.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property(OffersModel.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property(OffersModel.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property(OffersModel.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property(OffersModel.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property(OffersModel.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property(OffersModel.class, "newProductIcon");

  /**
   * Shares the single StoreAsStringConverter instance with image, discountPromotions and
   * packagePromotions.
   */
  public static final TypeConvertedProperty<String, List<String>> pricePromotions = new TypeConvertedProperty<String, List<String>>(OffersModel.class, "pricePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((OffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> discountPromotions = new TypeConvertedProperty<String, List<String>>(OffersModel.class, "discountPromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((OffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> packagePromotions = new TypeConvertedProperty<String, List<String>>(OffersModel.class, "packagePromotions", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((OffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  /**
   * Column order here matches the insert SQL, the update SET list and the bind indexes 1 to 46;
   * wareName, image and the three promotion lists are the TypeConvertedProperty entries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId,rebate,nettoPrice,date,packageAmount,measurementUnit,saleUnit,sapCategory,packageEanCode,wareEanCode,contractorId,manufacturerBrand,executingBranch,palletUnit,palletPackage,palletWeight,sapSubcategory,sapSubcategoryId,manufacturerId,manufacturerName,threshold,budgetPromotionId,type,wareName,vat,weight,layerUnits,layerPackages,dimension,ownBrand,image,fairPriceNetto,fairPromotion,offerTypeSecond,tv,capacityNetto,capacityUnit,offerPromotionId,deluxePromotionId,hasCoupons,fairPromotionIcon,limitedAccessIcon,newProductIcon,pricePromotions,discountPromotions,packagePromotions};

  /**
   * One NormalizedString instance per adapter, used only for wareName.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * One StoreAsStringConverter instance per adapter, reused for all four list-valued columns.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * Passes the database definition this table belongs to on to ModelAdapter.
   */
  public OffersModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OffersModel> getModelClass() {
    return OffersModel.class;
  }

  @Override
  public final OffersModel newInstance() {
    return new OffersModel();
  }

  /**
   * Resolves a column name to its static Property by exact, case-sensitive string match on the
   * backtick-quoted form.
   */
  @Override
  public final Property getProperty(String name) {
    // Bringing the name to the quoted form lets both "rebate" and "`rebate`" reach the same case
    // label, since each label is written with backticks.
    String identifier = QueryBuilder.quoteIfNeeded(name);
    switch (identifier) {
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
      // Any name not listed above, including a right name in the wrong case such as "WareId", ends
      // here with an IllegalArgumentException instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are the backtick-quoted column names; primitive fields are put directly, strings pass
   * through with null kept as null, and converted columns run their converter only when the field
   * is non-null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OffersModel model) {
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
    // The converter is called only for a non-null wareName, so getDBValue never receives null here
    // and a null name is stored as SQL NULL.
    values.put("`wareName`", model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    values.put("`vat`", model.vat);
    values.put("`weight`", model.weight);
    values.put("`layerUnits`", model.layerUnits);
    values.put("`layerPackages`", model.layerPackages);
    values.put("`dimension`", model.dimension != null ? model.dimension : null);
    values.put("`ownBrand`", model.ownBrand != null ? model.ownBrand : null);
    // A null list is stored as NULL, not as the converter's output for an empty or absent list.
    values.put("`image`", model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    values.put("`fairPriceNetto`", model.fairPriceNetto);
    values.put("`fairPromotion`", model.fairPromotion != null ? model.fairPromotion : null);
    values.put("`offerTypeSecond`", model.offerTypeSecond);
    // Booleans become 1 for true and 0 for false, matching the INTEGER column type and what
    // loadFromCursor expects.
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
   * Binds the 46 insert placeholders of getCompiledStatementQuery, shifted by start: with start 0,
   * wareId goes to slot 1 and packagePromotions to slot 46; with start 2, they go to slots 3 and
   * 48.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OffersModel model,
      int start) {
    statement.bindStringOrNull(1 + start, model.wareId != null ? model.wareId : null);
    // A float such as 0.1f widens to the double 0.10000000149011612, which is the value stored in
    // the REAL column.
    statement.bindDouble(2 + start, model.rebate);
    statement.bindDouble(3 + start, model.nettoPrice);
    statement.bindStringOrNull(4 + start, model.date != null ? model.date : null);
    statement.bindDouble(5 + start, model.packageAmount);
    statement.bindStringOrNull(6 + start, model.measurementUnit != null ? model.measurementUnit : null);
    statement.bindDouble(7 + start, model.saleUnit);
    statement.bindStringOrNull(8 + start, model.sapCategory != null ? model.sapCategory : null);
    statement.bindStringOrNull(9 + start, model.packageEanCode != null ? model.packageEanCode : null);
    statement.bindStringOrNull(10 + start, model.wareEanCode != null ? model.wareEanCode : null);
    statement.bindStringOrNull(11 + start, model.contractorId != null ? model.contractorId : null);
    statement.bindStringOrNull(12 + start, model.manufacturerBrand != null ? model.manufacturerBrand : null);
    statement.bindStringOrNull(13 + start, model.executingBranch != null ? model.executingBranch : null);
    statement.bindDouble(14 + start, model.palletUnit);
    statement.bindDouble(15 + start, model.palletPackage);
    statement.bindDouble(16 + start, model.palletWeight);
    statement.bindStringOrNull(17 + start, model.sapSubcategory != null ? model.sapSubcategory : null);
    statement.bindStringOrNull(18 + start, model.sapSubcategoryId != null ? model.sapSubcategoryId : null);
    statement.bindStringOrNull(19 + start, model.manufacturerId != null ? model.manufacturerId : null);
    statement.bindStringOrNull(20 + start, model.manufacturerName != null ? model.manufacturerName : null);
    statement.bindDouble(21 + start, model.threshold);
    statement.bindStringOrNull(22 + start, model.budgetPromotionId != null ? model.budgetPromotionId : null);
    statement.bindStringOrNull(23 + start, model.type != null ? model.type : null);
    // Uses the same null check and converter as bindToInsertValues, so both insert paths store the
    // same TEXT for a given name.
    statement.bindStringOrNull(24 + start, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    // The int is widened to long; no range check is needed because every int fits.
    statement.bindLong(25 + start, model.vat);
    statement.bindDouble(26 + start, model.weight);
    statement.bindDouble(27 + start, model.layerUnits);
    statement.bindDouble(28 + start, model.layerPackages);
    statement.bindStringOrNull(29 + start, model.dimension != null ? model.dimension : null);
    statement.bindStringOrNull(30 + start, model.ownBrand != null ? model.ownBrand : null);
    statement.bindStringOrNull(31 + start, model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    statement.bindDouble(32 + start, model.fairPriceNetto);
    statement.bindStringOrNull(33 + start, model.fairPromotion != null ? model.fairPromotion : null);
    statement.bindLong(34 + start, model.offerTypeSecond);
    // Slot 35 maps to the tv column, which sits between offerTypeSecond and capacityNetto in the
    // insert column list.
    statement.bindLong(35 + start, model.tv ? 1 : 0);
    statement.bindDouble(36 + start, model.capacityNetto);
    statement.bindStringOrNull(37 + start, model.capacityUnit != null ? model.capacityUnit : null);
    statement.bindLong(38 + start, model.offerPromotionId);
    statement.bindStringOrNull(39 + start, model.deluxePromotionId != null ? model.deluxePromotionId : null);
    statement.bindLong(40 + start, model.hasCoupons ? 1 : 0);
    statement.bindLong(41 + start, model.fairPromotionIcon ? 1 : 0);
    statement.bindLong(42 + start, model.limitedAccessIcon ? 1 : 0);
    statement.bindLong(43 + start, model.newProductIcon ? 1 : 0);
    statement.bindStringOrNull(44 + start, model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    statement.bindStringOrNull(45 + start, model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    // The last slot, 46 + start, must stay in step with the 46th placeholder in the insert SQL;
    // adding a column means adding a slot here, in getCompiledStatementQuery and in
    // ALL_COLUMN_PROPERTIES.
    statement.bindStringOrNull(46 + start, model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
  }

  /**
   * Fills getUpdateStatementQuery: slots 1 to 46 are the SET values in column order and slot 47 is
   * the WHERE key, with no start offset.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OffersModel model) {
    // The key itself is also in the SET list, so the row with this wareId has its key rewritten to
    // the same value.
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
    statement.bindDouble(2, model.rebate);
    statement.bindDouble(3, model.nettoPrice);
    statement.bindStringOrNull(4, model.date != null ? model.date : null);
    statement.bindDouble(5, model.packageAmount);
    statement.bindStringOrNull(6, model.measurementUnit != null ? model.measurementUnit : null);
    statement.bindDouble(7, model.saleUnit);
    statement.bindStringOrNull(8, model.sapCategory != null ? model.sapCategory : null);
    statement.bindStringOrNull(9, model.packageEanCode != null ? model.packageEanCode : null);
    statement.bindStringOrNull(10, model.wareEanCode != null ? model.wareEanCode : null);
    statement.bindStringOrNull(11, model.contractorId != null ? model.contractorId : null);
    statement.bindStringOrNull(12, model.manufacturerBrand != null ? model.manufacturerBrand : null);
    statement.bindStringOrNull(13, model.executingBranch != null ? model.executingBranch : null);
    statement.bindDouble(14, model.palletUnit);
    statement.bindDouble(15, model.palletPackage);
    statement.bindDouble(16, model.palletWeight);
    statement.bindStringOrNull(17, model.sapSubcategory != null ? model.sapSubcategory : null);
    statement.bindStringOrNull(18, model.sapSubcategoryId != null ? model.sapSubcategoryId : null);
    statement.bindStringOrNull(19, model.manufacturerId != null ? model.manufacturerId : null);
    statement.bindStringOrNull(20, model.manufacturerName != null ? model.manufacturerName : null);
    statement.bindDouble(21, model.threshold);
    statement.bindStringOrNull(22, model.budgetPromotionId != null ? model.budgetPromotionId : null);
    statement.bindStringOrNull(23, model.type != null ? model.type : null);
    statement.bindStringOrNull(24, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindLong(25, model.vat);
    statement.bindDouble(26, model.weight);
    statement.bindDouble(27, model.layerUnits);
    statement.bindDouble(28, model.layerPackages);
    statement.bindStringOrNull(29, model.dimension != null ? model.dimension : null);
    statement.bindStringOrNull(30, model.ownBrand != null ? model.ownBrand : null);
    statement.bindStringOrNull(31, model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null);
    statement.bindDouble(32, model.fairPriceNetto);
    statement.bindStringOrNull(33, model.fairPromotion != null ? model.fairPromotion : null);
    statement.bindLong(34, model.offerTypeSecond);
    statement.bindLong(35, model.tv ? 1 : 0);
    statement.bindDouble(36, model.capacityNetto);
    statement.bindStringOrNull(37, model.capacityUnit != null ? model.capacityUnit : null);
    statement.bindLong(38, model.offerPromotionId);
    statement.bindStringOrNull(39, model.deluxePromotionId != null ? model.deluxePromotionId : null);
    statement.bindLong(40, model.hasCoupons ? 1 : 0);
    statement.bindLong(41, model.fairPromotionIcon ? 1 : 0);
    statement.bindLong(42, model.limitedAccessIcon ? 1 : 0);
    statement.bindLong(43, model.newProductIcon ? 1 : 0);
    statement.bindStringOrNull(44, model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null);
    statement.bindStringOrNull(45, model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null);
    statement.bindStringOrNull(46, model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null);
    // Slot 47 fills the WHERE `wareId`=? placeholder that chooses which row the update touches.
    statement.bindStringOrNull(47, model.wareId != null ? model.wareId : null);
  }

  /**
   * Fills the single placeholder of getDeleteStatementQuery with the model's primary key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OffersModel model) {
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
  }

  /**
   * Copies each column into the given model by column name, so the cursor may hold columns in any
   * order or only a subset of them.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, OffersModel model) {
    // The OrDefault getters fall back when a column is missing from the cursor or holds NULL: null
    // for strings and zero for numeric fields.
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
    // Converted columns are read by hand: getColumnIndex returns -1 when the column is not in the
    // cursor, and that case and a stored NULL are both passed to the converter as null.
    int index_wareName = cursor.getColumnIndex("wareName");
    if (index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // What a missing or NULL wareName turns into is decided by
      // NormalizedString.getModelValue(null), not by this adapter.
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
      // A missing or NULL image column is handed to the converter as null, so the resulting list
      // depends on how the converter handles null.
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Booleans use the same index check as the converted columns; a missing or NULL tv column
    // leaves the model with false.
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
    // Like image, each promotion list treats a missing column and a stored NULL the same way and
    // lets the converter decide the result for null.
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

  /**
   * Runs a count query limited by the primary-key clause, so this is true only when a row with the
   * model's wareId already exists.
   */
  @Override
  public final boolean exists(OffersModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(OffersModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The key clause holds just one condition, wareId equal to the model's value, and exists uses
   * it.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(OffersModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(model.wareId));
    return clause;
  }

  /**
   * Insert SQL with 46 placeholders in ALL_COLUMN_PROPERTIES order; bindToInsertStatement fills
   * them by position, so reordering either side alone puts values into the wrong columns.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OffersModel`(`wareId`,`rebate`,`nettoPrice`,`date`,`packageAmount`,`measurementUnit`,`saleUnit`,`sapCategory`,`packageEanCode`,`wareEanCode`,`contractorId`,`manufacturerBrand`,`executingBranch`,`palletUnit`,`palletPackage`,`palletWeight`,`sapSubcategory`,`sapSubcategoryId`,`manufacturerId`,`manufacturerName`,`threshold`,`budgetPromotionId`,`type`,`wareName`,`vat`,`weight`,`layerUnits`,`layerPackages`,`dimension`,`ownBrand`,`image`,`fairPriceNetto`,`fairPromotion`,`offerTypeSecond`,`tv`,`capacityNetto`,`capacityUnit`,`offerPromotionId`,`deluxePromotionId`,`hasCoupons`,`fairPromotionIcon`,`limitedAccessIcon`,`newProductIcon`,`pricePromotions`,`discountPromotions`,`packagePromotions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Float and Double fields map to REAL, String and converted fields to TEXT, and int and boolean
   * fields to INTEGER. IF NOT EXISTS means an existing table is left as it is, so a column added
   * here does not reach a table that was already created.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OffersModel`(`wareId` TEXT, `rebate` REAL, `nettoPrice` REAL, `date` TEXT, `packageAmount` REAL, `measurementUnit` TEXT, `saleUnit` REAL, `sapCategory` TEXT, `packageEanCode` TEXT, `wareEanCode` TEXT, `contractorId` TEXT, `manufacturerBrand` TEXT, `executingBranch` TEXT, `palletUnit` REAL, `palletPackage` REAL, `palletWeight` REAL, `sapSubcategory` TEXT, `sapSubcategoryId` TEXT, `manufacturerId` TEXT, `manufacturerName` TEXT, `threshold` REAL, `budgetPromotionId` TEXT, `type` TEXT, `wareName` TEXT, `vat` INTEGER, `weight` REAL, `layerUnits` REAL, `layerPackages` REAL, `dimension` TEXT, `ownBrand` TEXT, `image` TEXT, `fairPriceNetto` REAL, `fairPromotion` TEXT, `offerTypeSecond` INTEGER, `tv` INTEGER, `capacityNetto` REAL, `capacityUnit` TEXT, `offerPromotionId` INTEGER, `deluxePromotionId` TEXT, `hasCoupons` INTEGER, `fairPromotionIcon` INTEGER, `limitedAccessIcon` INTEGER, `newProductIcon` INTEGER, `pricePromotions` TEXT, `discountPromotions` TEXT, `packagePromotions` TEXT, PRIMARY KEY(`wareId`))";
  }

  /**
   * The only placeholder is the key bound by bindToDeleteStatement, so at most the row with that
   * wareId is deleted.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OffersModel` WHERE `wareId`=?";
  }

  /**
   * Returned with backticks already in place, so callers that paste it into SQL get a quoted
   * identifier.
   */
  @Override
  public final String getTableName() {
    return "`OffersModel`";
  }

  /**
   * The SET list has the same 46 columns in the same order as the insert, and WHERE `wareId`=? is
   * the 47th placeholder, filled last by bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OffersModel` SET `wareId`=?,`rebate`=?,`nettoPrice`=?,`date`=?,`packageAmount`=?,`measurementUnit`=?,`saleUnit`=?,`sapCategory`=?,`packageEanCode`=?,`wareEanCode`=?,`contractorId`=?,`manufacturerBrand`=?,`executingBranch`=?,`palletUnit`=?,`palletPackage`=?,`palletWeight`=?,`sapSubcategory`=?,`sapSubcategoryId`=?,`manufacturerId`=?,`manufacturerName`=?,`threshold`=?,`budgetPromotionId`=?,`type`=?,`wareName`=?,`vat`=?,`weight`=?,`layerUnits`=?,`layerPackages`=?,`dimension`=?,`ownBrand`=?,`image`=?,`fairPriceNetto`=?,`fairPromotion`=?,`offerTypeSecond`=?,`tv`=?,`capacityNetto`=?,`capacityUnit`=?,`offerPromotionId`=?,`deluxePromotionId`=?,`hasCoupons`=?,`fairPromotionIcon`=?,`limitedAccessIcon`=?,`newProductIcon`=?,`pricePromotions`=?,`discountPromotions`=?,`packagePromotions`=? WHERE `wareId`=?";
  }
}
