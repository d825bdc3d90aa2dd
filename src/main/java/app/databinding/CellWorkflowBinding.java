/*
 * Holds the view references of a workflow cell, a title and the container for its workflow
 * content, and tracks whether a rebind is due. setThemeModel stores the theme in the parent's
 * field and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings
 * clears both bits without writing to any view, so the stored theme reaches no view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the cell_workflow layout: its variables are read by the holder, which sets the views itself.
 */
public class CellWorkflowBinding extends WorkflowCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.workflowContainer, 2);
    }

    public CellWorkflowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, slot 1 the title and slot 2 the workflow container;
        // views without an id in the map stay unreferenced.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellWorkflowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    /**
     * Passing null still sets the flag and requests a rebind.
     */
    public void setThemeModel(@Nullable theme.ThemeColors ThemeModel) {
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock, so a setThemeModel racing with this pass
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // The holder sets the texts, colours and contents itself.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
