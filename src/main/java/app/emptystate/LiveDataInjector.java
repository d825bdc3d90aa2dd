package app.emptystate;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import rt.b;

/**
 * Assigns themeColorsLiveData directly, so that LabelChipFragment field must be visible from this
 * package.
 */
public final class LiveDataInjector implements b<LabelChipFragment> {
  public static void injectState(LabelChipFragment instance, LiveData<ThemeColors> liveDataState) {
    instance.themeColorsLiveData = liveDataState;
  }
}
