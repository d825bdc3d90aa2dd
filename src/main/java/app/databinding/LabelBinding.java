/*
 * Abstract holder for a label layout. It keeps a text view and its ConstraintLayout container as
 * final references handed in by a subclass constructor, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout container;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
  }

}
