/*
 * Declares the signature sheet's views and its two variables, themeColors and input, for
 * FragmentSignatureBindingImpl, which implements the setters and applies them to these views. The
 * constructor takes each view from the Impl's mapped slots and registers the footer's binding as
 * contained, so the footer is invalidated, checked for pending work and rebound through this
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.fragment_signature, the signature sheets: a header with the
 * close button, the signature pad, the typed name shown in its place, the buttons that clear the
 * pad and that open the name entry, and the submit footer (included signature_footer).
 */
public abstract class FragmentSignatureBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button typeNameButton;

  @NonNull
  public final SignatureFooterBinding footer;

  /**
   * Applied by the Impl only while non-null; setting null later leaves the last applied colors in
   * place.
   */
  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * Only its label is used, as the header's content description, and only when the label is
   * non-null.
   */
  @Bindable
  protected Input mInput;

  protected FragmentSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ImageView closeButton, SignatureView signatureView, TextView nameText,
      ImageView clearButton, Button typeNameButton, SignatureFooterBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.closeButton = closeButton;
    this.signatureView = signatureView;
    this.nameText = nameText;
    this.clearButton = clearButton;
    this.typeNameButton = typeNameButton;
    this.footer = footer;
    // Done here in the base constructor, before the subclass constructor body runs, so the footer
    // is already contained when the Impl calls invalidateAll.
    setContainedBinding(this.footer);
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return mInput;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses the default binding component; no overload here takes another component.
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
