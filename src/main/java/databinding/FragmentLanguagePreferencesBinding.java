/*
 * Declares the views of the language settings layout and its single bindable value, the colours
 * LiveData, whose setter the subclass supplies. The constructor registers the included toolbar
 * with setContainedBinding, so the base can drive it along with this binding. inflate goes through
 * inflateInternal with R.layout.fragment_language_preferences, using either the default binding
 * component or the one passed in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * The language settings screen (fragment_language_preferences): its toolbar, the display language
 * row that opens the language list and the instance language row.
 */
public abstract class FragmentLanguagePreferencesBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout rather than a plain view, so its own bound values are
   * set through it.
   */
  @NonNull
  public final ToolbarSimpleBinding settingsPreferencesToolbar;

  @NonNull
  public final TextView languageSubtitle;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final TextView displayLanguageValue;

  @NonNull
  public final LinearLayout instanceLanguage;

  @NonNull
  public final TextView instanceLanguageValue;

  /**
   * Holds the last LiveData given to setColors; getColors returns that object and does not read
   * its value.
   */
  @Bindable
  protected LiveData<ThemeColors> colors;

  /**
   * The subclass passes 1 as _localFieldCount, for the colours LiveData.
   */
  protected FragmentLanguagePreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarSimpleBinding settingsPreferencesToolbar,
      TextView languageSubtitle, LinearLayout language, TextView displayLanguageValue,
      LinearLayout instanceLanguage, TextView instanceLanguageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsPreferencesToolbar = settingsPreferencesToolbar;
    // Registering the toolbar as a contained binding makes it part of this binding, and the
    // subclass also forwards invalidation, pending checks and the lifecycle owner to it.
    setContainedBinding(this.settingsPreferencesToolbar);
    this.languageSubtitle = languageSubtitle;
    this.language = language;
    this.displayLanguageValue = displayLanguageValue;
    this.instanceLanguage = instanceLanguage;
    this.instanceLanguageValue = instanceLanguageValue;
  }

  public abstract void setColors(@Nullable LiveData<ThemeColors> colors);

  @Nullable
  public LiveData<ThemeColors> getColors() {
    return colors;
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagePreferencesBinding>inflateInternal(inflater, R.layout.fragment_language_preferences, root, attachToRoot, component);
  }
}
