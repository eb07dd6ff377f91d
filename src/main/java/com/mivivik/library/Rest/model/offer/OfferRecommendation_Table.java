/*
 * Maps OfferRecommendation objects to rows of the OfferRecommendation SQLite table through
 * DBFlow's ModelAdapter. The table has a composite primary key of rIndex plus rType. The Property
 * constants name the columns for query building, the bind methods fill the placeholders of the
 * insert, update and delete SQL returned further down, and loadFromCursor copies a result row back
 * into a model. ALL_COLUMN_PROPERTIES, the insert SQL and the bind methods share one column order,
 * so adding or moving a column means changing all of them together.
 */
package com.mivivik.library.Rest.model.offer;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OfferRecommendation_Table extends ModelAdapter<OfferRecommendation> {
  public static final Property<String> rBackgroundColour = new Property<String>(OfferRecommendation.class, "rBackgroundColour");

  public static final Property<String> rIndex = new Property<String>(OfferRecommendation.class, "rIndex");

  public static final Property<String> labelColour = new Property<String>(OfferRecommendation.class, "labelColour");

  public static final Property<Integer> rOrder = new Property<Integer>(OfferRecommendation.class, "rOrder");

  public static final Property<String> rText = new Property<String>(OfferRecommendation.class, "rText");

  public static final Property<String> rType = new Property<String>(OfferRecommendation.class, "rType");

  /**
   * The order here matches the insert and creation SQL and the bind indices 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rBackgroundColour,rIndex,
      labelColour,rOrder,rText,rType};

  public OfferRecommendation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfferRecommendation> getModelClass() {
    return OfferRecommendation.class;
  }

  @Override
  public final OfferRecommendation newInstance() {
    return new OfferRecommendation();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "rOrder" and "`rOrder`" reach the same
    // case. Any other name throws, including a column of another table.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rBackgroundColour`":
        return rBackgroundColour;
      case "`rIndex`":
        return rIndex;
      case "`labelColour`":
        return labelColour;
      case "`rOrder`":
        return rOrder;
      case "`rText`":
        return rText;
      case "`rType`":
        return rType;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OfferRecommendation model) {
    values.put("`rBackgroundColour`", model.getRBackgroundColour());
    values.put("`rIndex`", model.getRIndex());
    values.put("`labelColour`", model.getLabelColour());
    values.put("`rOrder`", model.getROrder());
    values.put("`rText`", model.getRText());
    values.put("`rType`", model.getRType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OfferRecommendation model,
      int start) {
    // start shifts every index so these six values can follow parameters bound earlier in the same
    // statement. With start 0, rBackgroundColour goes to placeholder 1 and rType to 6.
    statement.bindStringOrNull(1 + start, model.getRBackgroundColour());
    statement.bindStringOrNull(2 + start, model.getRIndex());
    statement.bindStringOrNull(3 + start, model.getLabelColour());
    // rOrder is bound as a number, or as NULL when the getter returns null, to fit the INTEGER
    // column.
    statement.bindNumberOrNull(4 + start, model.getROrder());
    statement.bindStringOrNull(5 + start, model.getRText());
    statement.bindStringOrNull(6 + start, model.getRType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OfferRecommendation model) {
    statement.bindStringOrNull(1, model.getRBackgroundColour());
    statement.bindStringOrNull(2, model.getRIndex());
    statement.bindStringOrNull(3, model.getLabelColour());
    statement.bindNumberOrNull(4, model.getROrder());
    statement.bindStringOrNull(5, model.getRText());
    statement.bindStringOrNull(6, model.getRType());
    // Placeholders 7 and 8 feed the WHERE clause of the update SQL with the model's current key.
    // The update therefore only touches the row whose rIndex and rType equal the values now in the
    // model, and if a key field was changed on the model, the row stored under the old key is not
    // matched.
    statement.bindStringOrNull(7, model.getRIndex());
    statement.bindStringOrNull(8, model.getRType());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OfferRecommendation model) {
    // Indices 1 and 2 line up with rIndex and rType in the WHERE clause of the delete SQL.
    statement.bindStringOrNull(1, model.getRIndex());
    statement.bindStringOrNull(2, model.getRType());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OfferRecommendation model) {
    model.setRBackgroundColour(cursor.getStringOrDefault("rBackgroundColour"));
    model.setRIndex(cursor.getStringOrDefault("rIndex"));
    model.setLabelColour(cursor.getStringOrDefault("labelColour"));
    // The null default keeps rOrder null rather than 0 when the column holds NULL.
    model.setROrder(cursor.getIntOrDefault("rOrder", null));
    model.setRText(cursor.getStringOrDefault("rText"));
    model.setRType(cursor.getStringOrDefault("rType"));
  }

  @Override
  public final boolean exists(OfferRecommendation model, DatabaseWrapper wrapper) {
    // Counts rows that match the two-column key; the result is true when at least one row matches.
    return SQLite.selectCountOf()
    .from(OfferRecommendation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OfferRecommendation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A row is identified only by both key columns together, so models that share rIndex but
    // differ in rType are separate rows.
    clause.and(rIndex.eq(model.getRIndex()));
    clause.and(rType.eq(model.getRType()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OfferRecommendation`(`rBackgroundColour`,`rIndex`,`labelColour`,`rOrder`,`rText`,`rType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, and the composite PRIMARY KEY stops two rows
    // from sharing the same rIndex and rType pair.
    return "CREATE TABLE IF NOT EXISTS `OfferRecommendation`(`rBackgroundColour` TEXT, `rIndex` TEXT, `labelColour` TEXT, `rOrder` INTEGER, `rText` TEXT, `rType` TEXT, PRIMARY KEY(`rIndex`, `rType`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OfferRecommendation` WHERE `rIndex`=? AND `rType`=?";
  }

  @Override
  public final String getTableName() {
    return "`OfferRecommendation`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The two WHERE placeholders come after the six SET placeholders, which is why
    // bindToUpdateStatement binds the key a second time.
    return "UPDATE `OfferRecommendation` SET `rBackgroundColour`=?,`rIndex`=?,`labelColour`=?,`rOrder`=?,`rText`=?,`rType`=? WHERE `rIndex`=? AND `rType`=?";
  }
}
