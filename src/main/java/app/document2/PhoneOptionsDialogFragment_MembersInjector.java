package app.document2;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import rt.b;

/**
 * Fills the package-private fields that dependency injection sets on the dialog.
 */
public final class PhoneOptionsDialogFragment_MembersInjector implements b<PhoneOptionsDialogFragment> {
    public static void injectLoadingState(final PhoneOptionsDialogFragment instance, final LiveData<Boolean> loadingState) {
        instance.loadingState = loadingState;
    }

    public static void injectPresenter(final PhoneOptionsDialogFragment instance, final ThemeColors presenter) {
        instance.presenter = presenter;
    }
}
