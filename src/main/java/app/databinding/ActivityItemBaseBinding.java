/*
 * Declares the views and the two bindable inputs of a chat-text row of the activity stream, and
 * inflates a concrete binding for it. The subclass implements setActivity, setViewState and the
 * bindings; the getters return what those setters stored in mActivity and mViewState. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id from
 * ResourceIdsPrimary.textMessageLayout. The three-argument overload supplies DataBindingUtil's
 * default component.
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
 * Base for a collaboration chat text message of the activity stream: the participant header's container, the chat title and the message text (row_activity_stream_collab_chat_text_message).
 */
public abstract class ActivityItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    @NonNull
    public final android.widget.FrameLayout participant;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView textView;

    /**
     * The message shown; it is protected so the subclass's setActivity can store it and its
     * bindings can read it.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel mActivity;

    /**
     * The theme colours are held as LiveData, so the subclass can observe changes rather than bind
     * a single value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    /**
     * Receives the views already found by the subclass's mapBindings. _localFieldCount is the
     * number of observable slots the subclass will use.
     */
    protected ActivityItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        android.widget.FrameLayout participant,
        com.zennetec.sdk.mam.ui.views.TextView titleView,
        com.zennetec.sdk.mam.ui.views.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.participant = participant;
        this.titleView = titleView;
        this.textView = textView;
    }

    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static ActivityItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on unchanged; with attachToRoot false, the row gets
        // root's layout params but is not added to it.
        return ViewDataBinding.<ActivityItemBaseBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.textMessageLayout, root, attachToRoot, component);
    }
}
