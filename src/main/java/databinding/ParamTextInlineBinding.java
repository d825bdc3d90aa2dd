/*
 * Holds the four views of an inline text row, each passed in once through the constructor and kept
 * in a public final field. It declares no bindable variables or setters, so a subclass only has to
 * supply the views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base of the inline text rows' bindings: the views ParamAccessibilityHelper describes (container, value, placeholder, helper text).
 */
public abstract class ParamTextInlineBinding extends ViewDataBinding {
  @NonNull
  public final View paramTextInlineContainer;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final TextView helperTextView;

  /**
   * The view arguments come in this order: container, value field, placeholder, helper text; the
   * local field count goes straight to ViewDataBinding.
   */
  protected ParamTextInlineBinding(Object _bindingComponent, View _root, int _localFieldCount, View paramTextInlineContainer, EditText valueEditText, TextView placeholderTextView, TextView helperTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paramTextInlineContainer = paramTextInlineContainer;
    this.valueEditText = valueEditText;
    this.placeholderTextView = placeholderTextView;
    this.helperTextView = helperTextView;
  }

}
