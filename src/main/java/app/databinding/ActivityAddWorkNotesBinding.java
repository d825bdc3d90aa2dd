/*
 * Connects the add-work-note screen's views to three inputs (two LiveData values and a view model)
 * and redraws only what changed. Each setter or LiveData change sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears the bits under the lock, reads only the values
 * whose bits are set, and writes them to the toolbar, the indicator, the switch and the
 * suggestions list. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import di.sections.MentionsViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.activity_add_work_notes: the toolbar (the included toolbar_post, slot 1) takes the
 * screen header's colours and the work note indicator the work note colour from screenState; the
 * comment type switch shows while showSwitchState is true; the @mention suggestions show while the
 * view model's searchPopupVisible is true. Dirty bits are 0x1 screenState, 0x2 showSwitchState,
 * 0x4 viewModel.searchPopupVisible, 0x8 viewModel and 0x10 a full invalidation.
 */
public class ActivityAddWorkNotesBinding extends AddWorkNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the LinearLayout at slot 8, and its toolbar_post binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(8
            , new String[] {"toolbar_post"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_post});
        // Each view with an id is mapped to the slot that the super constructor casts it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondaryContainer, 2);
        sViewsWithIds.put(R.id.workNoteIndicator, 3);
        sViewsWithIds.put(R.id.commentTypeSwitch, 4);
        sViewsWithIds.put(R.id.inputEditText, 5);
        sViewsWithIds.put(R.id.mentionsRecyclerView, 6);
        sViewsWithIds.put(R.id.messageBanner, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * sets just the full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddWorkNotesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAddWorkNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData slots: screenState, showSwitchState and the view model's
        // searchPopupVisible.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.zennetec.mobilesky.ui.core.mentions.MentionsEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (ToolbarPostBinding) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies inside all three masks of executeBindings (0x11, 0x12, 0x1c), so a
            // full invalidation rereads every value.
            mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending while only the included toolbar has work, since
        // executeBindings runs it too.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model can be set by id (176); screenState and showSwitchState need their
        // typed setters.
        if (176 == variableId) {
            setViewModel((MentionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenState(@Nullable LiveData<ThemeColors> ScreenState) {
        // Registering slot 0 makes later changes of this LiveData come back through onFieldChange
        // with local id 0. Passing null drops the old observer.
        updateLiveDataRegistration(0, ScreenState);
        this.mScreenState = ScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSwitchState(@Nullable LiveData<Boolean> ShowSwitchState) {
        updateLiveDataRegistration(1, ShowSwitchState);
        this.mShowSwitchState = ShowSwitchState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MentionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 176 as well as scheduling the rebind.
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot marks its own bit: 0 screenState, 1 showSwitchState,
        // 2 viewModel.searchPopupVisible.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // For example, a showSwitchState change arrives as localFieldId 1 and sets 1L << 1 =
            // 0x2, which only mask 0x12 matches, so only the switch is rebound.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change arriving during the rest
            // of the method sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> screenState = mScreenState;
        LiveData<Boolean> showSwitchState = mShowSwitchState;
        MentionsViewModel viewModel = mViewModel;
        ThemeColors themeColors = null;
        Boolean showSwitch = null;
        LiveData<Boolean> viewModelSearchPopupVisible = null;
        Boolean searchPopupVisible = null;

        if ((dirtyFlags & 0x11L) != 0) {
            if (screenState != null) {
                // read screenState.getValue()
                themeColors = screenState.getValue();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (showSwitchState != null) {
                // read showSwitchState.getValue()
                showSwitch = showSwitchState.getValue();
            }
        }
        // Mask 0x1c covers a new view model (0x8) as well as a change of its LiveData (0x4). A
        // replaced view model therefore re-registers slot 2 to its own searchPopupVisible. A null
        // view model clears that registration and leaves the value unset, which hides the list.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.searchPopupVisible
                viewModelSearchPopupVisible = viewModel.getSearchPopupVisible();
            }
            updateLiveDataRegistration(2, viewModelSearchPopupVisible);
            if (viewModelSearchPopupVisible != null) {
                // read viewModel.searchPopupVisible.getValue()
                searchPopupVisible = viewModelSearchPopupVisible.getValue();
            }
        }
        // Without theme colours the toolbar and the indicator keep the colours they have.
        if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
            this.toolbarLayout.toolbar.setBackgroundColor(themeColors.getScreenHeaderBackground());
            this.toolbarLayout.title.setTextColor(themeColors.getScreenHeaderTextColor());
            this.toolbarLayout.submitButton.setTextColor(ColorStateList.valueOf(themeColors.getScreenHeaderTextColor()));
            this.workNoteIndicator.setBackgroundColor(themeColors.getWorkNoteDot());
        }
        // An unset value hides the switch.
        if ((dirtyFlags & 0x12L) != 0) {
            this.commentTypeSwitch.setVisibility(Boolean.TRUE.equals(showSwitch) ? View.VISIBLE : View.GONE);
        }
        // The suggestions show only while a search has results to offer; unset hides them.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mentionsRecyclerView.setVisibility(Boolean.TRUE.equals(searchPopupVisible) ? View.VISIBLE : View.GONE);
        }
        // Runs the toolbar binding's pending work after this binding has written the toolbar's
        // colours.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): screenState
        flag 1 (0x2L): showSwitchState
        flag 2 (0x4L): viewModel.searchPopupVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
