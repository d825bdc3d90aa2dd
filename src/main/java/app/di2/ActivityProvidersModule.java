/*
 * Static provider methods that hand each activity its own helpers: a fresh CompositeDisposable, an
 * ActionManager bound to the activity, and a view model looked up through ViewModelProvider with
 * ViewModelFactory2. The two nested classes split these methods by activity type,
 * SingleTabActivity or TabsActivity.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.singletab.ActivityViewModel;
import app.viewmodel.ViewModelFactory2;

public abstract class ActivityProvidersModule {
    /**
     * Every call returns a new, empty CompositeDisposable, so no two callers share one.
     */
    static CompositeDisposable provideHelper() {
        return new CompositeDisposable();
    }

    static class SingleTabActivityModule {
        public static ActionManager provideActionManager(SingleTabActivity activity) {
            return new ActionManager(activity);
        }

        public static ActivityViewModel provideActivityViewModel(SingleTabActivity activity,
                ViewModelFactory2 viewModelFactory) {
            // ViewModelProvider returns the ActivityViewModel already in this activity's
            // ViewModelStore, so repeated calls and configuration changes get the same instance;
            // the factory runs only when none is stored yet.
            return new ViewModelProvider(activity, viewModelFactory).get(ActivityViewModel.class);
        }
    }

    static class TabsActivityModule {
        public static DynamicMenuViewModel provideTabsViewModel(TabsActivity activity,
                ViewModelFactory2 viewModelFactory) {
            return new ViewModelProvider(activity, viewModelFactory).get(DynamicMenuViewModel.class);
        }

        public static ActionManager provideActionManager(TabsActivity activity) {
            return new ActionManager(activity);
        }
    }
}
