/*
 * Maps the rows of a SQLite view onto ViewBasketFairOfferModel objects through DBFlow's
 * ModelViewAdapter. The static Property fields name each view column so that typed queries can be
 * built against the view. loadFromCursor copies one cursor row into a model, sending the wareName,
 * image and promotion-list columns through converter objects. getPrimaryConditionClause ANDs an
 * equality test for every column, and exists uses that clause to count matching rows. The
 * converters are instance fields reached from the static properties through FlowManager, so they
 * resolve only once DBFlow has registered this adapter for the model class.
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

/**
 * Adapter for a read-only view: it supplies the creation SQL, the view name, row-to-model loading
 * and a row-matching clause, but nothing that writes rows.
 */
public final class ViewBasketFairOfferModel_ViewTable extends ModelViewAdapter<ViewBasketFairOfferModel> {

  /**
   * Returned by getViewName. The view's contents come from the SQL in
   * ViewBasketFairOfferModel.QUERY, not from this constant.
   */
  public static final String VIEW_NAME = "ViewBasketFairOfferModel";

  /**
   * Each plain Property ties a column name to the model class for building typed conditions. The
   * same names appear again as separate string literals in loadFromCursor, so renaming a view
   * column means changing both places.
   */
  public static final Property<Float> rebate = new Property<>(ViewBasketFairOfferModel.class, "rebate");

  public static final Property<Double> nettoPrice = new Property<>(ViewBasketFairOfferModel.class, "nettoPrice");

  public static final Property<String> date = new Property<>(ViewBasketFairOfferModel.class, "date");

  public static final Property<Float> packageAmount = new Property<>(ViewBasketFairOfferModel.class, "packageAmount");

  public static final Property<String> measurementUnit = new Property<>(ViewBasketFairOfferModel.class, "measurementUnit");

  public static final Property<Float> saleUnit = new Property<>(ViewBasketFairOfferModel.class, "saleUnit");

  public static final Property<String> sapCategory = new Property<>(ViewBasketFairOfferModel.class, "sapCategory");

  public static final Property<String> packageEanCode = new Property<>(ViewBasketFairOfferModel.class, "packageEanCode");

  public static final Property<String> wareEanCode = new Property<>(ViewBasketFairOfferModel.class, "wareEanCode");

  public static final Property<String> contractorId = new Property<>(ViewBasketFairOfferModel.class, "contractorId");

  public static final Property<String> manufacturerBrand = new Property<>(ViewBasketFairOfferModel.class, "manufacturerBrand");

  public static final Property<String> executingBranch = new Property<>(ViewBasketFairOfferModel.class, "executingBranch");

  public static final Property<Float> palletUnit = new Property<>(ViewBasketFairOfferModel.class, "palletUnit");

  public static final Property<Float> palletPackage = new Property<>(ViewBasketFairOfferModel.class, "palletPackage");

  public static final Property<Float> palletWeight = new Property<>(ViewBasketFairOfferModel.class, "palletWeight");

  public static final Property<String> sapSubcategory = new Property<>(ViewBasketFairOfferModel.class, "sapSubcategory");

  public static final Property<String> sapSubcategoryId = new Property<>(ViewBasketFairOfferModel.class, "sapSubcategoryId");

  public static final Property<String> manufacturerId = new Property<>(ViewBasketFairOfferModel.class, "manufacturerId");

  public static final Property<String> manufacturerName = new Property<>(ViewBasketFairOfferModel.class, "manufacturerName");

  public static final Property<Float> threshold = new Property<>(ViewBasketFairOfferModel.class, "threshold");

  public static final Property<String> budgetPromotionId = new Property<>(ViewBasketFairOfferModel.class, "budgetPromotionId");

  public static final Property<String> type = new Property<>(ViewBasketFairOfferModel.class, "type");

  /**
   * Converted column whose model and database types are both String. The getter below looks the
   * converter up lazily instead of holding it directly, because the converter is a field of the
   * registered adapter instance and does not exist when this static field is initialised.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(ViewBasketFairOfferModel.class, "wareName", true, new TypeConvertedProperty.TypeConverterGetter(){

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast assumes FlowManager returns this adapter class for the model class. Any other
      // adapter registered for it would make this throw ClassCastException.
      return ((ViewBasketFairOfferModel_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });

  public static final Property<Integer> vat = new Property<>(ViewBasketFairOfferModel.class, "vat");

  public static final Property<Float> weight = new Property<>(ViewBasketFairOfferModel.class, "weight");

  public static final Property<Float> layerUnits = new Property<>(ViewBasketFairOfferModel.class, "layerUnits");

  public static final Property<Float> layerPackages = new Property<>(ViewBasketFairOfferModel.class, "layerPackages");

  public static final Property<String> dimension = new Property<>(ViewBasketFairOfferModel.class, "dimension");

  public static final Property<String> ownBrand = new Property<>(ViewBasketFairOfferModel.class, "ownBrand");

  /**
   * Model side is a List of strings and database side is a single string. StoreAsStringConverter
   * turns one into the other, and the same converter instance serves pricePromotions,
   * discountPromotions and packagePromotions.
   */
  public static final TypeConvertedProperty<String, java.util.List<String>> image = new TypeConvertedProperty<String, java.util.List<String>>(ViewBasketFairOfferModel.class, "image", true, new TypeConvertedProperty.TypeConverterGetter(){

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewBasketFairOfferModel_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final Property<Double> fairPriceNetto = new Property<>(ViewBasketFairOfferModel.class, "fairPriceNetto");

  public static final Property<String> fairPromotion = new Property<>(ViewBasketFairOfferModel.class, "fairPromotion");

  public static final Property<Integer> offerTypeSecond = new Property<>(ViewBasketFairOfferModel.class, "offerTypeSecond");

  /**
   * Boolean columns such as this one are read in loadFromCursor with an explicit presence-and-null
   * check that falls back to false.
   */
  public static final Property<Boolean> tv = new Property<>(ViewBasketFairOfferModel.class, "tv");

  public static final Property<Double> capacityNetto = new Property<>(ViewBasketFairOfferModel.class, "capacityNetto");

  public static final Property<String> capacityUnit = new Property<>(ViewBasketFairOfferModel.class, "capacityUnit");

  public static final Property<Integer> offerPromotionId = new Property<>(ViewBasketFairOfferModel.class, "offerPromotionId");

  public static final Property<String> deluxePromotionId = new Property<>(ViewBasketFairOfferModel.class, "deluxePromotionId");

  public static final Property<Boolean> hasCoupons = new Property<>(ViewBasketFairOfferModel.class, "hasCoupons");

  public static final Property<Boolean> fairPromotionIcon = new Property<>(ViewBasketFairOfferModel.class, "fairPromotionIcon");

  public static final Property<Boolean> limitedAccessIcon = new Property<>(ViewBasketFairOfferModel.class, "limitedAccessIcon");

  public static final Property<Boolean> newProductIcon = new Property<>(ViewBasketFairOfferModel.class, "newProductIcon");

  /**
   * Same List-to-string conversion as image; only the column name differs.
   */
  public static final TypeConvertedProperty<String, java.util.List<String>> pricePromotions = new TypeConvertedProperty<String, java.util.List<String>>(ViewBasketFairOfferModel.class, "pricePromotions", true, new TypeConvertedProperty.TypeConverterGetter(){

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewBasketFairOfferModel_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, java.util.List<String>> discountPromotions = new TypeConvertedProperty<String, java.util.List<String>>(ViewBasketFairOfferModel.class, "discountPromotions", true, new TypeConvertedProperty.TypeConverterGetter(){

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewBasketFairOfferModel_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  public static final TypeConvertedProperty<String, java.util.List<String>> packagePromotions = new TypeConvertedProperty<String, java.util.List<String>>(ViewBasketFairOfferModel.class, "packagePromotions", true, new TypeConvertedProperty.TypeConverterGetter(){

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((ViewBasketFairOfferModel_ViewTable)FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
  });

  /**
   * The plain columns from here to the end of the list are read with the *OrDefault cursor
   * helpers, so a missing or NULL column gives the helper's default rather than an exception.
   */
  public static final Property<String> wareId = new Property<>(ViewBasketFairOfferModel.class, "wareId");

  public static final Property<String> extContractorId = new Property<>(ViewBasketFairOfferModel.class, "extContractorId");

  public static final Property<String> extWareId = new Property<>(ViewBasketFairOfferModel.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<>(ViewBasketFairOfferModel.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<>(ViewBasketFairOfferModel.class, "extBestPromotionPrice");

  public static final Property<String> extAllKinds = new Property<>(ViewBasketFairOfferModel.class, "extAllKinds");

  public static final Property<Integer> extPromotionsCount = new Property<>(ViewBasketFairOfferModel.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<>(ViewBasketFairOfferModel.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<>(ViewBasketFairOfferModel.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<>(ViewBasketFairOfferModel.class, "extSinglePromotionType");

  public static final Property<String> extAllPromotions = new Property<>(ViewBasketFairOfferModel.class, "extAllPromotions");

  public static final Property<String> promotionId = new Property<>(ViewBasketFairOfferModel.class, "promotionId");

  public static final Property<String> promotionKind = new Property<>(ViewBasketFairOfferModel.class, "promotionKind");

  /**
   * Long-typed column. loadFromCursor reads it with getLongOrDefault, so values wider than an int
   * are kept whole.
   */
  public static final Property<Long> extOrderDate = new Property<>(ViewBasketFairOfferModel.class, "extOrderDate");

  public static final Property<Double> extQuantity = new Property<>(ViewBasketFairOfferModel.class, "extQuantity");

  public static final Property<String> contractorWithLogin = new Property<>(ViewBasketFairOfferModel.class, "contractorWithLogin");

  public static final Property<Double> nettoValue = new Property<>(ViewBasketFairOfferModel.class, "nettoValue");

  public static final Property<Double> bruttoValue = new Property<>(ViewBasketFairOfferModel.class, "bruttoValue");

  public static final Property<Double> count = new Property<>(ViewBasketFairOfferModel.class, "count");

  /**
   * One converter per adapter instance. Every static wareName property lookup and every
   * loadFromCursor call on this adapter go through this same object.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  /**
   * Shared by all four list-valued columns, both when reading rows and when building comparison
   * clauses.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter = new StoreAsStringConverter();

  /**
   * The database definition is handed to the base adapter, which ties this view to that database.
   */
  public ViewBasketFairOfferModel_ViewTable(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<ViewBasketFairOfferModel> getModelClass() {
    return ViewBasketFairOfferModel.class;
  }

  /**
   * The view's SQL is held in the model's QUERY object; this adapter only forwards the text.
   */
  @Override
  public final String getCreationQuery() {
    return ViewBasketFairOfferModel.QUERY.getQuery();
  }

  /**
   * Returns an empty model; callers fill it afterwards through loadFromCursor.
   */
  @Override
  public final ViewBasketFairOfferModel newInstance(){
    return new ViewBasketFairOfferModel();
  }

  @SuppressWarnings("Duplicates")
  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewBasketFairOfferModel model) {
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
    // getColumnIndex returns -1 when the cursor has no such column. That case and a stored NULL
    // both fall to the else branch, so the converter, not this code, decides what an absent
    // wareName becomes.
    int index_wareName = cursor.getColumnIndex("wareName");
    if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
      // The raw string is read only after both checks pass. Calling getString with index -1 would
      // fail instead of falling back.
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      // Null is passed through the converter rather than assigned directly, so whatever
      // NormalizedString returns for null becomes the model value.
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }

    model.vat = cursor.getIntOrDefault("vat");
    model.weight = cursor.getFloatOrDefault("weight");
    model.layerUnits = cursor.getFloatOrDefault("layerUnits");
    model.layerPackages = cursor.getFloatOrDefault("layerPackages");
    model.dimension = cursor.getStringOrDefault("dimension");
    model.ownBrand = cursor.getStringOrDefault("ownBrand");
    // Same pattern for the list column. For example, a projection without an image column gives
    // index -1, so the model receives StoreAsStringConverter.getModelValue(null).
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.image = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_image));
    } else {
      model.image = typeConverterStoreAsStringConverter.getModelValue(null);
    }

    model.fairPriceNetto = cursor.getDoubleOrDefault("fairPriceNetto");
    model.fairPromotion = cursor.getStringOrDefault("fairPromotion");
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    // Example: if the cursor lacks tv, the index is -1 and tv becomes false. If tv exists but
    // holds NULL, isNull is true and tv is also false. Only a non-null stored value reaches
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
    // The four icon and coupon flags below repeat the tv pattern, each defaulting to false when
    // its column is absent or NULL.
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

    // The three promotion-list columns each go through the shared list converter. An absent column
    // and a NULL column are treated the same way.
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

    // Remaining plain columns are copied one by one. Their order here does not matter, because
    // each read is by column name.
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
    model.promotionId = cursor.getStringOrDefault("promotionId");
    model.promotionKind = cursor.getStringOrDefault("promotionKind");
    // The order date is read as a long; its unit is set by the view's SQL, not here.
    model.extOrderDate = cursor.getLongOrDefault("extOrderDate");
    model.extQuantity = cursor.getDoubleOrDefault("extQuantity");
    model.contractorWithLogin = cursor.getStringOrDefault("contractorWithLogin");
    model.nettoValue = cursor.getDoubleOrDefault("nettoValue");
    model.bruttoValue = cursor.getDoubleOrDefault("bruttoValue");
    model.count = cursor.getDoubleOrDefault("count");
  }

  @Override
  public final boolean exists(ViewBasketFairOfferModel model, DatabaseWrapper wrapper) {
    // Runs a COUNT over the view filtered by the full clause from getPrimaryConditionClause, and
    // reports whether any row matched. Every column takes part in the match, so changing any
    // single model field changes which rows count.
    return SQLite.selectCountOf()
    .from(ViewBasketFairOfferModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @SuppressWarnings("Duplicates")
  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewBasketFairOfferModel model) {
    // Starts from an empty group, and each and() appends one equality term. The view has no key of
    // its own, so the clause identifies a row by all of its column values together.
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
    // Converted columns are compared in their stored form. The model value is first turned into
    // its database string, and a null model value stays null instead of being passed to the
    // converter.
    String temp_wareName = model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null;
    // invertProperty gives the database-typed side of the converted property, so the already
    // converted string is compared directly and is not run through the converter a second time.
    clause.and(wareName.invertProperty().eq(temp_wareName));
    clause.and(vat.eq(model.vat));
    clause.and(weight.eq(model.weight));
    clause.and(layerUnits.eq(model.layerUnits));
    clause.and(layerPackages.eq(model.layerPackages));
    clause.and(dimension.eq(model.dimension));
    clause.and(ownBrand.eq(model.ownBrand));
    // The list is flattened to its stored string before comparing, so a match needs the converter
    // to produce exactly the text held in the view.
    String temp_image = model.image != null ? typeConverterStoreAsStringConverter.getDBValue(model.image) : null;
    clause.and(image.invertProperty().eq(temp_image));
    clause.and(fairPriceNetto.eq(model.fairPriceNetto));
    clause.and(fairPromotion.eq(model.fairPromotion));
    clause.and(offerTypeSecond.eq(model.offerTypeSecond));
    // Boolean fields are compared as they are held in the model; no conversion step is applied
    // here, unlike the list columns.
    clause.and(tv.eq(model.tv));
    clause.and(capacityNetto.eq(model.capacityNetto));
    clause.and(capacityUnit.eq(model.capacityUnit));
    clause.and(offerPromotionId.eq(model.offerPromotionId));
    clause.and(deluxePromotionId.eq(model.deluxePromotionId));
    clause.and(hasCoupons.eq(model.hasCoupons));
    clause.and(fairPromotionIcon.eq(model.fairPromotionIcon));
    clause.and(limitedAccessIcon.eq(model.limitedAccessIcon));
    clause.and(newProductIcon.eq(model.newProductIcon));
    // The three promotion lists repeat the image steps: convert the non-null list to its string
    // form, then compare on the inverted property.
    String temp_pricePromotions = model.pricePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.pricePromotions) : null;
    clause.and(pricePromotions.invertProperty().eq(temp_pricePromotions));
    String temp_discountPromotions = model.discountPromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.discountPromotions) : null;
    clause.and(discountPromotions.invertProperty().eq(temp_discountPromotions));
    String temp_packagePromotions = model.packagePromotions != null ? typeConverterStoreAsStringConverter.getDBValue(model.packagePromotions) : null;
    clause.and(packagePromotions.invertProperty().eq(temp_packagePromotions));
    // The remaining terms compare plain fields directly with their Property. Each one narrows the
    // match further, since all terms are joined with AND.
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
    clause.and(promotionId.eq(model.promotionId));
    clause.and(promotionKind.eq(model.promotionKind));
    clause.and(extOrderDate.eq(model.extOrderDate));
    clause.and(extQuantity.eq(model.extQuantity));
    clause.and(contractorWithLogin.eq(model.contractorWithLogin));
    clause.and(nettoValue.eq(model.nettoValue));
    clause.and(bruttoValue.eq(model.bruttoValue));
    clause.and(count.eq(model.count));
    // The returned group is used by exists and by any caller that needs a WHERE clause matching
    // this exact row.
    return clause;
  }

  @Override
  public final String getViewName(){
    return VIEW_NAME;
  }
}
