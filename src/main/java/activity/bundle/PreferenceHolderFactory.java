package activity.bundle;

import com.zennetec.mobilesky.utils.BundleStore;

/**
 * This builds BundleOffloaderCallbacks, whatever the class name says. Each get() makes a new one
 * around the fetched BundleStore.
 */
public final class PreferenceHolderFactory implements tt.e<BundleOffloaderCallbacks> {
    private final gv.a<BundleStore> bundleStoreProvider;

    public PreferenceHolderFactory(gv.a<BundleStore> bundleStoreProvider) {
        this.bundleStoreProvider = bundleStoreProvider;
    }

    public static PreferenceHolderFactory create(gv.a<BundleStore> bundleStoreProvider) {
        return new PreferenceHolderFactory(bundleStoreProvider);
    }

    public static BundleOffloaderCallbacks newInstance(BundleStore bundleStore) {
        return new BundleOffloaderCallbacks(bundleStore);
    }

    @Override
    public BundleOffloaderCallbacks get() {
        return newInstance(bundleStoreProvider.get());
    }
}
