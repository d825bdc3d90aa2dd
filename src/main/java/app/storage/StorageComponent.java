/*
 * Wires together the storage object graph of keys, encrypted database, file vault and preferences,
 * and exposes it through AppComponent. builder() returns a Builder that collects five required
 * inputs; build() then creates a StorageComponentImpl with a fresh DatabaseModule and
 * KeyStoreHelper. initialize() links the factory providers in dependency order, wrapping several
 * in DoubleCheck so they are created once per component, while the others build anew on each
 * get(). The getters call get() on a provider, except getRepository, which assembles a new
 * KeyStoreHelper2 directly.
 */
package app.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import app.lifecycle.ComponentProvider;
import app.lifecycle.TimedBackgroundObserver;

import com.zennetec.storage.SqlDatabase;
import com.zennetec.storage.SupportHelperConfig;
import com.zennetec.storage.SupportHelperFactory;
import com.zennetec.storage.SupportHelperModule;
import com.zennetec.storage.UtilityDatabase;

import app.environment.EnvironmentProvider;

import javax.inject.Provider;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.preferences.PreferenceStore;

public final class StorageComponent {
  /**
   * Each call returns a new Builder, so separate builds do not share cached instances.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Every setter rejects null immediately with NullPointerException and returns the builder for
   * chaining. Calling a setter twice keeps the last value.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    private String deviceIdentifier;

    private Context context;

    private PreferenceStore preferenceStore;

    private File directory;

    private ComponentProvider lifecycleComponent;

    @Override
    public Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // All five inputs are checked before anything is built. A missing input throws
      // IllegalStateException naming its class; skipping setDirectory, for example, fails here
      // with File in the message.
      Preconditions.checkBuilderRequirement(deviceIdentifier, String.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(preferenceStore, PreferenceStore.class);
      Preconditions.checkBuilderRequirement(directory, File.class);
      Preconditions.checkBuilderRequirement(lifecycleComponent, ComponentProvider.class);
      // A new DatabaseModule and KeyStoreHelper are created on each build, so two components share
      // only the inputs passed to them.
      return new StorageComponentImpl(new DatabaseModule(), new KeyStoreHelper(), lifecycleComponent, deviceIdentifier, context, preferenceStore, directory);
    }

    @Override
    public Builder setCrashLogger(PreferenceStore preferenceStore) {
      this.preferenceStore = Preconditions.checkNotNull(preferenceStore);
      return this;
    }

    @Override
    public Builder setDirectory(File directory) {
      this.directory = Preconditions.checkNotNull(directory);
      return this;
    }

    @Override
    public Builder setLifecycleComponent(ComponentProvider lifecycleComponent) {
      this.lifecycleComponent = Preconditions.checkNotNull(lifecycleComponent);
      return this;
    }

    @Override
    public Builder setDeviceIdentifier(String deviceIdentifier) {
      this.deviceIdentifier = Preconditions.checkNotNull(deviceIdentifier);
      return this;
    }
  }

  /**
   * Holds the providers for one component. The provider fields are assigned once in initialize and
   * read by the getters, while the final fields keep the values getRepository needs to build
   * KeyStoreHelper2 without going through providers.
   */
  private static final class StorageComponentImpl implements AppComponent {
    private final StorageComponentImpl self = this;

    private final DatabaseModule databaseModule;

    private final KeyStoreHelper keyStoreHelper;

    private final PreferenceStore preferenceStore;

    private Provider<TimedBackgroundObserver> timedBackgroundObserverProvider;

    private Provider<KeyStoreHelper2.Base64Encoder> lineEncoderProvider;

    private Provider<File> directoryProvider;

    private Provider<File> vaultDirectoryProvider;

    private Provider<File> cacheDirectoryProvider;

    private Provider<EncryptedVault> encryptedVaultProvider;

    private Provider<FileVault> fileVaultProvider;

    private Provider<EnvironmentStatusStore> statusStoreProvider;

    private Provider<EnvironmentProvider<Environment2>> environmentProvider;

    private Provider<SecurePreferenceProvider> securePreferenceProvider;

    private Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider;

    private Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider;

    private Provider<DatabaseErrorHandler> errorHandlerProvider;

    /**
     * This field is not itself a Provider. It is built once from the context, cursor factory and
     * error handler providers, and then used only to derive helperFactoryProvider.
     */
    private SupportHelperConfig helperConfig;

    private Provider<SupportHelperFactory> helperFactoryProvider;

    private Provider<SqlDatabase> sqlDatabaseProvider;

    private Provider<JsonCursorFactory> jsonCursorFactoryProvider;

    private Provider<JsonDatabase> jsonDatabaseProvider;

    private Provider<Context> contextProvider;

    private Provider<KeyStore> keyStoreProvider;

    private Provider<KeyGenParameterSpec> keyGenSpecProvider;

    private Provider<KeyGenerator> keyGeneratorProvider;

    private Provider<Mac> macProvider;

    private Provider<String> deviceIdProvider;

    private Provider<SecretKeyFactory> keyFactoryProvider;

    private Provider<KeyStoreHelper2.Base64Encoder> defaultEncoderProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<KeyStoreHelper2> keyStoreHelperProvider;

    private Provider<String> passphraseProvider;

    private Provider<String> licenseKeyProvider;

    private Provider<SQLiteDatabaseHook> databaseHookProvider;

    private Provider<SupportOpenHelperFactory> openHelperFactoryProvider;

    private Provider<SqlCipherLoader> sqlCipherLoaderProvider;

    private Provider<NativeLibraryLoader> nativeLoaderProvider;

    private Provider<RoomDatabaseFactory> roomDatabaseFactoryProvider;

    private Provider<UtilityDatabase> utilityDatabaseProvider;

    private Provider<SqlCipherEncryptor> sqlCipherEncryptorProvider;

    private Provider<FileEncryptor> fileEncryptorProvider;

    private final String deviceIdentifier;

    private StorageComponentImpl(DatabaseModule databaseModuleParam,
        KeyStoreHelper keyStoreHelperParam, ComponentProvider lifecycleComponentParam,
        String deviceIdentifierParam, Context contextParam,
        PreferenceStore preferenceStoreParam, File directoryParam) {
      this.keyStoreHelper = keyStoreHelperParam;
      this.deviceIdentifier = deviceIdentifierParam;
      this.databaseModule = databaseModuleParam;
      this.preferenceStore = preferenceStoreParam;

      initialize(databaseModuleParam, keyStoreHelperParam, lifecycleComponentParam, deviceIdentifierParam, contextParam, preferenceStoreParam, directoryParam);
    }

    private void initialize(final DatabaseModule databaseModuleParam,
        final KeyStoreHelper keyStoreHelperParam,
        final ComponentProvider lifecycleComponentParam, final String deviceIdentifierParam,
        final Context contextParam, final PreferenceStore preferenceStoreParam,
        final File directoryParam) {
      // Order matters throughout initialize. Each factory captures the provider objects passed to
      // create, so a provider must be assigned before any line that uses it; otherwise a null
      // would be captured and fail on the first get().
      this.contextProvider = InstanceFactory.create(contextParam);
      this.keyStoreProvider = PersistedKeyStoreFactory.create(keyStoreHelperParam);
      this.keyGenSpecProvider = KeyGenSpecFactory.create(keyStoreHelperParam);
      this.keyGeneratorProvider = SecretKeyGeneratorFactory.create(keyStoreHelperParam, keyGenSpecProvider);
      this.macProvider = MacFactory.create(keyStoreHelperParam);
      this.deviceIdProvider = InstanceFactory.create(deviceIdentifierParam);
      this.keyFactoryProvider = KeyFactoryFactory.create(databaseModuleParam);
      this.defaultEncoderProvider = CryptoFactory.create(databaseModuleParam);
      this.preferenceStoreProvider = InstanceFactory.create(preferenceStoreParam);
      // Neither this provider nor any of its inputs is wrapped in DoubleCheck. Reuse of a
      // KeyStoreHelper2 or its parts is left to the factories themselves, and the factories shown
      // for the key store, generator, Mac and encoder compute a new value on each get().
      this.keyStoreHelperProvider = KeyStoreHelper2Factory.create(keyStoreProvider, keyGeneratorProvider, macProvider, deviceIdProvider, keyFactoryProvider, defaultEncoderProvider, preferenceStoreProvider);
      this.passphraseProvider = PassphraseFactory.create(databaseModuleParam, keyStoreHelperProvider);
      this.licenseKeyProvider = LicenseKeyFactory.create(databaseModuleParam);
      this.databaseHookProvider = DatabaseHookFactory.create(databaseModuleParam, licenseKeyProvider);
      this.openHelperFactoryProvider = OpenHelperFactoryFactory.create(databaseModuleParam, passphraseProvider, databaseHookProvider);
      this.sqlCipherLoaderProvider = SqlCipherLoaderFactory.create(contextProvider);
      // Wrapped in DoubleCheck so that the native library loader is created only once. The room
      // database factory that depends on it is cached the same way on the next line.
      this.nativeLoaderProvider = DoubleCheck.provider(NativeLibraryLoaderFactory.create(databaseModuleParam, sqlCipherLoaderProvider));
      this.roomDatabaseFactoryProvider = DoubleCheck.provider(DatabaseFactory.create(contextProvider, openHelperFactoryProvider, nativeLoaderProvider));
      this.utilityDatabaseProvider = DoubleCheck.provider(UtilityDatabaseProviderFactory.create(databaseModuleParam, roomDatabaseFactoryProvider));
      // The encryptor receives the cached utility database but a passphrase resolved through the
      // uncached chain.
      this.sqlCipherEncryptorProvider = UtilityDatabaseFactory.create(utilityDatabaseProvider, passphraseProvider);
      this.fileEncryptorProvider = UtilityRepositoryFactory.create(databaseModuleParam, sqlCipherEncryptorProvider);
      // KeyProvider defers to the lifecycle component on every get(), so the observer is looked up
      // lazily rather than during initialization.
      this.timedBackgroundObserverProvider = new KeyProvider(lifecycleComponentParam);
      this.lineEncoderProvider = CryptoFactoryAlt.create(databaseModuleParam);
      this.directoryProvider = InstanceFactory.create(directoryParam);
      this.vaultDirectoryProvider = FileProviderFactory.create(databaseModuleParam, directoryProvider);
      // Because it is cached, the temp directory derived from the vault directory stays fixed for
      // the component's life, while the vault directory itself is recomputed on each get().
      this.cacheDirectoryProvider = DoubleCheck.provider(CacheDirFactory.create(databaseModuleParam, vaultDirectoryProvider));
      this.encryptedVaultProvider = EncryptedVaultProviderFactory.create(fileEncryptorProvider, timedBackgroundObserverProvider, lineEncoderProvider, vaultDirectoryProvider, cacheDirectoryProvider);
      // The first getSessionManager call walks the whole chain: WorkerFactory asks
      // encryptedVaultProvider, whose inputs include fileEncryptorProvider. That provider reaches
      // UtilityDatabaseFactory, which pulls the cached utility database and a freshly computed
      // passphrase. Later calls return the cached vault.
      this.fileVaultProvider = DoubleCheck.provider(WorkerFactory.create(databaseModuleParam, encryptedVaultProvider));
      // getInstance returns the shared factory singleton, and DoubleCheck makes it one store per
      // component. The same store is returned by getEnvironmentStatusStore.
      this.statusStoreProvider = DoubleCheck.provider(AnalyticsProcessorFactory.getInstance());
      this.environmentProvider = DoubleCheck.provider(CallbackFactory.create(databaseModuleParam, statusStoreProvider));
      // This provider is not wrapped, but its only consumer here is the cached
      // environmentPreferencesProvider. A single SecurePreferenceProvider is therefore built, on
      // first use.
      this.securePreferenceProvider = SecurePreferenceProviderFactory.create(roomDatabaseFactoryProvider, environmentProvider, preferenceStoreProvider);
      this.environmentPreferencesProvider = DoubleCheck.provider(ProviderFactory.create(databaseModuleParam, securePreferenceProvider));
      this.cursorFactoryProvider = DoubleCheck.provider(CursorFactoryFactory.create(databaseModuleParam));
      this.errorHandlerProvider = DatabaseErrorHandlerFactory.create(databaseModuleParam);
      this.helperConfig = SupportHelperConfig.create(contextProvider, cursorFactoryProvider, errorHandlerProvider);
      this.helperFactoryProvider = SupportHelperModule.provideHelper(helperConfig);
      this.sqlDatabaseProvider = SqlDatabaseFactory.create(helperFactoryProvider);
      this.jsonCursorFactoryProvider = DoubleCheck.provider(JsonCursorProviderFactory.create(databaseModuleParam));
      // JsonDatabase is cached, so getJsonDatabase always returns the instance built with the
      // first SqlDatabase and JSON cursor factory.
      this.jsonDatabaseProvider = DoubleCheck.provider(ChatRepositoryFactory.create(sqlDatabaseProvider, jsonCursorFactoryProvider));
    }

    /**
     * Takes the same two steps as SecretKeyGeneratorFactory.get: a new spec from the helper, then
     * an HMAC key generator for that spec. Either step throws if the helper returns null.
     */
    private KeyGenerator buildKeyGenerator() {
      return SecretKeyGeneratorFactory.provideKeyGenerator(keyStoreHelper, KeyGenSpecFactory.provideKeyGenSpec(keyStoreHelper));
    }

    @Override
    public RoomDatabaseFactory getDataStore() {
      return roomDatabaseFactoryProvider.get();
    }

    @Override
    public KeyStoreHelper2 getRepository() {
      // Builds a new KeyStoreHelper2 on every call, without any provider, using the same arguments
      // in the same order as keyStoreHelperProvider. A null from any of the null-checked factory
      // methods used here throws before construction.
      return new KeyStoreHelper2(PersistedKeyStoreFactory.provideKeyStore(keyStoreHelper), buildKeyGenerator(), MacFactory.provideMac(keyStoreHelper), deviceIdentifier, KeyFactoryFactory.provideKeyFactory(databaseModule), CryptoFactory.provideFactory(databaseModule), preferenceStore);
    }

    @Override
    public FileVault getSessionManager() {
      return fileVaultProvider.get();
    }

    @Override
    public JsonDatabase getJsonDatabase() {
      return jsonDatabaseProvider.get();
    }

    @Override
    public EnvironmentPreferencesProvider getPreferenceRegistry() {
      return environmentPreferencesProvider.get();
    }

    @Override
    public EnvironmentStatusStore getEnvironmentStatusStore() {
      return statusStoreProvider.get();
    }

    /**
     * Adapts the lifecycle component to a Provider. get() calls getTimedObserver each time and
     * throws NullPointerException if it returns null, so nothing is cached here.
     */
    private static final class KeyProvider implements Provider<TimedBackgroundObserver> {
      private final ComponentProvider lifecycleComponent;

      KeyProvider(ComponentProvider lifecycleComponent) {
        this.lifecycleComponent = lifecycleComponent;
      }

      @Override
      public TimedBackgroundObserver get() {
        return Preconditions.checkNotNullFromComponent(lifecycleComponent.getTimedObserver());
      }
    }
  }
}
