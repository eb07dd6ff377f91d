/*
 * Binds the ViewSaleInfo view to DBFlow by supplying the view name and defining SQL, creating
 * empty instances, filling them from cursor rows and building match conditions. Reading a row
 * calls newInstance and then loadFromCursor, which copies each column by name into the instance's
 * fields, including those inherited from SaleHeader. exists relies on getPrimaryConditionClause,
 * which compares all twenty-three columns. Both methods, the Property list and the view's SELECT
 * must therefore name the same columns.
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
public final class ViewSaleInfo_ViewTable extends ModelViewAdapter<ViewSaleInfo> {

  public static final String VIEW_NAME = "ViewSaleInfo";

  /**
   * Column handles for queries. getBoxes in ViewSaleInfo uses box and promotionKind from this
   * class for their column names.
   */
  public static final Property<String> promotionId = new Property<String>(ViewSaleInfo.class, "promotionId");

  public static final Property<String> promotionKind = new Property<String>(ViewSaleInfo.class, "promotionKind");

  public static final Property<String> promotionType = new Property<String>(ViewSaleInfo.class, "promotionType");

  public static final Property<String> labelOfAccord = new Property<String>(ViewSaleInfo.class, "labelOfAccord");

  public static final Property<String> priority = new Property<String>(ViewSaleInfo.class, "priority");

  public static final Property<String> status = new Property<String>(ViewSaleInfo.class, "status");

  public static final Property<Long> validTo = new Property<Long>(ViewSaleInfo.class, "validTo");

  public static final Property<Long> validFrom = new Property<Long>(ViewSaleInfo.class, "validFrom");

  public static final Property<String> packageType = new Property<String>(ViewSaleInfo.class, "packageType");

  public static final Property<String> box = new Property<String>(ViewSaleInfo.class, "box");

  public static final Property<String> stablePricesWLC = new Property<String>(ViewSaleInfo.class, "stablePricesWLC");

  /**
   * Boolean column that is loaded below with an explicit index check rather than a by-name default
   * read.
   */
  public static final Property<Boolean> isValidated = new Property<Boolean>(ViewSaleInfo.class, "isValidated");

  public static final Property<String> number = new Property<String>(ViewSaleInfo.class, "number");

  public static final Property<String> textId = new Property<String>(ViewSaleInfo.class, "textId");

  public static final Property<String> text = new Property<String>(ViewSaleInfo.class, "text");

  public static final Property<String> contractorId = new Property<String>(ViewSaleInfo.class, "contractorId");

  public static final Property<Integer> countPositions = new Property<Integer>(ViewSaleInfo.class, "countPositions");

  /**
   * The six hit columns come from the optional day-hit join and can be NULL in any row.
   */
  public static final Property<Long> hitDateTo = new Property<Long>(ViewSaleInfo.class, "hitDateTo");

  public static final Property<String> hitPromotionName = new Property<String>(ViewSaleInfo.class, "hitPromotionName");

  public static final Property<String> hitDescription = new Property<String>(ViewSaleInfo.class, "hitDescription");

  public static final Property<String> hitState = new Property<String>(ViewSaleInfo.class, "hitState");

  public static final Property<String> hitShopLimitUnit = new Property<String>(ViewSaleInfo.class, "hitShopLimitUnit");

  public static final Property<Double> hitShopLimitAmount = new Property<Double>(ViewSaleInfo.class, "hitShopLimitAmount");

  public ViewSaleInfo_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewSaleInfo> getModelClass() {
    return ViewSaleInfo.class;
  }

  @Override
  public final String getCreationQuery() {
    // The view's SQL is the SELECT held in ViewSaleInfo.QUERY, so any edit to that query changes
    // the view's columns.
    return ViewSaleInfo.QUERY.getQuery();
  }

  @Override
  public final ViewSaleInfo newInstance() {
    return new ViewSaleInfo();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewSaleInfo instance) {
    // Columns are read by name. The one-argument OrDefault reads fall back to a default when a
    // column is missing or NULL.
    instance.promotionId = cursor.getStringOrDefault("promotionId");
    instance.promotionKind = cursor.getStringOrDefault("promotionKind");
    instance.promotionType = cursor.getStringOrDefault("promotionType");
    instance.labelOfAccord = cursor.getStringOrDefault("labelOfAccord");
    instance.priority = cursor.getStringOrDefault("priority");
    instance.status = cursor.getStringOrDefault("status");
    instance.validTo = cursor.getLongOrDefault("validTo");
    instance.validFrom = cursor.getLongOrDefault("validFrom");
    instance.packageType = cursor.getStringOrDefault("packageType");
    instance.box = cursor.getStringOrDefault("box");
    instance.stablePricesWLC = cursor.getStringOrDefault("stablePricesWLC");
    // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a NULL value
    // leave isValidated false.
    int index_isValidated = cursor.getColumnIndex("isValidated");
    if (index_isValidated != -1 && !cursor.isNull(index_isValidated)) {
      instance.isValidated = cursor.getBoolean(index_isValidated);
    } else {
      instance.isValidated = false;
    }
    instance.number = cursor.getStringOrDefault("number");
    instance.textId = cursor.getStringOrDefault("textId");
    instance.text = cursor.getStringOrDefault("text");
    instance.contractorId = cursor.getStringOrDefault("contractorId");
    // A NULL or missing countPositions loads as the default value rather than failing.
    instance.countPositions = cursor.getIntOrDefault("countPositions");
    // The explicit null default keeps hitDateTo null, instead of a numeric default, when no
    // day-hit matched. hitShopLimitAmount below does the same.
    instance.hitDateTo = cursor.getLongOrDefault("hitDateTo", null);
    instance.hitPromotionName = cursor.getStringOrDefault("hitPromotionName");
    instance.hitDescription = cursor.getStringOrDefault("hitDescription");
    instance.hitState = cursor.getStringOrDefault("hitState");
    instance.hitShopLimitUnit = cursor.getStringOrDefault("hitShopLimitUnit");
    instance.hitShopLimitAmount = cursor.getDoubleOrDefault("hitShopLimitAmount", null);
  }

  @Override
  public final boolean exists(ViewSaleInfo instance, DatabaseWrapper wrapper) {
    // Builds a count query over the view, filtered on every column of the instance, and reports
    // through hasData whether it returned data on the given wrapper.
    return SQLite.selectCountOf().from(ViewSaleInfo.class).where(getPrimaryConditionClause(instance)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewSaleInfo model) {
    // Starts with an empty group, and each and call appends one equality. The finished clause
    // therefore requires all twenty-three values to match. For example, two rows that differ only
    // in countPositions, 3 versus 4, do not match each other.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(promotionId.eq(model.promotionId));
    clause.and(promotionKind.eq(model.promotionKind));
    clause.and(promotionType.eq(model.promotionType));
    clause.and(labelOfAccord.eq(model.labelOfAccord));
    clause.and(priority.eq(model.priority));
    clause.and(status.eq(model.status));
    clause.and(validTo.eq(model.validTo));
    clause.and(validFrom.eq(model.validFrom));
    clause.and(packageType.eq(model.packageType));
    clause.and(box.eq(model.box));
    clause.and(stablePricesWLC.eq(model.stablePricesWLC));
    clause.and(isValidated.eq(model.isValidated));
    clause.and(number.eq(model.number));
    clause.and(textId.eq(model.textId));
    clause.and(text.eq(model.text));
    clause.and(contractorId.eq(model.contractorId));
    clause.and(countPositions.eq(model.countPositions));
    clause.and(hitDateTo.eq(model.hitDateTo));
    clause.and(hitPromotionName.eq(model.hitPromotionName));
    clause.and(hitDescription.eq(model.hitDescription));
    clause.and(hitState.eq(model.hitState));
    clause.and(hitShopLimitUnit.eq(model.hitShopLimitUnit));
    clause.and(hitShopLimitAmount.eq(model.hitShopLimitAmount));
    return clause;
  }

  @Override
  public final String getViewName() {
    return VIEW_NAME;
  }
}
