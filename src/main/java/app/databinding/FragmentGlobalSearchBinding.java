package app.databinding;

import android.view.View;
import com.zennetec.sdk.mam.ui.views.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.fragment_global_search: the search toolbar with its search
 * field and its clear, voice and image buttons, themed by the theme colors. The layout's child
 * fragments (suggestions, autocomplete, results) are not bound.
 */
public abstract class FragmentGlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;
  @NonNull
  public final EditText search;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final ImageView voiceButton;
  @NonNull
  public final ImageView imageButton;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected FragmentGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, EditText search, ImageView clearButton, ImageView voiceButton,
      ImageView imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.search = search;
    this.clearButton = clearButton;
    this.voiceButton = voiceButton;
    this.imageButton = imageButton;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
