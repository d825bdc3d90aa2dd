/*
 * Holds the views of a multiselect list row and shows or hides its check box from one boolean. The
 * setter records a dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits under the same lock. It applies the visibility only when the flag bit
 * or a full invalidation is pending. Construction maps the inflated views into slots and ends with
 * a full invalidation, so the first pass applies the current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds R.layout.row_multiselect, a value of the pick list: the check box shows while isMultiselect
 * is true; the label is set by the adapter. Dirty bits are 0x1 isMultiselect and 0x2 a full
 * invalidation.
 */
public class RowMultiselectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is looked up by id, in slot 2. The root (slot 0) and the check box (slot
        // 1) come from binding tags, giving the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.label, 2);
    }

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView label;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Bindable
    protected boolean mIsMultiselect;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the bits to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowMultiselectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowMultiselectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (CheckBox) bindings[1];
        // The check box and the root were found by their binding tags, so their tags are cleared
        // here. The label, found by id, is left alone.
        this.checkBox.setTag(null);
        this.label = (TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only 0x2, which the 0x3 mask in executeBindings
            // accepts, so everything is re-applied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 75 is recognised, the same id that setIsMultiselect announces. Any
        // other id returns false, telling the caller the value was not taken.
        if (75 == variableId) {
            setIsMultiselect((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsMultiselect(boolean IsMultiselect) {
        this.mIsMultiselect = IsMultiselect;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass finds it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public boolean getIsMultiselect() {
        return mIsMultiselect;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultiselect = mIsMultiselect;
        // Example: after setIsMultiselect(false) the bits are 0x1, 0x1 & 0x3 is non-zero, and the
        // check box becomes GONE, so it takes no space in the row.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setVisibility(isMultiselect ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static RowMultiselectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMultiselectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowMultiselectBinding>inflateInternal(inflater, R.layout.row_multiselect, root, attachToRoot, component);
    }
    /* flag mapping
        flag 0 (0x1L): isMultiselect
        flag 1 (0x2L): null
    flag mapping end*/
}
