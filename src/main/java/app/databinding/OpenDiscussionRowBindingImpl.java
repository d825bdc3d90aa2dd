/*
 * Fills the open-discussion card from three values, each tracked by one dirty bit (0x1 theme
 * colours, 0x2 discussion, 0x4 offline), plus 0x8 for a full invalidation. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates just the views whose masks match. The theme LiveData is also observed as
 * local field 0, so a new value it emits sets bit 0x1 again through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the card of an open collaboration discussion (row_open_discussion_collab_card): its title and who opened
 * it, in the theme's text colours; the card can't be opened while offline.
 */
public class OpenDiscussionRowBindingImpl extends OpenDiscussionRowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 1 to 4; the root fills slot 0 through its layout tag.
        sViewsWithIds.put(R.id.discussionClickTarget, 1);
        sViewsWithIds.put(R.id.discussionTitleView, 2);
        sViewsWithIds.put(R.id.participantTitleView, 3);
        sViewsWithIds.put(R.id.membersCountView, 4);
    }

    public OpenDiscussionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OpenDiscussionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the theme colours LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root.
        this.discussionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used below (0x9, 0xa, 0xc), so a full invalidation
                // refreshes all three groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so these values reach the binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColorsData) {
        // Moves observation of local field 0 from the previous LiveData to this one.
        updateLiveDataRegistration(0, ThemeColorsData);
        this.mThemeColors = ThemeColorsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable CollabChatDiscussionModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setOffline(boolean Offline) {
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the theme LiveData (local field 0) is observed, and field id 0 stands for any
        // change to it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        CollabChatDiscussionModel activity = mActivity;
        // A null LiveData or value leaves the layout's own colours.
        if ((dirtyFlags & 0x9L) != 0) {
            ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
            if (colors != null) {
                this.discussionTitleView.setTextColor(colors.getPrimaryTextColor());
                this.participantTitleView.setTextColor(colors.getSecondaryTextColor());
                this.membersCountView.setTextColor(colors.getSecondaryTextColor());
            }
        }
        // Example: after setActivity alone, dirty is 0x2, and 0x2 & 0xa is non-zero, so both texts
        // are set; a null discussion leaves the texts as they were.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussionTitleView, activity.getDiscussionTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantTitleView, activity.getParticipant().getTitle());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setOffline(true) sets 0x4 and disables the click target, while the card root itself
            // stays enabled.
            this.discussionClickTarget.setEnabled(!mOffline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): activity
        flag 2 (0x4L): offline
        flag 3 (0x8L): null
    flag mapping end*/
}
