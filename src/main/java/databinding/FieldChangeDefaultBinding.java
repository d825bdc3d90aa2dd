/*
 * Declares the two views of one changed-field row and its two bindable values, the change model
 * and the theme-colour LiveData, leaving both setters to the subclass that reacts to them. Each
 * getter returns the stored field as it is. inflate resolves the layout through
 * ResourceIdsPrimary.fieldChangeDefaultLayout, using either the default binding component or the
 * one passed in.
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

/**
 * Base for one changed field of a field-changes activity: its text (row_field_change).
 */
public abstract class FieldChangeDefaultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView changeText;

    /**
     * Holds the last model given to setChange; getChange returns it unchanged, and it may be null.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangeModel mChange;

    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    /**
     * _localFieldCount tells the base how many observable slots to track; the subclass passes 1,
     * for the view-state LiveData.
     */
    protected FieldChangeDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout rootLayout,
        com.zennetec.sdk.mam.ui.views.TextView changeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.changeText = changeText;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setChange(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangeModel change);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangeModel getChange() {
        return mChange;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static FieldChangeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component, so both
        // overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FieldChangeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is read from ResourceIdsPrimary, not from R as in the other bindings here.
        return ViewDataBinding.<FieldChangeDefaultBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.fieldChangeDefaultLayout, root, attachToRoot, component);
    }
}
