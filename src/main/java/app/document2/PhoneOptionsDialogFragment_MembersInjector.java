/*
 * Dagger members injector for PhoneOptionsDialogFragment. injectMembers takes a ThemeColors and a
 * loading-state LiveData from their providers and writes them into the fragment's package-visible
 * fields. The static inject methods can also set a single field on their own.
 */
package app.document2;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneOptionsDialogFragment_MembersInjector implements MembersInjector<PhoneOptionsDialogFragment> {
    private final Provider<ThemeColors> presenterProvider;

    private final Provider<LiveData<Boolean>> loadingStateProvider;

    public PhoneOptionsDialogFragment_MembersInjector(Provider<ThemeColors> presenterProvider, Provider<LiveData<Boolean>> loadingStateProvider) {
        this.presenterProvider = presenterProvider;
        this.loadingStateProvider = loadingStateProvider;
    }

    public static MembersInjector<PhoneOptionsDialogFragment> create(Provider<ThemeColors> presenterProvider, Provider<LiveData<Boolean>> loadingStateProvider) {
        return new PhoneOptionsDialogFragment_MembersInjector(presenterProvider, loadingStateProvider);
    }

    @Override
    public void injectMembers(PhoneOptionsDialogFragment instance) {
        // The presenter is set before the loading state. Each call asks both providers again, so
        // each fragment gets the values current at injection time.
        injectPresenter(instance, presenterProvider.get());
        injectLoadingState(instance, loadingStateProvider.get());
    }

    public static void injectLoadingState(final PhoneOptionsDialogFragment instance, final LiveData<Boolean> loadingState) {
        instance.loadingState = loadingState;
    }

    public static void injectPresenter(final PhoneOptionsDialogFragment instance, final ThemeColors presenter) {
        instance.presenter = presenter;
    }
}
