/*
 * Declares the instance list screen's five views and two bound values: the theme colours as a
 * LiveData and the list's view model. A subclass implements both setters and stores each value in
 * the protected field that its getter returns. inflate builds the screen from the environments
 * layout, using the default binding component unless one is passed to the deprecated overload.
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
 * Base for the sign-in screen's instance list (environments): its toolbar, the list, the add button,
 * the button that scrolls back to the top and the snackbars' anchor.
 */
public abstract class EnvironmentsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopButton;

    @NonNull
    public final android.view.View snackbarAnchor;

    /**
     * Null until setThemeColors is called; the getter hands back the LiveData itself, not its
     * current value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    /**
     * May be null; the getter returns whatever the subclass setter last stored.
     */
    @Bindable
    protected com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel mViewModel;

    /**
     * The fields are final and set only here, so a binding always refers to the views of the
     * layout it was built from.
     */
    protected EnvironmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
        com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopButton,
        android.view.View snackbarAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.scrollToTopButton = scrollToTopButton;
        this.snackbarAnchor = snackbarAnchor;
    }

    /**
     * Abstract, so each subclass decides how a new LiveData is observed and when the screen
     * rebinds.
     */
    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel viewModel);

    @Nullable
    public com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EnvironmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this base type.
        return ViewDataBinding.<EnvironmentsBinding>inflateInternal(inflater, app.resources2.R.layout.environments, root, attachToRoot, component);
    }
}
