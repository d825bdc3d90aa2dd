/*
 * Keeps the three views of a badge layout, a label, a circular count and their linear container,
 * for code that fills them directly. It has no bindable inputs and no inflate methods, so content
 * is set on the views from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of a badge: a label followed by a count in a circle.
 */
public abstract class BaseBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CircularTextView badgeCount;

  @NonNull
  public final LinearLayout container;

  protected BaseBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeLabel, CircularTextView badgeCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLabel = badgeLabel;
    this.badgeCount = badgeCount;
    this.container = container;
  }
}
