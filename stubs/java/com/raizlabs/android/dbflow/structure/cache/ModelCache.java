// Stand-in for the unserved DBFlow library: base of a cache of models held in a cache object.
package com.raizlabs.android.dbflow.structure.cache;

public abstract class ModelCache<TModel, CacheClass> {
    private final CacheClass cache;

    public ModelCache(CacheClass cache) {
        this.cache = cache;
    }

    public CacheClass getCache() {
        return cache;
    }

    public abstract void addModel(Object id, TModel model);

    public abstract TModel removeModel(Object id);

    public abstract void clear();

    public abstract TModel get(Object id);

    public abstract void setCacheSize(int size);
}
