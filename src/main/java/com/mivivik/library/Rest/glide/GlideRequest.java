/*
 * Subclasses Glide's RequestBuilder so every fluent option and load method returns GlideRequest
 * instead of the base type, keeping chained calls typed to this class. Each override delegates to
 * the superclass and casts the result, which relies on the superclass returning this builder or a
 * copy of the same class. Option calls only record settings; nothing loads until the request is
 * started, for example with into.
 */
package com.mivivik.library.Rest.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Custom instance of {@link RequestBuilder} with added safe multiple thumbnail version.
 * This class is not final and can be extended by subclass.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	/**
	 * Switches the transcode type: the new builder takes over the other builder's model and
	 * options but produces transcodeClass results, as getDownloadOnlyRequest does with File.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}


	/**
	 * Creates an empty builder bound to the given Glide instance, request manager and context;
	 * being package-private, it can be called only from this package.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}


	@NonNull
	@CheckResult
	@Override
	protected GlideRequest<File> getDownloadOnlyRequest() {
		// Copies this request as a File request with Glide's download-only options, so downloading
		// keeps this request's model and settings.
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
		return (GlideRequest<TranscodeType>) super.apply(other);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		// Glide accepts only 0 to 1 and throws IllegalArgumentException otherwise; 0.5 on a
		// 200x100 target decodes at 100x50.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		// With true the load fails instead of fetching from the source when no cached copy exists.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		// Setting a resource id clears any Drawable placeholder set earlier, and the Drawable
		// overload clears the id.
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		// Shown when the model is null; without a fallback, Glide shows the error drawable for a
		// null model, then the placeholder.
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int width, int height) {
		// Fixes the decoded size in pixels instead of measuring the target; Target.SIZE_ORIGINAL
		// keeps the source size.
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int size) {
		// Uses one value for both sides, so 300 gives 300x300.
		return (GlideRequest<TranscodeType>) super.override(size);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
		// The signature joins the cache keys, so changing it forces a fresh load instead of a
		// cached result.
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}


	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> aClass) {
		return (GlideRequest<TranscodeType>) super.decode(aClass);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		// Time in microseconds of the video frame to decode; 2000000 picks the frame at two
		// seconds.
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> timeout(int value) {
		return (GlideRequest<TranscodeType>) super.timeout(value);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		// The optional variants skip resource types with no matching transformation, while
		// centerCrop and the other required forms make such loads fail.
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}


	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
		// Several transformations run in the given order, such as a crop followed by rounded
		// corners; a single one acts like transform(transformation).
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}


	@CheckResult
	@Deprecated
	@Override
	public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}


	@NonNull
	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(aClass, transformation);
	}


	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(aClass, transformation);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontTransform() {
		// Drops every transformation set so far, including the default that Glide derives from an
		// ImageView's scale type.
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontAnimate() {
		// Stops decoded GIFs from animating.
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> lock() {
		// After lock any further change throws IllegalStateException; change a clone instead.
		return (GlideRequest<TranscodeType>) super.lock();
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> autoClone() {
		// Locks the options but makes later changes apply to an automatic copy instead of
		// throwing.
		return (GlideRequest<TranscodeType>) super.autoClone();
	}


	@SuppressWarnings("unchecked")
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequest<TranscodeType>) super.transition(options);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
		// Replaces every listener added earlier, while addListener appends; listeners hear of both
		// success and failure.
		return (GlideRequest<TranscodeType>) super.listener(listener);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.addListener(listener);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		// The error request starts only if the main request fails, and its result replaces the
		// error drawable.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Object placeholderId) {
		return (GlideRequest<TranscodeType>) super.error(placeholderId);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		// The thumbnail loads in parallel and shows until the full image arrives; it is dropped if
		// the full image finishes first.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
	}


	@NonNull
	@SafeVarargs
	@Override
	public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
		// Chains the thumbnails so they load in the given order, each acting as the thumbnail of
		// the next. @SafeVarargs is allowed on this instance method only because it is final.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}


	@NonNull
	@Deprecated
	@Override
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// Loads the same model at a fraction of the target size as the thumbnail: 0.1 on a 400x400
		// target gives 40x40. Values outside 0 to 1 throw IllegalArgumentException.
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@Override
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		// Glide skips the disk cache for a Bitmap model, since it is already decoded in memory.
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		// An http or https string reaches the OkHttp loader that GlideMainModule registers.
		return (GlideRequest<TranscodeType>) super.load(string);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}


	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}


	@SuppressWarnings("deprecation")
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		// Adds a signature built from the app's version, so cached resource images are not reused
		// after an app update.
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}


	@SuppressWarnings({"deprecation", "CheckResult"})
	@Deprecated
	@Override
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}


	@SuppressWarnings("ConstantConditions")
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		// Unless set before, Glide turns off the disk cache and skips the memory cache for raw
		// byte models.
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> clone() {
		// Returns a copy with its own options; changes to the copy leave this builder untouched,
		// which also works for a locked builder.
		return (GlideRequest<TranscodeType>) super.clone();
	}

}
