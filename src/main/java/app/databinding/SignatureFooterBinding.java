/*
 * An abstract data binding for the signature footer layout, whose one view is the submit button.
 * Its bindable inputs are two nullable Integer colors; a subclass implements their setters, and
 * the getters return the fields. The single inflate helper uses the app-wide default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Base for the binding of R.layout.signature_footer: the submit button of the signature sheets,
 * with its background and text colors.
 */
public abstract class SignatureFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * Boxed, so null is a possible value apart from every color int.
   */
  @Bindable
  protected Integer mButtonColor;

  @Bindable
  protected Integer mButtonTextColor;

  protected SignatureFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  public abstract void setButtonColor(@Nullable Integer buttonColor);

  @Nullable
  public Integer getButtonColor() {
    return mButtonColor;
  }

  public abstract void setButtonTextColor(@Nullable Integer buttonTextColor);

  @Nullable
  public Integer getButtonTextColor() {
    return mButtonTextColor;
  }

  @NonNull
  public static SignatureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No overload here takes a component, so the default one is passed, and it may be null.
    return ViewDataBinding.<SignatureFooterBinding>inflateInternal(inflater, R.layout.signature_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
