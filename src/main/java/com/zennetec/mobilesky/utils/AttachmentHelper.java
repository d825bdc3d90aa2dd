/*
 * Resolves attachment URLs and binds images according to whether the app is offline. In offline
 * mode a URL is mapped to a local path through the AttachmentCache provider and loaded from files.
 * Otherwise the image loader fetches the full image from the model. The cache and the base URL are
 * read from their providers on each call, so current values are used rather than values captured
 * at construction.
 */
package com.zennetec.mobilesky.utils;

import android.widget.ImageView;

import androidx.core.util.Pair;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.offline2.AttachmentCache;
import app.resources2.DrawableIds;
import app.resources2.OfflineModeController;
import app.storage.Namespace;

import com.zennetec.sdk.ui.views.ImageLoader2;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import java.util.List;

public class AttachmentHelper {

    public AttachmentHelper(OfflineModeController sourceProvider, Provider<AttachmentCache> urlResolverProvider, Provider<String> baseUrlProvider) {
        this.sourceProvider = sourceProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.baseUrlProvider = baseUrlProvider;
    }
    private final OfflineModeController sourceProvider;
    private final Provider<AttachmentCache> urlResolverProvider;
    private final Provider<String> baseUrlProvider;

    public String[] splitUrls(String keyValue) {
        // Returns the array Namespace.buildKey produces from the current base URL and the given
        // key.
        return Namespace.buildKey(this.baseUrlProvider.get(), keyValue);
    }

    public String resolveUrl(String url) {
        AttachmentCache resolver = this.urlResolverProvider.get();
        // A null cache from the provider yields null instead of an exception.
        return resolver != null ? resolver.localPathFor(url) : null;
    }

    public String getFullUrlResolved(UrlModel urlModel) {
        return this.resolveUrl(urlModel.getFullUrl());
    }

    public void bindImage(ImageLoader2 imageLoader, UrlModel model) {
        if (this.sourceProvider.isOffline()) {
            String url = this.resolveUrl(model.getFullUrl());
            // Offline with no local path: the loader is left untouched, so no image is loaded.
            if (url == null) return;
            imageLoader.setErrorDrawable(DrawableIds.resDrawLowerT2);
            imageLoader.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The files key is built the same way splitUrls builds it, from the base URL and the
            // resolved local path.
            imageLoader.loadFromFiles(Namespace.buildKey(this.baseUrlProvider.get(), url));
        } else {
            imageLoader.loadFullImage(model);
        }
    }

    public Observable<Pair<Integer, Integer>> getImageSizes(List<AttachmentActivityModel> attachments) {
        AttachmentCache resolver = this.urlResolverProvider.get();
        // Without a cache, the result is an empty Observable that completes at once and emits no
        // size pairs.
        return resolver != null ? resolver.downloadAll(attachments) : Observable.empty();
    }
}
