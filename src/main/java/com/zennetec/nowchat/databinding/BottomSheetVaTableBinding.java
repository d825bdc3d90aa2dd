/*
 * Gives typed access to the views of a bottom-sheet layout rooted in a LinearLayout, holding its
 * table and toolbar children. Both inflate overloads end in bind, which looks each child up by ID
 * and throws before construction if one is missing, so a built instance never holds a null view.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OutputTableView;

/**
 * Holds the views of R.layout.bottom_sheet_va_table.
 */
public final class BottomSheetVaTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutputTableView table;

  @NonNull
  public final Toolbar toolbar;

  private BottomSheetVaTableBinding(@NonNull LinearLayout rootView, @NonNull OutputTableView table, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.table = table;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVaTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVaTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then calls addView itself, so the result is the layout root
    // and not the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_va_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVaTableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; table is
    // checked before toolbar.
    missingId: {
      id = R.ViewIds.table;
      OutputTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BottomSheetVaTableBinding((LinearLayout) rootView, table, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
