/*
 * Binds a layout whose single mapped view is its TextView root, with no variables and no observed
 * fields. The constructor maps that one view, clears its tag, attaches this binding to the root
 * and schedules a first bind. Setters and field changes are all refused, and executeBindings only
 * resets the dirty flag, so the text shown comes from the layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the fragment_indoor_map_error layout (the reservation map's load error, LocationPickerViews.inflateLocationPicker). It has no variables.
 */
public class IndoorMapErrorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public IndoorMapErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 gives an array with only the root at index 0; sViewsWithIds is null, so no
        // child ids are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IndoorMapErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((TextView) bindings[0]).setTag(null);
        // The root's layout tag, which mapBindings reads, is cleared first. setRootTag then
        // attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndoorMapErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<IndoorMapErrorBinding>inflateInternal(inflater, R.layout.fragment_indoor_map_error, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; once set, hasPendingBindings reports true until
                // executeBindings clears it.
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
        // No variable ids exist for this layout, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
