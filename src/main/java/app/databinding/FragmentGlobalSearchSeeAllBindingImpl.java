/*
 * Binds the see-all layout by view id and keeps its included simple toolbar fed with the
 * theme-colour LiveData. The constructor wraps the toolbar view in its own binding, makes it a
 * contained binding and queues a full rebind. setThemeColors observes the LiveData in slot 0 and
 * sets a dirty bit, and executeBindings hands the LiveData to the toolbar and then runs the
 * toolbar's pending bindings. Dirty bits are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the search "see all" screen: the theme colours go to the included toolbar_simple; the results
 * container holds the results fragment, which the fragment configures.
 */
public class FragmentGlobalSearchSeeAllBindingImpl extends FragmentGlobalSearchSeeAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.results_container, 2);
    }

    public FragmentGlobalSearchSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGlobalSearchSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, for the theme LiveData; the toolbar binding is built only
        // if its view was found.
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? new ToolbarSimpleBindingImpl(bindingComponent, (View) bindings[1]) : null
            , (android.widget.FrameLayout) bindings[2]
            );
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask tested by executeBindings, so a full invalidate
                // refreshes the toolbar.
                mDirtyFlags = 0x4L;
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
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is accepted here; callers set the theme through setThemeColors.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot 0 observer to the new LiveData, so changes to its value reach
        // onFieldChange.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is themeColors.
        if (fieldId != 0 || localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 means the observed value changed and 0x2 that a new LiveData was set; both lead
            // to the same toolbar update.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColorsLiveData = mThemeColors;

        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the LiveData itself, not its current value.
            toolbarLayout.setStatus(themeColorsLiveData);
        }
        // Runs the toolbar's bindings now, so it shows the new input in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): themeColors (set)
        flag 2 (0x4L): null
    flag mapping end*/
}
