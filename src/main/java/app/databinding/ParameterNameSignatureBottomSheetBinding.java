/*
 * Abstract binding for the parameter_name_signature_bottom_sheet layout. The constructor sets
 * three final view references (a close ImageView, an EditText and a dismiss Button), and a
 * concrete subclass stores one bindable ThemeColors variable through setThemeColors. The variable
 * is a plain object, not LiveData, so changes made inside that object are not observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.parameter_name_signature_bottom_sheet: the sheet where the
 * signer types a name in place of a drawn signature, with its close and dismiss buttons.
 */
public abstract class ParameterNameSignatureBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button dismissButton;

  /**
   * No observer is attached to this value, and getThemeColors returns null until setThemeColors
   * runs.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  protected ParameterNameSignatureBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, EditText editText, Button dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.editText = editText;
    this.dismissButton = dismissButton;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  /**
   * Single inflate form. It always passes DataBindingUtil's default component and offers no way to
   * pass another.
   */
  @NonNull
  public static ParameterNameSignatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ParameterNameSignatureBottomSheetBinding>inflateInternal(inflater, R.layout.parameter_name_signature_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
