package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;
import com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment;

/**
 * Writes the theme LiveData and the view model factory into GlobalSearchSeeAllFragment fields,
 * with no null checks.
 */
public final class SearchFragmentInjector implements dagger.MembersInjector<GlobalSearchSeeAllFragment> {

  public static void injectState(
      GlobalSearchSeeAllFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(
      GlobalSearchSeeAllFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
