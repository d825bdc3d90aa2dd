package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Base binding of the search screen's loading section (loading_section): the view that shows the
 * genius results as loading. The implementing class supplies setThemeColors and the bindings.
 */
public abstract class LoadingSectionBinding extends ViewDataBinding {
  @NonNull
  public final View geniusResultsLoadingView;

  @NonNull
  public final FrameLayout loadingSection;

  @Nullable
  protected ThemeColors mThemeColors;

  protected LoadingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View geniusResultsLoadingView, FrameLayout loadingSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geniusResultsLoadingView = geniusResultsLoadingView;
    this.loadingSection = loadingSection;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }
}
