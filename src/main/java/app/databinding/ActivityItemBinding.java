/*
 * Binds one chat text message row, recolouring its title and message text from a LiveData of
 * ThemeColors. Each setter marks a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and touches views only for the bits it tests.
 * The LiveData is observed through slot 0, so a new value reaches onFieldChange and marks the same
 * bit a fresh setViewState call would.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds a collaboration chat text message of the activity stream
 * (row_activity_stream_collab_chat_text_message): the chat title and the message take the theme's
 * text colours; the adapter sets their text and the participant header.
 */
public class ActivityItemBinding extends ActivityItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root layout, so these ids fill slots 1 to 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    public ActivityItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the four-slot view array that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view state LiveData, matching
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.contentRoot.setTag(null);
        // Records this binding on the root view, so the root can later lead back to it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x4 instead of ORing it in, so the
                // next pass recolours even when no variable changed.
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
        boolean variableSet = true;
        // Ids 162 and 2 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (162 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else if (2 == variableId) {
            setActivity((CollaborationChatMessagePostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Moves the slot 0 observer to the new LiveData, or drops it when null, before the field
        // is replaced.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable CollaborationChatMessagePostModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of the slot 0 LiveData marks bit 0x1; returning
        // true makes the base class schedule executeBindings.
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
            // Copying and clearing in one locked step means a setter that runs meanwhile marks a
            // bit the next pass will still see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mViewState;
        // 0x5 means data (0x1) or full rebind (0x4). A null LiveData or null value leaves the
        // layout's own colours.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors colors = data != null ? data.getValue() : null;
            if (colors != null) {
                this.titleView.setTextColor(colors.getPrimaryTextColor());
                this.textView.setTextColor(colors.getTextColor());
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
