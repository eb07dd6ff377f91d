/*
 * Maps IndicatorDate objects to and from rows of the `IndicatorDate` SQLite table for DBFlow. The
 * static Property fields name the columns for typed queries, the query-string methods supply the
 * SQL that the bind methods fill, and loadFromCursor turns a row back into an object. Every SQL
 * string and every binder lists the columns in one order, the same as ALL_COLUMN_PROPERTIES, so
 * adding or moving a column means changing all of them together. The id column is an
 * auto-increment primary key: inserts leave it out, and the saver hands the new row id back
 * through updateAutoIncrement. The type column stores the enum constant's name as text and reads
 * it back with valueOf.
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

public final class IndicatorDate_Table extends ModelAdapter<IndicatorDate> {
    public static final Property<Integer> id = new Property<>(IndicatorDate.class, "id");
    
    /**
     * The column holds a String while the model field holds a DataSource.Defaults value; the
     * binders convert with name() and loadFromCursor converts back with valueOf.
     */
    public static final WrapperProperty<String, DataSource.Defaults> type = new WrapperProperty<>(IndicatorDate.class, "type");
    
    public static final Property<String> contractorId = new Property<>(IndicatorDate.class, "contractorId");
    
    public static final Property<Integer> aLLTR = new Property<>(IndicatorDate.class, "aLLTR");
    
    public static final Property<String> kUNNRC = new Property<>(IndicatorDate.class, "kUNNRC");
    
    public static final Property<String> kUNRG = new Property<>(IndicatorDate.class, "kUNRG");
    
    public static final Property<String> kVGR3 = new Property<>(IndicatorDate.class, "kVGR3");
    
    public static final Property<Integer> oTHERS = new Property<>(IndicatorDate.class, "oTHERS");
    
    public static final Property<String> rRRRMM = new Property<>(IndicatorDate.class, "rRRRMM");
    
    public static final Property<Integer> sPHINX = new Property<>(IndicatorDate.class, "sPHINX");
    
    public static final Property<Double> tDOTHERS = new Property<>(IndicatorDate.class, "tDOTHERS");
    
    public static final Property<Double> tDSPHINX = new Property<>(IndicatorDate.class, "tDSPHINX");
    
    public static final Property<String> vKORG = new Property<>(IndicatorDate.class, "vKORG");
    
    public static final Property<String> wERKS = new Property<>(IndicatorDate.class, "wERKS");
    
    /**
     * The order here must match the column order of the SQL strings and binders below;
     * getAllColumnProperties returns this same array object.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,type,contractorId,aLLTR,kUNNRC,kUNRG,kVGR3,oTHERS,rRRRMM,sPHINX,tDOTHERS,tDSPHINX,vKORG,wERKS};
    
    public IndicatorDate_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        
    }
    public final Class<IndicatorDate> getModelClass() {
        return IndicatorDate.class;
    }
    
    public final IndicatorDate newInstance() {
        return new IndicatorDate();
    }
    
    public final Property getProperty(String columnName) {
        // Quoting first lets both a bare name such as aLLTR and the backtick-quoted form reach the
        // same case; any name not listed falls to the default and throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`aLLTR`":
                return aLLTR;
            case "`kUNRG`":
                return kUNRG;
            case "`kVGR3`":
                return kVGR3;
            case "`contractorId`":
                return contractorId;
            case "`vKORG`":
                return vKORG;
            case "`wERKS`":
                return wERKS;
            case "`kUNNRC`":
                return kUNNRC;
            case "`type`":
                return type;
            case "`id`":
                return id;
            case "`rRRRMM`":
                return rRRRMM;
            case "`tDSPHINX`":
                return tDSPHINX;
            case "`sPHINX`":
                return sPHINX;
            case "`tDOTHERS`":
                return tDOTHERS;
            case "`oTHERS`":
                return oTHERS;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    
    /**
     * Receives the row id produced by an insert; the Number is narrowed with intValue to fit the
     * int id field.
     */
    public final void updateAutoIncrement(IndicatorDate model, Number id) {
        model.id = id.intValue();
    }
    
    public final Number getAutoIncrementingId(IndicatorDate model) {
        return model.id;
    }
    
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
    
    /**
     * Fourteen placeholders including id, filled by bindToStatement, whose indexes 1 to 14 follow
     * this column list.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `IndicatorDate`(`id`,`type`,`contractorId`,`aLLTR`,`kUNNRC`,`kUNRG`,`kVGR3`,`oTHERS`,`rRRRMM`,`sPHINX`,`tDOTHERS`,`tDSPHINX`,`vKORG`,`wERKS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `IndicatorDate`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `contractorId` TEXT, `aLLTR` INTEGER, `kUNNRC` TEXT, `kUNRG` TEXT, `kVGR3` TEXT, `oTHERS` INTEGER, `rRRRMM` TEXT, `sPHINX` INTEGER, `tDOTHERS` REAL, `tDSPHINX` REAL, `vKORG` TEXT, `wERKS` TEXT)";
    }
    
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `IndicatorDate` WHERE `id`=?";
    }
    
    /**
     * Thirteen placeholders with id left out so SQLite assigns it; filled by
     * bindToInsertStatement.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `IndicatorDate`(`type`,`contractorId`,`aLLTR`,`kUNNRC`,`kUNRG`,`kVGR3`,`oTHERS`,`rRRRMM`,`sPHINX`,`tDOTHERS`,`tDSPHINX`,`vKORG`,`wERKS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    public final String getTableName() {
        return "`IndicatorDate`";
    }
    
    public final String getUpdateStatementQuery() {
        return "UPDATE `IndicatorDate` SET `id`=?,`type`=?,`contractorId`=?,`aLLTR`=?,`kUNNRC`=?,`kUNRG`=?,`kVGR3`=?,`oTHERS`=?,`rRRRMM`=?,`sPHINX`=?,`tDOTHERS`=?,`tDSPHINX`=?,`vKORG`=?,`wERKS`=? WHERE `id`=?";
    }
    
    /**
     * The auto-increment saver works with getAutoIncrementingId and updateAutoIncrement to read
     * and write the model's id around an insert.
     */
    public final ModelSaver<IndicatorDate> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
    
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    public final void bindToInsertValues(ContentValues values, IndicatorDate model) {
        // A null enum is stored as SQL NULL; otherwise its constant name is stored, which
        // loadFromCursor later turns back with valueOf.
        values.put("`type`", model.type != null ? model.type.name() : null);
        values.put("`contractorId`", model.contractorId);
        values.put("`aLLTR`", model.aLLTR);
        values.put("`kUNNRC`", model.kUNNRC);
        values.put("`kUNRG`", model.kUNRG);
        values.put("`kVGR3`", model.kVGR3);
        values.put("`oTHERS`", model.oTHERS);
        values.put("`rRRRMM`", model.rRRRMM);
        values.put("`sPHINX`", model.sPHINX);
        values.put("`tDOTHERS`", model.tDOTHERS);
        values.put("`tDSPHINX`", model.tDSPHINX);
        values.put("`vKORG`", model.vKORG);
        values.put("`wERKS`", model.wERKS);
    }
    
    public final void bindToContentValues(ContentValues values, IndicatorDate model) {
        // Puts id ahead of the other columns, for writes that must carry the primary key;
        // bindToInsertValues adds the remaining thirteen.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }
    
    public final void bindToInsertStatement(DatabaseStatement statement, IndicatorDate model, int start) {
        // Indexes are 1-based and offset by start: with start 0, type lands on index 1 as in
        // getInsertStatementQuery, and bindToStatement passes 1 so type moves to index 2 behind
        // id. The int and double fields go through bindLong and bindDouble, so they are never
        // bound as NULL.
        statement.bindStringOrNull(start + 1, model.type != null ? model.type.name() : null);
        statement.bindStringOrNull(start + 2, model.contractorId);
        statement.bindLong(start + 3, model.aLLTR);
        statement.bindStringOrNull(start + 4, model.kUNNRC);
        statement.bindStringOrNull(start + 5, model.kUNRG);
        statement.bindStringOrNull(start + 6, model.kVGR3);
        statement.bindLong(start + 7, model.oTHERS);
        statement.bindStringOrNull(start + 8, model.rRRRMM);
        statement.bindLong(start + 9, model.sPHINX);
        statement.bindDouble(start + 10, model.tDOTHERS);
        statement.bindDouble(start + 11, model.tDSPHINX);
        statement.bindStringOrNull(start + 12, model.vKORG);
        statement.bindStringOrNull(start + 13, model.wERKS);
    }
    
    public final void bindToStatement(DatabaseStatement statement, IndicatorDate model) {
        // Index 1 is id, matching getCompiledStatementQuery; the remaining thirteen values start
        // at index 2.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }
    
    public final void bindToUpdateStatement(DatabaseStatement statement, IndicatorDate model) {
        // Index 1 feeds SET `id`=? and index 15 feeds WHERE `id`=?, so both come from the same
        // model.id and the row keeps its key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.type != null ? model.type.name() : null);
        statement.bindStringOrNull(3, model.contractorId);
        statement.bindLong(4, model.aLLTR);
        statement.bindStringOrNull(5, model.kUNNRC);
        statement.bindStringOrNull(6, model.kUNRG);
        statement.bindStringOrNull(7, model.kVGR3);
        statement.bindLong(8, model.oTHERS);
        statement.bindStringOrNull(9, model.rRRRMM);
        statement.bindLong(10, model.sPHINX);
        statement.bindDouble(11, model.tDOTHERS);
        statement.bindDouble(12, model.tDSPHINX);
        statement.bindStringOrNull(13, model.vKORG);
        statement.bindStringOrNull(14, model.wERKS);
        statement.bindLong(15, model.id);
    }
    
    public final void bindToDeleteStatement(DatabaseStatement statement, IndicatorDate model) {
        statement.bindLong(1, model.id);
    }
    
    public final void loadFromCursor(FlowCursor cursor, IndicatorDate model) {
        model.id = cursor.getIntOrDefault("id");
        // A missing column (index -1) or an SQL NULL leaves type null instead of calling valueOf.
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            try {
                model.type = DataSource.Defaults.valueOf(cursor.getString(index_type));
            } catch (IllegalArgumentException e) {
                model.type = null;
            }
        } else {
            model.type = null;
        }
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.aLLTR = cursor.getIntOrDefault("aLLTR");
        model.kUNNRC = cursor.getStringOrDefault("kUNNRC");
        model.kUNRG = cursor.getStringOrDefault("kUNRG");
        model.kVGR3 = cursor.getStringOrDefault("kVGR3");
        model.oTHERS = cursor.getIntOrDefault("oTHERS");
        model.rRRRMM = cursor.getStringOrDefault("rRRRMM");
        model.sPHINX = cursor.getIntOrDefault("sPHINX");
        model.tDOTHERS = cursor.getDoubleOrDefault("tDOTHERS");
        model.tDSPHINX = cursor.getDoubleOrDefault("tDSPHINX");
        model.vKORG = cursor.getStringOrDefault("vKORG");
        model.wERKS = cursor.getStringOrDefault("wERKS");
    }
    
    public final boolean exists(IndicatorDate model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not yet saved and short-circuits before any query;
        // otherwise a COUNT over the primary-key clause decides.
        return model.id > 0 && SQLite.selectCountOf()
        .from(IndicatorDate.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }
    
    public final OperatorGroup getPrimaryConditionClause(IndicatorDate model) {
        // Matches a row by id alone, the only primary-key column; exists uses it for its COUNT
        // query.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
