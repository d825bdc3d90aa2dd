/*
 * Exposes the twelve views of the player controls layout as final fields: five icon buttons, a
 * seek bar, title and time text, a thumbnail, a divider, a bottom bar and the controls container.
 * A concrete subclass locates the views and passes them through the protected constructor, which
 * only stores them. The static inflate methods create the layout and return that subclass typed as
 * this class.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final ConstraintLayout controlsRoot;

  public final TextView titleText;

  public final AppCompatImageView playButton;

  public final ImageView thumbnail;

  public final AppCompatImageView rewindButton;

  public final AppCompatImageView forwardButton;

  public final AppCompatImageView volumeButton;

  public final AppCompatImageView fullscreenButton;

  public final SeekBar seekBar;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  public final View divider;

  public final TextView timeText;

  public final LinearLayout bottomBar;

  /**
   * Five parameters are AppCompatImageView. A subclass passing them out of order would compile but
   * wire the wrong button to each field.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlsRoot, TextView titleText, AppCompatImageView playButton,
      ImageView thumbnail, AppCompatImageView rewindButton, AppCompatImageView forwardButton,
      AppCompatImageView volumeButton, AppCompatImageView fullscreenButton, SeekBar seekBar,
      View divider, TextView timeText, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsRoot = controlsRoot;
    this.titleText = titleText;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.volumeButton = volumeButton;
    this.fullscreenButton = fullscreenButton;
    this.seekBar = seekBar;
    this.divider = divider;
    this.timeText = timeText;
    this.bottomBar = bottomBar;
  }

  public static PlayerControlsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component, so this is the overload to use unless a
    // specific component is needed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates LayoutIds.playerControls. parent only provides layout parameters unless
    // attachToParent is true, in which case the view is added to it.
    return (PlayerControlsBinding)ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, app.resources2.LayoutIds.playerControls, parent, attachToParent, component);
  }
}
