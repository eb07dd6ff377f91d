/*
 * Maps PushSeenCache objects to the SQLite table PushSeenCache, which holds messageId and
 * contractorId pairs keyed by both columns together. The two Property fields serve as column
 * handles for queries and for getProperty. The bindTo methods fill ContentValues or prepared
 * statements in the same order as the fixed INSERT, UPDATE and DELETE strings, and loadFromCursor
 * fills a model from a row. Every bind method stores a null model field as an empty string, and
 * reading maps a missing or null column to an empty string. exists checks for a row with the same
 * pair.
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

public final class PushSeenCache_Table extends ModelAdapter<PushSeenCache> {
  /**
   * Column handle used in the primary condition and returned by getProperty for messageId.
   */
  public static final Property<String> messageId = new Property<String>(PushSeenCache.class, "messageId");

  public static final Property<String> contractorId = new Property<String>(PushSeenCache.class, "contractorId");

  /**
   * Same order as the columns listed in the INSERT and CREATE strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{messageId,contractorId};

  public PushSeenCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PushSeenCache> getModelClass() {
    return PushSeenCache.class;
  }

  @Override
  public final PushSeenCache newInstance() {
    return new PushSeenCache();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted before matching, so contractorId and `contractorId` both return the
    // contractorId handle; unknown names throw IllegalArgumentException.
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
  public final void bindToInsertValues(ContentValues values, PushSeenCache model) {
    // Keys are the backticked column names, and null fields are stored as empty strings just as in
    // the statement binders.
    values.put("`messageId`", model.getMessageId() != null ? model.getMessageId() : "");
    values.put("`contractorId`", model.getContractorId() != null ? model.getContractorId() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushSeenCache model, int start) {
    // Offsets both indices by start; start 0 binds messageId at 1 and contractorId at 2, matching
    // the INSERT placeholders.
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
  public final void bindToUpdateStatement(DatabaseStatement statement, PushSeenCache model) {
    // Binds the SET values at 1 and 2 and the WHERE values at 3 and 4 from the same model, so only
    // a row already holding that exact pair is updated.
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
  public final void bindToDeleteStatement(DatabaseStatement statement, PushSeenCache model) {
    // Index 1 is messageId and index 2 is contractorId, matching the placeholder order in the
    // DELETE string.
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
  public final void loadFromCursor(FlowCursor cursor, PushSeenCache model) {
    // Either setter gets the empty string when its column is absent from the cursor or null in the
    // row.
    model.setMessageId(cursor.getStringOrDefault("messageId", ""));
    model.setContractorId(cursor.getStringOrDefault("contractorId", ""));
  }

  @Override
  public final boolean exists(PushSeenCache model, DatabaseWrapper wrapper) {
    // True only when at least one row matches the pair built by getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(PushSeenCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PushSeenCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(messageId.eq(model.getMessageId()));
    clause.and(contractorId.eq(model.getContractorId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushSeenCache`(`messageId`,`contractorId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Repeated creation is a no-op because of IF NOT EXISTS; the composite key lets one messageId
    // appear with several contractorIds but not the same pair twice.
    return "CREATE TABLE IF NOT EXISTS `PushSeenCache`(`messageId` TEXT, `contractorId` TEXT, PRIMARY KEY(`messageId`, `contractorId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushSeenCache` WHERE `messageId`=? AND `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    return "`PushSeenCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Both key columns appear in SET and in WHERE, which is why bindToUpdateStatement binds four
    // values.
    return "UPDATE `PushSeenCache` SET `messageId`=?,`contractorId`=? WHERE `messageId`=? AND `contractorId`=?";
  }
}
