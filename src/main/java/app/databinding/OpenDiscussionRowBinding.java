/*
 * Declares the view references and bindable values of the open-discussion card: a root
 * ConstraintLayout, a LinearLayout that acts as the click target, and three text views for title,
 * participant and member count. Three values feed it: a LiveData of theme colours, the discussion
 * model and an offline flag. The constructor fixes the view fields once. The setters are abstract
 * and filled in by the Impl, while the getters read the protected fields back. The inflate
 * overloads build the card's layout through ViewDataBinding.inflateInternal.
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
 * Base for the card of an open collaboration discussion: its title, who opened it, the count of members beyond the first five and the target that opens it (row_open_discussion_collab_card).
 */
public abstract class OpenDiscussionRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discussionRoot;

    /**
     * Kept apart from discussionRoot; the Impl toggles only this view's enabled state when offline
     * changes.
     */
    @NonNull
    public final android.widget.LinearLayout discussionClickTarget;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView discussionTitleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView participantTitleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView membersCountView;

    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel mActivity;

    /**
     * A primitive, so it starts false and getOffline never returns null.
     */
    @Bindable
    protected boolean mOffline;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 1,
     * for the theme LiveData.
     */
    protected OpenDiscussionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout discussionRoot,
        android.widget.LinearLayout discussionClickTarget,
        com.zennetec.sdk.mam.ui.views.TextView discussionTitleView,
        com.zennetec.sdk.mam.ui.views.TextView participantTitleView,
        com.zennetec.sdk.mam.ui.views.TextView membersCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discussionRoot = discussionRoot;
        this.discussionClickTarget = discussionClickTarget;
        this.discussionTitleView = discussionTitleView;
        this.participantTitleView = participantTitleView;
        this.membersCountView = membersCountView;
    }

    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel getActivity() {
        return mActivity;
    }

    public abstract void setOffline(boolean offline);

    public boolean getOffline() {
        return mOffline;
    }

    @NonNull
    public static OpenDiscussionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set for the
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenDiscussionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OpenDiscussionRowBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.row_open_discussion_collab_card, root, attachToRoot, component);
    }
}
