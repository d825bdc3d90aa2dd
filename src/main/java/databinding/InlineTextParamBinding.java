/*
 * Extends the inline text param binding with a second edit field, an underline, a label and a hint
 * view. It adds param and theme variables, which a subclass stores through the abstract setters
 * and the getters read back.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.inline_text_param: an inline text, number or decimal param's row (field, underline, floating label, hint).
 */
public abstract class InlineTextParamBinding extends ParamTextInlineBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final View underline;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final View hintView;

  /**
   * Read back by getParam; null until the subclass's setParam stores a value.
   */
  @Bindable
  protected Param mParam;

  /**
   * Holds the LiveData holder itself; getThemeLiveData returns it, null before setThemeLiveData
   * runs.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  /**
   * The first four views go to ParamTextInlineBinding and the last four to this class, so callers
   * must keep the argument order of both constructors.
   */
  protected InlineTextParamBinding(Object _bindingComponent, View _root, int _localFieldCount, View paramTextInlineContainer, EditText valueEditText, TextView placeholderTextView, TextView helperTextView, EditText editText, View underline, TextView labelView, View hintView) {
    super(_bindingComponent, _root, _localFieldCount, paramTextInlineContainer, valueEditText, placeholderTextView, helperTextView);
    this.editText = editText;
    this.underline = underline;
    this.labelView = labelView;
    this.hintView = hintView;
  }

  public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  public abstract void setThemeLiveData(@Nullable LiveData<ThemeColors> themeLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeLiveData() {
    return mThemeLiveData;
  }

}
