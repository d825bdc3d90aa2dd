/*
 * Maps the duration picker's views for code outside the binding: the constructor fills five slots,
 * clears the root's tag and marks the binding invalid. setVariable refuses every id, so the theme
 * and the dark flag reach it only through the typed setters. hasPendingBindings therefore stays
 * true from construction until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * The banner duration picker. The layout binds no expression (the fragment colours the title), so
 * the variables are only stored and executeBindings only clears the pending flag.
 */
public class DurationPickerBindingImpl extends DurationPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.picker, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
    }
    /**
     * Any nonzero value counts as pending, and invalidateAll replaces this all-ones start with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public DurationPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root (by its tag) at 0, the views found by id at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DurationPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (NumberPicker) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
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
        // Returns false for every id, telling the caller the variable was not taken.
        return false;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        // Sets no dirty bit and requests no rebind; the value is kept for getTheme.
        this.mTheme = Theme;
    }

    @Override
    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        // As with setTheme, the LiveData is kept but not observed, so its changes trigger no pass.
        this.mIsDark = IsDark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A later invalidateAll makes hasPendingBindings true again until the next pass.
            mDirtyFlags = 0;
        }
    }
}
