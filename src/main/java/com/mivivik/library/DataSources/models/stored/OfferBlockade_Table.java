/*
 * Maps OfferBlockade objects to the one-column `OfferBlockade` table, whose only column, `wareId`,
 * is also its primary key. Unlike adapters that touch fields directly, it goes through getWareId
 * and setWareId. Every bind method turns a null ware id into an empty string, so a model with no
 * id is stored, updated and deleted under the key "". Reads map a null column back to "", so the
 * two sides agree.
 */
package com.mivivik.library.DataSources.models.stored;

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

public final class OfferBlockade_Table extends ModelAdapter<OfferBlockade> {
  public static final Property<String> wareId = new Property<>(OfferBlockade.class, "wareId");

  /**
   * Holds the single column; getAllColumnProperties returns this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId};

  public OfferBlockade_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfferBlockade> getModelClass() {
    return OfferBlockade.class;
  }

  @Override
  public final OfferBlockade newInstance() {
    return new OfferBlockade();
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare "wareId" is quoted to "`wareId`" before matching, and any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`wareId`": {
        return wareId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, OfferBlockade model) {
    // Null becomes "" here too, keeping ContentValues inserts in step with the statement binds.
    contentValues.put("`wareId`", model.getWareId() != null ? model.getWareId() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OfferBlockade model, int start) {
    // Both branches call bindString with a non-null value, so the insert never stores a null key.
    if (model.getWareId() != null) {
      statement.bindString(1 + start, model.getWareId());
    } else {
      statement.bindString(1 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OfferBlockade model) {
    if (model.getWareId() != null) {
      statement.bindString(1, model.getWareId());
    } else {
      statement.bindString(1, "");
    }
    // The same id fills the WHERE placeholder, so the update matches and rewrites the row keyed by
    // the current ware id.
    if (model.getWareId() != null) {
      statement.bindString(2, model.getWareId());
    } else {
      statement.bindString(2, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OfferBlockade model) {
    // Null maps to "", so deleting a model without an id targets the row stored under the empty
    // key.
    if (model.getWareId() != null) {
      statement.bindString(1, model.getWareId());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OfferBlockade model) {
    // The "" default mirrors the write side, so a null column is read back as "" rather than null.
    model.setWareId(cursor.getStringOrDefault("wareId", ""));
  }

  @Override
  public final boolean exists(OfferBlockade model, DatabaseWrapper wrapper) {
    // True when a row keyed by the model's ware id is found by the count query.
    return SQLite.selectCountOf()
    .from(OfferBlockade.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OfferBlockade model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(model.getWareId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OfferBlockade`(`wareId`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means running this again on a database that already has the table does
    // nothing.
    return "CREATE TABLE IF NOT EXISTS `OfferBlockade`(`wareId` TEXT, PRIMARY KEY(`wareId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OfferBlockade` WHERE `wareId`=?";
  }

  @Override
  public final String getTableName() {
    return "`OfferBlockade`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OfferBlockade` SET `wareId`=? WHERE `wareId`=?";
  }
}
