/*
 * Fills PhotoSourceDialog's package-private viewState and isEnabled fields from two providers,
 * theme colours first and the enabled state second. The static inject methods let component code
 * set each field directly. onCreateDialog reads both fields, so injection has to happen before the
 * dialog is created.
 */
package app.dialog;

import androidx.lifecycle.LiveData;

import javax.inject.Provider;

public final class PhotoSourceDialogInjector implements dagger.MembersInjector<PhotoSourceDialog> {
    private final Provider<theme.ThemeColors> viewStateProvider;

    private final Provider<LiveData<Boolean>> isEnabledProvider;

    public PhotoSourceDialogInjector(Provider<theme.ThemeColors> viewStateProvider,
            Provider<LiveData<Boolean>> isEnabledProvider) {
        this.viewStateProvider = viewStateProvider;
        this.isEnabledProvider = isEnabledProvider;
    }

    public static dagger.MembersInjector<PhotoSourceDialog> create(
            Provider<theme.ThemeColors> viewStateProvider, Provider<LiveData<Boolean>> isEnabledProvider) {
        return new PhotoSourceDialogInjector(viewStateProvider, isEnabledProvider);
    }

    @Override
    public void injectMembers(PhotoSourceDialog instance) {
        injectViewState(instance, viewStateProvider.get());
        injectEnabled(instance, isEnabledProvider.get());
    }

    public static void injectEnabled(
            PhotoSourceDialog instance, LiveData<Boolean> liveData) {
        instance.isEnabled = liveData;
    }


    /**
     * The parameter named liveData holds a plain ThemeColors value, not a LiveData.
     */
    public static void injectViewState(PhotoSourceDialog instance, theme.ThemeColors liveData) {
        instance.viewState = liveData;
    }

}
