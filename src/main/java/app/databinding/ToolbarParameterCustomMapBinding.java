/*
 * Extends ViewDataBinding directly and keeps three final view references: an AppCompat Toolbar
 * root, its title TextView and an ImageButton. With no variables and no observable fields, the
 * only state is the single dirty bit 0x1, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The custom map screen's toolbar (toolbar_parameter_custom_map): the toolbar, its title and its
 * close button. It has no variables.
 */
public class ToolbarParameterCustomMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: 1 is the title and 2
        // the close button, while the root at 0 is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    @NonNull
    public final Toolbar toolbarView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageButton closeButton;

    /**
     * -1 counts as dirty until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarParameterCustomMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarParameterCustomMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: nothing is observed, so onFieldChange never has a field to
        // report.
        super(bindingComponent, root, 0);
        this.toolbarView = (Toolbar) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.closeButton = (ImageButton) bindings[2];
        // Only the root had a binding tag, and it is cleared after mapping.
        this.toolbarView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit ends the pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
