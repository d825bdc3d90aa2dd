package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the button rows that divide the parameter form (ParameterTemplateBinding's top,
 * middle and bottom dividers): the row's button, which pages back through the form. The reference
 * list screen's "select all" and "selected" bars (ListScreenBinding's headerBar and toolbarContainer)
 * show or hide it and color its text, icon, background, label and stroke.
 */
public abstract class DividerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Integer mBackground;

  @Bindable
  protected Integer mLabelColor;

  @Bindable
  protected Integer mStrokeColor;

  protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setTextColor(@Nullable Integer textColor);

  public abstract void setIconTint(@Nullable Integer iconTint);

  public abstract void setBackground(@Nullable Integer background);

  public abstract void setLabelColor(@Nullable Integer labelColor);

  public abstract void setStrokeColor(@Nullable Integer strokeColor);
}
