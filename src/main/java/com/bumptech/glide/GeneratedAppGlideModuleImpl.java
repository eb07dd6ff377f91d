/*
 * Hands Glide the app's configuration from GlideMainModule. Options are passed straight through,
 * manifest parsing follows the app module and no module classes are excluded. Each call for a
 * request manager factory builds a new one that makes GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivivik.library.Rest.glide.GlideMainModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from GlideMainModule; Glide loads it by name. The
 * library module of the OkHttp integration registers first, then the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideMainModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The Context argument is not read; one app module instance serves every call on this
        // object.
        appGlideModule = new GlideMainModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The OkHttp library module registers before the app module, so the app module's
        // registrations run against a registry that already holds OkHttp's components.
        new com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
