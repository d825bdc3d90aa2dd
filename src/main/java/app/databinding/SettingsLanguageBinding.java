/*
 * An abstract data binding for the language settings layout. It keeps the two included bindings
 * and the RecyclerView as final fields, set once in the constructor. Its one bindable input, a
 * LiveData of theme colors, is set through the subclass's setThemeColors and read back with
 * getThemeColors. The static inflate methods inflate the layout id from ResourceIdsPrimary, by
 * default with the app-wide DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding for the language settings screen (settings_language): its toolbar, the row of the
 * current language and the list of the other languages.
 */
public abstract class SettingsLanguageBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view. Its root lies inside this
   * layout.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final RadioOptionBinding currentLanguage;

  @NonNull
  public final RecyclerView languageList;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected SettingsLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbarLayout, RadioOptionBinding currentLanguage,
      RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.currentLanguage = currentLanguage;
    this.languageList = languageList;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets a caller pass its own component for the binding adapters.
    return ViewDataBinding.<SettingsLanguageBinding>inflateInternal(inflater, ResourceIdsPrimary.settings_language, root, attachToRoot, component);
  }
}
