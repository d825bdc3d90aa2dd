/*
 * Keeps the multiselect screen's views in step with a UiState object and a theme colours LiveData.
 * The setters and the observer callback mark bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes every pending bit at once and, for each group of bits, reads the
 * current values and writes only the views that depend on them. The three ObservableBoolean fields
 * of uiState are watched in local slots 0 to 2 and the LiveData in slot 3, so a change in any of
 * them comes back through onFieldChange and then executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import theme.ThemeColors;

/**
 * Binds R.layout.activity_multiselect, the pick list: the select all / clear bar shows while
 * uiState.multiselect is true and clear is enabled while uiState.anySelected is; the empty label
 * shows, and the list hides, while uiState.empty is true; the toolbar takes the screen header's
 * colours from networkState. Dirty bits are 0x1 uiState.multiselect, 0x2 uiState.anySelected,
 * 0x4 uiState.empty, 0x8 networkState, 0x10 uiState and 0x20 a full invalidation.
 */
public class ActivityMultiselectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array built by mapBindings; index 0 is
        // the root layout, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.selectionBar, 3);
        sViewsWithIds.put(R.id.selectAllButton, 4);
        sViewsWithIds.put(R.id.clearButton, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.emptyLabel, 7);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout selectionBar;

    @NonNull
    public final Button selectAllButton;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyLabel;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected MultiselectActivity.UiState mUiState;

    @Bindable
    protected LiveData<ThemeColors> mNetworkState;

    /**
     * The constructor's invalidateAll replaces this initial all-ones value with the
     * full-invalidation bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiselectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root at index 0 plus the seven ids mapped above
        // (indexes 1 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMultiselectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves the observer slots 0 to 3 that updateRegistration and
        // updateLiveDataRegistration use below.
        super(bindingComponent, root, 4);
        this.toolbar = (Toolbar) bindings[1];
        this.title = (TextView) bindings[2];
        this.selectionBar = (LinearLayout) bindings[3];
        this.selectAllButton = (Button) bindings[4];
        this.clearButton = (Button) bindings[5];
        this.list = (RecyclerView) bindings[6];
        this.emptyLabel = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x20 is part of every mask tested in
            // executeBindings (0x31, 0x32, 0x34 and 0x28), so the next pass rewrites every bound
            // view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected; uiState and networkState can only be set through their
        // typed setters.
        return false;
    }

    public void setUiState(@Nullable MultiselectActivity.UiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // 0x10 appears in the masks 0x31, 0x32 and 0x34, so a new uiState re-reads and
            // re-registers all three booleans, but it leaves the toolbar block (0x28) alone.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Nullable
    public MultiselectActivity.UiState getUiState() {
        return mUiState;
    }

    public void setNetworkState(@Nullable LiveData<ThemeColors> NetworkState) {
        // The registration is swapped before the field is stored, so slot 3 observes the new
        // LiveData and stops observing the previous one; with null, nothing is observed.
        updateLiveDataRegistration(3, NetworkState);
        this.mNetworkState = NetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getNetworkState() {
        return mNetworkState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable slot marks its own bit: 0 multiselect, 1 anySelected, 2 empty,
        // 3 networkState.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works on a single consistent uiState
        // and networkState even if a setter runs meanwhile.
        MultiselectActivity.UiState uiState = mUiState;
        LiveData<ThemeColors> networkState = mNetworkState;
        ObservableBoolean uiStateMultiselect = null;
        ObservableBoolean uiStateAnySelected = null;
        ObservableBoolean uiStateEmpty = null;
        boolean multiselect = false;
        boolean anySelected = false;
        boolean empty = false;
        ThemeColors themeColors = null;

        if ((dirtyFlags & 0x31L) != 0) {
            if (uiState != null) {
                // read uiState.multiselect
                uiStateMultiselect = uiState.multiselect;
            }
            // Called even with null, so that when uiState is replaced or cleared, slot 0 drops its
            // observer on the old ObservableBoolean.
            updateRegistration(0, uiStateMultiselect);
            if (uiStateMultiselect != null) {
                // With no uiState, multiselect, anySelected and empty stay false: the bar is
                // hidden, clear is disabled and the list is shown.
                multiselect = uiStateMultiselect.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (uiState != null) {
                // read uiState.anySelected
                uiStateAnySelected = uiState.anySelected;
            }
            updateRegistration(1, uiStateAnySelected);
            if (uiStateAnySelected != null) {
                anySelected = uiStateAnySelected.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (uiState != null) {
                // read uiState.empty
                uiStateEmpty = uiState.empty;
            }
            updateRegistration(2, uiStateEmpty);
            if (uiStateEmpty != null) {
                empty = uiStateEmpty.get();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (networkState != null) {
                // read networkState.getValue()
                themeColors = networkState.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.selectionBar.setVisibility(multiselect ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.clearButton.setEnabled(anySelected);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
            // The label and the list always take opposite visibilities, so exactly one of them is
            // shown.
            this.list.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // Without theme colours the toolbar keeps the colours it has.
        if ((dirtyFlags & 0x28L) != 0 && themeColors != null) {
            this.toolbar.setBackgroundColor(themeColors.getScreenHeaderBackground());
            this.title.setTextColor(themeColors.getScreenHeaderTextColor());
        }
    }

    @NonNull
    public static ActivityMultiselectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_multiselect with the default binding component; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ActivityMultiselectBinding>inflateInternal(inflater, R.layout.activity_multiselect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): uiState.multiselect
        flag 1 (0x2L): uiState.anySelected
        flag 2 (0x4L): uiState.empty
        flag 3 (0x8L): networkState
        flag 4 (0x10L): uiState
        flag 5 (0x20L): null
    flag mapping end*/
}
