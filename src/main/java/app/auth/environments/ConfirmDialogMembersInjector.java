package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.ConfirmDialog;

import theme.ThemeColors;

import dagger.MembersInjector;

import app.viewmodel.ViewModelFactory2;

/**
 * Fields are set directly, so ConfirmDialog, being in another package, must keep loading,
 * stateLiveData and tracker public.
 */
public final class ConfirmDialogMembersInjector implements MembersInjector<ConfirmDialog> {
  public static void injectLoading(ConfirmDialog instance, LiveData<Boolean> loading) {
    instance.loading = loading;
  }

  public static void injectStateLiveData(ConfirmDialog instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }

  public static void injectTracker(ConfirmDialog instance, ViewModelFactory2 tracker) {
    instance.tracker = tracker;
  }
}
