/*
 * Declares the views and bindable values of a collaboration chat discussion row for a subclass to
 * bind. The constructor stores the root layout, participant container and included card binding
 * already found. The abstract setters are left to the subclass, and the getters return the stored
 * fields. Both inflate overloads end in inflateInternal with the layout id held in
 * ResourceIdsPrimary.discussionLayout.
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
 * Base for a collaboration chat discussion of the activity stream: the participant header's container and the included open-discussion card (row_open_discussion_collab_card) (row_activity_stream_collab_chat_discussion).
 */
public abstract class CollabChatCardDataBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Container for the participant header; this class does not fill it.
     */
    @NonNull
    public final android.widget.FrameLayout participant;

    /**
     * Binding of the included card layout; the card's views are reached through it.
     */
    @NonNull
    public final app.databinding.OpenDiscussionRowBinding defaultParticipant;

    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel mActivity;

    /**
     * Theme colours held as LiveData, which a subclass can observe for changes.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    protected CollabChatCardDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.FrameLayout participant,
        app.databinding.OpenDiscussionRowBinding defaultParticipant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.participant = participant;
        this.defaultParticipant = defaultParticipant;
    }

    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static CollabChatCardDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component for the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollabChatCardDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The result is cast to CollabChatCardDataBinding, so the layout must yield that type or
        // the call throws ClassCastException.
        return ViewDataBinding.<CollabChatCardDataBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.discussionLayout, root, attachToRoot, component);
    }
}
