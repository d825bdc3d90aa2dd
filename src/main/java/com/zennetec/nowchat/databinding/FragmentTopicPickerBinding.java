/*
 * Binds the fragment_topic_picker layout, whose root is a ConstraintLayout, to eight typed view
 * fields. The inflate overloads inflate the layout and hand its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each required view in a fixed order. It
 * throws, naming the first missing ID, instead of building a partial binding.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.nowchat.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class FragmentTopicPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View lineDecoration;

  @NonNull
  public final TextView titleTextView;

  /**
   * ThemedToolbar is a class from com.zennetec.nowviews. If the view under the toolbar ID is of an
   * unrelated class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final RecyclerView topicCategoriesRecyclerView;

  @NonNull
  public final EditText topicSearch;

  @NonNull
  public final AppCompatImageButton topicSearchClear;

  /**
   * Stores the views without checks; bind is the only caller and passes only non-null lookups.
   */
  private FragmentTopicPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull View lineDecoration,
      @NonNull TextView titleTextView, @NonNull ThemedToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull RecyclerView topicCategoriesRecyclerView,
      @NonNull EditText topicSearch, @NonNull AppCompatImageButton topicSearchClear) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lineDecoration = lineDecoration;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topicCategoriesRecyclerView = topicCategoriesRecyclerView;
    this.topicSearch = topicSearch;
    this.topicSearchClear = topicSearchClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root matching layout parameters while
    // inflate still returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_topic_picker, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicPickerBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the ID of the first view that
    // was not found. For example, if closeButton is found but line_decoration is missing, the
    // message names line_decoration.
    int id;
    missingId: {
      id = R.ViewIds.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The lookup uses the resource ID as declared in the layout, line_decoration, while the
      // field is called lineDecoration. Renaming the ID in the layout means changing this
      // constant, and the same holds for title_text_view and toolbar_layout below.
      id = R.ViewIds.line_decoration;
      View lineDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lineDecoration == null) {
        break missingId;
      }

      id = R.ViewIds.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.topicCategoriesRecyclerView;
      RecyclerView topicCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.topicSearch;
      EditText topicSearch = ViewBindings.findChildViewById(rootView, id);
      if (topicSearch == null) {
        break missingId;
      }

      id = R.ViewIds.topicSearchClear;
      AppCompatImageButton topicSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (topicSearchClear == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentTopicPickerBinding((ConstraintLayout) rootView, closeButton,
          lineDecoration, titleTextView, toolbar, toolbarLayout, topicCategoriesRecyclerView,
          topicSearch, topicSearchClear);
    }
    // Converts the failing integer ID to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
