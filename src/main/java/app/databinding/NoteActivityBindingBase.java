/*
 * Abstract binding for a note row of the activity stream: it holds the three views the layout
 * exposes and two bindable values, the note model and the theme LiveData. Subclasses implement the
 * setters and the binding logic. The static inflate methods create the binding from the note
 * layout id.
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
 * Base for a note (work note or comment) of the activity stream: the participant header's container and the note text (row_activity_stream_activity_note).
 */
public abstract class NoteActivityBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    @NonNull
    public final android.widget.FrameLayout participant;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView textView;

    /**
     * Stays null until a subclass's setActivity stores a model, and getActivity returns whatever
     * is stored here.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel mActivity;

    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    /**
     * _localFieldCount is the number of observable slots that the subclass registers.
     */
    protected NoteActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        android.widget.FrameLayout participant,
        com.zennetec.sdk.mam.ui.views.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.participant = participant;
        this.textView = textView;
    }

    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static NoteActivityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any component installed through
        // DataBindingUtil.setDefaultComponent supplies the binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoteActivityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding that the generated
        // mapper creates for it; the mapper must map this id to a subclass of this type, or the
        // cast fails.
        return ViewDataBinding.<NoteActivityBindingBase>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.noteLayout, root, attachToRoot, component);
    }
}
