/*
 * Adapts an androidx LruCache into a DBFlow model cache keyed by TKey. Each lookup and change
 * casts the Object key to TKey and rethrows a failed cast as IllegalArgumentException. Add, remove
 * and clear lock on the LruCache instance itself.
 */
package com.mivivik.library.Utility.data;

import androidx.collection.LruCache;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;

public class ModelLruCacheEx<TKey, TModel> extends ModelCache<TModel, LruCache<TKey, TModel>> {

	public static <TKey, TModel> ModelLruCacheEx<TKey, TModel> newInstance(int size) {
		// LruCache rejects a maximum size of zero or less, so such sizes fall back to 25 entries.
		if (size <= 0) size = 25;

		return new ModelLruCacheEx<>(size);
	}

	protected ModelLruCacheEx(int length) {
		super(new LruCache<TKey, TModel>(length));
	}

	public void addModel(Object key, TModel model) {
		try {
			synchronized (getCache()) {
				getCache().put((TKey) key, model);
			}
		} catch (ClassCastException e) {
			throw new IllegalArgumentException("A ModelLruCache must use an id that can cast to" + "a TKey");
		}
	}

	public TModel removeModel(Object key) {
		try {
			synchronized (getCache()) {
				return getCache().remove((TKey) key);
			}
		} catch (ClassCastException e) {
			throw new IllegalArgumentException("A ModelLruCache must use an id that can cast to" + "a TKey");
		}
	}

	public void clear() {
		synchronized (getCache()) {
			// evictAll empties the cache while the lock is held, so no add or remove can
			// interleave with it.
			getCache().evictAll();
		}
	}

	public void setCacheSize(int cacheSize) {
		getCache().resize(cacheSize);
	}

	@Override
	public TModel get(Object key) {
		try {
			return getCache().get((TKey) key);
		} catch (ClassCastException e) {
			throw new IllegalArgumentException("A ModelLruCache must use an id that can cast to" + "a TKey");
		}
	}
}
