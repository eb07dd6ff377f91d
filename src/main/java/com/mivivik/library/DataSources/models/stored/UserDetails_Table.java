/*
 * Maps UserDetails to the UserDetails table, whose columns are login, rangeId and typeId. The
 * table is keyed by login alone, so it holds one row per login value. The binders and
 * loadFromCursor access the model's package-private fields directly, and the update, delete and
 * existence check all match on login.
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

public final class UserDetails_Table extends ModelAdapter<UserDetails> {

    public static final Property<String> login = new Property<>(UserDetails.class, "login");

    public static final Property<Integer> rangeId = new Property<>(UserDetails.class, "rangeId");

    public static final Property<Integer> typeId = new Property<>(UserDetails.class, "typeId");

    /**
     * Order matches the SQL column lists and binding indices 1 to 3.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            login,
            rangeId,
            typeId
    };

    public UserDetails_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserDetails> getModelClass() {
        return UserDetails.class;
    }

    @Override
    public final String getTableName() {
        return "`UserDetails`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded lets "login" and "`login`" reach the same case; any other name throws.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`login`":
                return login;
            case "`rangeId`":
                return rangeId;
            case "`typeId`":
                return typeId;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    @Override
    public final String getCreationQuery() {
        // login is the only primary key column, so rangeId and typeId can repeat across rows while
        // login cannot; IF NOT EXISTS makes repeated creation a no-op.
        return "CREATE TABLE IF NOT EXISTS `UserDetails`(`login` TEXT, `rangeId` INTEGER, `typeId` INTEGER, PRIMARY KEY(`login`))";
    }

    /**
     * Fills placeholders start+1 to start+3, with the int fields widened to long for bindLong.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserDetails details, int start) {

        statement.bindStringOrNull(1 + start, details.login);

        statement.bindLong(2 + start, details.rangeId);

        statement.bindLong(3 + start, details.typeId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserDetails details) {

        values.put("`login`", details.login);

        values.put("`rangeId`", details.rangeId);

        values.put("`typeId`", details.typeId);
    }

    /**
     * Placeholders 1 to 3 are the SET values and 4 is the WHERE login, taken from the current
     * field. So changing login in memory makes the update target the row with the new login, not
     * the one it was loaded from.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserDetails details) {

        statement.bindStringOrNull(1, details.login);

        statement.bindLong(2, details.rangeId);

        statement.bindLong(3, details.typeId);
        statement.bindStringOrNull(4, details.login);
    }

    /**
     * Binds only login, the single key in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserDetails details) {
        statement.bindStringOrNull(1, details.login);
    }

    /**
     * Returns true when SELECT COUNT(*) with login equal to this object's login finds at least one
     * row.
     */
    @Override
    public final boolean exists(UserDetails details, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(UserDetails.class).where(this.getPrimaryConditionClause(details)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserDetails details) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(login.eq(details.login));
        return group;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserDetails details) {
        // When a column is missing or NULL, these readers fall back to a default value rather than
        // failing.
        details.login = cursor.getStringOrDefault("login");

        details.rangeId = cursor.getIntOrDefault("rangeId");

        details.typeId = cursor.getIntOrDefault("typeId");
    }

    @Override
    public final UserDetails newInstance() {
        return new UserDetails();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserDetails`(`login`,`rangeId`,`typeId`) VALUES (?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserDetails` WHERE `login`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserDetails` SET `login`=?,`rangeId`=?,`typeId`=? WHERE `login`=?";
    }

}
