/*
 * Exposes the container and the list of the more_actions layout, which has no binding variables.
 * inflate goes through ViewDataBinding.inflateInternal, which creates the implementing class and
 * passes both views to the protected constructor. Callers then work with the list directly through
 * recyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;

/**
 * Base for the indoor map's more-actions sheet (more_actions): the list of its rows. The layout
 * has no variables; MoreActionsBindingImpl maps the views.
 */
public abstract class MoreActionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout moreActionsContainer;

    /**
     * Only a handle; the binding itself puts nothing into the list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields to track; the implementing class passes
     * 0.
     */
    protected MoreActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout moreActionsContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreActionsContainer = moreActionsContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MoreActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<MoreActionsBinding>inflateInternal(inflater, R.layout.more_actions, root, attachToRoot, component);
    }
}
