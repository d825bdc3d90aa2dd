/*
 * Declares the link routing layout's included toolbar, named header, and two bindable values: the
 * DeepLinkViewModel2 item and the status colours LiveData. The subclass supplies both setters, and
 * each getter returns its stored field. The constructor registers header as a contained binding.
 * inflate resolves R.layout.fragment_link_routing through inflateInternal, using the default
 * component when none is passed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.deeplink.DeepLinkViewModel2;
import theme.ThemeColors;

/**
 * Base for the link routing screen (fragment_link_routing): the shared toolbar over the screen that
 * shows while a link is resolved, bound to the link's view model and the theme colours.
 */
public abstract class FragmentLinkRoutingBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSimpleBinding header;

    /**
     * Last view model given to setItem. Its url-data and loading-state LiveData are what the
     * subclass shows.
     */
    @Bindable
    protected DeepLinkViewModel2 mItem;

    @Bindable
    protected LiveData<ThemeColors> mStatus;

    /**
     * The subclass passes 3 as _localFieldCount: the status LiveData and the item's two LiveData.
     */
    protected FragmentLinkRoutingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Lets the base treat the toolbar's binding as part of this one.
        setContainedBinding(this.header);
    }

    public abstract void setItem(@Nullable DeepLinkViewModel2 item);

    @Nullable
    public DeepLinkViewModel2 getItem() {
        return mItem;
    }

    public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

    @Nullable
    public LiveData<ThemeColors> getStatus() {
        return mStatus;
    }

    @NonNull
    public static FragmentLinkRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLinkRoutingBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_link_routing, root, attachToRoot, component);
    }
}
