// Stand-in for the unserved DBFlow library: a model that stores itself.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * DBFlow's Model also declares INVALID_ROW_ID, which this stub lacks.
 */
public interface Model {
    void load();

    void load(DatabaseWrapper wrapper);

    boolean save();

    boolean save(DatabaseWrapper wrapper);

    boolean delete();

    boolean delete(DatabaseWrapper wrapper);

    boolean update();

    boolean update(DatabaseWrapper wrapper);

    long insert();

    long insert(DatabaseWrapper wrapper);

    boolean exists();

    boolean exists(DatabaseWrapper wrapper);

    AsyncModel<? extends Model> async();
}
