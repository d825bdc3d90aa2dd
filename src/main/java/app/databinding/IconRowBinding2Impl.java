/*
 * Binding for the icon row that casts the mapped root ConstraintLayout and the start and end
 * ImageViews into the base class's fields. setModel stores a ThemeColors value and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. Both request a rebind, but executeBindings only clears the
 * bits, so no view is changed by either call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.icon_row (an image param's image, ImageParamLayout): the layout sets the images and
 * their clicks; nothing is bound. Dirty bits 0x1 model, 0x2 a full invalidation.
 */
public class IconRowBinding2Impl extends IconRowBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two icons fill slots 1 and 2 in the order the private constructor casts them.
        sViewsWithIds.put(R.id.startIcon, 1);
        sViewsWithIds.put(R.id.endIcon, 2);
    }

    public IconRowBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root plus the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconRowBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Removes the layout's mapping tag from the root before setRootTag ties this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction the flags equal 0x2 instead of the field's initial all-ones
            // value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setModel the flags are at least 0x1, so this is true until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The model is reached only through setModel; generic variable ids report false.
        return false;
    }

    @Override
    public void setModel(@Nullable ThemeColors model) {
        // The model is stored before the bit is set, so the pass that follows sees the new value.
        this.model = model;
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
        synchronized(this) {
            // Both bits are cleared together; neither the model nor a full invalidation leads to
            // any write to a view.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
