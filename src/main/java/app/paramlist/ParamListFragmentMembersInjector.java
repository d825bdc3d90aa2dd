package app.paramlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import injection.FieldInjector;

/**
 * Writes the fragment's package-private fields directly. This must happen before onCreateView,
 * which reads both.
 */
public final class ParamListFragmentMembersInjector implements FieldInjector<ParamListFragment> {
    public static void injectResultData(ParamListFragment paramListFragment, LiveData<ThemeColors> liveData) {
        paramListFragment.resultData = liveData;
    }

    public static void injectViewModelFactory(ParamListFragment paramListFragment, ViewModelProvider.Factory factory) {
        paramListFragment.viewModelFactory = factory;
    }
}
