/*
 * Holds the four views of the typed-name signature sheet and offers inflate to create its binding;
 * with no bindable variables, callers work on the views directly. FragmentSignatureNameBindingImpl
 * passes the views in from its mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Base binding of the typed-name signature sheet (layout fragment_signature_name): a header, the name field and a button back to drawing.
 */
public abstract class FragmentSignatureNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameInput;

  @NonNull
  public final android.widget.LinearLayout signatureNameLayout;

  /**
   * The parameter order differs from the slot order: the Impl passes slots 3, 1, 2 and 0 for the
   * cancel button, header, name input and root layout.
   */
  protected FragmentSignatureNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      com.zennetec.sdk.mam.ui.views.TextView headerView,
      com.google.android.material.textfield.TextInputEditText nameInput,
      android.widget.LinearLayout signatureNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.headerView = headerView;
    this.nameInput = nameInput;
    this.signatureNameLayout = signatureNameLayout;
  }

  @NonNull
  public static FragmentSignatureNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignatureNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_signature_name into root, attaching it only when attachToRoot is true, and
    // returns the layout's binding.
    return ViewDataBinding.<FragmentSignatureNameBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_signature_name, root, attachToRoot, component);
  }
}
