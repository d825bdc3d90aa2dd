/*
 * Keeps the empty label's visibility in step with the view model's observable isEmpty flag, and
 * drives the included toolbar binding along with its own. Setters and the observable's callback OR
 * bits into mDirtyFlags under the object's lock and request a rebind. executeBindings takes and
 * clears those bits, moves the observer, sets the visibility and then runs the toolbar's bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import app.reports.AppReportsViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds reports_fragment: the empty label shows while the view model's isEmpty is set.
 */
public class ReportsFragmentBindingImpl extends ReportsFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the included toolbar, 2 the empty label, 3 the list.
        sIncludes = new IncludedLayouts(4);
        // The toolbar_title layout included in the root (slot 0) gets its binding stored in slot
        // 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLabel, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ReportsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the view model's isEmpty, 1 the included toolbar.
        super(bindingComponent, root, 2
            , (ToolbarTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Marks the toolbar as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.appBar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh; it is in the mask executeBindings checks, so the
                // first pass sets the label even before a view model arrives.
                mDirtyFlags = 0x8L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with clear flags here, work is still pending if the toolbar has unbound changes.
        return appBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the fragment uses the typed setters.
        return false;
    }

    public void setViewModel(@Nullable AppReportsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    // Local field 0 is the isEmpty observable registered in executeBindings; a
                    // change to it sets bit 0x1.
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
            // Reading and clearing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppReportsViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyGet = false;

        // Mask 0xb is 0x1 | 0x2 | 0x8: an isEmpty change, a new view model, or a full refresh.
        // Example: setViewModel leaves 0x2, and 0x2 & 0xb = 0x2, so the label is updated.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
                // Moves the observer in local field 0 to the current observable; with a null view
                // model the old one is only dropped, and the label goes GONE.
                updateRegistration(0, viewModelIsEmpty);
                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyGet = viewModelIsEmpty.get();
                }
            this.emptyLabel.setVisibility(viewModelIsEmptyGet ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): null
    flag mapping end*/
}
