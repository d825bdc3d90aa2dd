/*
 * Declares the four views of the signature input layout and six bindable values for a subclass
 * such as PlainValueBindingImpl. The values are the file vault, the form listener, the Input, a
 * boxed read-only flag, theme colours as LiveData and the parameter view model. Setters are
 * abstract and getters return the protected fields, so storing, dirty marking and rebinding belong
 * to the implementation. Static inflate methods build the binding from R.layout.plain_value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import app.injection.app.ParameterViewModel;
import app.resources2.R;
import app.storage.FileVault;
import theme.ThemeColors;

/**
 * Base binding of a signature input (layout plain_value): its label, and the signature as an
 * image or as the typed name (app.signature's binding adapters); a tap opens the input unless it
 * is read-only.
 */
public abstract class PlainValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Needed only for the signature image; PlainValueBindingImpl skips the image while the vault is
   * null.
   */
  @Bindable
  protected FileVault fileVault;

  /**
   * Receives the tap. While it is null, a tap does nothing in PlainValueBindingImpl.
   */
  @Bindable
  protected ParameterListener formListener;

  @Bindable
  protected Input input;

  /**
   * Boxed so it can be null. PlainValueBindingImpl unboxes null to false, which leaves the value
   * enabled and clickable.
   */
  @Bindable
  protected Boolean readOnly;

  /**
   * Observed in slot 0 by PlainValueBindingImpl. Its current value supplies the label and text
   * colours.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  @Bindable
  protected ParameterViewModel viewModel;

  protected PlainValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageView signatureImage, TextView signatureText,
      ConstraintLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.signatureImage = signatureImage;
    this.signatureText = signatureText;
    this.valueLayout = valueLayout;
  }

  public abstract void setFileVault(@Nullable FileVault fileVault);

  @Nullable
  public FileVault getFileVault() {
    return fileVault;
  }

  public abstract void setFormListener(@Nullable ParameterListener formListener);

  @Nullable
  public ParameterListener getFormListener() {
    return formListener;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return input;
  }

  public abstract void setReadOnly(@Nullable Boolean readOnly);

  @Nullable
  public Boolean getReadOnly() {
    return readOnly;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public abstract void setViewModel(@Nullable ParameterViewModel viewModel);

  @Nullable
  public ParameterViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PlainValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlainValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates plain_value through DataBindingUtil and returns the binding it
    // creates, cast to this type.
    return ViewDataBinding.<PlainValueBinding>inflateInternal(inflater, R.layout.plain_value, root, attachToRoot, component);
  }
}
