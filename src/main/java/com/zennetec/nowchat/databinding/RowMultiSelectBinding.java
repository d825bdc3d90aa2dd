/*
 * Binds a selectable row: a LinearLayout root holding an AppCompatCheckBox, an inner LinearLayout,
 * a TextView title and a separator view. bind looks these up in a fixed order. It either returns a
 * binding with all four set or throws naming the first one it could not find, and both inflate
 * overloads end there.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Looked up by id in bind, unlike the root, which is taken from the argument itself.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final View separator;

  private RowMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull LinearLayout rowLayout, @NonNull TextView rowTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rowLayout = rowLayout;
    this.rowTitle = rowTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout parameters; the three-argument
    // overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs. addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rowTitle;
      com.zennetec.sdk.mam.ui.views.TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The cast to LinearLayout
      // throws ClassCastException for any other root type.
      return new RowMultiSelectBinding((LinearLayout) rootView, checkbox, rowLayout, rowTitle,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
