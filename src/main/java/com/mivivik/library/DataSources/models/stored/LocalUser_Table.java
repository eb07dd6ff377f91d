/*
 * Maps LocalUser to the SQLite table `LocalUser` for DBFlow, keyed on the text column `userName`
 * rather than a generated id. Property fields serve query building and getProperty lookups. The
 * bind methods fill the positional placeholders of the insert, update and delete strings at the
 * bottom in the same column order, and loadFromCursor rebuilds a model from a row by column name.
 * exists and getPrimaryConditionClause match rows on userName alone.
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

public final class LocalUser_Table extends ModelAdapter<LocalUser> {
    public static final Property<String> userName = new Property<>(LocalUser.class, "userName");

    public static final Property<String> userNick = new Property<>(LocalUser.class, "userNick");

    public static final Property<String> password = new Property<>(LocalUser.class, "password");

    public static final Property<Long> loggedDate = new Property<>(LocalUser.class, "loggedDate");

    public static final Property<Long> syncDate = new Property<>(LocalUser.class, "syncDate");

    public static final Property<String> selectedContractor = new Property<>(LocalUser.class, "selectedContractor");

    public static final Property<String> userId = new Property<>(LocalUser.class, "userId");

    /**
     * Same order as getCreationQuery and the insert column list; returned as this shared array,
     * not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userName,userNick,password,loggedDate,syncDate,selectedContractor,userId};

    public LocalUser_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LocalUser> getModelClass() {
        return LocalUser.class;
    }

    @Override
    public final LocalUser newInstance() {
        return new LocalUser();
    }

    @Override
    public final Property getProperty(String name) {
        // A bare name such as userName is quoted to `userName` so it meets the backticked labels;
        // any other name throws.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`userName`": {
                return userName;
            }
            case "`userNick`": {
                return userNick;
            }
            case "`password`": {
                return password;
            }
            case "`loggedDate`": {
                return loggedDate;
            }
            case "`syncDate`": {
                return syncDate;
            }
            case "`selectedContractor`": {
                return selectedContractor;
            }
            case "`userId`": {
                return userId;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`LocalUser`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LocalUser model) {
        // The key is written with the data here, because no generated id exists for this table.
        values.put("`userName`", model.userName);
        values.put("`userNick`", model.userNick);
        values.put("`password`", model.password);
        values.put("`loggedDate`", model.loggedDate);
        values.put("`syncDate`", model.syncDate);
        values.put("`selectedContractor`", model.selectedContractor);
        values.put("`userId`", model.userId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocalUser model, int start) {
        statement.bindStringOrNull(start + 1, model.userName);
        statement.bindStringOrNull(start + 2, model.userNick);
        statement.bindStringOrNull(start + 3, model.password);
        statement.bindLong(start + 4, model.loggedDate);
        statement.bindLong(start + 5, model.syncDate);
        statement.bindStringOrNull(start + 6, model.selectedContractor);
        statement.bindStringOrNull(start + 7, model.userId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LocalUser model) {
        // Placeholders 1 to 7 are the SET list; 8 is the WHERE key. Both use the current userName,
        // so an update cannot rename a row: after a name change no stored row matches.
        statement.bindStringOrNull(1, model.userName);
        statement.bindStringOrNull(2, model.userNick);
        statement.bindStringOrNull(3, model.password);
        statement.bindLong(4, model.loggedDate);
        statement.bindLong(5, model.syncDate);
        statement.bindStringOrNull(6, model.selectedContractor);
        statement.bindStringOrNull(7, model.userId);
        statement.bindStringOrNull(8, model.userName);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LocalUser model) {
        // Fills the single `userName` placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.userName);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LocalUser model) {
        model.userName = cursor.getStringOrDefault("userName");
        model.userNick = cursor.getStringOrDefault("userNick");
        model.password = cursor.getStringOrDefault("password");
        model.loggedDate = cursor.getLongOrDefault("loggedDate");
        model.syncDate = cursor.getLongOrDefault("syncDate");
        model.selectedContractor = cursor.getStringOrDefault("selectedContractor");
        model.userId = cursor.getStringOrDefault("userId");
    }

    @Override
    public final boolean exists(LocalUser model, DatabaseWrapper databaseWrapper) {
        // There is no autoincrement key to check first, so this always runs a count query on
        // userName.
        return SQLite.selectCountOf()
        .from(LocalUser.class).where(getPrimaryConditionClause(model))
        .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LocalUser model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The name is the whole key, so this is the only condition.
        clause.and(userName.eq(model.userName));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // `userName` is a TEXT primary key, while the two timestamps are INTEGER columns filled
        // from the long fields.
        return "CREATE TABLE IF NOT EXISTS `LocalUser`(`userName` TEXT, `userNick` TEXT, `password` TEXT, `loggedDate` INTEGER, `syncDate` INTEGER, `selectedContractor` TEXT, `userId` TEXT, PRIMARY KEY(`userName`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders, one per column including the key, in the order bindToInsertStatement
        // uses.
        return "INSERT INTO `LocalUser`(`userName`,`userNick`,`password`,`loggedDate`,`syncDate`,`selectedContractor`,`userId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LocalUser` SET `userName`=?,`userNick`=?,`password`=?,`loggedDate`=?,`syncDate`=?,`selectedContractor`=?,`userId`=? WHERE `userName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LocalUser` WHERE `userName`=?";
    }
}
