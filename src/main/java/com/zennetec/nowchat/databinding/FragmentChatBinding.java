/*
 * Binds the fragment_chat layout: a RelativeLayout root holding two RecyclerViews, bottom sheet
 * containers, a mic image, a sine visualizer, a voice input text view and several containers and
 * buttons. It also nests a ChatBannersBinding for the banners subtree. inflate produces the tree
 * and hands its root to bind. bind looks up fourteen children by id in a fixed order, builds the
 * nested binding from the banners view, and reuses the root itself as the root field. The first
 * absent view ends binding with a NullPointerException naming its resource id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.voice.ui.SineVisualizerView;

@SuppressWarnings("checkstyle:all")
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anchoredControlContainer;

  /**
   * A nested binding built from the view with id banners, rather than a plain view; it wraps that
   * subtree.
   */
  @NonNull
  public final ChatBannersBinding banners;

  /**
   * Typed only as View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View blockingView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout bottomSheetFrame;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final MaterialButton newMessagesButton;

  @NonNull
  public final LinearLayout pickerAnchoredControlContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, so getRoot and this field return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SineVisualizerView sineVisualizerView;

  @NonNull
  public final RelativeLayout snackbarContainer;

  /**
   * The field name keeps the double s of its resource id, so renaming it means changing the layout
   * id as well.
   */
  @NonNull
  public final RecyclerView suggestionssRecyclerView;

  @NonNull
  public final TextView voiceInput;

  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anchoredControlContainer, @NonNull ChatBannersBinding banners,
      @NonNull View blockingView, @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull FrameLayout bottomSheetFrame, @NonNull ImageView mic,
      @NonNull MaterialButton newMessagesButton,
      @NonNull LinearLayout pickerAnchoredControlContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull SineVisualizerView sineVisualizerView,
      @NonNull RelativeLayout snackbarContainer, @NonNull RecyclerView suggestionssRecyclerView,
      @NonNull TextView voiceInput) {
    this.rootView = rootView;
    this.anchoredControlContainer = anchoredControlContainer;
    this.banners = banners;
    this.blockingView = blockingView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFrame = bottomSheetFrame;
    this.mic = mic;
    this.newMessagesButton = newMessagesButton;
    this.pickerAnchoredControlContainer = pickerAnchoredControlContainer;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.root = root;
    this.sineVisualizerView = sineVisualizerView;
    this.snackbarContainer = snackbarContainer;
    this.suggestionssRecyclerView = suggestionssRecyclerView;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters while inflating; the root joins it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Fourteen id lookups run inside this block; whichever fails first breaks to the error path,
    // and later lookups never run.
    missingId: {
      id = R.ViewIds.anchoredControlContainer;
      LinearLayout anchoredControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchoredControlContainer == null) {
        break missingId;
      }

      id = R.ViewIds.banners;
      // Looked up as a plain View first, so that a missing banners view is reported through the
      // usual id path; only a found view reaches ChatBannersBinding.bind.
      View bannersView = ViewBindings.findChildViewById(rootView, id);
      if (bannersView == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates directly and does not pass through
      // the missing-id path of this method.
      ChatBannersBinding banners = ChatBannersBinding.bind(bannersView);

      id = R.ViewIds.blockingView;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSheetFrame;
      FrameLayout bottomSheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFrame == null) {
        break missingId;
      }

      id = R.ViewIds.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.ViewIds.newMessagesButton;
      MaterialButton newMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesButton == null) {
        break missingId;
      }

      id = R.ViewIds.pickerAnchoredControlContainer;
      LinearLayout pickerAnchoredControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerAnchoredControlContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as this field instead of being searched for, so it needs no id or null
      // check.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.ViewIds.sineVisualizerView;
      SineVisualizerView sineVisualizerView = ViewBindings.findChildViewById(rootView, id);
      if (sineVisualizerView == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camel case; an error message
      // shows the resource name, not the field name.
      id = R.ViewIds.snackbar_container;
      RelativeLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.ViewIds.suggestionssRecyclerView;
      RecyclerView suggestionssRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionssRecyclerView == null) {
        break missingId;
      }

      // As with the snackbar container, the id name differs from the field name voiceInput.
      id = R.ViewIds.voice_input;
      TextView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // RecyclerViews, two LinearLayouts, two FrameLayouts, three RelativeLayouts counting the
      // root), so a swap among them would still compile.
      return new FragmentChatBinding((RelativeLayout) rootView, anchoredControlContainer, banners,
          blockingView, bottomSheetContainer, bottomSheetFrame, mic, newMessagesButton,
          pickerAnchoredControlContainer, progressBarContainer, recyclerView, root,
          sineVisualizerView, snackbarContainer, suggestionssRecyclerView, voiceInput);
    }
    // getResourceName turns the last assigned id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
