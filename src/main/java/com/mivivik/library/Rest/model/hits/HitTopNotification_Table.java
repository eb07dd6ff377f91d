/*
 * Maps HitTopNotification objects to a four-column HitTopNotification table keyed by the pair of
 * id and contractorWithLogin. The id column is never written as NULL: each binder substitutes an
 * empty string for a null id, and loadFromCursor reads "" back as its default. The other three
 * columns are nullable text. The table declares ON CONFLICT REPLACE on the key, so saving a pair
 * that already exists replaces the stored row.
 */
package com.mivivik.library.Rest.model.hits;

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

/**
 * DBFlow adapter that binds and reads the columns of a {@link HitTopNotification}.
 */
public final class HitTopNotification_Table extends ModelAdapter<HitTopNotification> {

    public static final Property<String> message = new Property<String>(HitTopNotification.class, "message");

    public static final Property<String> title = new Property<String>(HitTopNotification.class, "title");

    public static final Property<String> id = new Property<String>(HitTopNotification.class, "id");

    public static final Property<String> contractorWithLogin = new Property<String>(HitTopNotification.class, "contractorWithLogin");

    /**
     * Column order matches getCreationQuery and the placeholders of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{message, title, id, contractorWithLogin};

    public HitTopNotification_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<HitTopNotification> getModelClass() {
        return HitTopNotification.class;
    }

    @Override
    public final HitTopNotification newInstance() {
        return new HitTopNotification();
    }

    @Override
    public final Property getProperty(String name) {
        // Accepts the column name with or without backticks; anything else throws.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`message`": {
                return message;
            }
            case "`title`": {
                return title;
            }
            case "`id`": {
                return id;
            }
            case "`contractorWithLogin`": {
                return contractorWithLogin;
            }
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
    public final void bindToInsertValues(ContentValues values, HitTopNotification model) {
        values.put("`message`", model.getMessage());
        values.put("`title`", model.getTitle());
        // A null id is stored as "", matching the empty-string rule in the statement binders.
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`contractorWithLogin`", model.getContractorWithLogin());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, HitTopNotification model, int start) {
        statement.bindStringOrNull(++start, model.getMessage());
        statement.bindStringOrNull(++start, model.getTitle());
        if (model.getId() != null) {
            statement.bindString(++start, model.getId());
        } else {
            statement.bindString(++start, "");
        }
        statement.bindStringOrNull(++start, model.getContractorWithLogin());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, HitTopNotification model) {
        // Positions 1 to 4 fill the SET list and positions 5 and 6 the WHERE pair. The id is
        // substituted with "" in both places, so a model with a null id updates the row stored
        // under "".
        statement.bindStringOrNull(1, model.getMessage());
        statement.bindStringOrNull(2, model.getTitle());
        if (model.getId() != null) {
            statement.bindString(3, model.getId());
        } else {
            statement.bindString(3, "");
        }
        statement.bindStringOrNull(4, model.getContractorWithLogin());
        if (model.getId() != null) {
            statement.bindString(5, model.getId());
        } else {
            statement.bindString(5, "");
        }
        statement.bindStringOrNull(6, model.getContractorWithLogin());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, HitTopNotification model) {
        // Same empty-string substitution as the insert, so a model with a null id deletes the row
        // that was saved under "".
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindStringOrNull(2, model.getContractorWithLogin());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HitTopNotification model) {
        model.setMessage(cursor.getStringOrDefault("message"));
        model.setTitle(cursor.getStringOrDefault("title"));
        // The "" default mirrors how a null id was written.
        model.setId(cursor.getStringOrDefault("id", ""));
        model.setContractorWithLogin(cursor.getStringOrDefault("contractorWithLogin"));
    }

    @Override
    public final boolean exists(HitTopNotification model, DatabaseWrapper wrapper) {
        // Runs a count query on the id and contractorWithLogin pair.
        return SQLite.selectCountOf()
                .from(HitTopNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HitTopNotification model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key columns are ANDed; a row matches only when both agree.
        clause.and(id.eq(model.getId()));
        clause.and(contractorWithLogin.eq(model.getContractorWithLogin()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HitTopNotification`(`message`,`title`,`id`,`contractorWithLogin`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT REPLACE makes SQLite delete the existing row before inserting: saving id "a"
        // for a contractor that already has a row with id "a" leaves one row holding the new
        // message and title.
        return "CREATE TABLE IF NOT EXISTS `HitTopNotification`(`message` TEXT, `title` TEXT, `id` TEXT, `contractorWithLogin` TEXT, PRIMARY KEY(`id`, `contractorWithLogin`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `HitTopNotification` WHERE `id`=? AND `contractorWithLogin`=?";
    }

    @Override
    public final String getTableName() {
        return "`HitTopNotification`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE pair is bound at positions 5 and 6 by bindToUpdateStatement.
        return "UPDATE `HitTopNotification` SET `message`=?,`title`=?,`id`=?,`contractorWithLogin`=? WHERE `id`=? AND `contractorWithLogin`=?";
    }
}
