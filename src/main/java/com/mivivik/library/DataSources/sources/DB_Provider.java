/*
 * Exposes the "User" table of the DBFlow database DB through a content provider. A single
 * UriMatcher maps one URI to code 0. Each CRUD method switches on that match, runs the matching
 * SQLiteDatabase call on the writable database, then notifies the content resolver so observers of
 * the URI can refresh. Insert and update take their conflict algorithm from the User model
 * adapter's configured conflict actions. Only one pattern is registered, so every operation except
 * query rejects any other URI with IllegalArgumentException.
 */
package com.mivivik.library.DataSources.sources;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DB_Provider extends BaseContentProvider {

    /**
     * Match code for the User URI; every switch below keys on it.
     */
    private static final int UserProviderModel_CONTENT_URI = 0;
    /**
     * Filled only in onCreate; until then every match returns NO_MATCH (-1).
     */
    private final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final boolean onCreate() {
        // Registers authority "com.mivivik.library" with path "User". Any other URI takes the
        // default branch of each operation.
        MATCHER.addURI("com.mivivik.library", "User", UserProviderModel_CONTENT_URI);
        return super.onCreate();
    }

    @Override
    public final String getDatabaseName() {
        return FlowManager.getDatabaseName(DB.class);
    }

    @Override
    public final String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                return "vnd.android.cursor.dir/User";
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String sortOrder) {
        Cursor cursor = null;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // Groups and having are passed as null, while projection, selection, its arguments
                // and sort order come straight from the caller.
                cursor = FlowManager.getDatabase(DB.class).getWritableDatabase().query("User", strings, s, strings1, null, null, sortOrder);
                break;
            default:
                break;
        }
        // An unmatched URI leaves the cursor null, so query returns null where the other
        // operations throw. The notification URI lets observers of the cursor hear the
        // notifyChange calls made by the write methods.
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        long id = 0;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                // The adapter is looked up only to read its insert conflict action, which
                // ConflictAction converts to the SQLiteDatabase conflict constant.
                ModelAdapter modelSource = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DB.class, "User"));
                id = FlowManager.getDatabase(DB.class).getWritableDatabase().insertWithOnConflict("User", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(modelSource.getInsertOnConflictAction()));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        // Notifies even when insertWithOnConflict returns -1, which SQLiteDatabase uses for a row
        // that was not inserted; the returned URI then ends in -1.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    protected final int bulkInsert(Uri uri, ContentValues value) {
        long id = 0;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                ModelAdapter modelSource = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DB.class, "User"));
                id = FlowManager.getDatabase(DB.class).getWritableDatabase().insertWithOnConflict("User", null, value, ConflictAction.getSQLiteDatabaseAlgorithmInt(modelSource.getInsertOnConflictAction()));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // Runs the same single-row insert as insert(). Only a positive row id counts as one
        // inserted row, so a result of -1 or 0 gives 0.
        return id > 0 ? 1 : 0;
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        long delete = 0;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                delete = FlowManager.getDatabase(DB.class).getWritableDatabase().delete("User", s, strings);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        // Unlike insert, delete and update notify only when at least one row changed.
        if (delete > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) delete;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        long update = 0;
        switch (MATCHER.match(uri)) {
            case UserProviderModel_CONTENT_URI:
                ModelAdapter modelSource = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DB.class, "User"));
                // Uses the adapter's update conflict action, which is read separately from the
                // insert one.
                update = FlowManager.getDatabase(DB.class).getWritableDatabase().updateWithOnConflict("User", values, s, strings, ConflictAction.getSQLiteDatabaseAlgorithmInt(modelSource.getUpdateOnConflictAction()));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        if (update > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) update;
    }
}
