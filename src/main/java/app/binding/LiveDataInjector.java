/*
 * Fills the injectable fields of a SettingsDeviceRegistrationFragment. injectMembers first gives
 * the fragment its DispatchingAndroidInjector through the library's DaggerFragment injector, then
 * assigns a LiveData of ThemeColors to its themeColors field. Both values are pulled from their
 * providers on each call, so one injector can serve many fragments.
 */
package app.binding;

import androidx.lifecycle.LiveData;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;
import theme.ThemeColors;

public final class LiveDataInjector implements MembersInjector<SettingsDeviceRegistrationFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<LiveData<ThemeColors>> liveDataProvider;

    public LiveDataInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<LiveData<ThemeColors>> liveDataProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.liveDataProvider = liveDataProvider;
    }

    public static MembersInjector<SettingsDeviceRegistrationFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<LiveData<ThemeColors>> liveDataProvider) {
        return new LiveDataInjector(androidInjectorProvider, liveDataProvider);
    }

    @Override
    public void injectMembers(SettingsDeviceRegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectLiveData(instance, liveDataProvider.get());
    }

    /**
     * Static so component code can set the field directly without building this injector; the
     * value is written as given, with no null check.
     */
    public static void injectLiveData(SettingsDeviceRegistrationFragment instance, LiveData<ThemeColors> liveData) {
        instance.themeColors = liveData;
    }

}
