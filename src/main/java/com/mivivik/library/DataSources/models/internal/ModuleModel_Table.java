/*
 * Maps ModuleModel objects to rows of the `ModuleModel` SQLite table through DBFlow's
 * ModelAdapter. The static properties name the seven columns. Every binding method fills them in
 * one fixed order: id, pageId, moduleId, type, position, template, extra. That is also the order
 * of the INSERT and UPDATE strings at the end. The id column is the only key, so update, delete,
 * exists and the primary condition all match on it. Rows come back into an existing ModuleModel
 * through loadFromCursor, which writes the model's fields directly.
 */
package com.mivivik.library.DataSources.models.internal;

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

public final class ModuleModel_Table extends ModelAdapter<ModuleModel> {
    public static final Property<Integer> id = new Property<>(ModuleModel.class, "id");
    public static final Property<Integer> pageId = new Property<>(ModuleModel.class, "pageId");
    public static final Property<Integer> moduleId = new Property<>(ModuleModel.class, "moduleId");
    public static final Property<Integer> type = new Property<>(ModuleModel.class, "type");
    public static final Property<Integer> position = new Property<>(ModuleModel.class, "position");
    public static final Property<Integer> template = new Property<>(ModuleModel.class, "template");
    public static final Property<String> extra = new Property<>(ModuleModel.class, "extra");
    /**
     * Lists the columns in the same order as the INSERT and UPDATE strings and the binding
     * methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, pageId, moduleId, type, position, template, extra};

    public final Class<ModuleModel> getModelClass() {
        return ModuleModel.class;
    }

    public final Property getProperty(String str) {
        // Backtick-quoting first lets both a plain name such as pageId and an already quoted one
        // such as `pageId` match the cases below. Any other name, including a column of another
        // table, throws.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`template`":
                return template;
            case "`moduleId`":
                return moduleId;
            case "`pageId`":
                return pageId;
            case "`extra`":
                return extra;
            case "`id`":
                return id;
            case "`type`":
                return type;
            case "`position`":
                return position;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final String getTableName() {
        return "`ModuleModel`";
    }

    public ModuleModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Placeholders start after the offset i, so with i = 0 id goes to slot 1 and extra to slot 7,
     * matching the column list of getCompiledStatementQuery. A null extra is bound as SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModuleModel moduleModel, int i) {
        databaseStatement.bindLong(i + 1, moduleModel.id);
        databaseStatement.bindLong(i + 2, moduleModel.pageId);
        databaseStatement.bindLong(i + 3, moduleModel.moduleId);
        databaseStatement.bindLong(i + 4, moduleModel.type);
        databaseStatement.bindLong(i + 5, moduleModel.position);
        databaseStatement.bindLong(i + 6, moduleModel.template);
        databaseStatement.bindStringOrNull(i + 7, moduleModel.extra);
    }

    /**
     * Keys carry the same backticks as the column names in the creation query, and a null extra is
     * stored as a null value.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModuleModel moduleModel) {
        contentValues.put("`id`", Integer.valueOf(moduleModel.id));
        contentValues.put("`pageId`", Integer.valueOf(moduleModel.pageId));
        contentValues.put("`moduleId`", Integer.valueOf(moduleModel.moduleId));
        contentValues.put("`type`", Integer.valueOf(moduleModel.type));
        contentValues.put("`position`", Integer.valueOf(moduleModel.position));
        contentValues.put("`template`", Integer.valueOf(moduleModel.template));
        contentValues.put("`extra`", moduleModel.extra);
    }

    /**
     * There are eight placeholders: the first seven are the SET values in column order, and the
     * eighth is the WHERE id. Both come from the same field, so an update always targets the row
     * whose id the model already holds and never moves it to another key.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ModuleModel moduleModel) {
        databaseStatement.bindLong(1, moduleModel.id);
        databaseStatement.bindLong(2, moduleModel.pageId);
        databaseStatement.bindLong(3, moduleModel.moduleId);
        databaseStatement.bindLong(4, moduleModel.type);
        databaseStatement.bindLong(5, moduleModel.position);
        databaseStatement.bindLong(6, moduleModel.template);
        databaseStatement.bindStringOrNull(7, moduleModel.extra);
        databaseStatement.bindLong(8, moduleModel.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ModuleModel moduleModel) {
        databaseStatement.bindLong(1, moduleModel.id);
    }

    /**
     * Fills the given model in place from the current cursor row. A missing or NULL integer column
     * reads as 0, and a missing or NULL extra reads as null.
     */
    public final void loadFromCursor(FlowCursor flowCursor, ModuleModel moduleModel) {
        moduleModel.id = flowCursor.getIntOrDefault("id");
        moduleModel.pageId = flowCursor.getIntOrDefault("pageId");
        moduleModel.moduleId = flowCursor.getIntOrDefault("moduleId");
        moduleModel.type = flowCursor.getIntOrDefault("type");
        moduleModel.position = flowCursor.getIntOrDefault("position");
        moduleModel.template = flowCursor.getIntOrDefault("template");
        moduleModel.extra = flowCursor.getStringOrDefault("extra");
    }

    /**
     * Runs a COUNT query filtered by the id clause and reports whether any matching row was found.
     */
    public final boolean exists(ModuleModel moduleModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(ModuleModel.class).where(getPrimaryConditionClause(moduleModel)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ModuleModel moduleModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(moduleModel.id)));
        return clause;
    }

    /**
     * IF NOT EXISTS makes a repeated creation leave an existing table and its rows untouched.
     * Because id is the primary key, inserting a second row with the same id violates the
     * constraint.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ModuleModel`(`id` INTEGER, `pageId` INTEGER, `moduleId` INTEGER, `type` INTEGER, `position` INTEGER, `template` INTEGER, `extra` TEXT, PRIMARY KEY(`id`))";
    }

    public final ModuleModel newInstance() {
        return new ModuleModel();
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ModuleModel` SET `id`=?,`pageId`=?,`moduleId`=?,`type`=?,`position`=?,`template`=?,`extra`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ModuleModel` WHERE `id`=?";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ModuleModel`(`id`,`pageId`,`moduleId`,`type`,`position`,`template`,`extra`) VALUES (?,?,?,?,?,?,?)";
    }
}
