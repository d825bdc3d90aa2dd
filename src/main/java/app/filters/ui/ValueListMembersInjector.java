package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AppseeTracker;

import theme.ThemeColors;

import gv.a;

import rt.b;

import app.servicenow.ReleaseCodename;

/**
 * Writes dependencies straight into ValueListFragment fields. analyticsProvider receives the
 * provider itself rather than a tracker, and presenter is typed ReleaseCodename.
 */
public final class ValueListMembersInjector implements b<ValueListFragment> {

    public static void injectPresenter(ValueListFragment instance, ReleaseCodename presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsProvider(ValueListFragment instance, a<AppseeTracker> provider) {
        instance.analyticsProvider = provider;
    }

    public static void injectStateData(ValueListFragment instance, LiveData<ThemeColors> stateData) {
        instance.stateData = stateData;
    }

    public static void injectViewModelFactory(ValueListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
