/*
 * Binds the views of the fragment_list_picker layout to typed, final fields so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then call bind, or passes an already inflated root to bind directly. bind looks
 * up sixteen required descendants in a fixed order and builds the binding only when all of them
 * are present. Otherwise it throws, naming the first missing ID. The layout root must be a
 * FrameLayout, since bind casts it to one.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Instances are made only by bind through the private constructor, so every field is set once to a
 * view found under the same root.
 */
public final class FragmentListPickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton allButton;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView mandatoryIndicator;

  /**
   * TextView and EditText here are the view classes imported from com.zennetec.sdk.mam.ui.views,
   * not the android.widget ones. A view of an unrelated class under this ID fails with a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextView noSearchResultsText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialButton selectedButton;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout sheetContainer;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only stores the views and runs no checks, because bind has already confirmed that each one is
   * non-null.
   */
  private FragmentListPickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton allButton, @NonNull ImageView clearSearchIcon,
      @NonNull ImageView dragHandle, @NonNull View emptyView,
      @NonNull ImageView mandatoryIndicator, @NonNull TextView noSearchResultsText,
      @NonNull LinearLayout optionsLayout, @NonNull RecyclerView optionsRecyclerView,
      @NonNull TextView pickerTitle, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchLayout, @NonNull MaterialButton selectedButton,
      @NonNull LinearLayout selectedLayout, @NonNull View separator,
      @NonNull RelativeLayout sheetContainer, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.clearSearchIcon = clearSearchIcon;
    this.dragHandle = dragHandle;
    this.emptyView = emptyView;
    this.mandatoryIndicator = mandatoryIndicator;
    this.noSearchResultsText = noSearchResultsText;
    this.optionsLayout = optionsLayout;
    this.optionsRecyclerView = optionsRecyclerView;
    this.pickerTitle = pickerTitle;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.selectedButton = selectedButton;
    this.selectedLayout = selectedLayout;
    this.separator = separator;
    this.sheetContainer = sheetContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters for the root. Attach is
    // always false so that inflate returns the layout's own root instead of the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_list_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListPickerBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view. For example, if allButton is found but clearSearchIcon is not,
    // the message names clearSearchIcon.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; finishing every
    // lookup returns from inside the block.
    missingId: {
      id = R.ViewIds.allButton;
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.ViewIds.clearSearchIcon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.ViewIds.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.mandatoryIndicator;
      ImageView mandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.noSearchResultsText;
      TextView noSearchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsText == null) {
        break missingId;
      }

      id = R.ViewIds.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.pickerTitle;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.ViewIds.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.ViewIds.selectedButton;
      MaterialButton selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      id = R.ViewIds.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.sheetContainer;
      RelativeLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.ViewIds.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout. It runs only
      // after all sixteen lookups succeed.
      return new FragmentListPickerBinding((FrameLayout) rootView, allButton, clearSearchIcon,
          dragHandle, emptyView, mandatoryIndicator, noSearchResultsText, optionsLayout,
          optionsRecyclerView, pickerTitle, searchEditText, searchLayout, selectedButton,
          selectedLayout, separator, sheetContainer, titleLayout);
    }
    // getResourceName turns the integer ID into its full resource name, in the form
    // package:type/entry, so the error shows the declared ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
