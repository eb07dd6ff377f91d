/*
 * DBFlow model adapter that maps BudgetMessageRead objects to the BudgetMessageRead SQLite table,
 * which has an auto-increment id plus khId, messageId and isRead columns. The Boolean isRead is
 * stored as an INTEGER through the BooleanConverter taken from the database holder at
 * construction, and every bind, load and property conversion uses that same converter. Inserts
 * leave id out so that SQLite assigns it, and updateAutoIncrement copies the new id back onto the
 * model. Updates, deletes and existence checks all find rows by id.
 */
package com.mivivik.library.Pages.Inbox.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BudgetMessageRead_Table extends ModelAdapter<BudgetMessageRead> {
    /**
     * Column handles for building typed queries; their names match the columns in
     * getCreationQuery.
     */
    public static final Property<Long> id = new Property<Long>(BudgetMessageRead.class, "id");

    public static final Property<String> khId = new Property<String>(BudgetMessageRead.class, "khId");

    public static final Property<Integer> messageId = new Property<Integer>(BudgetMessageRead.class, "messageId");

    /**
     * Looks up its converter from the registered adapter instance, because this static field is
     * created before any table adapter exists.
     */
    public static final TypeConvertedProperty<Integer, Boolean> isRead = new TypeConvertedProperty<Integer, Boolean>((Class<?>) BudgetMessageRead.class, "isRead", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
            return ((BudgetMessageRead_Table) FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
    });

    /**
     * Same column order as getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,khId,messageId,isRead};

    private final BooleanConverter global_typeConverterBooleanConverter;

    public BudgetMessageRead_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder must have a BooleanConverter registered for Boolean; any other converter type
        // makes this cast throw.
        TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Boolean.class);
        global_typeConverterBooleanConverter = (BooleanConverter) typeConverterForClass;
    }

    @Override
    public final Class<BudgetMessageRead> getModelClass() {
        return BudgetMessageRead.class;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Inserts use INSERT OR REPLACE, so a row that clashes on a constraint replaces the old
        // row.
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, BudgetMessageRead model, int start) {
        // Positions are offset by start and id is not bound, matching the three placeholders of
        // getInsertStatementQuery; a null isRead is written as SQL NULL instead of going through
        // the converter.
        statement.bindStringOrNull(1 + start, model.getKhId());
        statement.bindNumberOrNull(2 + start, model.getMessageId());
        statement.bindNumberOrNull(3 + start, model.isRead() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRead()) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, BudgetMessageRead model) {
        // id is bound twice, at position 1 for the SET list and at position 5 for the WHERE
        // clause, matching the five placeholders of getUpdateStatementQuery.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getKhId());
        statement.bindNumberOrNull(3, model.getMessageId());
        statement.bindNumberOrNull(4, model.isRead() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRead()) : null);
        statement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues values, BudgetMessageRead model) {
        // Adds id first, then reuses the insert columns, so both paths write the same values for
        // the other three columns.
        values.put("`id`", model.getId());
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BudgetMessageRead model) {
        values.put("`khId`", model.getKhId());
        values.put("`messageId`", model.getMessageId());
        values.put("`isRead`", model.isRead() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRead()) : null);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, BudgetMessageRead model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void updateAutoIncrement(BudgetMessageRead model, Number id) {
        // Writes the generated row id back after an insert, so later updates and deletes reach
        // that row.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(BudgetMessageRead model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<BudgetMessageRead> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BudgetMessageRead model) {
        // Missing columns fall back to defaults; messageId falls back to null rather than 0.
        model.setId(cursor.getLongOrDefault("id"));
        model.setKhId(cursor.getStringOrDefault("khId"));
        model.setMessageId(cursor.getIntOrDefault("messageId", null));
        int index_isRead = cursor.getColumnIndex("isRead");
        // A missing or NULL isRead column is passed to the converter as null instead of being read
        // as an int.
        if (index_isRead != -1 && !cursor.isNull(index_isRead)) {
            model.setRead(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isRead)));
        } else {
            model.setRead(global_typeConverterBooleanConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(BudgetMessageRead model, DatabaseWrapper wrapper) {
        // A model whose id is zero or negative is reported as absent without running a query.
        return model.getId() > 0 && SQLite.selectCountOf()
        .from(BudgetMessageRead.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BudgetMessageRead model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String name) {
        // The name is quoted first, so both id and `id` resolve to the same property; any other
        // name throws IllegalArgumentException.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`":
            return id;
            case "`khId`":
            return khId;
            case "`messageId`":
            return messageId;
            case "`isRead`":
            return isRead;
            default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`BudgetMessageRead`";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BudgetMessageRead`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `khId` TEXT, `messageId` INTEGER, `isRead` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same as getInsertStatementQuery but with id added as the first column.
        return "INSERT OR REPLACE INTO `BudgetMessageRead`(`id`,`khId`,`messageId`,`isRead`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `BudgetMessageRead`(`khId`,`messageId`,`isRead`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BudgetMessageRead` SET `id`=?,`khId`=?,`messageId`=?,`isRead`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BudgetMessageRead` WHERE `id`=?";
    }

    @Override
    public final BudgetMessageRead newInstance() {
        return new BudgetMessageRead();
    }
}
