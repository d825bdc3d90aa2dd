package app.dialog;

import android.app.Application;

public final class FlagViewModelFactory implements tt.e<FlagViewModel> {

    private final gv.a<Application> application;

    public FlagViewModelFactory(gv.a<Application> application) {
        this.application = application;
    }


    public static FlagViewModelFactory create(gv.a<Application> application) {
        return new FlagViewModelFactory(application);
    }


    public static FlagViewModel provideFlagViewModel(Application application) {
        return new FlagViewModel(application);
    }


    /**
     * Each call builds a new FlagViewModel and fetches the Application afresh; nothing here caches
     * either.
     */
    @Override
    public FlagViewModel get() {
        return provideFlagViewModel(application.get());
    }

}
