/*
 * Binds the table-output message layout, which is a LinearLayout root holding an OutputTableView
 * and two text views. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the three children in a fixed order and returns a binding whose public fields give
 * direct access to them, or throws if one is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OutputTableView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.inline_control_table_output.
 */
public final class InlineControlTableOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutputTableView outputTable;

  @NonNull
  public final TextView seeAllTextview;

  @NonNull
  public final TextView tableNameTextview;

  private InlineControlTableOutputBinding(@NonNull LinearLayout rootView, @NonNull OutputTableView outputTable, @NonNull TextView seeAllTextview, @NonNull TextView tableNameTextview) {
    this.rootView = rootView;
    this.outputTable = outputTable;
    this.seeAllTextview = seeAllTextview;
    this.tableNameTextview = tableNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTableOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false during inflation, so parent, if given, only contributes
    // layout parameters. The conditional addView below does the attaching, so passing
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.inline_control_table_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTableOutputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order output_table, see_all_textview, table_name_textview. The first one
    // missing breaks out with id set to it, so only that first absent view is reported, even if
    // later ones are also absent.
    missingId: {
      id = R.ViewIds.output_table;
      OutputTableView outputTable = ViewBindings.findChildViewById(rootView, id);
      if (outputTable == null) {
        break missingId;
      }

      id = R.ViewIds.see_all_textview;
      TextView seeAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextview == null) {
        break missingId;
      }

      id = R.ViewIds.table_name_textview;
      TextView tableNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTextview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new InlineControlTableOutputBinding((LinearLayout) rootView, outputTable, seeAllTextview, tableNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
