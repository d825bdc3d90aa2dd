/*
 * Holds the icon, name and size views of an attached file row and four bindable variables: the
 * file, the vault, the parameter view model and the theme colours. Each variable has an abstract
 * setter for the subclass and a getter that returns the stored field, and the static inflate
 * methods build the row from its layout and return this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.injection.app.ParameterViewModel;
import app.storage.FileVault;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import theme.ThemeColors;

/**
 * Base binding of a row of the attached files list (item_parameter_attachment_file_attached): the file's type icon
 * (modalAttachedFile, modalFileVault), its name and its size (modalFileSizeText).
 */
public abstract class AttachedFileItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @Bindable
  protected AttachedFile mItem;

  @Bindable
  protected FileVault mFileVault;

  @Bindable
  protected ParameterViewModel mViewModel;

  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * Receives the views the subclass located; _localFieldCount tells the base how many observable
   * slots to reserve.
   */
  protected AttachedFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fileIcon, TextView fileName, TextView fileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  public abstract void setItem(@Nullable AttachedFile item);

  /**
   * Returns null until setItem has run; the other three getters behave the same way.
   */
  @Nullable
  public AttachedFile getItem() {
    return mItem;
  }

  public abstract void setFileVault(@Nullable FileVault fileVault);

  @Nullable
  public FileVault getFileVault() {
    return mFileVault;
  }

  public abstract void setViewModel(@Nullable ParameterViewModel viewModel);

  @Nullable
  public ParameterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static AttachedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding, added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<AttachedFileItemBinding>inflateInternal(inflater, app.resources2.R.layout.item_parameter_attachment_file_attached, root, attachToRoot, component);
  }
}
