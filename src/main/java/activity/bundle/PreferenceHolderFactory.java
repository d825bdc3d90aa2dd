/*
 * Dagger factory that wraps a BundleStore, taken from its single provider, in a new
 * BundleOffloaderCallbacks.
 */
package activity.bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.zennetec.mobilesky.utils.BundleStore;

public final class PreferenceHolderFactory implements Factory<BundleOffloaderCallbacks> {
    private final Provider<BundleStore> bundleStoreProvider;

    public PreferenceHolderFactory(Provider<BundleStore> bundleStoreProvider) {
        this.bundleStoreProvider = bundleStoreProvider;
    }

    public static PreferenceHolderFactory create(Provider<BundleStore> bundleStoreProvider) {
        return new PreferenceHolderFactory(bundleStoreProvider);
    }

    public static BundleOffloaderCallbacks newInstance(BundleStore bundleStore) {
        return new BundleOffloaderCallbacks(bundleStore);
    }

    @Override
    public BundleOffloaderCallbacks get() {
        // The store is resolved again on each call and a new callbacks object is built around it,
        // so nothing is cached by this factory.
        return newInstance(bundleStoreProvider.get());
    }
}
