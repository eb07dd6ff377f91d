/*
 * Maps PushClickCache objects to the SQLite table PushClickCache, which stores pairs of messageId
 * and contractorId with the pair as a composite primary key. The static Property fields name the
 * two columns for query building. The bindTo methods copy model values into statements or
 * ContentValues in the column order of the fixed SQL strings below, and loadFromCursor copies a
 * row back into a model. Every bind method writes a null field as an empty string, and an absent
 * or null column is read back as an empty string. exists and getPrimaryConditionClause identify a
 * row by both columns together.
 */
package com.mivivik.library.pushNotification;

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

public final class PushClickCache_Table extends ModelAdapter<PushClickCache> {
  /**
   * Column handle used in getPrimaryConditionClause and returned by getProperty for the name
   * messageId.
   */
  public static final Property<String> messageId = new Property<String>(PushClickCache.class, "messageId");

  public static final Property<String> contractorId = new Property<String>(PushClickCache.class, "contractorId");

  /**
   * Order matches the column order of the INSERT and CREATE strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{messageId,contractorId};

  public PushClickCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PushClickCache> getModelClass() {
    return PushClickCache.class;
  }

  @Override
  public final PushClickCache newInstance() {
    return new PushClickCache();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backticked names both match, e.g. messageId and `messageId`
    // both reach the second case; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`contractorId`":  {
        return contractorId;
      }
      case "`messageId`":  {
        return messageId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PushClickCache model) {
    // Null becomes an empty string here as in the statement binders, so both insert paths store
    // the same value.
    values.put("`messageId`", model.getMessageId() != null ? model.getMessageId() : "");
    values.put("`contractorId`", model.getContractorId() != null ? model.getContractorId() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushClickCache model, int start) {
    // start shifts both positions; with start 0 the values fill the two INSERT placeholders at
    // positions 1 and 2.
    if (model.getMessageId() != null) {
      statement.bindString(1 + start, model.getMessageId());
    } else {
      statement.bindString(1 + start, "");
    }
    if (model.getContractorId() != null) {
      statement.bindString(2 + start, model.getContractorId());
    } else {
      statement.bindString(2 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PushClickCache model) {
    // Positions 1 and 2 fill the SET list and 3 and 4 the WHERE clause, all from the model's
    // current values, so the update matches only a row that already holds that same pair.
    if (model.getMessageId() != null) {
      statement.bindString(1, model.getMessageId());
    } else {
      statement.bindString(1, "");
    }
    if (model.getContractorId() != null) {
      statement.bindString(2, model.getContractorId());
    } else {
      statement.bindString(2, "");
    }
    if (model.getMessageId() != null) {
      statement.bindString(3, model.getMessageId());
    } else {
      statement.bindString(3, "");
    }
    if (model.getContractorId() != null) {
      statement.bindString(4, model.getContractorId());
    } else {
      statement.bindString(4, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PushClickCache model) {
    // Positions follow the two placeholders of the DELETE string, messageId first, then
    // contractorId.
    if (model.getMessageId() != null) {
      statement.bindString(1, model.getMessageId());
    } else {
      statement.bindString(1, "");
    }
    if (model.getContractorId() != null) {
      statement.bindString(2, model.getContractorId());
    } else {
      statement.bindString(2, "");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PushClickCache model) {
    // getStringOrDefault yields the empty string when the column is missing from the cursor or
    // holds null.
    model.setMessageId(cursor.getStringOrDefault("messageId", ""));
    model.setContractorId(cursor.getStringOrDefault("contractorId", ""));
  }

  @Override
  public final boolean exists(PushClickCache model, DatabaseWrapper wrapper) {
    // Counts rows matching both key columns and is true only when that count is above zero.
    return SQLite.selectCountOf()
    .from(PushClickCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PushClickCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(messageId.eq(model.getMessageId()));
    clause.and(contractorId.eq(model.getContractorId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushClickCache`(`messageId`,`contractorId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op, and the composite key rejects a plain INSERT
    // of a pair already stored.
    return "CREATE TABLE IF NOT EXISTS `PushClickCache`(`messageId` TEXT, `contractorId` TEXT, PRIMARY KEY(`messageId`, `contractorId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushClickCache` WHERE `messageId`=? AND `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    return "`PushClickCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key columns appear both in SET and in WHERE, which is why bindToUpdateStatement binds
    // four values for two columns.
    return "UPDATE `PushClickCache` SET `messageId`=?,`contractorId`=? WHERE `messageId`=? AND `contractorId`=?";
  }
}
