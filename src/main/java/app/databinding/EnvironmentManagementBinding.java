/*
 * Declares the management screen's container and confirm button, plus one bound value, the theme
 * colours as a LiveData. A subclass implements setThemeColors and stores the LiveData in
 * mThemeColors, which getThemeColors returns. inflate builds the screen from
 * activity_environment_management.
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
 * Base for the instance management screen (activity_environment_management): the container that
 * holds its fragments and the confirm button.
 */
public abstract class EnvironmentManagementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * A LiveData rather than a plain value, so a subclass can keep the screen's colours in step
     * when the theme value changes.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    /**
     * Assigns the two views once; _localFieldCount is handed to ViewDataBinding for its observed
     * slots.
     */
    protected EnvironmentManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout container,
        android.widget.Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.confirmButton = confirmButton;
    }

    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /**
     * Uses DataBindingUtil's default component; the deprecated overload below takes a component
     * explicitly.
     */
    @NonNull
    public static EnvironmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnvironmentManagementBinding>inflateInternal(inflater, app.resources2.R.layout.activity_environment_management, root, attachToRoot, component);
    }
}
