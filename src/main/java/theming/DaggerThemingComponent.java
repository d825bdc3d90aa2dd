/*
 * Builds the theming component: factory() returns a Factory whose create rejects a null
 * Application and builds ThemingComponentImpl. That class wraps one ThemeColorsLiveData provider
 * in DoubleCheck, so themeProvider() and themeColors() both reach the same instance.
 */
package theming;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import theme.ThemeColors;
import theme.ThemeColorsLiveData;

public final class DaggerThemingComponent {
  private DaggerThemingComponent() {
  }

  public static ThemingComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ThemingComponent.Factory {
    @Override
    public ThemingComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new ThemingComponentImpl(application);
    }
  }

  private static final class ThemingComponentImpl implements ThemingComponent {
    private final ThemingComponentImpl themingComponentImpl = this;

    private Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

    private ThemingComponentImpl(Application applicationParam) {
      initialize(applicationParam);
    }

    private void initialize(final Application applicationParam) {
      // Scoped: every screen observes the same live value.
      this.themeColorsLiveDataProvider = DoubleCheck.provider(new Provider<ThemeColorsLiveData>() {
        @Override
        public ThemeColorsLiveData get() {
          // Starts from the default palette, so getValue() is non-null until something sets null
          // into the live data.
          return new ThemeColorsLiveData(new ThemeColors());
        }
      });
    }

    @Override
    public ThemeColorsLiveData themeProvider() {
      return themeColorsLiveDataProvider.get();
    }

    @Override
    public ThemeColors themeColors() {
      // Reads the live data's value at call time; checkNotNullFromComponent throws
      // NullPointerException if that value is null.
      return Preconditions.checkNotNullFromComponent(themeColorsLiveDataProvider.get().getValue());
    }
  }
}
