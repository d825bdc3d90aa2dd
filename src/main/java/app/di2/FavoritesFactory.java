/*
 * Stateless factory for the favorites PendingQueue, which
 * FavoritesModule.FavoritesFactory.createPendingCache() builds; checkNotNullFromProvides throws
 * NullPointerException on null.
 */
package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import app.cache.PendingQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesFactory implements Factory<PendingQueue<FavoriteModel>>
{
    /**
     * The holder class is initialized on the first getInstance() call, and the JVM runs class
     * initialization once, so every caller gets the same factory.
     */
    private static final class SingletonHolder
    {
        private static final FavoritesFactory INSTANCE = new FavoritesFactory();
    }

    public static FavoritesFactory getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public static PendingQueue<FavoriteModel> provideFavorites()
    {
        PendingQueue<FavoriteModel> pendingQueue = FavoritesModule.FavoritesFactory.createPendingCache();
        return Preconditions.checkNotNullFromProvides(pendingQueue);
    }

    @Override
    public PendingQueue<FavoriteModel> get()
    {
        return provideFavorites();
    }
}
