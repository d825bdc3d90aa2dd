/*
 * Declares the file attachment row's view handles (layout item_parameter_attachment) and five
 * bindable variables: listener callbacks, a FileVault, the Input, the theme LiveData and a
 * ParameterViewModel. The constructor only stores views that the subclass has already found in the
 * inflated tree. All setters are abstract and each getter returns its protected field, so the
 * concrete binding decides how and when a value reaches the views. inflate creates the concrete
 * binding for the layout and returns it typed as this base.
 */
package app.databinding;

import app.resources2.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import app.injection.app.ParameterViewModel;
import app.storage.FileVault;
import theme.ThemeColors;

/**
 * Base for a file input: title, edit, photo and files buttons, the attached file's icon, count,
 * size and remove button, the backgrounds and the description, coloured by the theme.
 * ParameterInputBinding5 supplies the setters and the bindings.
 */
public abstract class ParameterBindingBase extends ViewDataBinding {

    /**
     * The five background views are typed as plain View, so only View methods are available
     * through these fields.
     */
    @NonNull
    public final View rowBackground;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final View labelBackground;

    @NonNull
    public final View valueBackground;

    @NonNull
    public final View iconBackground;

    @NonNull
    public final ConstraintLayout parameterInputFileAttachedLayout;

    /**
     * A custom view type whose API is not part of the data binding library.
     */
    @NonNull
    public final ParameterInputDescriptionView parameterInputDescription;

    @NonNull
    public final AppCompatImageView parameterInputEdit;

    @NonNull
    public final AppCompatImageView parameterInputFileAttachedIcon;

    @NonNull
    public final AppCompatImageView parameterInputFileRemove;

    @NonNull
    public final AppCompatImageView parameterInputFiles;

    @NonNull
    public final AppCompatImageView parameterInputPhoto;

    /**
     * A plain ImageView, unlike the AppCompatImageView action icons above.
     */
    @NonNull
    public final ImageView parameterInputRequiredIcon;

    /**
     * TextView here is the imported custom class, not android.widget.TextView.
     */
    @NonNull
    public final TextView parameterInputFileAttachedNumber;

    @NonNull
    public final TextView parameterInputFileAttachedSize;

    @NonNull
    public final TextView parameterInputTitle;

    @Bindable
    protected ParameterListener mCallbacks;

    /**
     * getViewModel returns this FileVault, while the ParameterViewModel is kept in mFileViewModel
     * and returned by getFileViewModel.
     */
    @Bindable
    protected FileVault mViewModel;

    @Bindable
    protected Input mInput;

    /**
     * The theme arrives as LiveData, which the binding follows only once a lifecycle owner has
     * been set.
     */
    @Bindable
    protected LiveData<ThemeColors> mItemLiveData;

    @Bindable
    protected ParameterViewModel mFileViewModel;

    /**
     * The views must be passed in this exact order. They are stored as given, with no null checks.
     */
    protected ParameterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        View rowBackground, View titleBackground, View labelBackground, View valueBackground,
        View iconBackground, ConstraintLayout parameterInputFileAttachedLayout,
        ParameterInputDescriptionView parameterInputDescription, AppCompatImageView parameterInputEdit,
        AppCompatImageView parameterInputFileAttachedIcon, AppCompatImageView parameterInputFileRemove,
        AppCompatImageView parameterInputFiles, AppCompatImageView parameterInputPhoto,
        ImageView parameterInputRequiredIcon, TextView parameterInputFileAttachedNumber,
        TextView parameterInputFileAttachedSize, TextView parameterInputTitle) {
        // _localFieldCount tells the base class how many observable fields, such as the LiveData
        // above, the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowBackground = rowBackground;
        this.titleBackground = titleBackground;
        this.labelBackground = labelBackground;
        this.valueBackground = valueBackground;
        this.iconBackground = iconBackground;
        this.parameterInputFileAttachedLayout = parameterInputFileAttachedLayout;
        this.parameterInputDescription = parameterInputDescription;
        this.parameterInputEdit = parameterInputEdit;
        this.parameterInputFileAttachedIcon = parameterInputFileAttachedIcon;
        this.parameterInputFileRemove = parameterInputFileRemove;
        this.parameterInputFiles = parameterInputFiles;
        this.parameterInputPhoto = parameterInputPhoto;
        this.parameterInputRequiredIcon = parameterInputRequiredIcon;
        this.parameterInputFileAttachedNumber = parameterInputFileAttachedNumber;
        this.parameterInputFileAttachedSize = parameterInputFileAttachedSize;
        this.parameterInputTitle = parameterInputTitle;
    }

    /**
     * Each abstract setter is implemented by the concrete binding, and each getter returns the
     * field as last stored.
     */
    public abstract void setCallbacks(@Nullable ParameterListener callbacks);

    @Nullable
    public ParameterListener getCallbacks() {
        return mCallbacks;
    }

    public abstract void setViewModel(@Nullable FileVault viewModel);

    @Nullable
    public FileVault getViewModel() {
        return mViewModel;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    public abstract void setItemLiveData(@Nullable LiveData<ThemeColors> itemLiveData);

    @Nullable
    public LiveData<ThemeColors> getItemLiveData() {
        return mItemLiveData;
    }

    public abstract void setFileViewModel(@Nullable ParameterViewModel fileViewModel);

    @Nullable
    public ParameterViewModel getFileViewModel() {
        return mFileViewModel;
    }

    @NonNull
    public static ParameterBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates item_parameter_attachment and returns the binding created for it.
      // The cast holds because that binding extends this class.
      return ViewDataBinding.<ParameterBindingBase>inflateInternal(inflater, R.layout.item_parameter_attachment, root, attachToRoot, component);
    }
}
