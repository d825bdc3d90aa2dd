package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of R.layout.reference_list_label: one of the reference list's two labels
 * ("select all" and "selected"), with its fill, border and text colors as variables.
 */
public abstract class ReferenceListLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected int mPrimaryColor;

  @Bindable
  protected int mSecondaryColor;

  @Bindable
  protected int mTertiaryColor;

  protected ReferenceListLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setPrimaryColor(int primaryColor);

  public int getPrimaryColor() {
    return mPrimaryColor;
  }

  public abstract void setSecondaryColor(int secondaryColor);

  public int getSecondaryColor() {
    return mSecondaryColor;
  }

  public abstract void setTertiaryColor(int tertiaryColor);

  public int getTertiaryColor() {
    return mTertiaryColor;
  }
}
