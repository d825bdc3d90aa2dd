/*
 * Holds the one Button of the review bar layout, which is the layout's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of R.layout.params_review_bar: the multi-entry screen's review button.
 */
public abstract class ParamsReviewBarBinding extends ViewDataBinding {
  @NonNull
  public final Button reviewButton;

  /**
   * No variables are declared, so subclasses pass 0 local fields.
   */
  protected ParamsReviewBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button reviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewButton = reviewButton;
  }

}
