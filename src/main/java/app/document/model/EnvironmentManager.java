/*
 * Keeps a repository of environment entries in step with a bundled JSON list plus an optional
 * region entry, and publishes them as LiveData split into predefined and other entries. The
 * constructor wires environmentsLiveData to repository.observeAll, so each repository change is
 * rebuilt through buildEnvironmentList and published again. Most writes are posted to the cached
 * thread executor and reach the repository later, while reads query it on the caller's thread.
 * upsertEnvironment and getOrCreate merge their arguments with any stored model and persist
 * through scheduleCreate and createEnvironment, which keeps an entry's insert order. Unlisted
 * entries that are not logged in go through logout, which uses the SDK singleton and then saves
 * their name and url.
 */
package app.document.model;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import dagger.Lazy;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.accessibility4.HashUtils;
import app.auth.environments.DeviceTrustUIManager;
import app.browser2.SettingsProvider;
import app.environment.EnvironmentStatusRepository;
import app.repository.EnvironmentEntity;
import app.repository.ItemRepository;
import app.resources2.R;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.ui.environments.EnvironmentListData;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentJsonLoader;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class EnvironmentManager {
    /**
     * Fed only by the repository source added in the constructor; MediatorLiveData observes that
     * source only while it has active observers.
     */
    private final MediatorLiveData<EnvironmentListData> environmentsLiveData = new MediatorLiveData<>();
    private final DeviceTrustUIManager authState;
    /**
     * Fallback text from R.string.unknown_host, passed to normalizeUrl when loadEnvironments
     * builds its keys.
     */
    private final String defaultName;
    private final ItemRepository repository;
    private final SettingsProvider settings;
    /**
     * Both Lazy dependencies are resolved on their first get(), in updateExisting and removeStale,
     * not at construction.
     */
    private final Lazy<EnvironmentStatusRepository> selectionProvider;
    private final Lazy<AppPreferences> instanceProvider;
    private final HashUtils urlNormalizer;
    /**
     * Written only through setLoading with postValue, so any thread may set it; observers receive
     * the value on the main thread.
     */
    private final MediatorLiveData<Boolean> loadingLiveData = new MediatorLiveData<>();

    public EnvironmentManager(Context context, ItemRepository repository, SettingsProvider settings, DeviceTrustUIManager auth, HashUtils client, Lazy<EnvironmentStatusRepository> selectionManager, Lazy<AppPreferences> appPreferencesProvider) {
        this.repository = repository;
        this.settings = settings;
        this.defaultName = context.getString(R.string.unknown_host);
        this.authState = auth;
        this.urlNormalizer = client;
        this.selectionProvider = selectionManager;
        this.instanceProvider = appPreferencesProvider;
        // publishEnvironments uses setValue, which works here because LiveData delivers this
        // source's updates on the main thread.
        this.environmentsLiveData.addSource(this.repository.observeAll(), list -> publishEnvironments(list));
    }

    /**
     * Persists on the cached thread executor. createEnvironment takes the url first and the
     * instance id second, so baseUrl and instanceId trade places in the call below.
     */
    private void scheduleCreate(final String instanceId, final String baseUrl, final String name, final EnvironmentType type, final String upgradeTaskId, final boolean localEnabled, final String ssoOverrideId, final String modeValue, final boolean includeUpgrade, final boolean persistPassword, final String triggerValue) {
        AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                EnvironmentManager.this.createEnvironment(baseUrl, instanceId, name, type, upgradeTaskId, localEnabled, ssoOverrideId, modeValue, includeUpgrade, persistPassword, triggerValue);
            }
        });
    }

    private EnvironmentModel createPredefined(String key, String value) {
        // Uses value as the model's name and key as its url, with no id, empty strings for the
        // text fields and false for the flags.
        return new EnvironmentModel((String) null, value, key, EnvironmentType.PREDEFINED, "", false, "", "", false, false, (String) null);
    }

    public String getEnvironmentName(String key) {
        return this.repository.fetchLabel(key);
    }

    public String getEnvironmentLabel(String key) {
        return this.repository.fetchTitle(key);
    }

    public EnvironmentListData getEnvironments() {
        return buildEnvironmentList(this.repository.getAll());
    }

    public int getCount() {
        return this.repository.count();
    }

    public LiveData<EnvironmentListData> getEnvironmentsLiveData() {
        return this.environmentsLiveData;
    }

    /**
     * Returns whatever repository.isEmpty() reports, so true means no entries are stored.
     */
    public boolean hasSession() {
        return this.repository.isEmpty();
    }

    public void updateEnvironmentAsync(final EnvironmentModel model) {
        AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                EnvironmentManager.this.updateEnvironment(model);
            }
        });
    }

    void addPredefinedAsync(final String url, final String label) {
        AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                EnvironmentManager.this.addPredefined(url, label);
            }
        });
    }

    public void setEnvironmentUrl(final String key, String urlHash) {
        // Hashed on the caller's thread, and only the hash is stored; nothing is queued when key
        // or the hash is null.
        final String sha = this.urlNormalizer.sha256Base64(urlHash);
        if (key != null && sha != null) {
            AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    EnvironmentManager.this.updateLabel(key, sha);
                }
            });
        }
    }

    public void setLoading(boolean loading) {
        this.loadingLiveData.postValue(Boolean.valueOf(loading));
    }

    public boolean isSettingEnabled() {
        return this.settings.isLoggingEnabled();
    }

    public void updateProperties(final EnvironmentModel entity) {
        AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                EnvironmentManager.this.updateSettings(entity);
            }
        });
    }

    public void loadEnvironments(Context context) {
        // Copied into an ArrayList so the region entry is appended to a local list.
        List<EnvironmentModel> list = new ArrayList<>(EnvironmentJsonLoader.load(context, "organization_environments.json"));
        // When a region is set, one more predefined model is added, built with the region as key
        // and the base URL as value.
        if (this.settings.getRegion() != null) {
            list.add(createPredefined(this.settings.getRegion(), this.settings.getBaseUrl()));
        }
        // Matched entries are removed from this local list inside the loop, which leaves only the
        // unmatched ones for removeStale; a second model with the same key then finds no match and
        // is queued as new.
        List<EnvironmentEntity> old = this.repository.getActive();
        for (EnvironmentModel model : list) {
            String title = UrlUtils2.fallbackHost(model.getName(), model.getUrl());
            final String key = UrlUtils2.normalizeUrl(model.getUrl(), this.defaultName);
            // Matching is exact string equality between the normalized key and the stored url.
            Optional<EnvironmentEntity> match = old.stream().filter(candidate -> matchesKey(key, candidate)).findFirst();
            if (match.isPresent()) {
                EnvironmentEntity entity = match.get();
                updateExisting(entity, title);
                old.remove(entity);
            } else {
                // Only queued here, so the entry may still be missing from the repository when
                // this method returns.
                addPredefinedAsync(key, title);
            }
        }
        // Stored environments that are no longer listed
        for (EnvironmentEntity item : old) {
            removeStale(item);
        }
        // When isLoggingEnabled is true, scheduleRefresh then clears every repository entry on the
        // io scheduler.
        refreshIfNeeded();
    }

    void updateExisting(EnvironmentEntity entity, String newName) {
        // A null stored name counts as changed; an equal name skips both the rewrite and the
        // preference update.
        if (entity.getName() == null || !entity.getName().equals(newName)) {
            // Rewrites the entry with only the name changed, passing every other field back as
            // stored.
            upsertEnvironment(entity.getId(), newName, entity.getUrl(), entity.getType(), entity.getMinVersion(), entity.getForceLocalLogin(), entity.getForceSsoId(), entity.getEmailSysId(), entity.isMobileHop(), entity.isReadWriteMode(), entity.getHopTaskNumber());
            // Keeps the name saved in AppPreferences in step when this url is the current
            // instance.
            if (this.selectionProvider.get().isCurrentInstance(entity.getUrl())) {
                this.instanceProvider.get().setEnvironmentName(newName);
            }
        }
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public EnvironmentModel getOrCreate(String instanceId, String displayName, String baseUrl, EnvironmentType type, String mobileSysId, Boolean localEnabled, String relayToken, String tokenTemplate, boolean isUpgrading, boolean persistPassword, String triggerValue) {
        EnvironmentModel model = findModel(baseUrl);
        // An empty minVersion is treated like a missing entry; an existing entry with a minVersion
        // is returned unchanged and the arguments are ignored.
        if (model == null || TextUtils.isEmpty(model.getMinVersion())) {
            // A null localEnabled becomes false. The model is returned at once, while the write
            // happens later on the executor.
            model = new EnvironmentModel(instanceId, displayName, baseUrl, type, mobileSysId, localEnabled == null ? false : localEnabled.booleanValue(), relayToken, tokenTemplate, isUpgrading, persistPassword, triggerValue);
            scheduleCreate(instanceId, model.getUrl(), model.getName(), type, mobileSysId, localEnabled == null ? false : localEnabled.booleanValue(), relayToken, tokenTemplate, isUpgrading, persistPassword, triggerValue);
        }
        return model;
    }

    public EnvironmentModel upsertEnvironment(String id, String name, String url, EnvironmentType type, String minVersion, boolean forceLocalLogin, String forceSsoId, String emailSysId, boolean mobileHop, boolean readWriteMode, String hopTaskNumber) {
        String instanceId;
        String environmentName;
        String environmentUrl;
        EnvironmentType environmentType;
        String minimumVersion;
        String forceSso;
        String emailSys;
        String hopTask;
        EnvironmentModel model = findModel(url);
        // Same rule as getOrCreate: a stored entry with an empty minVersion is rebuilt from the
        // arguments alone.
        boolean needsInit = model == null || TextUtils.isEmpty(model.getMinVersion());
        if (needsInit) {
            model = new EnvironmentModel(id, name, url, type, minVersion, forceLocalLogin, forceSsoId, emailSysId, mobileHop, readWriteMode, hopTaskNumber);
            instanceId = id;
            environmentName = model.getName();
            environmentUrl = model.getUrl();
            environmentType = type;
            minimumVersion = minVersion;
            forceSso = forceSsoId;
            emailSys = emailSysId;
            hopTask = hopTaskNumber;
        } else {
            // Keep the stored values where no new ones are given
            instanceId = id != null ? id : model.getId();
            String environmentName2 = name != null ? name : model.getName();
            String environmentUrl2 = model.getUrl();
            EnvironmentType environmentType2 = model.getType();
            String minimumVersion2 = minVersion != null ? minVersion : model.getMinVersion();
            String forceSso2 = forceSsoId != null ? forceSsoId : model.getForceSsoId();
            String emailSys2 = emailSysId != null ? emailSysId : model.getEmailSysId();
            boolean mobileHop2 = model.isMobileHop();
            boolean readWriteMode2 = model.isReadWriteMode();
            String hopTask2 = hopTaskNumber != null ? hopTaskNumber : model.getHopTaskNumber();
            mobileHop = mobileHop2;
            readWriteMode = readWriteMode2;
            minVersion = minimumVersion2;
            forceSsoId = forceSso2;
            emailSysId = emailSys2;
            hopTaskNumber = hopTask2;
            environmentName = environmentName2;
            environmentUrl = environmentUrl2;
            environmentType = environmentType2;
            minimumVersion = minVersion;
            forceSso = forceSsoId;
            emailSys = emailSysId;
            hopTask = hopTaskNumber;
        }
        // Both branches persist asynchronously; in the merge branch the returned model is the one
        // that was found, not the merged values.
        scheduleCreate(instanceId, environmentUrl, environmentName, environmentType, minimumVersion, forceLocalLogin, forceSso, emailSys, mobileHop, readWriteMode, hopTask);
        return model;
    }

    public boolean refreshEnvironment(String url) {
        // Lookups by url go through findByName. Returns true whenever an entry exists, and false
        // only when none does.
        EnvironmentEntity entity = this.repository.findByName(url);
        if (entity != null) {
            // Only entries that force local login or an SSO id are rewritten, passing
            // forceLocalLogin false and a null SSO id to upsertEnvironment.
            if (entity.getForceLocalLogin() || entity.getForceSsoId() != null) {
                upsertEnvironment(entity.getId(), entity.getName(), entity.getUrl(), entity.getType(), entity.getMinVersion(), false, null, entity.getEmailSysId(), entity.isMobileHop(), entity.isReadWriteMode(), entity.getHopTaskNumber());
                return true;
            }
            return true;
        }
        return false;
    }

    public void scheduleRefresh() {
        // Clears all repository entries through this chain. Completion is a no-op, and failures go
        // to ErrorReporter.e.
        Completable.fromAction(() -> clearCache()).subscribeOn(Schedulers.io()).subscribe(() -> doNothing(), ui.lifecycle.ErrorReporter::e);
    }

    void removeStale(EnvironmentEntity entity) {
        // isLoggedIn is checked for each url, and a logged-in entry is left in the repository
        // untouched.
        if (!this.selectionProvider.get().isLoggedIn(entity.getUrl())) {
            logout(entity.toEnvironmentModel());
        }
    }

    public void logout(EnvironmentModel entity) {
        // Steps run in this order: SDK logout and token clearing, then an async saveSetting of
        // name and url, then the adaptive-auth cache for the url is deleted on the caller's
        // thread.
        ServiceNowManager sdk = ServiceNowManager.getInstance();
        ServiceComponent environment = sdk.createEnvironment(entity, false, false, false);
        // createEnvironment may return null; the logout and token clearing are then skipped, but
        // the other two steps still run.
        if (environment != null) {
            sdk.performLogout(BravoTecReason.AsyncInstanceLogout.INSTANCE, environment);
            environment.getTokenStore().clear();
        }
        AppExecutors.getCachedThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                EnvironmentManager.this.registerEnvironment(entity);
            }
        });
        this.authState.deleteAdaptiveAuthCachedData(entity.getUrl());
    }

    public EnvironmentModel findModel(String url) {
        // Converts the stored entity to a model, or returns null when no entry has this url.
        EnvironmentEntity env = this.repository.findByName(url);
        if (env != null) {
            return env.toEnvironmentModel();
        }
        return null;
    }

    private void updateEnvironment(EnvironmentModel entity) {
        // Renames the entry keyed by the model's url to the model's name.
        this.repository.renameKey(entity.getUrl(), entity.getName());
    }

    public boolean updateIfExists(String url, Boolean localEnabled, String relayToken) {
        EnvironmentEntity entity = this.repository.findByName(url);
        if (entity != null) {
            // A null localEnabled keeps the stored flag; relayToken goes in as the SSO id, where a
            // null follows upsertEnvironment's merge rule.
            boolean localOverride = localEnabled == null ? entity.getForceLocalLogin() : localEnabled.booleanValue();
            upsertEnvironment(entity.getId(), entity.getName(), entity.getUrl(), entity.getType(), entity.getMinVersion(), localOverride, relayToken, entity.getEmailSysId(), entity.isMobileHop(), entity.isReadWriteMode(), entity.getHopTaskNumber());
            return true;
        }
        return false;
    }

    public EnvironmentModel getFirst() {
        List<EnvironmentEntity> all = this.repository.getActive();
        // Returns null when no entries are active, else the first entry getActive returns.
        if (all.isEmpty()) {
            return null;
        }
        return all.get(0).toEnvironmentModel();
    }

    private void addPredefined(String url, String name) {
        // New predefined rows get insert order 0 and no id, unlike createEnvironment, which
        // assigns countActive() + 1.
        this.repository.upsert(new EnvironmentEntity(null, url, name, EnvironmentType.PREDEFINED, "", false, "", "", 0, false, false, null));
    }

    private void updateLabel(String key, String value) {
        this.repository.replaceValue(key, value);
    }

    public EnvironmentEntity findEntry(String key) {
        return this.repository.findByName(key);
    }

    public String getEnvironmentUrl(String key) {
        return this.repository.fetchValue(key);
    }

    public EnvironmentModel findEnvironment(String key) {
        EnvironmentEntity environmentEntity = this.repository.findByKey(key);
        if (environmentEntity != null) {
            return environmentEntity.toEnvironmentModel();
        }
        return null;
    }

    private void createEnvironment(String url, String instanceUrl, String displayName, EnvironmentType type, String appServerVersion, boolean forceLocalLogin, String forceSsoId, String emailSysId, boolean mobileHop, boolean readWriteMode, String hopTaskNumber) {
        // Example: with three active entries, a new url gets order 4.
        EnvironmentEntity old = this.repository.findByName(url);
        // Existing entries keep their position, new ones go last
        int order = old != null ? old.getInsertOrder() : this.repository.countActive() + 1;
        this.repository.upsert(new EnvironmentEntity(instanceUrl, url, displayName, type, appServerVersion, forceLocalLogin, forceSsoId, emailSysId, order, mobileHop, readWriteMode, hopTaskNumber));
    }

    private void publishEnvironments(List<EnvironmentEntity> environments) {
        // Must run on the main thread because of setValue; the observeAll callback is where it is
        // called.
        this.environmentsLiveData.setValue(buildEnvironmentList(environments));
    }

    private void registerEnvironment(EnvironmentModel environment) {
        // Stores the pair with the name first and the url second.
        this.repository.saveSetting(environment.getName(), environment.getUrl());
    }

    /**
     * Completion handler for scheduleRefresh; nothing happens when the clearing succeeds.
     */
    private static void doNothing() throws Throwable {
    }

    private void refreshIfNeeded() {
        if (this.settings.isLoggingEnabled()) {
            scheduleRefresh();
        }
    }

    private void clearCache() throws Throwable {
        this.repository.clearAll();
    }

    EnvironmentListData buildEnvironmentList(List<EnvironmentEntity> entries) {
        // A null list yields two empty lists; within each group the repository's order is kept.
        List<EnvironmentModel> predefined = new ArrayList<>();
        List<EnvironmentModel> other = new ArrayList<>();
        if (entries != null) {
            for (EnvironmentEntity entry : entries) {
                if (entry.getType() == EnvironmentType.PREDEFINED) {
                    predefined.add(entry.toEnvironmentModel());
                } else {
                    other.add(entry.toEnvironmentModel());
                }
            }
        }
        return new EnvironmentListData(predefined, other);
    }

    private static boolean matchesKey(String key, EnvironmentEntity entity) {
        // Case-sensitive exact comparison, so the key must be normalized the same way as the
        // stored urls.
        return entity.getUrl().equals(key);
    }

    private void updateSettings(EnvironmentModel environment) {
        // Passes only the mobileHop, readWriteMode and hopTaskNumber values for this url to the
        // repository.
        this.repository.updateFlags(environment.getUrl(), environment.isMobileHop(), environment.isReadWriteMode(), environment.getHopTaskNumber());
    }
}
