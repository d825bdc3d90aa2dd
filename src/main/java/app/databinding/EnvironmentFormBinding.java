/*
 * Declares the add-instance form's views and its two bound values, the theme colours as a LiveData
 * and the form's view model. The toolbar is held as a binding object of its own, so its buttons
 * are reached through toolbar rather than directly. Subclasses implement the setters and store the
 * values in the protected fields that the getters return. inflate builds the form from
 * fragment_environment_add.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentFormViewModel;
import com.zennetec.mobilesky.ui.environments.SuffixEditText;
import theme.ThemeColors;

/**
 * Base for the add-instance form (fragment_environment_add, EnvironmentFormFragment): its toolbar,
 * the instance URL field with the suffix, the instance's name, the scan and save buttons.
 */
public abstract class EnvironmentFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout formContainer;

    /**
     * The back and advanced buttons are reached as toolbar.backButton and toolbar.advancedButton.
     */
    @NonNull
    public final EnvironmentFormToolbarBinding toolbar;

    @NonNull
    public final SuffixEditText urlInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button saveButton;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Null until setViewModel stores one; the getter returns it as it is.
     */
    @Bindable
    protected EnvironmentFormViewModel mViewModel;

    /**
     * Receives the toolbar binding ready-made, together with the five views, and keeps them all
     * for the binding's lifetime.
     */
    protected EnvironmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout formContainer, EnvironmentFormToolbarBinding toolbar, SuffixEditText urlInput,
        EditText nameInput, Button scanButton, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formContainer = formContainer;
        this.toolbar = toolbar;
        this.urlInput = urlInput;
        this.nameInput = nameInput;
        this.scanButton = scanButton;
        this.saveButton = saveButton;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setViewModel(@Nullable EnvironmentFormViewModel viewModel);

    @Nullable
    public EnvironmentFormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same as calling the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static EnvironmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnvironmentFormBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_environment_add, root, attachToRoot, component);
    }
}
