package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.auth3.GlideRequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The app's generated Glide module: Glide looks it up by this name and builds every request
 * manager through its factory, so Glide.with hands out the app's GlideRequestManager
 * (app.auth3.GlideExtensions casts to it).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
