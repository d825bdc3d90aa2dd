/*
 * Keeps the work note, comment, gallery and capture buttons in step with two Boolean LiveData
 * values from the view model. Setters and LiveData callbacks only OR bits into a shared dirty mask
 * under the object lock and request a rebind. executeBindings later takes and clears the mask in
 * one locked step and updates only the groups whose bits are set. Each pass re-registers the
 * observed LiveData, so swapping the view model moves observation to the new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the activity stream screen (base_activity_stream_item): the work note and comment buttons
 * are enabled while the view model's enabled state is true, and the gallery and capture buttons
 * shown while its visible state is true. Bits: 0x1 enabled state, 0x2 visible state, 0x4 view
 * model, 0x8 theme, user and external-content flag (no view reads them), 0x10 full rebind.
 */
public class ActivityStreamItemBinding extends BaseActivityStreamItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills. Slot 0 is the root, and the
     * constructor casts slots 1 to 6 in this order, so this table and those casts must change
     * together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.work_note_button, 2);
        sViewsWithIds.put(R.id.comment_button, 3);
        sViewsWithIds.put(R.id.gallery_button, 4);
        sViewsWithIds.put(R.id.capture_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    /**
     * Every bit is set, so hasPendingBindings is true from construction until the constructor's
     * invalidateAll narrows the mask to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityStreamItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityStreamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 observe the view model's enabled and visible states.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 falls in both executeBindings masks (0x15 and
            // 0x16), so both button groups refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 176, 162 or 29 returns false. showUserExtContent can be set only
        // through its own setter.
        if (176 == variableId) {
            setViewModel((ActivityStreamViewModel) variable);
        } else if (162 == variableId) {
            setThemeData((LiveData<ThemeColors>) variable);
        } else if (29 == variableId) {
            setCurrentUser((UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivityStreamViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both executeBindings masks, so a new view model refreshes both groups
            // and moves both LiveData registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeData(LiveData<ThemeColors> themeData) {
        this.themeData = themeData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setCurrentUser(UserModel currentUser) {
        this.currentUser = currentUser;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setShowUserExtContent(Boolean showUserExtContent) {
        this.showUserExtContent = showUserExtContent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 with field id 0 are handled. For example, a new value on the
        // visible LiveData arrives as (1, liveData, 0) and sets 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a change that lands mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityStreamViewModel viewModel = this.viewModel;
        // 0x15 covers enabled, view model and full rebind. Example: with only the enabled LiveData
        // changed, the mask is 0x1, and 0x1 & 0x15 is nonzero while 0x1 & 0x16 is zero, so only
        // this block runs.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<Boolean> enabledState = viewModel != null ? viewModel.getEnabledLiveData() : null;
            updateLiveDataRegistration(0, enabledState);
            // safeUnbox turns null into false, so a null view model or an unset value disables
            // both buttons.
            boolean enabled = ViewDataBinding.safeUnbox(enabledState != null ? enabledState.getValue() : null);
            this.workNoteButton.setEnabled(enabled);
            this.commentButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> visibleState = viewModel != null ? viewModel.getVisibleLiveData() : null;
            updateLiveDataRegistration(1, visibleState);
            // A null or false value gives GONE, so the buttons also give up their layout space.
            int visibility = ViewDataBinding.safeUnbox(visibleState != null ? visibleState.getValue() : null) ? View.VISIBLE : View.GONE;
            this.galleryButton.setVisibility(visibility);
            this.captureButton.setVisibility(visibility);
        }
    }
}
