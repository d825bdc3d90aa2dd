/*
 * Connects the time-picker dialog's views to a ThemeColors value and tints the text of both
 * buttons with its accent colour. setThemeColors stores the value, sets bit 0x1, notifies
 * listeners and schedules a rebind. executeBindings snapshots and clears the flags, then applies
 * the colour when a bit is set and the value is non-null. onFieldChange ignores every change, so
 * only a new setThemeColors call or invalidateAll triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.dialog_time_picker: the OK and cancel buttons take the accent color.
 */
public class TimePickerDialogBindingImpl extends TimePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timePickerContainer, 1);
        sViewsWithIds.put(R.id.btnOk, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }

    /**
     * -1 means all bits are dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public TimePickerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TimePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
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
        // 162 is the id this binding also reports in notifyPropertyChanged. Any other id returns
        // false, so a caller can tell the variable is not in this layout.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable themeColors before the scheduled rebind runs.
        notifyPropertyChanged(162);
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
            // Snapshot and clear under the lock, so a setThemeColors call during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = mThemeColors;
        // Without theme colors the buttons keep the layout's own colors.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // Either bit reaches here: 0x1 from setThemeColors or 0x2 from invalidateAll. With
            // null colours the flags are still cleared, so a later non-null set is needed to tint
            // the buttons.
            this.btnOk.setTextColor(themeColors.getAccentColor());
            this.btnCancel.setTextColor(themeColors.getAccentColor());
        }
    }
}
