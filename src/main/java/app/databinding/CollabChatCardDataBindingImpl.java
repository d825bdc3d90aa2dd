/*
 * Keeps a discussion row and its included card binding in step. The card is registered as a
 * contained binding, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass on to it. The row's only bound value is the view state LiveData in observable slot 0.
 * Both setViewState and a change of that LiveData's value set bit 0x1, and executeBindings then
 * applies the background colour before running the card's bindings. Bit 0x2 marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds a collaboration chat discussion of the activity stream (row_activity_stream_collab_chat_discussion): the
 * row takes the theme's background colour and runs the included open-discussion card's bindings; the adapter
 * hands the card its values and sets the participant header.
 */
public class CollabChatCardDataBindingImpl extends CollabChatCardDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes row_open_discussion_collab_card as slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"row_open_discussion_collab_card"},
            new int[] {2},
            new int[] {R.layout.row_open_discussion_collab_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
    }

    public CollabChatCardDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bindings: the root in slot 0, the participant container found by id in slot 1, and
        // the included card's binding in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollabChatCardDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (OpenDiscussionRowBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Makes the card a child of this binding so that it is rebound along with it.
        setContainedBinding(this.defaultParticipant);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        defaultParticipant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending for the row too.
        return defaultParticipant.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable can be set by id; values must go through the typed setters.
        return false;
    }

    @Override
    public void setActivity(@Nullable CollabChatDiscussionModel Activity) {
        // Stores the model for getActivity only: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the card's own LiveData values are observed with the same owner.
        defaultParticipant.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 marks the background dirty; anything else is reported as
        // unhandled.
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
        LiveData<ThemeColors> viewState = mViewState;
        // A null LiveData or value leaves the layout's own background.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors colors = viewState != null ? viewState.getValue() : null;
            if (colors != null) {
                this.rootLayout.setBackgroundColor(colors.getBackgroundColor());
            }
        }
        // Runs on every pass, whether or not this row's bits were set, so the card's pending
        // bindings always run after the row's.
        executeBindingsOn(defaultParticipant);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
