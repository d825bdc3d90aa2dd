/*
 * Declares the views of a radio option row as final fields, each set once by the constructor, and
 * leaves setItem abstract so an implementing binding decides how the ThemeColors item reaches
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a radio option row: the radio button, its text in a layout and an end frame,
 * themed by item.
 */
public abstract class ItemRadioBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView radioText;

  @NonNull
  public final LinearLayout radioTextLayout;

  @NonNull
  public final FrameLayout radioFrame;

  /**
   * Protected and without a getter, so it is read only from subclasses or this package.
   */
  @Bindable
  protected ThemeColors item;

  protected ItemRadioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatRadioButton radioButton, TextView radioText, LinearLayout radioTextLayout, FrameLayout radioFrame) {
    // super must be the first statement, so the base binding is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.radioButton = radioButton;
    this.radioText = radioText;
    this.radioTextLayout = radioTextLayout;
    this.radioFrame = radioFrame;
  }

  /**
   * Accepts null, as its annotation says; how the item reaches the views is left to the
   * implementing binding.
   */
  public abstract void setItem(@Nullable ThemeColors item);
}
