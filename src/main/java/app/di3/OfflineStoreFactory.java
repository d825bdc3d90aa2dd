/*
 * Supplies AttachmentCache. get reads seven dependencies from their providers, in argument order,
 * and passes them with the module to AppModule.provideOfflineStore. That method first runs the
 * attachment migration, then builds the cache from the DAO, REST client, user repository, file
 * vault, app id and disposable registry. Preconditions.checkNotNull turns a null cache into a
 * NullPointerException.
 */
package app.di3;

import app.accessibility4.UserRepository;
import app.offline2.AttachmentCache;
import app.offline2.DisposableRegistry;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import app.storage.FileVault;
import com.zennetec.sdk.offline.db.OfflineDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineStoreFactory implements Factory<AttachmentCache> {

    private final AppModule module;

    /**
     * Supplies the OfflineDao, not the database itself.
     */
    private final Provider<OfflineDao> databaseProvider;

    private final Provider<RestClient> sessionProvider;

    private final Provider<UserRepository> userServiceProvider;

    /**
     * Supplies the FileVault passed on as fileVault.
     */
    private final Provider<FileVault> executorProvider;

    /**
     * Of the ServiceComponent it supplies, only the app id reaches the cache.
     */
    private final Provider<ServiceComponent> environmentProvider;

    private final Provider<DisposableRegistry> syncPolicyProvider;

    /**
     * Supplies the migration that provideOfflineStore invokes before it constructs the cache.
     */
    private final Provider<app.di4.OfflineAttachmentMigration> initializerProvider;

    public OfflineStoreFactory(
            AppModule module,
            Provider<OfflineDao> databaseProvider,
            Provider<RestClient> sessionProvider,
            Provider<UserRepository> userServiceProvider,
            Provider<FileVault> executorProvider,
            Provider<ServiceComponent> environmentProvider,
            Provider<DisposableRegistry> syncPolicyProvider,
            Provider<app.di4.OfflineAttachmentMigration> initializerProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.sessionProvider = sessionProvider;
        this.userServiceProvider = userServiceProvider;
        this.executorProvider = executorProvider;
        this.environmentProvider = environmentProvider;
        this.syncPolicyProvider = syncPolicyProvider;
        this.initializerProvider = initializerProvider;
    }

    @Override
    public AttachmentCache get() {
        // Java evaluates these arguments left to right before provideOfflineStore runs, so any
        // work the seven providers do, and any exception they throw, happens before the attachment
        // migration starts.
        return provideOfflineStore(
                module,
                databaseProvider.get(),
                sessionProvider.get(),
                userServiceProvider.get(),
                executorProvider.get(),
                environmentProvider.get(),
                syncPolicyProvider.get(),
                initializerProvider.get());
    }

    public static OfflineStoreFactory create(
            AppModule module,
            Provider<OfflineDao> databaseProvider,
            Provider<RestClient> sessionProvider,
            Provider<UserRepository> userServiceProvider,
            Provider<FileVault> executorProvider,
            Provider<ServiceComponent> environmentProvider,
            Provider<DisposableRegistry> syncPolicyProvider,
            Provider<app.di4.OfflineAttachmentMigration> initializerProvider) {
        return new OfflineStoreFactory(
                module,
                databaseProvider,
                sessionProvider,
                userServiceProvider,
                executorProvider,
                environmentProvider,
                syncPolicyProvider,
                initializerProvider);
    }

    /**
     * Static so a component can call it without a factory instance. It passes its arguments to
     * provideOfflineStore in the same order, so a reordering there has to be mirrored here.
     */
    public static AttachmentCache provideOfflineStore(
            AppModule instance,
            OfflineDao offlineDao,
            RestClient session,
            UserRepository userService,
            FileVault fileVault,
            ServiceComponent environment,
            DisposableRegistry syncPolicy,
            app.di4.OfflineAttachmentMigration initializer) {
        return Preconditions.checkNotNull(
                instance.provideOfflineStore(
                        offlineDao,
                        session,
                        userService,
                        fileVault,
                        environment,
                        syncPolicy,
                        initializer));
    }
}
