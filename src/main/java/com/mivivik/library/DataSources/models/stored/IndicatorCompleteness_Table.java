/*
 * Maps IndicatorCompleteness objects to and from the SQLite table `IndicatorCompleteness` for
 * DBFlow. It declares one typed Property per column for building queries and supplies the
 * table-creation, insert, update and delete SQL. It binds model fields to those statements'
 * positional parameters or to ContentValues, and loadFromCursor copies a result row back into a
 * model. The `id` column is an AUTOINCREMENT primary key: the plain insert leaves it out so SQLite
 * assigns it, the saver writes it back through updateAutoIncrement, and updates, deletes and
 * existence checks all match on it. The enum field `type` is stored as the text of its constant
 * name.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Every column name appears identically in the property declarations, the SQL strings, the
 * ContentValues keys and the cursor reads, so adding or renaming a column means changing all of
 * them together.
 */
public final class IndicatorCompleteness_Table extends ModelAdapter<IndicatorCompleteness> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(IndicatorCompleteness.class, "id");

  /**
   * A WrapperProperty, because the Java side is the DataSource.Defaults enum while the column
   * holds TEXT with the constant's name.
   */
  public static final WrapperProperty<String, DataSource.Defaults> type = new WrapperProperty<String, DataSource.Defaults>(IndicatorCompleteness.class, "type");

  public static final Property<String> contractorId = new Property<String>(IndicatorCompleteness.class, "contractorId");

  public static final Property<Double> fKIMG = new Property<Double>(IndicatorCompleteness.class, "fKIMG");

  public static final Property<Double> kD = new Property<Double>(IndicatorCompleteness.class, "kD");

  public static final Property<Double> kDTC = new Property<Double>(IndicatorCompleteness.class, "kDTC");

  public static final Property<Double> kDTD = new Property<Double>(IndicatorCompleteness.class, "kDTD");

  public static final Property<Double> kDTU = new Property<Double>(IndicatorCompleteness.class, "kDTU");

  public static final Property<Double> kLMENGPRAT1 = new Property<Double>(IndicatorCompleteness.class, "kLMENGPRAT1");

  public static final Property<Double> kLMENGPRAT2 = new Property<Double>(IndicatorCompleteness.class, "kLMENGPRAT2");

  public static final Property<Double> kLMENGPRAT3 = new Property<Double>(IndicatorCompleteness.class, "kLMENGPRAT3");

  public static final Property<String> kUNNRC = new Property<String>(IndicatorCompleteness.class, "kUNNRC");

  public static final Property<String> kVGR3 = new Property<String>(IndicatorCompleteness.class, "kVGR3");

  public static final Property<Double> kWMENG = new Property<Double>(IndicatorCompleteness.class, "kWMENG");

  public static final Property<Double> mISSING = new Property<Double>(IndicatorCompleteness.class, "mISSING");

  public static final Property<Double> mISSINGPRAT1 = new Property<Double>(IndicatorCompleteness.class, "mISSINGPRAT1");

  public static final Property<Double> mISSINGPRAT2 = new Property<Double>(IndicatorCompleteness.class, "mISSINGPRAT2");

  public static final Property<Double> mISSINGPRAT3 = new Property<Double>(IndicatorCompleteness.class, "mISSINGPRAT3");

  public static final Property<String> rRRRMM = new Property<String>(IndicatorCompleteness.class, "rRRRMM");

  public static final Property<String> vKORG = new Property<String>(IndicatorCompleteness.class, "vKORG");

  public static final Property<String> wERKS = new Property<String>(IndicatorCompleteness.class, "wERKS");

  /**
   * Lists the columns in the same order as the CREATE TABLE statement. getAllColumnProperties
   * hands out this shared array itself, so writing into it would change it for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, type, contractorId, fKIMG, kD, kDTC, kDTD, kDTU, kLMENGPRAT1, kLMENGPRAT2, kLMENGPRAT3, kUNNRC, kVGR3, kWMENG, mISSING, mISSINGPRAT1, mISSINGPRAT2, mISSINGPRAT3, rRRRMM, vKORG, wERKS};

  public IndicatorCompleteness_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IndicatorCompleteness> getModelClass() {
    return IndicatorCompleteness.class;
  }

  @Override
  public final IndicatorCompleteness newInstance() {
    return new IndicatorCompleteness();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "kD" and "`kD`" both become "`kD`" and
    // reach the same case below.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`fKIMG`": {
        return fKIMG;
      }
      case "`kVGR3`": {
        return kVGR3;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`vKORG`": {
        return vKORG;
      }
      case "`wERKS`": {
        return wERKS;
      }
      case "`kUNNRC`": {
        return kUNNRC;
      }
      case "`kWMENG`": {
        return kWMENG;
      }
      case "`kDTC`": {
        return kDTC;
      }
      case "`kDTD`": {
        return kDTD;
      }
      case "`kDTU`": {
        return kDTU;
      }
      case "`type`": {
        return type;
      }
      case "`id`": {
        return id;
      }
      case "`kD`": {
        return kD;
      }
      case "`rRRRMM`": {
        return rRRRMM;
      }
      case "`mISSINGPRAT1`": {
        return mISSINGPRAT1;
      }
      case "`mISSINGPRAT2`": {
        return mISSINGPRAT2;
      }
      case "`mISSINGPRAT3`": {
        return mISSINGPRAT3;
      }
      case "`kLMENGPRAT1`": {
        return kLMENGPRAT1;
      }
      case "`kLMENGPRAT2`": {
        return kLMENGPRAT2;
      }
      case "`kLMENGPRAT3`": {
        return kLMENGPRAT3;
      }
      case "`mISSING`": {
        return mISSING;
      }
      // The switch compares exactly, so a name in the wrong case, such as "KD", ends here with an
      // exception rather than a null property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(IndicatorCompleteness model, Number id) {
    // Receives the row id SQLite generated on insert; intValue keeps only the low 32 bits of a
    // value beyond the int range.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(IndicatorCompleteness model) {
    return model.id;
  }

  @Override
  public final ModelSaver<IndicatorCompleteness> createSingleModelSaver() {
    // With a non-positive id, DBFlow's AutoIncrementModelSaver inserts through
    // getInsertStatementQuery, lets SQLite choose the key and stores it via updateAutoIncrement. A
    // positive id goes through getCompiledStatementQuery and is kept as given.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // Doubles map to REAL, strings and the enum name to TEXT. IF NOT EXISTS lets the statement run
    // against an existing database without failing.
    return "CREATE TABLE IF NOT EXISTS `IndicatorCompleteness`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `contractorId` TEXT, `fKIMG` REAL, `kD` REAL, `kDTC` REAL, `kDTD` REAL, `kDTU` REAL, `kLMENGPRAT1` REAL, `kLMENGPRAT2` REAL, `kLMENGPRAT3` REAL, `kUNNRC` TEXT, `kVGR3` TEXT, `kWMENG` REAL, `mISSING` REAL, `mISSINGPRAT1` REAL, `mISSINGPRAT2` REAL, `mISSINGPRAT3` REAL, `rRRRMM` TEXT, `vKORG` TEXT, `wERKS` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`IndicatorCompleteness`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 22 placeholders: 21 for the SET list, id included, and the 22nd for the WHERE clause.
    // bindToUpdateStatement binds model.id to both position 1 and position 22.
    return "UPDATE `IndicatorCompleteness` SET `id`=?,`type`=?,`contractorId`=?,`fKIMG`=?,`kD`=?,`kDTC`=?,`kDTD`=?,`kDTU`=?,`kLMENGPRAT1`=?,`kLMENGPRAT2`=?,`kLMENGPRAT3`=?,`kUNNRC`=?,`kVGR3`=?,`kWMENG`=?,`mISSING`=?,`mISSINGPRAT1`=?,`mISSINGPRAT2`=?,`mISSINGPRAT3`=?,`rRRRMM`=?,`vKORG`=?,`wERKS`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Names 20 columns with `id` left out, so SQLite assigns the key. bindToInsertStatement fills
    // positions start+1 through start+20, with start 0 here.
    return "INSERT INTO `IndicatorCompleteness`(`type`,`contractorId`,`fKIMG`,`kD`,`kDTC`,`kDTD`,`kDTU`,`kLMENGPRAT1`,`kLMENGPRAT2`,`kLMENGPRAT3`,`kUNNRC`,`kVGR3`,`kWMENG`,`mISSING`,`mISSINGPRAT1`,`mISSINGPRAT2`,`mISSINGPRAT3`,`rRRRMM`,`vKORG`,`wERKS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with `id` first, making 21 placeholders. bindToStatement binds id at 1 and
    // then shifts the other fields by passing start 1.
    return "INSERT INTO `IndicatorCompleteness`(`id`,`type`,`contractorId`,`fKIMG`,`kD`,`kDTC`,`kDTD`,`kDTU`,`kLMENGPRAT1`,`kLMENGPRAT2`,`kLMENGPRAT3`,`kUNNRC`,`kVGR3`,`kWMENG`,`mISSING`,`mISSINGPRAT1`,`mISSINGPRAT2`,`mISSINGPRAT3`,`rRRRMM`,`vKORG`,`wERKS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IndicatorCompleteness` WHERE `id`=?";
  }

  /**
   * `start` offsets every position. With 0, `type` goes to 1 and `wERKS` to 20, matching the plain
   * insert; with 1, they go to 2 and 21, after the id. Numeric fields pass through bindDouble, so
   * they are never written as SQL NULL, and an unset value is stored as 0.0.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, IndicatorCompleteness model, int start) {
    // A null enum becomes SQL NULL. Otherwise the constant's name() is stored, so renaming a
    // constant leaves older rows with names that loadFromCursor turns back into null.
    sqLiteStatement.bindStringOrNull(start + 1, (model.type != null ? model.type.name() : null));
    sqLiteStatement.bindStringOrNull(start + 2, model.contractorId);
    sqLiteStatement.bindDouble(start + 3, model.fKIMG);
    sqLiteStatement.bindDouble(start + 4, model.kD);
    sqLiteStatement.bindDouble(start + 5, model.kDTC);
    sqLiteStatement.bindDouble(start + 6, model.kDTD);
    sqLiteStatement.bindDouble(start + 7, model.kDTU);
    sqLiteStatement.bindDouble(start + 8, model.kLMENGPRAT1);
    sqLiteStatement.bindDouble(start + 9, model.kLMENGPRAT2);
    sqLiteStatement.bindDouble(start + 10, model.kLMENGPRAT3);
    sqLiteStatement.bindStringOrNull(start + 11, model.kUNNRC);
    sqLiteStatement.bindStringOrNull(start + 12, model.kVGR3);
    sqLiteStatement.bindDouble(start + 13, model.kWMENG);
    sqLiteStatement.bindDouble(start + 14, model.mISSING);
    sqLiteStatement.bindDouble(start + 15, model.mISSINGPRAT1);
    sqLiteStatement.bindDouble(start + 16, model.mISSINGPRAT2);
    sqLiteStatement.bindDouble(start + 17, model.mISSINGPRAT3);
    sqLiteStatement.bindStringOrNull(start + 18, model.rRRRMM);
    sqLiteStatement.bindStringOrNull(start + 19, model.vKORG);
    sqLiteStatement.bindStringOrNull(start + 20, model.wERKS);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, IndicatorCompleteness model) {
    // Fills the leading `id` placeholder of the compiled insert before the shared field bindings.
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, IndicatorCompleteness model) {
    // Update positions are fixed rather than offset by `start`, matching the order of the SET
    // list.
    sqLiteStatement.bindLong(1, model.id);
    sqLiteStatement.bindStringOrNull(2, (model.type != null ? model.type.name() : null));
    sqLiteStatement.bindStringOrNull(3, model.contractorId);
    sqLiteStatement.bindDouble(4, model.fKIMG);
    sqLiteStatement.bindDouble(5, model.kD);
    sqLiteStatement.bindDouble(6, model.kDTC);
    sqLiteStatement.bindDouble(7, model.kDTD);
    sqLiteStatement.bindDouble(8, model.kDTU);
    sqLiteStatement.bindDouble(9, model.kLMENGPRAT1);
    sqLiteStatement.bindDouble(10, model.kLMENGPRAT2);
    sqLiteStatement.bindDouble(11, model.kLMENGPRAT3);
    sqLiteStatement.bindStringOrNull(12, model.kUNNRC);
    sqLiteStatement.bindStringOrNull(13, model.kVGR3);
    sqLiteStatement.bindDouble(14, model.kWMENG);
    sqLiteStatement.bindDouble(15, model.mISSING);
    sqLiteStatement.bindDouble(16, model.mISSINGPRAT1);
    sqLiteStatement.bindDouble(17, model.mISSINGPRAT2);
    sqLiteStatement.bindDouble(18, model.mISSINGPRAT3);
    sqLiteStatement.bindStringOrNull(19, model.rRRRMM);
    sqLiteStatement.bindStringOrNull(20, model.vKORG);
    sqLiteStatement.bindStringOrNull(21, model.wERKS);
    // The WHERE placeholder takes the same id as SET, so an update rewrites a row's columns but
    // never moves it to another key.
    sqLiteStatement.bindLong(22, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, IndicatorCompleteness model) {
    // Deletes exactly the row whose key equals model.id. If no row has that id, nothing is
    // removed.
    sqLiteStatement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
                                        IndicatorCompleteness model) {
    // ContentValues keys keep the backticks so they match the quoted column names used everywhere
    // else in this adapter.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, IndicatorCompleteness model) {
    values.put("`type`", (model.type != null ? model.type.name() : null));
    // A null string column is put as null and stored as SQL NULL.
    values.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
    values.put("`fKIMG`", model.fKIMG);
    values.put("`kD`", model.kD);
    values.put("`kDTC`", model.kDTC);
    values.put("`kDTD`", model.kDTD);
    values.put("`kDTU`", model.kDTU);
    values.put("`kLMENGPRAT1`", model.kLMENGPRAT1);
    values.put("`kLMENGPRAT2`", model.kLMENGPRAT2);
    values.put("`kLMENGPRAT3`", model.kLMENGPRAT3);
    values.put("`kUNNRC`", model.kUNNRC != null ? model.kUNNRC : null);
    values.put("`kVGR3`", model.kVGR3 != null ? model.kVGR3 : null);
    values.put("`kWMENG`", model.kWMENG);
    values.put("`mISSING`", model.mISSING);
    values.put("`mISSINGPRAT1`", model.mISSINGPRAT1);
    values.put("`mISSINGPRAT2`", model.mISSINGPRAT2);
    values.put("`mISSINGPRAT3`", model.mISSINGPRAT3);
    values.put("`rRRRMM`", model.rRRRMM != null ? model.rRRRMM : null);
    values.put("`vKORG`", model.vKORG != null ? model.vKORG : null);
    values.put("`wERKS`", model.wERKS != null ? model.wERKS : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IndicatorCompleteness model) {
    // getIntOrDefault yields 0 when the column is missing from the cursor or NULL, leaving the
    // model looking unsaved.
    model.id = cursor.getIntOrDefault("id");
    int columnIndextype = cursor.getColumnIndex("type");
    // An index of -1 means the query did not select this column; both that case and a NULL value
    // give a null type.
    if(columnIndextype != -1 && !cursor.isNull(columnIndextype)) {
      try {
        // valueOf needs an exact, case-sensitive constant name. A stored name that no longer
        // matches throws, and the catch lets the rest of the row still load with a null type.
        model.type = DataSource.Defaults.valueOf(cursor.getString(columnIndextype));
      } catch (IllegalArgumentException i) {
        model.type = null;
      }

    } else {
      model.type = null;
    }
    // From here on, missing or NULL text columns read as null and missing or NULL numeric columns
    // as 0.0.
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.fKIMG = cursor.getDoubleOrDefault("fKIMG");
    model.kD = cursor.getDoubleOrDefault("kD");
    model.kDTC = cursor.getDoubleOrDefault("kDTC");
    model.kDTD = cursor.getDoubleOrDefault("kDTD");
    model.kDTU = cursor.getDoubleOrDefault("kDTU");
    model.kLMENGPRAT1 = cursor.getDoubleOrDefault("kLMENGPRAT1");
    model.kLMENGPRAT2 = cursor.getDoubleOrDefault("kLMENGPRAT2");
    model.kLMENGPRAT3 = cursor.getDoubleOrDefault("kLMENGPRAT3");
    model.kUNNRC = cursor.getStringOrDefault("kUNNRC");
    model.kVGR3 = cursor.getStringOrDefault("kVGR3");
    model.kWMENG = cursor.getDoubleOrDefault("kWMENG");
    model.mISSING = cursor.getDoubleOrDefault("mISSING");
    model.mISSINGPRAT1 = cursor.getDoubleOrDefault("mISSINGPRAT1");
    model.mISSINGPRAT2 = cursor.getDoubleOrDefault("mISSINGPRAT2");
    model.mISSINGPRAT3 = cursor.getDoubleOrDefault("mISSINGPRAT3");
    model.rRRRMM = cursor.getStringOrDefault("rRRRMM");
    model.vKORG = cursor.getStringOrDefault("vKORG");
    model.wERKS = cursor.getStringOrDefault("wERKS");
  }

  @Override
  public final boolean exists(IndicatorCompleteness model, DatabaseWrapper wrapper) {
    // For an id of 0 or less the && short-circuits, so no query runs. Otherwise it checks whether
    // any row matches the key clause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(IndicatorCompleteness.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IndicatorCompleteness model) {
    // Builds the single condition `id` = model.id that exists uses to find the row by its primary
    // key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
