package app.emptystate;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
/**
 * Assigns themeColorsLiveData directly, so that LabelChipFragment field must be visible from this
 * package.
 */
public final class LiveDataInjector implements MembersInjector<LabelChipFragment> {
  public static void injectState(LabelChipFragment instance, LiveData<ThemeColors> liveDataState) {
    instance.themeColorsLiveData = liveDataState;
  }
}
