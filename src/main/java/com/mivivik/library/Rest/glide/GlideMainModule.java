/*
 * Configures Glide for the whole app through this annotated AppGlideModule: it tightens the memory
 * cache on low-memory devices, turns on verbose logging and fetches URL images through the app's
 * OkHttp client.
 */
package com.mivivik.library.Rest.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class GlideMainModule extends AppGlideModule {

	@Override
	public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
		// On devices Glide treats as low-memory, its cache budget becomes 0.25 of the app's memory
		// class.
		MemorySizeCalculator.Builder memoryCalculator = new MemorySizeCalculator.Builder(context).setLowMemoryMaxSizeMultiplier(0.25f);
		builder.setMemorySizeCalculator(memoryCalculator).setLogLevel(Log.VERBOSE);
	}


	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
		// Replacing the GlideUrl-to-InputStream loader sends every Glide URL fetch through a copy
		// of Rest's default client, so that client's interceptors and settings also apply to image
		// downloads.
		OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(Rest.getClientDefault().newBuilder().build());
		glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
	}


}
