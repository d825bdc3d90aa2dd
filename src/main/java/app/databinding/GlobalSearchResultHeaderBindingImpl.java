/*
 * Gives the enclosing group binding its header views, the title and the see-all button, while the
 * rebind cycle runs with nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The header of a group of search results. No bindable variables, so executeBindings only clears
 * the pending flag.
 */
public class GlobalSearchResultHeaderBindingImpl extends GlobalSearchResultHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.seeAllButton, 2);
    }
    /**
     * All bits are set from the start, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public GlobalSearchResultHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the row (found by its tag) at 0, the title and the button (by id) at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GlobalSearchResultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (Button) bindings[2]
            );
        // Clears the root row's mapping tag now that the row is held in a field.
        this.globalSearchResultHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit; the group binding's invalidateAll sets it again.
                mDirtyFlags = 0x1L;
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
        // There are no child bindings, so a zero flag means nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false; the group binding writes the title straight into headerTitle instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, whether it runs directly or through the group's
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
    }
}
