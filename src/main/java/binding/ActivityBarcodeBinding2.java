/*
 * Binds the barcode screen's layout views and tracks when its one variable, the theme colors
 * LiveData, needs a rebind. A bit field records what changed: 0x1 for the theme colors (newly set
 * or a new value), 0x2 for a full invalidation. Each change sets its bit and requests a rebind.
 * executeBindings then only clears the bits, since nothing in the layout reads the colors.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.R;
import fc.ActivityBarcodeBinding;
import theme.ThemeColors;

/**
 * Binds R.layout.activity_barcode. The layout binds no expression to its views: the activity
 * colors the toolbar, field and button itself, so the theme colors LiveData (local slot 0) is only
 * held and observed.
 */
public class ActivityBarcodeBinding2 extends ActivityBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the array that mapBindings fills. Slot 0 is the root, and
        // slots 1 to 3 hold the toolbar, field and button, in the order the constructor casts
        // them.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.submitFloatingActionButton, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the field to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBarcodeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBarcodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the theme colors LiveData.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (EditText) bindings[2]
            , (FloatingActionButton) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 162 is accepted. Any other id returns false, which tells the caller this binding
        // has no such variable.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering the LiveData in slot 0 means a later change to its value arrives in
        // onFieldChange with local id 0.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is a change to the LiveData's value; returning true makes the binding
                // schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits under the lock keeps hasPendingBindings false until the next
            // change.
            mDirtyFlags = 0;
        }
    }
}
