/*
 * Maps MarketingAction objects to and from the MarketingAction SQLite table as a DBFlow
 * ModelAdapter, handling each of its 25 columns the same way. The Property fields serve typed
 * queries, and getProperty resolves a column name to one of them. Writing goes through
 * bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, each filling values in the
 * column order fixed by ALL_COLUMN_PROPERTIES and the insert and update SQL; reading goes through
 * loadFromCursor. Id is the only key column and is used by delete, exists and
 * getPrimaryConditionClause. No column here is stored as a boolean, so values are bound as they
 * are, without conversion.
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

public final class MarketingAction_Table extends ModelAdapter<MarketingAction> {

  /**
   * Key column; getPrimaryConditionClause compares it against the model's Id.
   */
  public static final Property<Integer> Id = new Property<>(MarketingAction.class, "Id");

  public static final Property<String> name = new Property<>(MarketingAction.class, "name");

  public static final Property<String> dateFrom = new Property<>(MarketingAction.class, "dateFrom");

  public static final Property<String> dateTo = new Property<>(MarketingAction.class, "dateTo");

  public static final Property<String> description = new Property<>(MarketingAction.class, "description");

  public static final Property<String> ruleLink = new Property<>(MarketingAction.class, "ruleLink");

  public static final Property<String> ruleName = new Property<>(MarketingAction.class, "ruleName");

  public static final Property<String> dataDateFrom = new Property<>(MarketingAction.class, "dataDateFrom");

  /**
   * A separate column from dataDateFrom above; the two names differ by one letter, so check which
   * one a query or binding means.
   */
  public static final Property<String> dateDateFrom = new Property<>(MarketingAction.class, "dateDateFrom");

  public static final Property<String> rulesUrl = new Property<>(MarketingAction.class, "rulesUrl");

  public static final Property<String> file = new Property<>(MarketingAction.class, "file");

  public static final Property<String> type = new Property<>(MarketingAction.class, "type");

  public static final Property<Integer> size = new Property<>(MarketingAction.class, "size");

  public static final Property<Integer> width = new Property<>(MarketingAction.class, "width");

  public static final Property<Integer> height = new Property<>(MarketingAction.class, "height");

  public static final Property<Integer> IdPozDef = new Property<>(MarketingAction.class, "IdPozDef");

  public static final Property<Integer> actionHeaderId = new Property<>(MarketingAction.class, "actionHeaderId");

  public static final Property<String> kind = new Property<>(MarketingAction.class, "kind");

  public static final Property<Integer> columnNumber = new Property<>(MarketingAction.class, "columnNumber");

  public static final Property<String> format = new Property<>(MarketingAction.class, "format");

  public static final Property<String> groupBy = new Property<>(MarketingAction.class, "groupBy");

  public static final Property<String> name1 = new Property<>(MarketingAction.class, "name1");

  public static final Property<String> keyType = new Property<>(MarketingAction.class, "keyType");

  public static final Property<String> fieldType = new Property<>(MarketingAction.class, "fieldType");

  public static final Property<Integer> orderBy = new Property<>(MarketingAction.class, "orderBy");

  /**
   * Twenty-five entries in the insert SQL's column order; getAllColumnProperties hands out this
   * same array on each call.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{Id,name,dateFrom,dateTo,description,ruleLink,ruleName,dataDateFrom,dateDateFrom,rulesUrl,file,type,size,width,height,IdPozDef,actionHeaderId,kind,columnNumber,format,groupBy,name1,keyType,fieldType,orderBy};

  public MarketingAction_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MarketingAction> getModelClass() {
    return MarketingAction.class;
  }

  /**
   * Returns a fresh model with no field set here; loadFromCursor then fills it from a row.
   */
  @Override
  public final MarketingAction newInstance() {
    return new MarketingAction();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so dateFrom and its quoted form both reach the
    // dateFrom case; case matters, so Name or DATEFROM falls through to the default.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`Id`": {
        return Id;
      }
      case "`name`": {
        // Qualified with the class because the method's String parameter is also called name; a
        // bare name here would refer to that parameter, not to the Property.
        return MarketingAction_Table.name;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`description`": {
        return description;
      }
      case "`ruleLink`": {
        return ruleLink;
      }
      case "`ruleName`": {
        return ruleName;
      }
      case "`dataDateFrom`": {
        return dataDateFrom;
      }
      case "`dateDateFrom`": {
        return dateDateFrom;
      }
      case "`rulesUrl`": {
        return rulesUrl;
      }
      case "`file`": {
        return file;
      }
      case "`type`": {
        return type;
      }
      case "`size`": {
        return size;
      }
      case "`width`": {
        return width;
      }
      case "`height`": {
        return height;
      }
      case "`IdPozDef`": {
        return IdPozDef;
      }
      case "`actionHeaderId`": {
        return actionHeaderId;
      }
      case "`kind`": {
        return kind;
      }
      case "`columnNumber`": {
        return columnNumber;
      }
      case "`format`": {
        return format;
      }
      case "`groupBy`": {
        return groupBy;
      }
      case "`name1`": {
        return name1;
      }
      case "`keyType`": {
        return keyType;
      }
      case "`fieldType`": {
        return fieldType;
      }
      case "`orderBy`": {
        return orderBy;
      }
      // Any name outside these 25 columns, such as row or active from MarketingActionPosition,
      // raises an IllegalArgumentException instead of returning null.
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
  public final void bindToInsertValues(ContentValues values, MarketingAction model) {
    // Keys use the same backtick-quoted names as the SQL below. The seven int columns besides Id
    // are put as numbers, and every other field is put as a String.
    values.put("`Id`", model.Id);
    values.put("`name`", model.name);
    values.put("`dateFrom`", model.dateFrom);
    values.put("`dateTo`", model.dateTo);
    values.put("`description`", model.description);
    values.put("`ruleLink`", model.ruleLink);
    values.put("`ruleName`", model.ruleName);
    values.put("`dataDateFrom`", model.dataDateFrom);
    values.put("`dateDateFrom`", model.dateDateFrom);
    values.put("`rulesUrl`", model.rulesUrl);
    values.put("`file`", model.file);
    values.put("`type`", model.type);
    values.put("`size`", model.size);
    values.put("`width`", model.width);
    values.put("`height`", model.height);
    values.put("`IdPozDef`", model.IdPozDef);
    values.put("`actionHeaderId`", model.actionHeaderId);
    values.put("`kind`", model.kind);
    values.put("`columnNumber`", model.columnNumber);
    values.put("`format`", model.format);
    values.put("`groupBy`", model.groupBy);
    values.put("`name1`", model.name1);
    values.put("`keyType`", model.keyType);
    values.put("`fieldType`", model.fieldType);
    values.put("`orderBy`", model.orderBy);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MarketingAction model, int start) {
    // start shifts all 25 slots: with start 0, Id lands in slot 1 and orderBy in slot 25; with
    // start 5, they land in slots 6 and 30. Numeric fields go through bindLong and text fields
    // through bindStringOrNull, so a null String binds as SQL NULL.
    statement.bindLong(1 + start, model.Id);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.dateFrom);
    statement.bindStringOrNull(4 + start, model.dateTo);
    statement.bindStringOrNull(5 + start, model.description);
    statement.bindStringOrNull(6 + start, model.ruleLink);
    statement.bindStringOrNull(7 + start, model.ruleName);
    statement.bindStringOrNull(8 + start, model.dataDateFrom);
    statement.bindStringOrNull(9 + start, model.dateDateFrom);
    statement.bindStringOrNull(10 + start, model.rulesUrl);
    statement.bindStringOrNull(11 + start, model.file);
    statement.bindStringOrNull(12 + start, model.type);
    // Besides Id in slot 1, slots 13 to 17, 19 and 25 hold the INTEGER columns; every other slot
    // is TEXT.
    statement.bindLong(13 + start, model.size);
    statement.bindLong(14 + start, model.width);
    statement.bindLong(15 + start, model.height);
    statement.bindLong(16 + start, model.IdPozDef);
    statement.bindLong(17 + start, model.actionHeaderId);
    statement.bindStringOrNull(18 + start, model.kind);
    statement.bindLong(19 + start, model.columnNumber);
    statement.bindStringOrNull(20 + start, model.format);
    statement.bindStringOrNull(21 + start, model.groupBy);
    statement.bindStringOrNull(22 + start, model.name1);
    statement.bindStringOrNull(23 + start, model.keyType);
    statement.bindStringOrNull(24 + start, model.fieldType);
    statement.bindLong(25 + start, model.orderBy);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MarketingAction model) {
    // Slots 1 to 25 fill the SET list of getUpdateStatementQuery, and slot 26 fills its WHERE
    // clause.
    statement.bindLong(1, model.Id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.dateFrom);
    statement.bindStringOrNull(4, model.dateTo);
    statement.bindStringOrNull(5, model.description);
    statement.bindStringOrNull(6, model.ruleLink);
    statement.bindStringOrNull(7, model.ruleName);
    statement.bindStringOrNull(8, model.dataDateFrom);
    statement.bindStringOrNull(9, model.dateDateFrom);
    statement.bindStringOrNull(10, model.rulesUrl);
    statement.bindStringOrNull(11, model.file);
    statement.bindStringOrNull(12, model.type);
    statement.bindLong(13, model.size);
    statement.bindLong(14, model.width);
    statement.bindLong(15, model.height);
    statement.bindLong(16, model.IdPozDef);
    statement.bindLong(17, model.actionHeaderId);
    statement.bindStringOrNull(18, model.kind);
    statement.bindLong(19, model.columnNumber);
    statement.bindStringOrNull(20, model.format);
    statement.bindStringOrNull(21, model.groupBy);
    statement.bindStringOrNull(22, model.name1);
    statement.bindStringOrNull(23, model.keyType);
    statement.bindStringOrNull(24, model.fieldType);
    statement.bindLong(25, model.orderBy);
    // The WHERE slot takes the model's current Id, the same value written into slot 1. An update
    // therefore finds the row stored under the Id the model holds now and cannot rename a row's
    // key.
    statement.bindLong(26, model.Id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MarketingAction model) {
    // Fills the single placeholder of getDeleteStatementQuery; the row removed is the one whose Id
    // equals the model's.
    statement.bindLong(1, model.Id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MarketingAction model) {
    // Each column is looked up by name, so the cursor's column order need not match the table's.
    // The OrDefault getters supply a fallback when a column is missing from the cursor or is NULL.
    model.Id = cursor.getIntOrDefault("Id");
    model.name = cursor.getStringOrDefault("name");
    model.dateFrom = cursor.getStringOrDefault("dateFrom");
    model.dateTo = cursor.getStringOrDefault("dateTo");
    model.description = cursor.getStringOrDefault("description");
    model.ruleLink = cursor.getStringOrDefault("ruleLink");
    model.ruleName = cursor.getStringOrDefault("ruleName");
    model.dataDateFrom = cursor.getStringOrDefault("dataDateFrom");
    model.dateDateFrom = cursor.getStringOrDefault("dateDateFrom");
    model.rulesUrl = cursor.getStringOrDefault("rulesUrl");
    model.file = cursor.getStringOrDefault("file");
    model.type = cursor.getStringOrDefault("type");
    model.size = cursor.getIntOrDefault("size");
    model.width = cursor.getIntOrDefault("width");
    model.height = cursor.getIntOrDefault("height");
    model.IdPozDef = cursor.getIntOrDefault("IdPozDef");
    model.actionHeaderId = cursor.getIntOrDefault("actionHeaderId");
    model.kind = cursor.getStringOrDefault("kind");
    model.columnNumber = cursor.getIntOrDefault("columnNumber");
    model.format = cursor.getStringOrDefault("format");
    model.groupBy = cursor.getStringOrDefault("groupBy");
    model.name1 = cursor.getStringOrDefault("name1");
    model.keyType = cursor.getStringOrDefault("keyType");
    model.fieldType = cursor.getStringOrDefault("fieldType");
    model.orderBy = cursor.getIntOrDefault("orderBy");
  }

  @Override
  public final boolean exists(MarketingAction model, DatabaseWrapper wrapper) {
    // Reports whether a row with the model's Id is present; the other 24 fields play no part.
    return SQLite.selectCountOf()
    .from(MarketingAction.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MarketingAction model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only Id goes into the clause, matching PRIMARY KEY(Id) in the creation SQL.
    clause.and(Id.eq(model.Id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty-five columns and twenty-five placeholders; bindToInsertStatement fills them in this
    // order after its start offset.
    return "INSERT INTO `MarketingAction`(`Id`,`name`,`dateFrom`,`dateTo`,`description`,`ruleLink`,`ruleName`,`dataDateFrom`,`dateDateFrom`,`rulesUrl`,`file`,`type`,`size`,`width`,`height`,`IdPozDef`,`actionHeaderId`,`kind`,`columnNumber`,`format`,`groupBy`,`name1`,`keyType`,`fieldType`,`orderBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so columns added here do not appear in a
    // database that already has the table. Every insert binds Id explicitly, so its value comes
    // from the model.
    return "CREATE TABLE IF NOT EXISTS `MarketingAction`(`Id` INTEGER, `name` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `description` TEXT, `ruleLink` TEXT, `ruleName` TEXT, `dataDateFrom` TEXT, `dateDateFrom` TEXT, `rulesUrl` TEXT, `file` TEXT, `type` TEXT, `size` INTEGER, `width` INTEGER, `height` INTEGER, `IdPozDef` INTEGER, `actionHeaderId` INTEGER, `kind` TEXT, `columnNumber` INTEGER, `format` TEXT, `groupBy` TEXT, `name1` TEXT, `keyType` TEXT, `fieldType` TEXT, `orderBy` INTEGER, PRIMARY KEY(`Id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MarketingAction` WHERE `Id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, as in the SQL strings.
    return "`MarketingAction`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Id is both set and matched, giving 26 placeholders, which bindToUpdateStatement binds in
    // this sequence.
    return "UPDATE `MarketingAction` SET `Id`=?,`name`=?,`dateFrom`=?,`dateTo`=?,`description`=?,`ruleLink`=?,`ruleName`=?,`dataDateFrom`=?,`dateDateFrom`=?,`rulesUrl`=?,`file`=?,`type`=?,`size`=?,`width`=?,`height`=?,`IdPozDef`=?,`actionHeaderId`=?,`kind`=?,`columnNumber`=?,`format`=?,`groupBy`=?,`name1`=?,`keyType`=?,`fieldType`=?,`orderBy`=? WHERE `Id`=?";
  }
}
