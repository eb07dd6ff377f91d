/*
 * Gives typed, on-demand access to JSON payloads that were downloaded and stored per Defaults
 * source in the StreamSource table. fetch() calls loadData every time, with no cache, and turns
 * any failure into a logged null. StreamDefaults looks up the stored row and parses it with the
 * REST Gson instance, and Array adds list helpers that never return null.
 */
package com.mivivik.library.DataSources;

import android.content.res.Resources;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.mivivik.library.DataSources.models.stored.StreamSource;
import com.mivivik.library.DataSources.models.stored.StreamSource_Table;
import com.mivivik.library.Rest.Rest;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for values loaded on demand; the TypeToken keeps the full generic type so Gson can
 * deserialize lists correctly.
 */
public abstract class InMemory<T> {
    protected TypeToken<T> type;

    public InMemory(TypeToken<T> type) {
        this.type = type;
    }


    /**
     * Every call reloads and reparses the data; any exception, including a missing source, is
     * logged and returns null.
     */
    public T fetch() {
        try {
            return loadData();
        } catch (Exception ex) {
            Log.ex(ex);
            return null;
        }
    }

    protected abstract T loadData() throws Exception;

    public static class StreamDefaults<T> extends InMemory<T> {
        protected DataSource.Defaults source;

        public StreamDefaults(DataSource.Defaults source, TypeToken<T> type) {
            super(type);
            this.source = source;
        }

        @Override
        protected T loadData() throws Exception {
            // Takes the single stored row whose source column matches this enum entry.
            StreamSource streamSource = SQLite.select().from(StreamSource.class)
                    .where(StreamSource_Table.source.eq(source))
                    .querySingle();
            // A missing row becomes an exception, which fetch() turns into null.
            if (streamSource == null)
                throw new Resources.NotFoundException("Resource: " + source + " not found");

            // Parses the stored JSON text into the type captured by the TypeToken.
            return Rest.getGson().fromJson((streamSource.getData()), type.getType());
        }
    }
    
    /**
     * List-typed view whose helpers replace fetch()'s null with an empty result.
     */
    public static class Array<T> extends StreamDefaults<List<T>> {

        public Array(DataSource.Defaults source, TypeToken<List<T>> type) {
            super(source, type);
        }

        /**
         * An empty stream covers both a missing source and a parsing failure, so callers cannot
         * tell those cases apart from an empty list.
         */
        public Stream<T> stream() {
            List<T> list = fetch();
            if (list == null) return Stream.empty();

            return Stream.of(list);
        }

        /**
         * Returns the first element that matches, or an empty Optional; each call fetches and
         * parses the data again.
         */
        public Optional<T> whereSingle(Predicate<T> pred) {
            return stream().filter(pred).findFirst();
        }
        public Optional<T> first() {
            return stream().findFirst();
        }

        /**
         * Like fetch(), but returns a new empty list instead of null when loading fails.
         */
        public List<T> fetchOpt() {
            List<T> list = fetch();
            if (list == null) list = new ArrayList<>();
            return list;
        }
    }
}
