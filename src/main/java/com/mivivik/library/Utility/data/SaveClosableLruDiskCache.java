/*
 * Wraps the Universal Image Loader LruDiskCache so that an IllegalStateException from any of its
 * operations is logged and turned into a failure result instead of propagating. get yields null,
 * both saves and remove yield false, and clear just returns. An IOException from either save still
 * reaches the caller. get, remove and clear are synchronized on this instance; the two save
 * methods are not.
 */
package com.mivivik.library.Utility.data;

import android.graphics.Bitmap;

import com.inverce.mod.core.Log;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SaveClosableLruDiskCache extends LruDiskCache {

	public SaveClosableLruDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize) throws IOException {
		super(cacheDir, fileNameGenerator, cacheMaxSize);
	}

	/**
	 * The reserve directory and the file-count limit are passed unchanged to the superclass.
	 */
	public SaveClosableLruDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize,
	                                int cacheMaxFileCount) throws IOException {
		super(cacheDir, reserveCacheDir, fileNameGenerator, cacheMaxSize, cacheMaxFileCount);
	}


	@Override
	public synchronized File get(String imageUri) {
		try {
			return super.get(imageUri);
		} catch (IllegalStateException e) {
			Log.ex(e);
			// Callers see a null here the same way as a cache miss.
			return null;
		}
	}

	@Override
	public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
		try {
			return super.save(imageUri, imageStream, listener);
		} catch (IllegalStateException e) {
			Log.ex(e);
			// A false result tells the caller the image was not stored, the same as an ordinary
			// failed save.
			return false;
		}
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		try {
			return super.save(imageUri, bitmap);
		} catch (IllegalStateException e) {
			Log.ex(e);
			return false;
		}
	}

	@Override
	public synchronized boolean remove(String imageUri) {
		try {
			return super.remove(imageUri);
		} catch (IllegalStateException e) {
			Log.ex(e);
			return false;
		}
	}

	@Override
	public synchronized void clear() {
		try {
			super.clear();
		} catch (IllegalStateException e) {
			Log.ex(e);
		}
	}
}
