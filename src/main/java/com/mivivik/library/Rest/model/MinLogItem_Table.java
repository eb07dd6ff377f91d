/*
 * Maps MinLogItem models to the SQLite table `MinLogItem` for DBFlow, whose `id` column is an
 * AUTOINCREMENT primary key. There are two insert paths. The plain insert SQL and
 * bindToInsertStatement leave `id` out so SQLite assigns it, while the compiled SQL and
 * bindToStatement put `id` first and reuse the same bindings shifted by one. After an insert,
 * AutoIncrementModelSaver hands the new id back through updateAutoIncrement, so a saved model
 * carries its row id for later update, delete and exists calls.
 */
package com.mivivik.library.Rest.model;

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

public final class MinLogItem_Table extends ModelAdapter<MinLogItem> {


    /**
     * Primary Key
     */
    public static final Property<Long> id = new Property<>(MinLogItem.class, "id");

    public static final Property<String> assortmentName = new Property<>(MinLogItem.class, "assortmentName");

    public static final Property<Integer> assortmentNumber = new Property<>(MinLogItem.class, "assortmentNumber");

    public static final Property<Double> logisticMinimum = new Property<>(MinLogItem.class, "logisticMinimum");

    public static final Property<Double> missingToMinimum = new Property<>(MinLogItem.class, "missingToMinimum");

    public static final Property<Double> nextDeliveryValue = new Property<>(MinLogItem.class, "nextDeliveryValue");

    public static final Property<Integer> orderFromApi = new Property<>(MinLogItem.class, "orderFromApi");

    public static final Property<String> department = new Property<>(MinLogItem.class, "department");

    public MinLogItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MinLogItem> getModelClass() {
        return MinLogItem.class;
    }

    @Override
    public final MinLogItem newInstance() {
        return new MinLogItem();
    }

    @Override
    public final Property getProperty(String name) {
        // A bare name such as "department" is quoted to "`department`" before matching, and an
        // unknown name throws IllegalArgumentException.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`id`":
                return id;
            case "`assortmentName`":
                return assortmentName;
            case "`assortmentNumber`":
                return assortmentNumber;
            case "`logisticMinimum`":
                return logisticMinimum;
            case "`missingToMinimum`":
                return missingToMinimum;
            case "`nextDeliveryValue`":
                return nextDeliveryValue;
            case "`orderFromApi`":
                return orderFromApi;
            case "`department`":
                return department;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The order matches the columns of the compiled insert and update SQL, with id first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{id, assortmentName, assortmentNumber, logisticMinimum, missingToMinimum, nextDeliveryValue,
            orderFromApi, department};

    /**
     * Leaves `id` out so that an insert through ContentValues lets SQLite choose the next id.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, MinLogItem model) {
        values.put("`assortmentName`", model.getAssortmentName());
        values.put("`assortmentNumber`", model.getAssortmentNumber());
        values.put("`logisticMinimum`", model.getLogisticMinimum());
        values.put("`missingToMinimum`", model.getMissingToMinimum());
        values.put("`nextDeliveryValue`", model.getNextDeliveryValue());
        values.put("`orderFromApi`", model.getOrderFromApi());
        values.put("`department`", model.getDepartment());
    }

    /**
     * Full row form: writes `id` first, then the same seven values as the insert form.
     */
    @Override
    public final void bindToContentValues(ContentValues values, MinLogItem model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds seven placeholders starting at 1 + start. orderFromApi is bound with bindLong and so
     * always gets a value, while the other columns bind NULL when the model value is null.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MinLogItem model, int start) {
        statement.bindStringOrNull(1 + start, model.getAssortmentName());
        statement.bindNumberOrNull(2 + start, model.getAssortmentNumber());
        statement.bindDoubleOrNull(3 + start, model.getLogisticMinimum());
        statement.bindDoubleOrNull(4 + start, model.getMissingToMinimum());
        statement.bindDoubleOrNull(5 + start, model.getNextDeliveryValue());
        statement.bindLong(6 + start, model.getOrderFromApi());
        statement.bindStringOrNull(7 + start, model.getDepartment());
    }

    /**
     * id takes position 1 and bindToInsertStatement runs with start 1, so assortmentName lands at
     * 2 and department at 8, matching the eight placeholders of the compiled insert SQL.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, MinLogItem model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions 1 to 8 set every column with id first, and 9 is the WHERE id. Both come from the
     * same model id, so the row keeps its id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MinLogItem model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getAssortmentName());
        statement.bindNumberOrNull(3, model.getAssortmentNumber());
        statement.bindDoubleOrNull(4, model.getLogisticMinimum());
        statement.bindDoubleOrNull(5, model.getMissingToMinimum());
        statement.bindDoubleOrNull(6, model.getNextDeliveryValue());
        statement.bindLong(7, model.getOrderFromApi());
        statement.bindStringOrNull(8, model.getDepartment());
        statement.bindLong(9, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MinLogItem model) {
        statement.bindLong(1, model.getId());
    }

    /**
     * Nullable columns that are missing or NULL load as null, whereas id and orderFromApi fall
     * back to the cursor's default instead.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, MinLogItem model) {
        model.setId(cursor.getLongOrDefault("id"));
        model.setAssortmentName(cursor.getStringOrDefault("assortmentName"));
        model.setAssortmentNumber(cursor.getIntOrDefault("assortmentNumber", null));
        model.setLogisticMinimum(cursor.getDoubleOrDefault("logisticMinimum", null));
        model.setMissingToMinimum(cursor.getDoubleOrDefault("missingToMinimum", null));
        model.setNextDeliveryValue(cursor.getDoubleOrDefault("nextDeliveryValue", null));
        model.setOrderFromApi(cursor.getIntOrDefault("orderFromApi"));
        model.setDepartment(cursor.getStringOrDefault("department"));
    }

    @Override
    public final boolean exists(MinLogItem model, DatabaseWrapper wrapper) {
        // An id of zero or less means the model was never saved, so the method returns false
        // without querying. For example, id 0 returns false at once, while id 5 counts rows where
        // `id`=5.
        return model.getId() > 0
                && SQLite.selectCountOf().from(MinLogItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MinLogItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted.
        return "CREATE TABLE IF NOT EXISTS `MinLogItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `assortmentName` TEXT, `assortmentNumber` INTEGER, `logisticMinimum` REAL, `missingToMinimum` REAL, `nextDeliveryValue` REAL, `orderFromApi` INTEGER, `department` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven placeholders and no id; bindToInsertStatement with start 0 fills them.
        return "INSERT INTO `MinLogItem`(`assortmentName`,`assortmentNumber`,`logisticMinimum`,`missingToMinimum`,`nextDeliveryValue`,`orderFromApi`,`department`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eight placeholders with id first; bindToStatement fills them.
        return "INSERT INTO `MinLogItem`(`id`,`assortmentName`,`assortmentNumber`,`logisticMinimum`,`missingToMinimum`,`nextDeliveryValue`,`orderFromApi`,`department`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MinLogItem` SET `id`=?,`assortmentName`=?,`assortmentNumber`=?,`logisticMinimum`=?,`missingToMinimum`=?,`nextDeliveryValue`=?,`orderFromApi`=?,`department`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MinLogItem` WHERE `id`=?";
    }

    @Override
    public final String getTableName(){
        return "`MinLogItem`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column whose generated value updateAutoIncrement writes back into the model.
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(MinLogItem model) {
        return model.getId();
    }

    @Override
    public final void updateAutoIncrement(MinLogItem model, Number id) {
        // Stores the id generated by the insert as a long in the model, where later update, delete
        // and exists calls pick it up.
        model.setId(id.longValue());
    }

    @Override
    public final ModelSaver<MinLogItem> createSingleModelSaver() {
        // Uses DBFlow's saver for auto-incrementing tables, which reads the new row id after an
        // insert and passes it to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }
}
