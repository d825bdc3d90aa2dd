/*
 * Creates a new FlagViewModel for the Application from its provider on every get(), so each
 * injection receives a separate instance whose flag starts at true.
 */
package app.dialog;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlagViewModelFactory implements Factory<FlagViewModel> {

    private final Provider<Application> application;

    public FlagViewModelFactory(Provider<Application> application) {
        this.application = application;
    }


    public static FlagViewModelFactory create(Provider<Application> application) {
        return new FlagViewModelFactory(application);
    }


    public static FlagViewModel provideFlagViewModel(Application application) {
        return new FlagViewModel(application);
    }


    @Override
    public FlagViewModel get() {
        return provideFlagViewModel(application.get());
    }

}
