package app.binding;

import androidx.lifecycle.LiveData;
import dagger.MembersInjector;

public final class LiveDataInjector implements MembersInjector<SettingsDeviceRegistrationFragment> {


    public static void injectLiveData(SettingsDeviceRegistrationFragment instance, LiveData<gr.h> liveData) {
        // Assigns the field directly, so themeColors must stay reachable from this package.
        instance.themeColors = liveData;
    }

}
