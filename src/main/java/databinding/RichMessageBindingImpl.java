/*
 * Connects the theme LiveData to the title and message text colours through a bit mask of pending
 * changes. Each setter records its bit and asks for a rebind. A LiveData change arrives through
 * onFieldChange and sets the view-state bit. executeBindings takes and clears the mask under the
 * lock, then recolours only if the view-state bit or the full-invalidation bit is present. The
 * activity is stored and marked but not read here, so setting it alone changes no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds a collaboration chat message with attachments (row_activity_stream_collab_chat_multi_attachment): the
 * chat title and the message take the theme's text colours; the adapter sets their text, the attachments and the
 * participant header.
 */
public class RichMessageBindingImpl extends RichMessageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the root takes slot 0 because it is not
     * in the map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.textMessage, 3);
        sViewsWithIds.put(R.id.attachments, 4);
    }

    public RichMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RichMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag the layout carried for mapBindings, which leaves the root view's tag
        // free.
        this.contentRoot.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidation bit alone, which executeBindings
                // treats like a view-state change.
                mDirtyFlags = 0x4L;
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
        // No id is accepted, so variables can only be set through the typed setters.
        return false;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Stops observing the previous LiveData and observes this one as local field 0; LiveData
        // observation needs a lifecycle owner on the binding.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable CollaborationChatMessagePostModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; no other field or slot is
        // bound.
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
            // Taking and clearing the mask in one locked step keeps any bits set during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        // A null LiveData or value leaves the layout's own colours.
        if ((dirtyFlags & 0x5L) != 0) {
            // getValue is null until the LiveData holds a value.
            ThemeColors colors = viewState != null ? viewState.getValue() : null;
            if (colors != null) {
                this.titleView.setTextColor(colors.getPrimaryTextColor());
                this.textMessage.setTextColor(colors.getTextColor());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
