/*
 * Maps the LimitsOdata model to the SQLite table `LimitsOdata` for DBFlow. The static Property
 * fields let callers build typed queries and let getProperty resolve a column name. The bind
 * methods copy model fields into ContentValues or into the positional placeholders of the SQL
 * strings at the bottom, and loadFromCursor fills a model back from a row. The `id` column is an
 * autoincrement primary key: inserts leave it out so SQLite assigns it, the saver writes the new
 * key back through updateAutoIncrement, and exists, update and delete all match rows by it.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LimitsOdata_Table extends ModelAdapter<LimitsOdata> {
    /**
     * Long-typed key column; getPrimaryConditionClause builds its `id` = ? condition from this
     * property.
     */
    public static final Property<Long> id = new Property<>(LimitsOdata.class, "id");

    public static final Property<String> contractorId = new Property<>(LimitsOdata.class, "contractorId");

    public static final Property<String> klimk = new Property<>(LimitsOdata.class, "klimk");

    public static final Property<String> recipient = new Property<>(LimitsOdata.class, "recipient");

    public static final Property<String> procCart = new Property<>(LimitsOdata.class, "procCart");

    public static final Property<String> leftToPurchase = new Property<>(LimitsOdata.class, "leftToPurchase");

    public static final Property<String> salesBranch = new Property<>(LimitsOdata.class, "salesBranch");

    public static final Property<String> allowedValue = new Property<>(LimitsOdata.class, "allowedValue");

    public static final Property<String> wrbtrCart = new Property<>(LimitsOdata.class, "wrbtrCart");

    public static final Property<String> wrbtrSign = new Property<>(LimitsOdata.class, "wrbtrSign");

    public static final Property<String> zday = new Property<>(LimitsOdata.class, "zday");

    public static final Property<String> zproc = new Property<>(LimitsOdata.class, "zproc");

    /**
     * Same order as the columns in getCreationQuery; getAllColumnProperties hands back this same
     * shared array rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,contractorId,klimk,recipient,procCart,leftToPurchase,salesBranch,allowedValue,wrbtrCart,wrbtrSign,zday,zproc};

    public LimitsOdata_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LimitsOdata> getModelClass() {
        return LimitsOdata.class;
    }

    @Override
    public final LimitsOdata newInstance() {
        return new LimitsOdata();
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first means a bare name such as id becomes `id`, so both quoted and unquoted
        // input reach the backticked case labels below.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`contractorId`": {
                return contractorId;
            }
            case "`klimk`": {
                return klimk;
            }
            case "`recipient`": {
                return recipient;
            }
            case "`procCart`": {
                return procCart;
            }
            case "`leftToPurchase`": {
                return leftToPurchase;
            }
            case "`salesBranch`": {
                return salesBranch;
            }
            case "`allowedValue`": {
                return allowedValue;
            }
            case "`wrbtrCart`": {
                return wrbtrCart;
            }
            case "`wrbtrSign`": {
                return wrbtrSign;
            }
            case "`zday`": {
                return zday;
            }
            case "`zproc`": {
                return zproc;
            }
            // Any name outside these twelve columns ends here, including a valid column of a
            // different table.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(LimitsOdata model, Number id) {
        model.id= id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(LimitsOdata model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The autoincrement saver depends on getAutoIncrementingId and updateAutoIncrement above to
     * read and store the generated key.
     */
    @Override
    public final ModelSaver<LimitsOdata> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getTableName() {
        return "`LimitsOdata`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LimitsOdata model) {
        values.put("`contractorId`", model.contractorId);
        values.put("`klimk`", model.klimk);
        values.put("`recipient`", model.recipient);
        values.put("`procCart`", model.procCart);
        values.put("`leftToPurchase`", model.leftToPurchase);
        values.put("`salesBranch`", model.salesBranch);
        values.put("`allowedValue`", model.allowedValue);
        values.put("`wrbtrCart`", model.wrbtrCart);
        values.put("`wrbtrSign`", model.wrbtrSign);
        values.put("`zday`", model.zday);
        values.put("`zproc`", model.zproc);
    }

    @Override
    public final void bindToContentValues(ContentValues values, LimitsOdata model) {
        // Puts the existing key first and then reuses the insert bindings for the eleven data
        // columns.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LimitsOdata model, int start) {
        statement.bindStringOrNull(start + 1, model.contractorId);
        statement.bindStringOrNull(start + 2, model.klimk);
        statement.bindStringOrNull(start + 3, model.recipient);
        statement.bindStringOrNull(start + 4, model.procCart);
        statement.bindStringOrNull(start + 5, model.leftToPurchase);
        statement.bindStringOrNull(start + 6, model.salesBranch);
        statement.bindStringOrNull(start + 7, model.allowedValue);
        statement.bindStringOrNull(start + 8, model.wrbtrCart);
        statement.bindStringOrNull(start + 9, model.wrbtrSign);
        statement.bindStringOrNull(start + 10, model.zday);
        statement.bindStringOrNull(start + 11, model.zproc);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, LimitsOdata model) {
        // Binding id at 1 and then passing start 1 shifts contractorId to 2 and zproc to 12,
        // matching the twelve ? of getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LimitsOdata model) {
        // Placeholders 1 to 12 are the SET list, which also rewrites `id`; 13 is the WHERE key.
        // Both get the same id, so the row keeps its key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.contractorId);
        statement.bindStringOrNull(3, model.klimk);
        statement.bindStringOrNull(4, model.recipient);
        statement.bindStringOrNull(5, model.procCart);
        statement.bindStringOrNull(6, model.leftToPurchase);
        statement.bindStringOrNull(7, model.salesBranch);
        statement.bindStringOrNull(8, model.allowedValue);
        statement.bindStringOrNull(9, model.wrbtrCart);
        statement.bindStringOrNull(10, model.wrbtrSign);
        statement.bindStringOrNull(11, model.zday);
        statement.bindStringOrNull(12, model.zproc);
        statement.bindLong(13, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LimitsOdata model) {
        // Fills the only placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LimitsOdata model) {
        model.id = cursor.getLongOrDefault("id");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.klimk = cursor.getStringOrDefault("klimk");
        model.recipient = cursor.getStringOrDefault("recipient");
        model.procCart = cursor.getStringOrDefault("procCart");
        model.leftToPurchase = cursor.getStringOrDefault("leftToPurchase");
        model.salesBranch = cursor.getStringOrDefault("salesBranch");
        model.allowedValue = cursor.getStringOrDefault("allowedValue");
        model.wrbtrCart = cursor.getStringOrDefault("wrbtrCart");
        model.wrbtrSign = cursor.getStringOrDefault("wrbtrSign");
        model.zday = cursor.getStringOrDefault("zday");
        model.zproc = cursor.getStringOrDefault("zproc");
    }

    @Override
    public final boolean exists(LimitsOdata model, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less marks a model that was never inserted, so it reports false without
        // running the count query.
        return model.id > 0 && SQLite.selectCountOf()
        .from(LimitsOdata.class).where(getPrimaryConditionClause(model))
        .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LimitsOdata model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key alone identifies a row, so the group holds this single equality.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // Every column except `id` is nullable TEXT, so numeric-looking values are stored and read
        // back as strings.
        return "CREATE TABLE IF NOT EXISTS `LimitsOdata`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contractorId` TEXT, `klimk` TEXT, `recipient` TEXT, `procCart` TEXT, `leftToPurchase` TEXT, `salesBranch` TEXT, `allowedValue` TEXT, `wrbtrCart` TEXT, `wrbtrSign` TEXT, `zday` TEXT, `zproc` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Eleven columns and eleven placeholders, with no `id`, for the autoincrement insert path.
        return "INSERT INTO `LimitsOdata`(`contractorId`,`klimk`,`recipient`,`procCart`,`leftToPurchase`,`salesBranch`,`allowedValue`,`wrbtrCart`,`wrbtrSign`,`zday`,`zproc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LimitsOdata`(`id`,`contractorId`,`klimk`,`recipient`,`procCart`,`leftToPurchase`,`salesBranch`,`allowedValue`,`wrbtrCart`,`wrbtrSign`,`zday`,`zproc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twelve SET placeholders plus the WHERE key make thirteen, as bound by
        // bindToUpdateStatement.
        return "UPDATE `LimitsOdata` SET `id`=?,`contractorId`=?,`klimk`=?,`recipient`=?,`procCart`=?,`leftToPurchase`=?,`salesBranch`=?,`allowedValue`=?,`wrbtrCart`=?,`wrbtrSign`=?,`zday`=?,`zproc`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LimitsOdata` WHERE `id`=?";
    }
}
