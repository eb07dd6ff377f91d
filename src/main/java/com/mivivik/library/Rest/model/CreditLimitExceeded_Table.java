/*
 * Maps CreditLimitExceeded models to and from the SQLite table `CreditLimitExceeded` for DBFlow,
 * and declares one Property per column for building queries. Writes go through the bind methods,
 * which fill the ? placeholders of the insert, update and delete SQL below in the same column
 * order as ALL_COLUMN_PROPERTIES. Reads go through loadFromCursor. The Boolean blockage column is
 * stored as an INTEGER through a BooleanConverter that the constructor takes from the
 * DatabaseHolder; the blockage property reaches that converter through the registered adapter
 * instance. Rows are identified by `key` alone.
 */
package com.mivivik.library.Rest.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CreditLimitExceeded_Table extends ModelAdapter<CreditLimitExceeded> {


    /**
     * Primary Key
     */
    public static final Property<Integer> key = new Property<>(CreditLimitExceeded.class, "key");

    /**
     * The property gets a converter getter rather than a converter object because the converter is
     * an instance field. The lookup runs only when the property needs it, and it requires
     * FlowManager to already hold this adapter for CreditLimitExceeded.
     */
    public static final TypeConvertedProperty<Integer, Boolean> blockage =
            new TypeConvertedProperty<>(CreditLimitExceeded.class, "blockage", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            CreditLimitExceeded_Table adapter = (CreditLimitExceeded_Table)
                                    FlowManager.getInstanceAdapter(modelClass);
                            return adapter.global_typeConverterBooleanConverter;
                        }
                    });

    public static final Property<Integer> indexCount = new Property<>(CreditLimitExceeded.class, "indexCount");

    public static final Property<Double> blockadeAmount = new Property<>(CreditLimitExceeded.class, "blockadeAmount");

    public static final Property<Double> creditLimit = new Property<>(CreditLimitExceeded.class, "creditLimit");

    public static final Property<Double> baseLimit = new Property<>(CreditLimitExceeded.class, "baseLimit");

    public static final Property<Double> leftLimit = new Property<>(CreditLimitExceeded.class, "leftLimit");

    public static final Property<Double> seasonalLimit = new Property<>(CreditLimitExceeded.class, "seasonalLimit");

    public static final Property<Double> nettoValue = new Property<>(CreditLimitExceeded.class, "nettoValue");

    public static final Property<Integer> blockageId = new Property<>(CreditLimitExceeded.class, "blockageId");

    public static final Property<String> blockadeText1 = new Property<>(CreditLimitExceeded.class, "blockadeText1");

    public static final Property<String> blockadeText2 = new Property<>(CreditLimitExceeded.class, "blockadeText2");

    /**
     * Every blockage read and write uses this converter; it is set once in the constructor and
     * never replaced.
     */
    private final BooleanConverter global_typeConverterBooleanConverter;

    public CreditLimitExceeded_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter registered for Boolean must be a BooleanConverter, otherwise this
        // cast throws ClassCastException during construction.
        global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<CreditLimitExceeded> getModelClass() {
        return CreditLimitExceeded.class;
    }

    @Override
    public final CreditLimitExceeded newInstance() {
        return new CreditLimitExceeded();
    }

    /**
     * Accepts a column name with or without backticks: quoteIfNeeded turns "leftLimit" into
     * "`leftLimit`", which the switch matches to leftLimit. Names from another table fall to
     * default and throw IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`key`":
                return key;
            case "`blockage`":
                return blockage;
            case "`indexCount`":
                return indexCount;
            case "`blockadeAmount`":
                return blockadeAmount;
            case "`creditLimit`":
                return creditLimit;
            case "`baseLimit`":
                return baseLimit;
            case "`leftLimit`":
                return leftLimit;
            case "`seasonalLimit`":
                return seasonalLimit;
            case "`nettoValue`":
                return nettoValue;
            case "`blockageId`":
                return blockageId;
            case "`blockadeText1`":
                return blockadeText1;
            case "`blockadeText2`":
                return blockadeText2;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The order here matches the column order of the creation, insert and update SQL, so keep them
     * in step when adding a column.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{key, blockage, indexCount, blockadeAmount, creditLimit, baseLimit, leftLimit, seasonalLimit,
            nettoValue, blockageId, blockadeText1, blockadeText2};

    /**
     * Puts every column, including `key`, so ContentValues inserts supply the key themselves. A
     * null blockage stays null instead of going through the converter.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, CreditLimitExceeded model) {
        values.put("`key`", model.getKey());
        values.put("`blockage`", model.getBlockage() != null ? global_typeConverterBooleanConverter.getDBValue(model.getBlockage()) : null);
        values.put("`indexCount`", model.getIndexCount());
        values.put("`blockadeAmount`", model.getBlockadeAmount());
        values.put("`creditLimit`", model.getCreditLimit());
        values.put("`baseLimit`", model.getBaseLimit());
        values.put("`leftLimit`", model.getLeftLimit());
        values.put("`seasonalLimit`", model.getSeasonalLimit());
        values.put("`nettoValue`", model.getNettoValue());
        values.put("`blockageId`", model.getBlockageId());
        values.put("`blockadeText1`", model.getBlockadeText1());
        values.put("`blockadeText2`", model.getBlockadeText2());
    }


    /**
     * Binds the twelve insert placeholders in column order, shifted by start so the values can
     * follow earlier bound arguments; with start 0, `key` lands at 1 and blockadeText2 at 12.
     * `key` is bound with bindLong, while every other column uses an OrNull variant that binds SQL
     * NULL for a null value.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CreditLimitExceeded model, int start) {
        statement.bindLong(1 + start, model.getKey());
        statement.bindNumberOrNull(2 + start, model.getBlockage() != null ? global_typeConverterBooleanConverter.getDBValue(model.getBlockage()) : null);
        statement.bindNumberOrNull(3 + start, model.getIndexCount());
        statement.bindDoubleOrNull(4 + start, model.getBlockadeAmount());
        statement.bindDoubleOrNull(5 + start, model.getCreditLimit());
        statement.bindDoubleOrNull(6 + start, model.getBaseLimit());
        statement.bindDoubleOrNull(7 + start, model.getLeftLimit());
        statement.bindDoubleOrNull(8 + start, model.getSeasonalLimit());
        statement.bindDoubleOrNull(9 + start, model.getNettoValue());
        statement.bindNumberOrNull(10 + start, model.getBlockageId());
        statement.bindStringOrNull(11 + start, model.getBlockadeText1());
        statement.bindStringOrNull(12 + start, model.getBlockadeText2());
    }


    /**
     * Positions 1 to 12 are the SET values in column order and 13 is the WHERE `key`. Both take
     * the same model key, so this rewrites the row the model already identifies and leaves its key
     * as it was.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CreditLimitExceeded model) {
        statement.bindLong(1, model.getKey());
        statement.bindNumberOrNull(2, model.getBlockage() != null ? global_typeConverterBooleanConverter.getDBValue(model.getBlockage()) : null);
        statement.bindNumberOrNull(3, model.getIndexCount());
        statement.bindDoubleOrNull(4, model.getBlockadeAmount());
        statement.bindDoubleOrNull(5, model.getCreditLimit());
        statement.bindDoubleOrNull(6, model.getBaseLimit());
        statement.bindDoubleOrNull(7, model.getLeftLimit());
        statement.bindDoubleOrNull(8, model.getSeasonalLimit());
        statement.bindDoubleOrNull(9, model.getNettoValue());
        statement.bindNumberOrNull(10, model.getBlockageId());
        statement.bindStringOrNull(11, model.getBlockadeText1());
        statement.bindStringOrNull(12, model.getBlockadeText2());
        statement.bindLong(13, model.getKey());
    }

    /**
     * Binds only the key, matching the single placeholder of the delete SQL.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CreditLimitExceeded model) {
        statement.bindLong(1, model.getKey());
    }

    /**
     * Columns are read by name, so a cursor without some columns still loads. Nullable columns
     * that are absent or NULL become null in the model, while `key` falls back to the cursor's own
     * default.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, CreditLimitExceeded model) {
        model.setKey(cursor.getIntOrDefault("key"));
        // getColumnIndex returns -1 when the column is absent; that case and a NULL value both go
        // through the converter with null.
        int index_blockage = cursor.getColumnIndex("blockage");
        if (index_blockage != -1 && !cursor.isNull(index_blockage)) {
            model.setBlockage(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_blockage)));
        } else {
            model.setBlockage(global_typeConverterBooleanConverter.getModelValue(null));
        }
        model.setIndexCount(cursor.getIntOrDefault("indexCount", null));
        model.setBlockadeAmount(cursor.getDoubleOrDefault("blockadeAmount", null));
        model.setCreditLimit(cursor.getDoubleOrDefault("creditLimit", null));
        model.setBaseLimit(cursor.getDoubleOrDefault("baseLimit", null));
        model.setLeftLimit(cursor.getDoubleOrDefault("leftLimit", null));
        model.setSeasonalLimit(cursor.getDoubleOrDefault("seasonalLimit", null));
        model.setNettoValue(cursor.getDoubleOrDefault("nettoValue", null));
        model.setBlockageId(cursor.getIntOrDefault("blockageId", null));
        model.setBlockadeText1(cursor.getStringOrDefault("blockadeText1"));
        model.setBlockadeText2(cursor.getStringOrDefault("blockadeText2"));
    }

    @Override
    public final boolean exists(CreditLimitExceeded model, DatabaseWrapper wrapper) {
        // True when a row with the model's key is present, using the same key condition as
        // getPrimaryConditionClause.
        return SQLite.selectCountOf().from(CreditLimitExceeded.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CreditLimitExceeded model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(key.eq(model.getKey()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT REPLACE on the primary key means an insert whose key already exists replaces
        // the old row instead of failing.
        return "CREATE TABLE IF NOT EXISTS `CreditLimitExceeded`(`key` INTEGER, `blockage` INTEGER, `indexCount` INTEGER, `blockadeAmount` REAL, `creditLimit` REAL, `baseLimit` REAL, `leftLimit` REAL, `seasonalLimit` REAL, `nettoValue` REAL, `blockageId` INTEGER, `blockadeText1` TEXT, `blockadeText2` TEXT, PRIMARY KEY(`key`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twelve placeholders, bound by bindToInsertStatement in the same column order.
        return "INSERT INTO `CreditLimitExceeded`(`key`,`blockage`,`indexCount`,`blockadeAmount`,`creditLimit`,`baseLimit`,`leftLimit`,`seasonalLimit`,`nettoValue`,`blockageId`,`blockadeText1`,`blockadeText2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Thirteen placeholders; the last one, in the WHERE clause, is the key that
        // bindToUpdateStatement binds at position 13.
        return "UPDATE `CreditLimitExceeded` SET `key`=?,`blockage`=?,`indexCount`=?,`blockadeAmount`=?,`creditLimit`=?,`baseLimit`=?,`leftLimit`=?,`seasonalLimit`=?,`nettoValue`=?,`blockageId`=?,`blockadeText1`=?,`blockadeText2`=? WHERE `key`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CreditLimitExceeded` WHERE `key`=?";
    }

    @Override
    public final String getTableName(){
        return "`CreditLimitExceeded`";
    }
}
