/*
 * Declares the attachment modal's typed view handles and its one theme variable, and inflates the
 * modal's layout through the data binding library. setThemeColors is abstract, so the concrete
 * binding for the layout decides how a new value reaches the views. getThemeColors only reads
 * mThemeColors.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of the list of files attached to a parameter (layout
 * fragment_parameter_attachment_modal, ParameterAttachmentFragment): the modal's toolbar with its
 * close button, and the list.
 */
public abstract class ParameterAttachmentBinding extends ViewDataBinding {
  /**
   * The included toolbar is exposed as its own binding object, so its views are reached through
   * header rather than as fields of this class.
   */
  @NonNull
  public final ToolbarParameterModalBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected ParameterAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarParameterModalBinding header, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the concrete binding tracks, such as a
    // LiveData it follows.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static ParameterAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ParameterAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast holds
    // only because that layout's binding extends this class.
    return ViewDataBinding.<ParameterAttachmentBinding>inflateInternal(inflater, R.layout.fragment_parameter_attachment_modal, root, attachToRoot, component);
  }
}
