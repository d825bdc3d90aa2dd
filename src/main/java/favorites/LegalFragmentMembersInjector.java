package favorites;

import androidx.lifecycle.LiveData;

import app.storage.FileVault;

import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

/**
 * Static setters for LegalFragment. injectNavigator sets fileStorage. injectState and
 * injectViewModelFactory must run before onCreateView, which reads both fields.
 */
public final class LegalFragmentMembersInjector implements dagger.MembersInjector<LegalFragment> {
    public static void injectNavigator(LegalFragment instance, FileVault fileStorage) {
        instance.fileStorage = fileStorage;
    }

    public static void injectState(LegalFragment instance,
                                   LiveData<ThemeColors> legalState) {
        instance.legalState = legalState;
    }

    public static void injectViewModelFactory(LegalFragment instance,
                                              ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
