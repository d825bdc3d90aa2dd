/*
 * Abstract view holder for the fragment_text_entry layout: it keeps the four views the generated
 * subclass finds, plus the theme colours LiveData. The static inflate methods call
 * inflateInternal, which builds the concrete binding and passes the mapped views through the
 * protected constructor. A caller then hands over the LiveData with setThemeColors, which the
 * subclass implements so that it watches the LiveData and recolours the text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import theme.ThemeColors;

/**
 * Base binding of the text entry sheet (layout fragment_text_entry): the text field in its layout and a progress bar shown while the text is sent; the text takes the theme's text colour.
 */
public abstract class FragmentTextEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout textEntryLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayout;

  /**
   * Kept here so getThemeColors can return it; only the subclass setter writes it.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected FragmentTextEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      android.widget.LinearLayout textEntryLayout,
      com.google.android.material.textfield.TextInputEditText textInput,
      com.google.android.material.textfield.TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textEntryLayout = textEntryLayout;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  /**
   * The subclass implements this, and also starts observing the LiveData it is given.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static FragmentTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from the app.resources2 R class; the cast relies on that layout being
    // mapped to this binding type.
    return ViewDataBinding.<FragmentTextEntryBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_text_entry, root, attachToRoot, component);
  }
}
