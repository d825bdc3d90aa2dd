/*
 * Supplies a Glide DiskCache.Factory made by AppModule2.provideBuilderFactory from a FileVault and
 * a SafeKeyGenerator, both read from their providers on each get. SafeKeyGenerator is Glide's
 * class for turning cache keys into strings usable as file names. A null factory is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import app.storage.FileVault;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<DiskCache.Factory> {

    private final AppModule2 module;

    /**
     * Supplies the FileVault, whatever its field name suggests.
     */
    private final Provider<FileVault> userProvider;

    /**
     * Supplies Glide's SafeKeyGenerator.
     */
    private final Provider<SafeKeyGenerator> stateProvider;

    public SessionFactory(
            AppModule2 module,
            Provider<FileVault> userProvider,
            Provider<SafeKeyGenerator> stateProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public DiskCache.Factory get() {
        return provideSession(module, userProvider.get(), stateProvider.get());
    }

    public static SessionFactory create(
            AppModule2 module,
            Provider<FileVault> userProvider,
            Provider<SafeKeyGenerator> stateProvider) {
        return new SessionFactory(module, userProvider, stateProvider);
    }

    public static DiskCache.Factory provideSession(
            AppModule2 instance, FileVault user, SafeKeyGenerator state) {
        return Preconditions.checkNotNull(instance.provideBuilderFactory(user, state));
    }
}
