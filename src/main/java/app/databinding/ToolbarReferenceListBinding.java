/*
 * Concrete binding for the reference-list toolbar layout that hands its three views to
 * ListItemBinding's constructor: the ImageButton from slot 1, the title TextView from slot 2 and
 * the Toolbar root from slot 0, in that argument order. It declares no variables and observes
 * nothing. One dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds R.layout.toolbar_reference_list (ListItemBinding): the toolbar, its back button and title;
 * the screen fills them, so nothing is bound here.
 */
public class ToolbarReferenceListBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
    }

    /**
     * -1 is dirty until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarReferenceListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarReferenceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ListItemBinding's constructor, not slot order, so the root at
        // slot 0 is passed last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // Clears the binding tag on the inherited toolbar view after mapping.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the bit, so hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
