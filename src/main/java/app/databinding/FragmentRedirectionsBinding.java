/*
 * Holds the recycler view and the two bindable variables of the redirections list; subclasses
 * implement the setters, and FragmentRedirectionListBinding stores each value with a dirty bit
 * while its executeBindings applies nothing. Callers go through inflate, which inflates
 * fragment_redirection_list and returns the binding for it.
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

import app.document2.DocumentViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base of the fragment_redirection_list layout's binding (the redirections screen): recyclerView;
 * its variables are viewModel and theme.
 */
public abstract class FragmentRedirectionsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected DocumentViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mTheme;

    /**
     * The local field count tells the base class how many observable slots to track; the list
     * subclass passes 0.
     */
    protected FragmentRedirectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

    @Nullable
    public DocumentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mTheme;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentRedirectionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRedirectionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on untyped; inflateInternal inflates the layout into root,
        // attaching it only when attachToRoot is true, and returns its binding.
        return ViewDataBinding.<FragmentRedirectionsBinding>inflateInternal(inflater, R.layout.fragment_redirection_list, root, attachToRoot, component);
    }
}
