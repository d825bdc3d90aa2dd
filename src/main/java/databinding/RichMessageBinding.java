/*
 * Declares the views of a chat message row with attachments and its two bindable variables, and
 * leaves the setters to a generated subclass. The constructor stores view references that the
 * subclass has already found in the inflated tree. The getters only return the protected fields
 * that those setters write, so both return null until a setter runs. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding as this type.
 * The view fields are final and non-null and are set once when the binding is created, so a caller
 * may use them right after inflate.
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
 * Base for a collaboration chat message with attachments: the participant header's container, the chat title, the message text and the attachment list (row_activity_stream_collab_chat_multi_attachment).
 */
public abstract class RichMessageBinding extends ViewDataBinding {

    /**
     * Root of the row; the subclass passes binding slot 0 here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    @NonNull
    public final android.widget.FrameLayout participant;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView textMessage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView attachments;

    /**
     * Message model; setActivity stores it and getActivity returns it, null until set.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel mActivity;

    /**
     * Theme colours are held in a LiveData so the subclass can observe them and recolour text when
     * a new value arrives.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    /**
     * The subclass passes views in this parameter order, so a change here needs the same change
     * where the binding array is unpacked.
     */
    protected RichMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        android.widget.FrameLayout participant,
        com.zennetec.sdk.mam.ui.views.TextView titleView,
        com.zennetec.sdk.mam.ui.views.TextView textMessage,
        androidx.recyclerview.widget.RecyclerView attachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.participant = participant;
        this.titleView = titleView;
        this.textMessage = textMessage;
        this.attachments = attachments;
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
    public static RichMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component; as with LayoutInflater, attachToRoot true with a
        // non-null root adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RichMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with this id and returns the binding made for it,
        // typed as RichMessageBinding.
        return ViewDataBinding.<RichMessageBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.richMessageLayout, root, attachToRoot, component);
    }
}
