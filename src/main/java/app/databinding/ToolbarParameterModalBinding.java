/*
 * Keeps final references to four views of the modal toolbar layout, all mapped once in the
 * constructor: the Toolbar root, an ImageButton, a title TextView and a close Button. Nothing is
 * bound: setVariable rejects every id, onFieldChange ignores every change, and a rebind only
 * clears the single dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The toolbar of a parameter's full-screen modal (toolbar_parameter_modal): the toolbar, its back
 * button, its title and its close button. It has no variables; the screen that includes it colours
 * it.
 */
public class ToolbarParameterModalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 3 in the order the constructor casts them; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageButton navigationButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button closeButton;

    /**
     * -1 is dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarParameterModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four: the root at 0 and the three id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarParameterModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        this.navigationButton = (ImageButton) bindings[1];
        this.titleText = (TextView) bindings[2];
        // closeButton is cast to Button here, not ImageButton, so the view with that id in the
        // layout must be a Button or the cast fails.
        this.closeButton = (Button) bindings[3];
        // Clears the root's binding tag after mapping.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always sets the single bit. With no child bindings, there is nothing else to
                // invalidate.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bit, so hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
