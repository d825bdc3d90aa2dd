/*
 * Abstract data binding base for a signature input layout: it keeps eleven final view references,
 * a SignatureView among them, plus bindable ThemeColors and Input variables that are set through
 * abstract setters. inflate inflates signature_layout through ViewDataBinding and casts the
 * result, using the default DataBindingComponent unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;
import app.resources2.ResourceIdsPrimary;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class SignatureBinding extends ViewDataBinding {
  /**
   * No getter is declared for this field, so callers outside subclasses cannot read it back.
   */
  @Bindable
  protected ThemeColors mStatusModel;

  @Bindable
  protected Input mInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the views in final fields; the count of observed fields comes from the subclass.
   */
  protected SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView iconView, TextView subtitleText, View divider,
      AppCompatImageView arrowIcon, ImageView leftImage, ImageView rightImage,
      SignatureView signatureView, LinearLayout actionsContainer, TextView valueText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.signatureView = signatureView;
    this.actionsContainer = actionsContainer;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract so the concrete subclass controls how each value is stored and bound.
   */
  public abstract void setStatusModel(@Nullable ThemeColors statusModel);

  public abstract void setInput(@Nullable Input input);

  /**
   * Returns null until an input has been assigned.
   */
  @Nullable
  public Input getInput() {
    return mInput;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app sets one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates signature_layout into parent, attaching only when attachToParent is
    // true; the cast holds only if that layout yields a SignatureBinding.
    return ((SignatureBinding) ViewDataBinding.<SignatureBinding>inflateInternal(inflater, ResourceIdsPrimary.signature_layout, parent, attachToParent, component));
  }
}
