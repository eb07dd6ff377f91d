// Stand-in for the unserved DBFlow library: a model class read from an SQL view.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelViewAdapter<T> extends InstanceAdapter<T> {
    public ModelViewAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * The SELECT the view is created from.
     */
    public abstract String getCreationQuery();

    public abstract String getViewName();

    public boolean exists(T model) {
        return exists(model, getDatabaseDefinition().getWritableDatabase());
    }

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);
}
