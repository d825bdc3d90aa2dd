/*
 * Builds the binding for browser_fragment, whose only mapped view is the root FrameLayout that
 * serves as the content container. Both variables are stored without touching the dirty word or
 * requesting a rebind. executeBindings only zeroes the word, so the binding writes nothing into
 * the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.browser.BrowserViewModel;

import theme.ThemeColors;

/**
 * Binds browser_fragment: its root is the content container; the variables are kept, no expression
 * reads them. toolbarState has no BR id, so setVariable knows only viewModel.
 */
public class BrowserFragmentBindingImpl extends BrowserFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings records just the root, so one slot is enough.
        sViewsWithIds = null;
    }

    public BrowserFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BrowserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // contentContainer is the root, so this clears the root's layout tag before setRootTag
        // marks the root with this binding.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit, above the two variable bits 0x1 and 0x2
                // listed in the mapping below.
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
        // 176 selects the view model; any other id returns false.
        if (176 == variableId) {
            setViewModel((BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrowserViewModel ViewModel) {
        // Only the field changes; no binding expression reads it, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setToolbarState(@Nullable LiveData<ThemeColors> ToolbarState) {
        // Stored the same way; this binding does not observe the LiveData.
        this.mToolbarState = ToolbarState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the word is the whole pass and ends hasPendingBindings' true result.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): toolbarState
        flag 2 (0x4L): null
    flag mapping end*/
}
