/*
 * Base of the workflow cell's binding. It exposes the title text and the container that holds the
 * workflow's views, and takes one theme input. The static helpers inflate cell_workflow, with the
 * default component or an explicit one.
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

import app.resources2.R;

/**
 * Base of the cell_workflow layout's binding: title, workflowContainer; themeModel is its variable.
 */
public abstract class WorkflowCellBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    @NonNull
    public final android.widget.LinearLayout workflowContainer;

    /**
     * getThemeModel returns the last value given to setThemeModel, or null before any call.
     */
    @Bindable
    protected theme.ThemeColors mThemeModel;

    protected WorkflowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView title,
        android.widget.LinearLayout workflowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.workflowContainer = workflowContainer;
    }

    public abstract void setThemeModel(@Nullable theme.ThemeColors themeModel);

    @Nullable
    public theme.ThemeColors getThemeModel() {
        return mThemeModel;
    }

    @NonNull
    public static WorkflowCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkflowCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding generated for cell_workflow is this type or a
        // subclass of it.
        return ViewDataBinding.<WorkflowCellBinding>inflateInternal(inflater, R.layout.cell_workflow, root, attachToRoot, component);
    }
}
