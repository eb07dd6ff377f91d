/*
 * Maps rows of the ViewOffersModelsExtraReadOnlyInternal database view onto model objects and
 * builds queries against that view for DBFlow. The view's SQL comes from the model's own QUERY
 * constant, so changing that query changes the view itself. The Property constants name the view's
 * ten columns. loadFromCursor reads the same ten names, and getPrimaryConditionClause matches on
 * all ten. A column added to the view must therefore be added in all three places before it can be
 * read and matched.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class ViewOffersModelsExtraReadOnlyInternal_ViewTable extends ModelViewAdapter<ViewOffersModelsExtraReadOnlyInternal> {

  /**
   * Name under which the view is registered, returned by getViewName.
   */
  public static final String VIEW_NAME = "ViewOffersModelsExtraReadOnlyInternal";

  /**
   * Column handles for building queries. Each string must equal a column name produced by the
   * view's SELECT, and loadFromCursor reads the same literals.
   */
  public static final Property<String> extContractorId = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extContractorId");

  public static final Property<String> extWareId = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extWareId");

  public static final Property<String> extBestPromotionId = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extBestPromotionId");

  public static final Property<Double> extBestPromotionPrice = new Property<Double>(ViewOffersModelsExtraReadOnlyInternal.class, "extBestPromotionPrice");

  public static final Property<Integer> extPromotionsCount = new Property<Integer>(ViewOffersModelsExtraReadOnlyInternal.class, "extPromotionsCount");

  public static final Property<String> extSinglePromotionId = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extSinglePromotionId");

  public static final Property<String> extSinglePromotionKind = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extSinglePromotionKind");

  public static final Property<String> extSinglePromotionType = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extSinglePromotionType");

  public static final Property<String> extAllKinds = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extAllKinds");

  public static final Property<String> extAllPromotions = new Property<String>(ViewOffersModelsExtraReadOnlyInternal.class, "extAllPromotions");

  public ViewOffersModelsExtraReadOnlyInternal_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewOffersModelsExtraReadOnlyInternal> getModelClass() {
    return ViewOffersModelsExtraReadOnlyInternal.class;
  }

  @Override
  public final String getCreationQuery() {
    // Returns the SQL text of the SELECT that defines the view, so the model's QUERY alone decides
    // which rows and columns the view contains.
    return ViewOffersModelsExtraReadOnlyInternal.QUERY.getQuery();
  }

  @Override
  public final ViewOffersModelsExtraReadOnlyInternal newInstance() {
    return new ViewOffersModelsExtraReadOnlyInternal();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewOffersModelsExtraReadOnlyInternal instance) {
    // Each column is read by name, so the order of columns in the view does not matter. The
    // OrDefault reads fall back to a default when a column is absent or NULL instead of throwing.
    instance.extContractorId = cursor.getStringOrDefault("extContractorId");
    instance.extWareId = cursor.getStringOrDefault("extWareId");
    instance.extBestPromotionId = cursor.getStringOrDefault("extBestPromotionId");
    instance.extBestPromotionPrice = cursor.getDoubleOrDefault("extBestPromotionPrice");
    instance.extPromotionsCount = cursor.getIntOrDefault("extPromotionsCount");
    instance.extSinglePromotionId = cursor.getStringOrDefault("extSinglePromotionId");
    instance.extSinglePromotionKind = cursor.getStringOrDefault("extSinglePromotionKind");
    instance.extSinglePromotionType = cursor.getStringOrDefault("extSinglePromotionType");
    instance.extAllKinds = cursor.getStringOrDefault("extAllKinds");
    instance.extAllPromotions = cursor.getStringOrDefault("extAllPromotions");
  }

  @Override
  public final boolean exists(ViewOffersModelsExtraReadOnlyInternal instance, DatabaseWrapper wrapper) {
    // Counts the view rows whose every column equals the instance's values. hasData reports
    // whether the count query over the given wrapper returned data.
    return SQLite.selectCountOf().from(ViewOffersModelsExtraReadOnlyInternal.class).where(getPrimaryConditionClause(instance)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewOffersModelsExtraReadOnlyInternal model) {
    // Every column takes part in the match, joined with AND, so a row matches only when all ten
    // values are equal. For example, two rows that differ only in extPromotionsCount, 1 versus 2,
    // do not match each other.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(extContractorId.eq(model.extContractorId));
    clause.and(extWareId.eq(model.extWareId));
    clause.and(extBestPromotionId.eq(model.extBestPromotionId));
    clause.and(extBestPromotionPrice.eq(model.extBestPromotionPrice));
    clause.and(extPromotionsCount.eq(model.extPromotionsCount));
    clause.and(extSinglePromotionId.eq(model.extSinglePromotionId));
    clause.and(extSinglePromotionKind.eq(model.extSinglePromotionKind));
    clause.and(extSinglePromotionType.eq(model.extSinglePromotionType));
    clause.and(extAllKinds.eq(model.extAllKinds));
    clause.and(extAllPromotions.eq(model.extAllPromotions));
    return clause;
  }

  @Override
  public final String getViewName() {
    return VIEW_NAME;
  }
}
