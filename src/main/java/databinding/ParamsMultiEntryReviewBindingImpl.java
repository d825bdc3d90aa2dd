/*
 * Wires the review layout to its binding. The constructor maps three slots, wraps slot 1 in a
 * toolbar binding and takes slot 2 as the list, then invalidates everything. The two setters only
 * store their value, set a bit, notify listeners and request a rebind; executeBindings clears the
 * bits and forwards to the toolbar binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.params_multi_entry_review (ParamsMultiEntryReviewFragment): the toolbar (toolbar_title, slot 1) and the entries; the fragment sets the title and the list. Dirty bits 0x1 viewModel, 0x2 themeColors, 0x4 a full invalidation.
 */
public class ParamsMultiEntryReviewBindingImpl extends ParamsMultiEntryReviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarInclude, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ParamsMultiEntryReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the toolbar include's root view and 2 is the
        // list. sIncludes is null because the toolbar is found by id, not as a bound include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParamsMultiEntryReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, because nothing here is observed. The toolbar binding is built
        // directly over slot 1's view, and is null if the layout lacked that view.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? new app.databinding.ToolbarTitleBindingImpl(bindingComponent, (View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Links the new toolbar binding to this one, so its rebinds go through this binding's
        // executeBindings.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-invalidation bit, then invalidates the
            // toolbar binding as well.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the toolbar binding has work, since executeBindings is
        // where that work runs.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (176 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel) variable);
        }
        else if (162 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors) {
        this.mThemeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no local field is registered, so no observed change can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whatever bits were read, the toolbar binding's pending bindings run on every pass.
        executeBindingsOn(toolbarInclude);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
