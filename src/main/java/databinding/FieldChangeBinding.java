/*
 * Declares the root, the participant frame and the changes container of the field changes row,
 * plus two variables: the activity model and a LiveData of theme colours named viewState. The
 * inflate methods inflate the layout id held in ResourceIdsPrimary.fieldChangeLayout through the
 * data binding library and return the subclass built for it. The setters are abstract, so storing
 * a variable and scheduling its rebind are left to that subclass.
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
 * Base for a field-changes activity: the participant header's container and the container that gets one row per changed field (row_activity_stream_activity_field_changes).
 */
public abstract class FieldChangeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout changeRootView;

    @NonNull
    public final android.widget.FrameLayout participant;

    /**
     * Nothing in this class fills this container.
     */
    @NonNull
    public final android.widget.LinearLayout changesContainer;

    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel mActivity;

    /**
     * Holds a LiveData of ThemeColors; the getter returns that LiveData, not its value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    protected FieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout changeRootView,
        android.widget.FrameLayout participant,
        android.widget.LinearLayout changesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeRootView = changeRootView;
        this.participant = participant;
        this.changesContainer = changesContainer;
    }

    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static FieldChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FieldChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The id must name the field changes layout, because inflateInternal returns whatever
        // binding that layout has and it is typed as this class here.
        return ViewDataBinding.<FieldChangeBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.fieldChangeLayout, root, attachToRoot, component);
    }
}
